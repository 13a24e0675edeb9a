// Stands in for kotlinx-coroutines debug and resume helpers.
package z3;

public final class q_2 {
    public static String l(Object o) { return Integer.toHexString(System.identityHashCode(o)); }

    /** The continuation to resume, itself: nothing intercepts. */
    public static <T> l3.d<T> m(l3.d<T> continuation) { return continuation; }

    /** Nothing here needs unwrapping. */
    public static Object p(Object state) { return state; }
}
