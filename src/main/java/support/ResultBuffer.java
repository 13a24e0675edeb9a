/*
 * Bundles a coroutine context with two arrays of the same given size, one for values and one for
 * thread context elements, plus an int index that starts at 0.
 */
package support;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class ResultBuffer {
    public final CoroutineContext context;
    public int index;
    public final Object[] values;
    public final ThreadContextElement<Object>[] callbacks;

    public ResultBuffer(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.callbacks = new ThreadContextElement[size];
    }
}
