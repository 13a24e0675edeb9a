// Stands in for Kotlin's string builder helper.
package android.support.v4.media;

public final class c_2 {
    public static StringBuilder b(String start) { return new StringBuilder(start); }
}
