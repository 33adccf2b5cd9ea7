/*
 * Captures a key, an action and an enabled flag so the composition can call ContentRenderer.render
 * with them again, always with changed flags computed from 1.
 */
package unnamed;

public final class ContentLambda3 extends ComposeBase implements Function2 {
    public final long key;
    public final Action content;
    public final boolean enabled;

    public ContentLambda3(long key, Action content, boolean enabled, int i) {
        super(2);
        this.key = key;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changedFlags = ResourceMapper.updateChangedFlags(1);
        ContentRenderer.render(key, content, enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
