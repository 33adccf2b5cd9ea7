/*
 * Base class that stores InsetSlot values under bit flags, then hands them to subclass setters.
 * assignSlot fills the array, and dispatchSlots reads it; dispatchSlots does nothing until
 * assignSlot has run at least once. Subclasses supply the four setters and getRootInsets.
 */
package unnamed;

public abstract class SlotLayout {
    public final WindowInsetsCompat windowInsets;
    /**
     * Created on the first assignSlot call with ten entries, one for each flag bit from 1 to 512,
     * indexed by NumberUtils.bitIndex.
     */
    public InsetSlot[] slots;

    public SlotLayout() {
        // With no argument, fallback insets come from a new empty WindowInsetsCompat.
        this(new WindowInsetsCompat());
    }

    public SlotLayout(WindowInsetsCompat windowInsetsCompat) {
        this.windowInsets = windowInsetsCompat;
    }

    public final void dispatchSlots() {
        InsetSlot inset;
        InsetSlot[] insetSlotArr = this.slots;
        if (insetSlotArr != null) {
            InsetSlot insetSlot = insetSlotArr[0];
            InsetSlot insetSlot2 = insetSlotArr[1];
            // An empty entry falls back to windowInsets type 2 here, and an empty entry 0 falls
            // back to type 1 below, so setHorizontal runs every time slots exist.
            InsetSlot horizontal = insetSlot2 == null ? this.windowInsets.impl.getInset(2) : insetSlot2;
            if (insetSlot != null) {
                inset = insetSlot;
            } else {
                inset = this.windowInsets.impl.getInset(1);
            }
            setHorizontal(InsetSlot.union(inset, horizontal));
            // The top, bottom and vertical setters are called only for slots that were assigned.
            InsetSlot insetSlot3 = this.slots[NumberUtils.bitIndex(16)];
            if (insetSlot3 != null) {
                setTop(insetSlot3);
            }
            InsetSlot insetSlot4 = this.slots[NumberUtils.bitIndex(32)];
            if (insetSlot4 != null) {
                setBottom(insetSlot4);
            }
            InsetSlot insetSlot5 = this.slots[NumberUtils.bitIndex(64)];
            if (insetSlot5 != null) {
                setVertical(insetSlot5);
            }
        }
    }

    public void assignSlot(int i, InsetSlot insetSlot) {
        if (this.slots == null) {
            this.slots = new InsetSlot[10];
        }
        // Every set bit from 1 to 512 stores the same slot, e.g. 48 (16|32) fills the entries for
        // both 16 and 32; bits above 512 are ignored, and a later call overwrites earlier entries.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                InsetSlot[] insetSlotArr = this.slots;
                insetSlotArr[NumberUtils.bitIndex(i2)] = insetSlot;
            }
        }
    }

    public abstract WindowInsetsCompat getRootInsets();

    public abstract void setBottom(InsetSlot insetSlot);

    public abstract void setTop(InsetSlot insetSlot);

    public abstract void setHorizontal(InsetSlot insetSlot);

    public abstract void setVertical(InsetSlot insetSlot);
}
