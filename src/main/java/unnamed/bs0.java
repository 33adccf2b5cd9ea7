/*
 * A ds0 built with a time value; run calls C on target with the outer fs0, and toString appends
 * target to the base text.
 */
package unnamed;

public final class bs0 extends ds0 {
    public final fs0 g;
    public final vv f;

    public bs0(fs0 outer, long time, vv target) {
        this.g = outer;
        super(time);
        this.f = target;
    }

    @Override
    public final void run() {
        f.C(g);
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(f).toString();
    }
}
