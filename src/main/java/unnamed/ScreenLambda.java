/*
 * Captures a key, state, event callback and modifier so the composition can call Objects2.render
 * again; flags is the constructor's int narrowed to a short.
 */
package unnamed;

public final class ScreenLambda implements Function2 {
    public final Long key;
    public final CalendarType state;
    public final Function1 onEvent;
    public final Modifier3 modifier;
    public final short flags;

    public ScreenLambda(Long screen, CalendarType state, Function1 onEvent, Modifier3 modifier, int i) {
        this.key = screen;
        this.state = state;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.flags = (short) i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Bit 0 is forced on before the changed flags are computed; for example, flags 6 becomes
        // 7.
        int hash = ResourceMapper.updateChangedFlags(flags | 1);
        Objects2.render(key, state, onEvent, modifier, (Composer) p1, hash);
        return Unit.INSTANCE;
    }
}
