// Stands in for kotlinx-coroutines' abstract coroutine.
package z3;

public abstract class a_2<T> {
    public abstract void o(Object state);
    public abstract void K(Object state);
    public abstract n3.d h();
    public abstract boolean z();
}
