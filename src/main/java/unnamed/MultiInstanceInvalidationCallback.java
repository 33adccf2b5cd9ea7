/*
 * Binder interface whose descriptor, once each '$' becomes '.', names Room's multi-instance
 * invalidation callback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tableNames) throws RemoteException;
}
