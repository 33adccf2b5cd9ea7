/*
 * Three-argument function with two behaviours chosen by kind. Kind 0 passes the current
 * coordinates' position, wrapped in a PackedOffset, to the callback. Any other kind is a
 * composable that remembers a ChangeHolder around the callback.
 */
package unnamed;

public final class RememberLambda extends ComposeBase implements ComposableFunction {
    public final byte kind;
    public final Function1 callback;

    public RememberLambda(Function1 function1, byte b) {
        super(3);
        this.kind = b;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                NodeCoordinates previous = (NodeCoordinates) obj;
                NodeCoordinates current = (NodeCoordinates) obj2;
                long offset = ((PackedOffset) obj3).packedValue;
                long position = current.position;
                this.callback.invoke(new PackedOffset(position));
                return Unit.INSTANCE;
            default:
                ModifierHolder modifier = (ModifierHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The holder is rebuilt only when the callback changed or the slot is still empty,
                // so recompositions with the same callback reuse one holder; endGroup closes this
                // group.
                composer.startReplaceableGroup(-1608161351);
                boolean changed = composer.changed(this.callback);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                    rememberedValue = new ChangeHolder(this.callback);
                    composer.updateRememberedValue(rememberedValue);
                }
                ChangeHolder changeHolder = (ChangeHolder) rememberedValue;
                composer.endGroup(false);
                return changeHolder;
        }
    }
}
