/*
 * A px2 over a k63 holder. runPrimary always calls holder.a.f(), while runIfAlive calls
 * holder.a.e() only when holder.b.get() returns a non-null StateUpdater.
 */
package unnamed;

public final class DeferredCallback2 implements px2 {
    public final k63 holder;
    public DeferredCallback2(k63 holder) {
        this.holder = holder;
    }

    public final void runPrimary() {
        holder.a.f();
    }

    public final void runIfAlive() {
        StateUpdater wr = (StateUpdater) holder.b.get();
        if (wr != null) {
            holder.a.e();
        }
    }
}
