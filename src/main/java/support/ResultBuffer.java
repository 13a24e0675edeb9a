package support;

import z3.v0_2;

public final class ResultBuffer {
    public final l3.f_2 context;
    public int index;
    public final Object[] values;
    public final v0_2<Object>[] callbacks;

    /**
     * values and callbacks are parallel arrays of length size. index starts at 0.
     */
    public ResultBuffer(l3.f_2 context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.callbacks = new v0_2[size];
    }
}
