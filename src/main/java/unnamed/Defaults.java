package unnamed;

/**
 * Touching this class runs the static block below.
 */
public abstract class Defaults {
    public static final int ZERO = 0;

    static {
        // Evaluated only for their side effects during class initialisation.
        ColorUtils.color(4284900966L);
        androidx.compose.foundation.layout.b.a(3);
    }
}
