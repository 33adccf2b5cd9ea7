/*
 * Single-argument callback whose opId picks what it does with the argument. Most branches treat
 * the argument as an ActionScope and write name as text or as a label, some adding an int, a float
 * or a mark, then return Unit. Branch 5 instead takes a WorkDatabase, reads every work spec
 * enqueued under name inside one transaction, and returns a list of WorkInfoEntry objects.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class WorkDbOperation extends ComposeBase implements Function1 {
    /**
     * Any value outside 0-8 takes the default branch, which writes name as text like branches 1, 4
     * and 6.
     */
    public final byte opId;
    /**
     * Written into the ActionScope by the menu branches; in branch 5 it is the work name bound to
     * the query.
     */
    public final String name;

    public WorkDbOperation(String str, byte b2) {
        super(1);
        this.opId = b2;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.opId) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                PropertyKey labelKey = PropertyKeys.label;
                Object obj2 = ActionMenu.properties[2];
                // Branches 0 and 3 store name under the label property instead of calling putText.
                actionScope.set(labelKey, this.name);
                return unit;
            }
            case 1:
                ActionMenu.putText((ActionScope) obj, this.name);
                return unit;
            case 2: {
                ActionScope actionScope2 = (ActionScope) obj;
                ActionMenu.putText(actionScope2, this.name);
                // putInt runs after putText here, while branch 8 calls putInt before it.
                ActionMenu.putInt(actionScope2, 5);
                return unit;
            }
            case 3: {
                ActionScope actionScope3 = (ActionScope) obj;
                PropertyKey labelKey2 = PropertyKeys.label;
                Object obj3 = ActionMenu.properties[2];
                actionScope3.set(labelKey2, this.name);
                // Branch 3 also stores a float of 0.0f after the label.
                ActionMenu.putFloat(actionScope3, 0.0f);
                return unit;
            }
            case 4:
                ActionMenu.putText((ActionScope) obj, this.name);
                return unit;
            case 5: {
                // Loads the work specs enqueued under this name and maps them to work infos.
                WorkDatabase workDatabase = (WorkDatabase) obj;
                // Throws NullPointerException before any query if no database was passed.
                workDatabase.getClass();
                ErrorReporter errorReporter = WorkSpecRecord.reporter;
                WorkDao dbO = (WorkDao) workDatabase.workSpecDao();
                String id = this.name;
                dbO.getClass();
                // The column order is fixed: id 0, state 1, output 2, run_attempt_count 3,
                // generation 4, network columns 5-6, the four requirement flags 7-10, trigger
                // delays 11-12, content_uri_triggers 13, then initial_delay 14 through stop_reason
                // 22. The getters below read by these indexes, so a changed select list must
                // change them too.
                BoundQuery boundQuery = BoundQuery.create(1, "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                // Binds name to the single placeholder at index 1, matching the argument count of
                // 1 passed to create.
                boundQuery.bindString(1, id);
                SqlDatabase sqlDatabase = (WorkDatabase_Impl) dbO.database;
                sqlDatabase.assertNotSuspendingTransaction();
                // The main query and the tag and progress lookups run in one transaction, so they
                // see the same rows.
                sqlDatabase.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor cursorK = ColorKt.K(sqlDatabase, boundQuery, true);
                    try {
                        HashMap map = new HashMap();
                        HashMap map2 = new HashMap();
                        // The first pass only collects each distinct id as a key with an empty
                        // list in both maps; a repeated id keeps its first list.
                        while (cursorK.moveToNext()) {
                            String string = cursorK.getString(0);
                            if (!map.containsKey(string)) {
                                map.put(string, new ArrayList());
                            }
                            String string2 = cursorK.getString(0);
                            if (!map2.containsKey(string2)) {
                                map2.put(string2, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so that the second pass reads every row
                        // again.
                        cursorK.moveToPosition(-1);
                        // Tags and progress for all collected ids are loaded into the map lists
                        // before the rows are built.
                        dbO.fillTags(map);
                        dbO.fillProgress(map2);
                        // Capacity equals the row count, since each row yields one entry.
                        arrayList = new ArrayList(cursorK.getCount());
                        while (cursorK.moveToNext()) {
                            String id2 = cursorK.getString(0);
                            WorkState state = LayoutHelpers.toState(cursorK.getInt(1));
                            WorkData data = WorkData.fromBytes(cursorK.getBlob(2));
                            int i = cursorK.getInt(3);
                            int i2 = cursorK.getInt(4);
                            long j = cursorK.getLong(14);
                            long j2 = cursorK.getLong(15);
                            long j3 = cursorK.getLong(16);
                            int iR = LayoutHelpers.toBackoffPolicy(cursorK.getInt(17));
                            long j4 = cursorK.getLong(18);
                            long j5 = cursorK.getLong(19);
                            int i3 = cursorK.getInt(20);
                            long j6 = cursorK.getLong(21);
                            int i4 = cursorK.getInt(22);
                            int iS = LayoutHelpers.toNetworkType(cursorK.getInt(5));
                            NetworkRequestCompat networkRequestCompatF = LayoutHelpers.toNetworkRequest(cursorK.getBlob(6));
                            boolean z = cursorK.getInt(7) != 0;
                            boolean z2 = cursorK.getInt(8) != 0;
                            boolean z3 = cursorK.getInt(9) != 0;
                            boolean z4 = cursorK.getInt(10) != 0;
                            long j7 = cursorK.getLong(11);
                            long j8 = cursorK.getLong(12);
                            // Columns 5-13 become the constraints object.
                            WorkConstraints workConstraints = new WorkConstraints(networkRequestCompatF, iS, z, z2, z3, z4, j7, j8, LayoutHelpers.toUriTriggers(cursorK.getBlob(13)));
                            // Both lookups find a list, because the first pass added every id from
                            // this same cursor.
                            ArrayList arrayList2 = (ArrayList) map.get(cursorK.getString(0));
                            ArrayList arrayList4 = (ArrayList) map2.get(cursorK.getString(0));
                            arrayList.add(new WorkSpecEntry(id2, state, data, j, j2, j3, workConstraints, i, iR, j4, j5, i3, i2, j6, i4, arrayList2, arrayList4));
                        }
                        // Marked successful only after every row is mapped; an exception skips
                        // this line, so endTransaction ends the transaction without it.
                        sqlDatabase.setTransactionSuccessful();
                    } finally {
                        // Runs even when mapping throws, closing the cursor and releasing the
                        // bound query before the transaction ends.
                        cursorK.close();
                        boundQuery.release();
                    }
                } finally {
                    sqlDatabase.endTransaction();
                }
                errorReporter.getClass();
                ArrayList arrayList5 = new ArrayList(ListSizes.sizeOf(arrayList));
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    WorkSpecEntry workSpec = (WorkSpecEntry) arrayList.get(index);
                    index++;
                    ArrayList arrayList6 = workSpec.progress;
                    WorkState state2 = workSpec.state;
                    // Uses the first progress entry, or WorkData.EMPTY when the spec has none.
                    WorkData progress = arrayList6.isEmpty() ^ true ? (WorkData) arrayList6.get(0) : WorkData.EMPTY;
                    String id3 = workSpec.id;
                    // Throws IllegalArgumentException if the stored id is not a valid UUID string.
                    UUID id4 = UUID.fromString(id3);
                    id4.getClass();
                    // Copies the tags into a set, dropping duplicates.
                    HashSet hashSet = new HashSet(workSpec.tags);
                    WorkData outputData = workSpec.output;
                    int i5 = workSpec.runAttemptCount;
                    int i6 = workSpec.generation;
                    WorkConstraints constraints = workSpec.constraints;
                    long j9 = workSpec.initialDelay;
                    long j10 = workSpec.intervalDuration;
                    // Only a nonzero interval produces a PeriodInfo; for example, interval 900000
                    // with flex 300000 gives PeriodInfo(900000, 300000), and interval 0 gives
                    // null.
                    PeriodInfo periodInfo = j10 != 0 ? new PeriodInfo(j10, workSpec.flexDuration) : null;
                    WorkState enqueued = WorkState.ENQUEUED;
                    long nextScheduleTimeMillis;
                    // Only ENQUEUED specs get a computed next run time, and every other state
                    // reports Long.MAX_VALUE.
                    if (state2 == enqueued) {
                        String str2 = WorkSpecRecord.tag;
                        // Inside this branch the state test is always true, so the flag reduces to
                        // at least one run attempt: run_attempt_count 2 gives true and 0 gives
                        // false.
                        boolean z5 = state2 == enqueued && i5 > 0;
                        int i7 = workSpec.backoffPolicy;
                        long j11 = workSpec.backoffDelayDuration;
                        long j12 = workSpec.lastEnqueueTime;
                        int i8 = workSpec.periodCount;
                        // The periodic flag uses the same nonzero-interval test as the PeriodInfo
                        // above.
                        boolean z6 = j10 != 0;
                        nextScheduleTimeMillis = UriUtils.nextRunTime(z5, i5, i7, j11, j12, i8, z6, j9, workSpec.flexDuration, j10, workSpec.nextScheduleTimeOverride);
                    } else {
                        nextScheduleTimeMillis = Long.MAX_VALUE;
                    }
                    // The result keeps the row order of the query.
                    arrayList5.add(new WorkInfoEntry(id4, state2, hashSet, outputData, progress, i5, i6, constraints, j9, periodInfo, nextScheduleTimeMillis, workSpec.stopReason));
                }
                return arrayList5;
            }
            case 6:
                ActionMenu.putText((ActionScope) obj, this.name);
                return unit;
            case 7: {
                ActionScope actionScope4 = (ActionScope) obj;
                // Branch 7 calls mark before writing the text.
                ActionMenu.mark(actionScope4);
                ActionMenu.putText(actionScope4, this.name);
                return unit;
            }
            case 8: {
                ActionScope actionScope5 = (ActionScope) obj;
                ActionMenu.putInt(actionScope5, 3);
                ActionMenu.putText(actionScope5, this.name);
                return unit;
            }
            default:
                ActionMenu.putText((ActionScope) obj, this.name);
                return unit;
        }
    }
}
