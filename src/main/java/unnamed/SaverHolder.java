/*
 * Node that reports one shared static KeySlot as its saver.
 */
package unnamed;

public final class SaverHolder extends LayoutModifierNode implements SaverProvider {
    public boolean flag;
    public static final KeySlot SAVER = new KeySlot((byte) 15);

    @Override
    public final Object saver() {
        return SAVER;
    }
}
