/*
 * Supplies message store objects: a new store on each createStore call, one carrier profile store
 * shared across the process, and diagnostics read from a holder built when the class loads. Both
 * store paths work from the application context rather than the caller's.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.mms.debug.MmsDebugRecorder;
import com.bravotro.messages.mms.net.CarrierProfileStore;
import com.bravotro.messages.mms.spi.MmsDiagnostics;
import com.bravotro.messages.mms.store.TelephonyMmsStore;

import java.util.Objects;

public final class MmsStoreProvider {

    public static final MmsStoreProvider instance = new MmsStoreProvider();
    public static final MmsDebugRecorder debugRecorder;
    public static final StateFlowHolder diagnosticsLazy;
    public static volatile CarrierProfileStore cachedStore;
    
    static {
        debugRecorder = new MmsDebugRecorder(0, 1, null);
        diagnosticsLazy = new StateFlowHolder(new DiagnosticsFactory((byte) 27));
    }

    public static MmsDiagnostics getDiagnostics() {
        return (MmsDiagnostics)diagnosticsLazy.getValue();
    }

    public static TelephonyMmsStore createStore(Context context) {
        Context applicationContext = context.getApplicationContext();
        // requireNonNull throws NullPointerException here instead of passing a null resolver into
        // the store.
        var contentResolver = Objects.requireNonNull(applicationContext.getContentResolver());
        return new TelephonyMmsStore(contentResolver, null, new StoreFactory(applicationContext, (byte) 5), null, 10, null);
    }

    /**
     * Double-checked creation: the volatile read skips the lock once a store exists, and the
     * second read inside the lock stops two racing callers from creating two stores. The
     * application context keeps the shared store from holding a short-lived context.
     */
    public final CarrierProfileStore getCarrierProfileStore(Context context) {
        Context applicationContext = context.getApplicationContext();
        CarrierProfileStore store = cachedStore;
        if (store == null) {
            CarrierProfileStore created;
            synchronized (this) {
                created = cachedStore;
                if (created == null) {
                    created = CarrierProfileStore.Companion.create(applicationContext);
                    cachedStore = created;
                }
            }
            return created;
        } else {
            return store;
        }
    }

}
