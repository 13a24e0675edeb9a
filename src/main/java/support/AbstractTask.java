package support;

import z3.q_2;

public abstract class AbstractTask {
    public abstract Object execute(Object obj);

    /**
     * Final: every subclass prints its simple class name, '@', then q_2.l of this.
     */
    public final String toString() {
        return getClass().getSimpleName() + '@' + q_2.l(this);
    }
}
