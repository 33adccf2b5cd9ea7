/*
 * Holds observable enabled and dismissed flags, a pending-item list and a last event time.
 * runWhenActive installs a remembered ThrottledEffect only while either flag is true, rebuilding
 * the effect when composer.h(this) is true. Afterwards it stores a RunBlock built from this and
 * changedFlags on the scope from composer.t, if there is one.
 */
package unnamed;

public final class ThrottledTrigger {
    public final nz1 pendingItems;
    public final m72 isDismissed;
    public long lastEventTime;
    public final m72 isEnabled;

    public ThrottledTrigger() {
        this.pendingItems = new nz1(new n81[16]);
        this.isDismissed = is0.F(Boolean.FALSE);
        // Long.MIN_VALUE is below any real timestamp.
        this.lastEventTime = Long.MIN_VALUE;
        // With these starting values, enabled true and dismissed false, the effect branch runs.
        this.isEnabled = is0.F(Boolean.TRUE);
    }

    public final void runWhenActive(int changedFlags, t70 composer) {
        composer.d0(-318043801);
        // Adds 4 when composer.h(this) is true and 2 otherwise. For example, changedFlags 0 with h
        // false gives flags 2, so composer.R receives 0 and false.
        int flags = (composer.h(this) ? 4 : 2) | changedFlags;
        if (composer.R(flags & 1, (flags & 3) != 2)) {
            Object rememberedValue = composer.O();
            rm2 empty = m70.a;
            // mutableState is created once with a null value, reused on later runs and handed to
            // each new ThrottledEffect.
            if (rememberedValue == empty) {
                rememberedValue = is0.F(null);
                composer.m0(rememberedValue);
            }
            iz1 mutableState = (iz1) rememberedValue;
            // The effect is only started while one of the two flags is set.
            if (!(Boolean) this.isEnabled.getValue() && !(Boolean) this.isDismissed.getValue()) {
                // Each branch passes its own key to composer.b0 and ends with composer.p(false).
                composer.b0(1721270456);
                composer.p(false);
            } else {
                composer.b0(1719883733);
                boolean thisChanged = composer.h(this);
                Object rememberedEffect = composer.O();
                // A new effect is built when composer.h(this) is true or nothing has been
                // remembered yet; otherwise the remembered one is reused.
                if (thisChanged || rememberedEffect == empty) {
                    rememberedEffect = new ThrottledEffect(mutableState, this, null, (byte) 3);
                    composer.m0(rememberedEffect);
                }
                yg0.m(composer, (p11) rememberedEffect, this);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            // This runs whether or not composer.R passed, and it captures the original
            // changedFlags rather than the combined flags.
            scope.d = new RunBlock(this, changedFlags, (byte) 9);
        }
    }
}
