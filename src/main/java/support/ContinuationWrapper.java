/*
 * Coroutine whose outcome is handed to another continuation held in delegate. When it completes,
 * afterCompletion passes the result through recoverResult and resumes the intercepted delegate, so
 * the delegate runs on its own dispatcher and can still be cancelled. afterResume instead resumes
 * the delegate directly on the current thread. Both paths dereference delegate, so it must be
 * assigned before the coroutine finishes or is resumed.
 */
package support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ContinuationWrapper<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public Continuation<T> delegate;

    public ContinuationWrapper(CoroutineContext context) {
        // Starts active and attaches to the parent job found in the given context.
        super(context, true, true);
    }

    @Override
    public void afterCompletion(Object obj) {
        // Unlike afterResume, this goes through resumeCancellableWith with the intercepted
        // delegate rather than calling resumeWith directly.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.delegate), CompletionStateKt.recoverResult(obj, this.delegate), null);
    }

    @Override
    public void afterResume(Object obj) {
        Continuation<T> continuation = this.delegate;
        continuation.resumeWith(CompletionStateKt.recoverResult(obj, continuation));
    }

    /**
     * Returns the delegate only when it also implements CoroutineStackFrame, otherwise null.
     */
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Contributes no frame of its own when stack traces are assembled; only the delegate can
        // supply one through getCallerFrame.
        return null;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }
}
