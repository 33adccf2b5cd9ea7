/*
 * Weak reference to any object; get() returns null once the garbage collector clears the referent.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {

    public WeakHolder(Object referent) {
        super(referent);
    }
}
