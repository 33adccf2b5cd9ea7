/*
 * A one-argument lambda over a Trigger, with two kinds. Kind 0 returns a new TriggerLambda of kind
 * 8 bound to the same trigger; any other kind fires the trigger and returns Unit.
 */
package unnamed;

public final class ModeFunction extends ComposeBase implements l11 {
    public final byte kind;
    public final Trigger $bus;

    public ModeFunction(Trigger trigger, byte b) {
        super(1);
        this.kind = b;
        this.$bus = trigger;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                ValueConsumer consumer = (ValueConsumer) obj;
                return new TriggerLambda(this.$bus, (byte) 8);
            default:
                // The unpacked offset is not used, but the cast still throws ClassCastException if
                // the argument is not a PackedOffset.
                long it = ((PackedOffset) obj).packedValue;
                this.$bus.fire();
                return Unit.INSTANCE;
        }
    }
}
