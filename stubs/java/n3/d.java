// Stands in for the Kotlin coroutine stack frame.
package n3;

public interface d {
    /** The caller's frame, or null. */
    d h();
}
