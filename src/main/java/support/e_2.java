package support;

/** Resumes continuations. */
public final class e_2 {
    /** Resumes the continuation with result. A plain continuation is never cancelled, so
     * onCancellation is not called. */
    public static void a(l3.d continuation, Object result, Object onCancellation) {
        continuation.j(result);
    }
}
