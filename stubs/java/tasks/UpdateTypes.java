// Stand-in for the store library's task types.
package tasks;

public final class UpdateTypes {
    public static final int UPDATE_CHECK = 0;
}
