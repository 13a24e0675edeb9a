// Stands in for kotlinx-coroutines' coroutine dispatcher.
package z3;

public abstract class q0_2 {
}
