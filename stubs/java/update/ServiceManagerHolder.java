// Stand-in for the store library's service manager singleton.
package update;

public final class ServiceManagerHolder {
    public static ServiceManager instance;
}
