/*
 * Composable callback that takes a key from ResourceMapper.resolveKey(49) on each invoke. It
 * passes the stored function and action to CloseHelper.runAction when mode is 0, or to
 * MessageUtils.showContent for any other mode, then returns Unit.
 */
package unnamed;

public final class DispatchAction2 implements Function2 {
    public final byte mode;
    public final Action content;
    public final Function1 dismissState;

    public DispatchAction2(Function1 function1, Action action, int i, byte b) {
        this.mode = b;
        this.dismissState = function1;
        this.content = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Action action = this.content;
        Function1 function1 = this.dismissState;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int resolveKey = ResourceMapper.resolveKey(49);
        switch (b) {
            case 0:
                CloseHelper.runAction(function1, action, composer, resolveKey);
                return unit;
            default:
                MessageUtils.showContent(function1, action, composer, resolveKey);
                return unit;
        }
    }
}
