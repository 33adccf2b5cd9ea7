/*
 * Converts the input before passing it to the wrapped function, with the mode byte choosing the
 * conversion. Modes 0 to 2 forward a boolean and return VoidResult.INSTANCE. Any other mode passes
 * a VersionSet, returns next's result and records that result's id in VersionRegistry.openIds.
 */
package unnamed;

public final class ModeDispatcher implements UnaryFunction {

    public final byte mode;
    public final UnaryFunction next;

    public ModeDispatcher(UnaryFunction next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                // Only positive values become true, so 3 forwards true while 0 and -2 forward
                // false.
                int value = ((Integer) p1).intValue();
                next.invoke(value > 0);
                return VoidResult.INSTANCE;
            }
            case 1: {
                Boolean value = (Boolean) p1;
                // getClass() makes a null input fail with NullPointerException before next is
                // called.
                value.getClass();
                next.invoke(value);
                return VoidResult.INSTANCE;
            }
            case 2: {
                Boolean value = (Boolean) p1;
                // Unboxing makes a null input throw here too.
                value.booleanValue();
                next.invoke(value);
                return VoidResult.INSTANCE;
            }
            default: {
                VersionedState result = (VersionedState) next.invoke((VersionSet) p1);
                // openIds is replaced by the set returned from plus, so the lock keeps two
                // concurrent additions from overwriting each other.
                synchronized (VersionRegistry.lock) {
                    VersionRegistry.openIds = VersionRegistry.openIds.plus(result.getId());
                }
                return result;
            }
        }
    }
}
