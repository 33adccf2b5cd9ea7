/*
 * A lazy sequence over a source and a function whose iterator type depends on kind: 0 gives a
 * TransformIterator and any other value a FlatteningIterator, each built from this object.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchingIterable implements Sequence {

    public final byte kind;
    public final Sequence source;
    public final Function1 transform;

    public SwitchingIterable(Sequence source, Function1 transform, byte kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return switch (kind) {
            // Each call creates a new iterator that reads source and transform from this object.
            case 0 -> new TransformIterator(this);
            default -> new FlatteningIterator(this);
        };
    }
}
