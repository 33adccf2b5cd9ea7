/*
 * Reads one SystemIdInfo row by binding the work spec id and generation to a two-parameter query.
 * The default method casts this to SystemIdRecordDaoImpl and its database to WorkDatabase_Impl, so
 * any other implementation throws ClassCastException. In every case the cursor is closed and the
 * query released, including when a column lookup throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

public interface SystemIdRecordDao {
    // Reads the system id stored for a work spec id and generation, or null if there is none
    default SystemIdRecord getSystemIdRecord(GenerationalId id) {
        String workSpecId = id.workSpecId;
        int generation = id.generation;
        SystemIdRecordDaoImpl dao = (SystemIdRecordDaoImpl) this;
        SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        query.bindString(1, workSpecId);
        query.bindLong(2, generation);
        SqlDatabase database = (WorkDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        SystemIdRecord record = null;
        Cursor cursor = database.query(query, null);
        try {
            int workSpecIdColumn = MiscUtils.columnIndexOrThrow(cursor, "work_spec_id");
            int generationColumn = MiscUtils.columnIndexOrThrow(cursor, "generation");
            int systemIdColumn = MiscUtils.columnIndexOrThrow(cursor, "system_id");
            // Only the first row is read and any others are ignored. An empty result leaves record
            // null, which is then returned.
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = cursor.getString(workSpecIdColumn);
                int storedGeneration = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                record = new SystemIdRecord(storedWorkSpecId, storedGeneration, systemId);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }
}
