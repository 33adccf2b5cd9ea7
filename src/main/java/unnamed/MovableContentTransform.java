/*
 * A GridSpec whose shared default is built with 0, 4 and 1. apply reads four objects from the
 * argument reader by index and asks the tag key in slot 1 to resolve state from the value in slot
 * 2. Whenever resolveState returns, apply reports a runtime error and throws CompositionError, so
 * it never completes normally.
 */
package unnamed;

public final class MovableContentTransform extends GridSpec {
    public static final MovableContentTransform DEFAULT_TRANSFORM =
            new MovableContentTransform(0, 4, 1);

    public MovableContentTransform(int initialState, int targetState, int step) {
        super(initialState, targetState, step);
    }

    @Override
    public final void apply(ArgumentReader args, ObjectWriter slots,
            LayoutSlotTable applier, ComposeContext anchors,
            ChildReader rememberManager) {

        // The argument indices must follow this order: owner key 0, scope 1, staged tags 2, node
        // 3.
        SlotValue stagedTags = (SlotValue) args.getObject(2);
        SlotValue node = (SlotValue) args.getObject(3);

        TagKey currentCompositionLocalScope = (TagKey) args.getObject(1);
        SlotKey ownerType = (SlotKey) args.getObject(0);

        currentCompositionLocalScope.resolveState(stagedTags);

        // The state could not be resolved: report it, then abort.
        ErrorReporter.reportRuntimeError("Could not resolve state for movable content");
        throw new CompositionError(0);
    }
}
