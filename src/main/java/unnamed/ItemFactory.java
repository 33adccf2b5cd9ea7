/*
 * Each invoke builds a new sh1 from the stored index and 0, so no instance is shared.
 */
package unnamed;

public final class ItemFactory extends ComposeBase implements Action {
    public final int index;

    public ItemFactory(final int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new sh1(this.index, 0);
    }
}
