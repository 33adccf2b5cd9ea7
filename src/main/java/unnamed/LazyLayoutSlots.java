/*
 * Keeps one LazySlot per index of an IndexedBuffer of item entries. placeItems takes over the
 * scroll offsets only while no slot is pinned and disposes slots past the buffer's capacity. It
 * resizes the slot array to that capacity and records the buffer's constraints stamp, flags and
 * counts. For each index, an entry that is a LazyItemInfo gets a slot, created on first use, and
 * receives that entry's offset, size and lane. Any other entry has its slot disposed and cleared.
 * measureAndPlace derives the flags from the first packed offset before calling placeItems.
 */
package unnamed;

import java.util.Arrays;

public final class LazyLayoutSlots {
    public final androidx.compose.foundation.lazy.layout.b owner;
    public LazySlot[] slots = LazySlotDefaults.EMPTY_SLOTS;
    public Constraints constraints;
    public int layoutFlags;

    public int firstVisibleIndex;

    public int itemCountHint;

    public int scrollStartOffset;

    public int scrollEndOffset;

    public LazyLayoutSlots(androidx.compose.foundation.lazy.layout.b owner) {
        this.owner = owner;
        // The item count hint starts at 1 until the first placeItems call replaces it.
        this.itemCountHint = 1;
    }

    public final void placeItems(IndexedBuffer items, CoroutineScope osc, MeasureScope measureScope, int startOffset, int endOffset, int layoutFlags) {
        // Offsets are only taken over while no slot is pinned
        LazySlot[] current = this.slots;
        boolean anyPinned = false;
        for (int index = 0, len = current.length; index < len; ++index) {
            LazySlot slot = current[index];
            if (slot != null && slot.pinned) {
                anyPinned = true;
                break;
            }
        }
        // While any slot is pinned, the previous start and end offsets are kept.
        if (!anyPinned) {
            this.scrollStartOffset = startOffset;
            this.scrollEndOffset = endOffset;
        }

        // Dispose slots beyond the new item count
        for (int index = items.capacity(), len = this.slots.length; index < len; ++index) {
            LazySlot slot = this.slots[index];
            if (slot != null) {
                slot.dispose();
            }
        }

        // Arrays.copyOf truncates or pads with nulls, so new indices start with no slot.
        if (this.slots.length != items.capacity()) {
            this.slots = Arrays.copyOf(this.slots, items.capacity());
        }
        long stamp = items.getStamp();
        this.constraints = new Constraints(stamp);
        this.layoutFlags = layoutFlags;
        this.firstVisibleIndex = items.getSlotCount();
        this.itemCountHint = items.count();

        int count = items.capacity();
        for (int i = 0; i < count; ++i) {
            Object packedSlot = items.getValueAt(i);
            LazyItemInfo slotInfo = packedSlot instanceof LazyItemInfo ? (LazyItemInfo) packedSlot : null;
            // Entries that are not LazyItemInfo have their slot disposed and the index set to
            // null.
            if (slotInfo == null) {
                LazySlot slot = this.slots[i];
                if (slot != null) {
                    slot.dispose();
                }
                this.slots[i] = null;
            } else {
                LazySlot slot = this.slots[i];
                if (slot == null) {
                    // A new slot is created with the given scope and measure scope the first time
                    // an index carries item info. Later calls reuse it.
                    slot = new LazySlot(osc, measureScope, new SlotContent(this.owner, (byte) 19));
                    this.slots[i] = slot;
                }
                slot.offset = slotInfo.offset;
                slot.size = slotInfo.size;
                slot.lane = slotInfo.lane;
            }
        }
    }

    public static void measureAndPlace(LazyLayoutSlots measurementBridge, IndexedBuffer itemInfo, CoroutineScope c, MeasureScope measureBridge, int startOffset, int endOffset) {
        long firstOffset = itemInfo.getPackedOffset(0);
        // Flags come from the low 32 bits of the first packed offset when the buffer is non-empty,
        // and from the high 32 bits otherwise. For example, 0x0000000500000003 gives 3 when
        // non-empty and 5 when empty.
        measurementBridge.placeItems(itemInfo, c, measureBridge, startOffset, endOffset, (int) (!itemInfo.isEmpty() ? firstOffset & 0xffffffffL : firstOffset >> 32));
    }
}
