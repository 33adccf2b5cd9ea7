/*
 * A gc1 whose n resumes the held continuation with hd3.a for any Throwable, and whose m always
 * returns false.
 */
package unnamed;

public final class ContinuationCallback extends gc1 {
    public final vv continuation;

    public ContinuationCallback(vv continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable th) {
        continuation.resumeWith(hd3.a);
    }
}
