/*
 * Two-argument callback that calls RenderFunctions.render again with the captured host, state,
 * stream flag, listener and force value, plus the composer it receives. The captured changed bits
 * are ORed with 1 and passed through ResourceMapper.updateChangedFlags first. The Integer argument
 * is only checked for null.
 */
package unnamed;

public final class RenderStep implements TwoArgFunction {
    public final RenderHost $host;
    public final Operation $state;
    public final boolean $stream;
    public final RenderListener $use;
    public final char $$changed;
    public final byte $force;

    public RenderStep(RenderHost host, Operation state, int stream, RenderListener use, int changed, int force) {
        this.$host = host;
        this.$state = state;
        this.$stream = stream != 0;
        this.$use = use;
        this.$$changed = (char) changed;
        this.$force = (byte) force;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        RenderComposer composer = (RenderComposer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ResourceMapper.updateChangedFlags(this.$$changed | 1);
        RenderFunctions.render(this.$host, this.$state, this.$stream ? 1 : 0, this.$use, composer, updateChangedFlags, this.$force);
        return UnitResult.INSTANCE;
    }
}
