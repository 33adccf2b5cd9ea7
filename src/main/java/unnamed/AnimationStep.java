package unnamed;

import android.view.animation.Interpolator;

/**
 * Holds an animation type, an optional interpolator, a delay and the current raw progress.
 */
public abstract class AnimationStep {
    public final int type;
    public final Interpolator interpolator;
    public final short delay;
    private final long fullDelay;
    public float progress;

    /**
     * @param type The type of the animation
     * @param interpolator An interpolator to use, or null
     * @param delay An animation delay
     */
    public AnimationStep(int type, Interpolator interpolator, long delay) {
        this.type = type;
        this.interpolator = interpolator;
        // Narrowed to short, so only delays from -32768 to 32767 are kept unchanged. For example,
        // 40000 becomes -25536.
        this.delay = (short) delay;
        this.fullDelay = delay;
    }

    /**
     * Return a scale factor to be applied for this animation.
     */
    public float getScale() {
        // The default is no scaling. Subclasses may override this.
        return 1.0f;
    }

    /**
     * Return interpolated animation progress.
     */
    public float getInterpolatedProgress() {
        final float prog = progress;
        // Without an interpolator, the raw progress is returned unchanged (linear).
        return (interpolator != null) ? interpolator.getInterpolation(prog) : prog;
    }

    /**
     * Return the animation type
     */
    public int getType() {
        return type;
    }

    /**
     * Return the animation delay.
     */
    public long getDuration() {
        return fullDelay;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

}
