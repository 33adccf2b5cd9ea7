/*
 * Maps each dm1 constant's ordinal to a fixed case number from 1 to 7, so switch code can branch
 * on these numbers even if the enum's order differs at runtime.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$dm1;

    static {
        // Sized from dm1.values(), so every ordinal fits; unmapped entries stay 0.
        int[] map = new int[dm1.values().length];
        try {
            // A constant missing at runtime raises NoSuchFieldError, which is swallowed so only
            // its own slot stays 0.
            map[dm1.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[dm1.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[dm1.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[dm1.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[dm1.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[dm1.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[dm1.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$dm1 = map;
    }
}
