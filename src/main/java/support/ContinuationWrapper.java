package support;

import support.e_2;
import z3.a_2;
import z3.q_2;

public class ContinuationWrapper<T> extends a_2<T> implements n3.d {
    public l3.d<T> delegate;

    @Override
    public void o(Object obj) {
        // Unlike K, this goes through e_2.a with q_2.m of the delegate rather than calling j
        // directly.
        e_2.a(q_2.m(this.delegate), q_2.p(obj), null);
    }

    @Override
    public void K(Object obj) {
        l3.d<T> continuation = this.delegate;
        continuation.j(q_2.p(obj));
    }

    /**
     * Returns the delegate only when it also implements n3.d, otherwise null.
     */
    @Override
    public final n3.d h() {
        l3.d<T> continuation = this.delegate;
        if (continuation instanceof n3.d) {
            return (n3.d) continuation;
        }
        return null;
    }

    @Override
    public final boolean z() {
        return true;
    }
}
