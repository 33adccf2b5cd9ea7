/*
 * Two-argument composable function. Invoking it with a Composer and an Integer renders the held
 * list, kind and transform through ReactionParser.render and returns Unit.
 */
package unnamed;

import java.util.List;

public final class ListDispatcher implements Function2 {

    public final byte kind;

    public final List items;

    public final Function1 transform;

    public ListDispatcher(List list, int byteKind, Function1 function1, int i) {
        this.items = list;
        // The int kind is narrowed to a byte.
        this.kind = (byte) byteKind;
        this.transform = function1;
    }

    @Override
    public final Object invoke(Object composerObj, Object paramObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) paramObj).intValue();
        ReactionParser.render(this.items, this.kind, this.transform, composer, ResourceMapper.updateFlags(385));
        return Unit.INSTANCE;
    }
}
