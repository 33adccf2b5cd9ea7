/*
 * Deferred composable call that stores its arguments and replays them when invoked with a composer
 * and a changed value. The variant byte picks the target: 0 calls androidx.compose.animation.a.d,
 * 1 calls a.e, and any other value calls ActionContent.compose. The generic first to fourth fields
 * hold arguments whose types depend on that variant and are cast back in invoke. Each path passes
 * flags from ChangedFlags.update with a fixed constant of its own and returns hd3.a.
 */
package unnamed;

public final class rf extends ComposeBase implements BinaryOperation {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Modifier2 modifier;
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * This constructor always sets variant 2, so its instances take the ActionContent.compose
     * path.
     */
    public rf(BinaryOperation operation, ActionCallback callback, Modifier2 modifier, boolean flag, SixLongKey key, AnimatedValue value, int changed) {
        super(2);
        this.variant = (byte) 2;
        this.first = operation;
        this.second = callback;
        this.modifier = modifier;
        this.flag = flag;
        this.third = key;
        this.fourth = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte variant = this.variant;
        hd3 unit = hd3.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                t70 composerArg = (t70) composer;
                ((Number) changed).intValue();
                EnterSpec enter = (EnterSpec) first;
                ExitSpec exit = (ExitSpec) second;
                String label = (String) third;
                ColorProvider content = (ColorProvider) fourth;
                int flags = ChangedFlags.update(200065);
                androidx.compose.animation.a.d(this.flag, this.modifier, enter, exit, label, content, composerArg, flags);
                return unit;
            }
            case 1: {
                t70 composerArg = (t70) composer;
                ((Number) changed).intValue();
                EnterSpec enter = (EnterSpec) first;
                ExitSpec exit = (ExitSpec) second;
                String label = (String) third;
                ColorProvider content = (ColorProvider) fourth;
                int flags = ChangedFlags.update(1572871);
                androidx.compose.animation.a.e(this.flag, this.modifier, enter, exit, label, content, composerArg, flags);
                return unit;
            }
            default: {
                t70 composerArg = (t70) composer;
                ((Number) changed).intValue();
                BinaryOperation operation = (BinaryOperation) first;
                ActionCallback callback = (ActionCallback) second;
                SixLongKey key = (SixLongKey) third;
                AnimatedValue value = (AnimatedValue) fourth;
                int flags = ChangedFlags.update(7);
                ActionContent.compose(operation, callback, this.modifier, this.flag, key, value, composerArg, flags);
                return unit;
            }
        }
    }

    /**
     * The variant comes from the caller, and the fields are filled in the order invoke casts them
     * back: enter, exit, label, content.
     */
    public rf(boolean flag, Modifier2 modifier, EnterSpec enter, ExitSpec exit, String label, ColorProvider content, int changed, byte variant) {
        super(2);
        this.variant = variant;
        this.flag = flag;
        this.modifier = modifier;
        this.first = enter;
        this.second = exit;
        this.third = label;
        this.fourth = content;
    }
}
