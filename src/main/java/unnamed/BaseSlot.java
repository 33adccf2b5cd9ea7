/*
 * Abstract ListNode that is also a SlotHandle, built with null ListNode arguments.
 */
package unnamed;

public abstract class BaseSlot extends ListNode implements SlotHandle {

    protected BaseSlot() {
        super(null, null);
    }
}
