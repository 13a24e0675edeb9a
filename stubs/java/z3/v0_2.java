// Stands in for a kotlinx-coroutines thread context element.
package z3;

public interface v0_2<T> {
}
