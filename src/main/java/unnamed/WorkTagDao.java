/*
 * Inserts a tag row for each tag of a work id, one transaction per tag, using the database and
 * insert adapter that the implementing TripleHolder holds in its first and second slots; an empty
 * set inserts nothing.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Iterator;
import java.util.LinkedHashSet;

public interface WorkTagDao {

    default void insertWorkTags(String id, LinkedHashSet tags) {
        id.getClass();
        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            WorkTagEntry workTag = new WorkTagEntry(tag, id);
            TripleHolder dao = (TripleHolder) this;
            BaseDatabase __db = (WorkDatabase_Impl) dao.first;
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                ((TagInsertAdapter) dao.second).insert(workTag);
                __db.setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful, endTransaction in finally rolls back, so a
                // failed insert throws and leaves earlier tags committed.
                __db.endTransaction();
            }
        }
    }
}
