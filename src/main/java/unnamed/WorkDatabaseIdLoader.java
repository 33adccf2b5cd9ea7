/*
 * Runs one of three deferred operations chosen by kind, which is fixed together with the source at
 * construction. Kinds 0 and 1 treat the source as a DatabaseHolder and return the next id from
 * IdStore for a named counter key. Any other kind returns the source itself cast to
 * AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class WorkDatabaseIdLoader implements Callable {
    public final byte kind;
    public final java.lang.Object source;

    public WorkDatabaseIdLoader(java.lang.Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final java.lang.Object call() {
        byte kind = this.kind;
        java.lang.Object object = this.source;
        switch (kind) {
            case 0:
                return java.lang.Integer.valueOf(IdStore.nextId(((DatabaseHolder) object).database, "next_alarm_manager_id"));
            case 1:
                WorkDatabase workDatabase = ((DatabaseHolder) object).database;
                int iNextId = IdStore.nextId(workDatabase, "next_job_scheduler_id");
                // Out-of-range ids restart the counter.
                if (iNextId < 0 || iNextId > Integer.MAX_VALUE) {
                    iNextId = 0;
                    ((PreferenceDaoImpl) workDatabase.preferenceDao()).insertPreference(new PreferenceEntry("next_job_scheduler_id", 1L));
                }
                return java.lang.Integer.valueOf(iNextId);
            default:
                // A source of any other type throws ClassCastException here.
                return (AssetFileDescriptor) object;
        }
    }
}
