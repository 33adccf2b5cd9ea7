/*
 * Runs the initializer on the first getValue, caches the result and drops the initializer, so
 * later calls return the cached object. Because the UNINITIALIZED sentinel, not null, marks a
 * missing value, a null result is cached like any other. Before the first call, cachedValue must
 * hold CalendarUtils.UNINITIALIZED and initializer must be set; otherwise getValue returns the
 * field as it is.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements ValueProvider, Serializable {
    public Object cachedValue;
    public Action initializer;

    @Override
    public final Object getValue() {
        Object obj = this.cachedValue;
        if (obj == CalendarUtils.UNINITIALIZED) {
            Action action = this.initializer;
            obj = action.invoke();
            this.cachedValue = obj;
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // toString checks the sentinel itself, so printing an uncomputed value never runs the
        // initializer.
        return this.cachedValue != CalendarUtils.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
