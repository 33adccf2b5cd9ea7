/*
 * Slot in a shared buffer that records the buffer index its holder waits at. A negative time means
 * the slot is free.
 */
package unnamed;

public final class PendingSlot
    extends SlotBase {

    public long time;
    public AwaitBase owner;

    @Override
    public final boolean reserve(SlotOwner slotOwner) {
        SharedBuffer buffer = (SharedBuffer)slotOwner;
        // Already reserved, so the call refuses and leaves the buffer untouched.
        if (this.time >= 0L) {
            return false;
        }
        long l = buffer.headIndex;
        // Lowers the buffer's minSlotIndex so it never lies past any reserved slot's index.
        if (l < buffer.minSlotIndex) {
            buffer.minSlotIndex = l;
        }
        this.time = l;
        return true;
    }

    @Override
    public final ContinuationBase[] release(SlotOwner slotOwner) {
        SharedBuffer buffer = (SharedBuffer)slotOwner;
        long l = this.time;
        // Frees the slot before asking the buffer which continuations to resume from the old
        // index.
        this.time = -1L;
        this.owner = null;
        return buffer.collectResumes(l);
    }
}
