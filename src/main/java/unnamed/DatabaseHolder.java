/*
 * Wraps a single WorkDatabase in a final public field. Any byte other than 1 takes the default
 * branch, whose getClass call throws NullPointerException before a null database can be stored.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class DatabaseHolder {
    public final WorkDatabase database;

    // Variant 1 stores the database without the null check.
    public DatabaseHolder(WorkDatabase workDatabase, byte b2) {
        switch (b2) {
            case 1:
                this.database = workDatabase;
                return;
            default:
                workDatabase.getClass();
                this.database = workDatabase;
                return;
        }
    }
}
