// Stands in for the Kotlin continuation interface.
package l3;

public interface d<T> {
    /** Resumes with result. */
    void j(Object result);
}
