/*
 * Runs one maintenance job against the shared AppContainer, chosen by the kind byte fixed at
 * construction, so one class serves several kinds of work. Kind 0 fans out a change notification
 * and 1 reloads. Kind 2 drops in-memory caches and starts two more threads, a kind-5 task and an
 * avatar refresh. Kind 3 merges duplicate conversations in the database, 4 delegates cleanup, and
 * any other kind rewrites conversation names. Database work goes through container.openHelper, and
 * the merge and rename jobs call container.notifyChanged only when they have something to write.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravotro.messages.MessagesApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Background maintenance tasks: listener notification, reload, cache clearing,
 * duplicate conversation merging, cleanup and conversation name refresh.
 */
public final class MaintenanceTask implements Runnable {
    /**
     * Selects the job in run: 0 to 4 each have their own branch, and every other value falls to
     * the name refresh.
     */
    public final byte kind;
    /**
     * Source of every database handle, cache, listener list and callback the jobs touch.
     */
    public final AppContainer container;

    public MaintenanceTask(AppContainer container, byte kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        AppContainer container = this.container;
        switch (kind) {
            case 0: {
                // Iterating the copy-on-write list walks a snapshot, so listeners added or removed
                // during this loop do not affect the current pass.
                for (ActionCallback listener : (CopyOnWriteArrayList<ActionCallback>) container.listeners) {
                    listener.invoke();
                }
                // The single change callback runs after every listener and may be unset, hence the
                // null check.
                ChangeCallback callback = container.changeCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1:
                container.reload();
                return;
            case 2: {
                // The entries map is cleared in place while holding the cache object's monitor, so
                // other holders of the same cache object see it empty.
                PreferenceDaoImpl cache = container.preferenceCache;
                synchronized (cache) {
                    ((HashMap) cache.entries).clear();
                }

                // Sets the static lookup cache to null while holding ContactLookup.LOCK, so the
                // reset does not interleave with other code synchronizing on that lock.
                synchronized (ContactLookup.LOCK) {
                    ContactLookup.cache = null;
                }

                // The name refresh runs on its own thread, concurrently with the avatar work
                // started below, and is not awaited.
                new Thread(new MaintenanceTask(container, (byte) 5)).start();
                Context context = container.context;
                ContactAvatars.photoCache.clear();
                Context applicationContext = context.getApplicationContext();
                // The cast throws ClassCastException if the application object is of another
                // class.
                MessagesApplication application = (MessagesApplication) applicationContext;
                Iterable keys = KeyboardArrowRightIconCache.storedKeys(context);
                ArrayList conversationIds = new ArrayList<>();
                // Each stored key becomes a conversation id: the 13-character conversation_ prefix
                // is stripped when present, then the rest is parsed. For example, conversation_42
                // and 42 both give 42, while a key whose remainder is not numeric is skipped.
                for (String key : (Iterable<String>) keys) {
                    if (key.startsWith("conversation_")) {
                        key = key.substring(13);
                    }
                    Long conversationId = StringMatch.toLongOrNull(key);
                    if (conversationId != null) {
                        conversationIds.add(conversationId);
                    }
                }

                // The collected ids, application and context go to a separately named thread; this
                // job returns without waiting for it.
                new Thread(new MultiTaskRunnable(conversationIds, application, context, (byte) 2), "contact-avatar-refresh").start();
                return;
            }
            case 3: {
                // Ordering by id makes list position follow id, so scanning earlier indexes below
                // visits lower ids first.
                ArrayList conversations = new ArrayList<>();
                Cursor cursor = container.openHelper.getReadableDatabase()
                        .rawQuery("SELECT id, address, deleted_at FROM conversations ORDER BY id", null);
                try {
                    while (cursor.moveToNext()) {
                        conversations.add(new ConversationSummary(Long.valueOf(cursor.getLong(0)), cursor.getString(1),
                                Integer.valueOf(cursor.getInt(2))));
                    }
                } catch (Throwable error) {
                    // On failure the cursor is closed with the error attached and the error is
                    // rethrown; on success it is closed after the loop.
                    CloseableUtils.closeAfterError(cursor, error);
                    throw error;
                }
                cursor.close();

                // Conversations with more than one recipient row count as groups and are never
                // merged, in either direction.
                HashSet groupIds = new HashSet<>();
                Cursor groupCursor = container.openHelper.getReadableDatabase()
                        .rawQuery("SELECT conversation_id FROM conversation_recipients GROUP BY conversation_id HAVING count(*)>1",
                                null);
                try {
                    while (groupCursor.moveToNext()) {
                        groupIds.add(groupCursor.getLong(0));
                    }
                } catch (Throwable error) {
                    CloseableUtils.closeAfterError(groupCursor, error);
                    throw error;
                }
                groupCursor.close();

                // Normalized addresses are computed once into a list indexed like conversations,
                // so the nested loop compares them without renormalizing.
                ArrayList normalizedAddresses = new ArrayList<>(CollectionSizes.sizeOrDefault(conversations));
                int conversationCount = conversations.size();
                for (int i = 0; i < conversationCount; i++) {
                    ConversationSummary summary = (ConversationSummary) conversations.get(i);
                    normalizedAddresses.add(AppContainer.normalizeAddress((String) summary.address));
                }

                // map every live one-to-one conversation to the earliest conversation it duplicates
                HashMap targets = new HashMap<>();
                for (int i = 0; i < conversationCount; i++) {
                    ConversationSummary current = (ConversationSummary) conversations.get(i);
                    Comparable currentId = current.id;
                    if (((Number) current.deletedAt).intValue() == 0 && !groupIds.contains(currentId)) {
                        long targetId = ((Number) currentId).longValue();
                        // Only earlier conversations that are live, one-to-one and mapped to
                        // themselves can absorb the current one, so every target is a root and
                        // chains collapse. With ids 1, 2 and 3 sharing an address, 1 maps to 1, 2
                        // finds 1 and maps to 1, and 3 also finds 1 first and maps to 1.
                        for (int j = 0; j < i; j++) {
                            ConversationSummary earlier = (ConversationSummary) conversations.get(j);
                            Comparable earlierId = earlier.id;
                            if (((Number) earlier.deletedAt).intValue() == 0 && !groupIds.contains(earlierId)) {
                                Long mapped = (Long) targets.get(earlierId);
                                long earlierValue = ((Number) earlierId).longValue();
                                if (mapped != null && mapped.longValue() == earlierValue) {
                                    String normalized = (String) normalizedAddresses.get(i);
                                    // A match is either AddressMatcher agreeing on the raw
                                    // addresses or equal normalized forms; an empty normalized
                                    // address never matches by equality alone.
                                    if (AddressMatcher.matches((String) earlier.address, (String) current.address)
                                            || normalized.length() > 0 && normalized.equals(normalizedAddresses.get(j))) {
                                        targetId = ((Number) MapValues.getRequired(earlierId, targets)).longValue();
                                        break;
                                    }
                                }
                            }
                        }
                        // Without a match the conversation maps to itself and can serve as a
                        // target for later ones.
                        targets.put(currentId, targetId);
                    } else {
                        // Deleted and group conversations map to themselves, so they are neither
                        // merged away nor chosen as targets.
                        targets.put(currentId, currentId);
                    }
                }

                ArrayList merges = new ArrayList<>();
                // HashMap order is unspecified, but targets are roots and never sources, so the
                // order in which merges run does not change which rows survive.
                for (Map.Entry entry : (Set<Map.Entry>) targets.entrySet()) {
                    long sourceId = ((Number) entry.getKey()).longValue();
                    long targetId = ((Number) entry.getValue()).longValue();
                    NamedValue merge;
                    if (sourceId == targetId) {
                        merge = null;
                    } else {
                        merge = new NamedValue(Long.valueOf(sourceId), Long.valueOf(targetId));
                    }
                    if (merge != null) {
                        merges.add(merge);
                    }
                }

                if (!merges.isEmpty()) {
                    // All merges share one transaction: setTransactionSuccessful is reached only
                    // if the loop finishes, and endTransaction in the finally block rolls
                    // everything back otherwise.
                    container.openHelper.getWritableDatabase().beginTransaction();
                    try {
                        int mergeCount = merges.size();
                        int index = 0;
                        while (index < mergeCount) {
                            NamedValue merge = (NamedValue) merges.get(index);
                            index++;
                            long sourceId = ((Number) merge.first).longValue();
                            long targetId = ((Number) merge.second).longValue();

                            SQLiteDatabase readable = container.openHelper.getReadableDatabase();
                            // The target's draft and archived flag are read first; a null draft
                            // becomes empty, and a missing target row skips this pair.
                            Cursor targetCursor = readable.rawQuery("SELECT draft, archived FROM conversations WHERE id=?",
                                    new String[]{String.valueOf(targetId)});
                            boolean targetFound;
                            String targetDraft = "";
                            int targetArchived = 0;
                            try {
                                targetFound = targetCursor.moveToFirst();
                                if (targetFound) {
                                    targetDraft = targetCursor.getString(0);
                                    if (targetDraft == null) {
                                        targetDraft = "";
                                    }
                                    targetArchived = targetCursor.getInt(1);
                                }
                            } catch (Throwable error) {
                                CloseableUtils.closeAfterError(targetCursor, error);
                                throw error;
                            }
                            targetCursor.close();
                            if (!targetFound) {
                                continue;
                            }

                            // The source row is read the same way, and a missing source also skips
                            // the pair, leaving its messages in place.
                            Cursor sourceCursor = container.openHelper.getReadableDatabase()
                                    .rawQuery("SELECT draft, archived FROM conversations WHERE id=?",
                                            new String[]{String.valueOf(sourceId)});
                            boolean sourceFound;
                            String sourceDraft = "";
                            int sourceArchived = 0;
                            try {
                                sourceFound = sourceCursor.moveToFirst();
                                if (sourceFound) {
                                    sourceDraft = sourceCursor.getString(0);
                                    if (sourceDraft == null) {
                                        sourceDraft = "";
                                    }
                                    sourceArchived = sourceCursor.getInt(1);
                                }
                            } catch (Throwable error) {
                                CloseableUtils.closeAfterError(sourceCursor, error);
                                throw error;
                            }
                            sourceCursor.close();
                            if (!sourceFound) {
                                continue;
                            }

                            // keep the target's draft unless it is empty
                            if (targetDraft.length() != 0) {
                                sourceDraft = targetDraft;
                            }
                            // The target row takes the chosen draft and is archived if either side
                            // was (target 0 and source 1 gives 1). It adds the source's unread
                            // count, so 2 plus 3 gives 5, with a missing value counted as 0. This
                            // must run before the source row is deleted, or the subquery would
                            // find nothing.
                            container.openHelper.getWritableDatabase().execSQL("UPDATE conversations SET draft=?, archived=?, unread_count=unread_count+COALESCE((SELECT unread_count FROM conversations WHERE id=?),0) WHERE id=?",
                                    new Object[]{sourceDraft,
                                            Integer.valueOf(targetArchived != 1 && sourceArchived != 1 ? 0 : 1),
                                            String.valueOf(sourceId), String.valueOf(targetId)});
                            // Every message of the source moves to the target.
                            container.openHelper.getWritableDatabase()
                                    .execSQL("UPDATE messages SET conversation_id=? WHERE conversation_id=?",
                                            new String[]{String.valueOf(targetId), String.valueOf(sourceId)});
                            // The source's notification rows move only when the target has none;
                            // otherwise they stay under the source id.
                            container.openHelper.getWritableDatabase()
                                    .execSQL("UPDATE conversation_notifications SET conversation_id=?\n                       WHERE conversation_id=? AND NOT EXISTS(\n                         SELECT 1 FROM conversation_notifications WHERE conversation_id=?)",
                                            new String[]{String.valueOf(targetId), String.valueOf(sourceId),
                                                    String.valueOf(targetId)});
                            // The source conversation is deleted last, after its counts and
                            // messages have been carried over.
                            container.openHelper.getWritableDatabase()
                                    .execSQL("DELETE FROM conversations WHERE id=?",
                                            new String[]{String.valueOf(sourceId)});
                        }
                        container.openHelper.getWritableDatabase().setTransactionSuccessful();
                    } finally {
                        container.openHelper.getWritableDatabase().endTransaction();
                    }
                    // After the transaction commits, snippet, timestamp and last_is_me are
                    // recomputed for every conversation with a live message. The snippet is @Lock
                    // for locked messages, Photo for images and the body otherwise.
                    container.openHelper.getWritableDatabase()
                            .execSQL("UPDATE conversations SET\n                 snippet=COALESCE((SELECT CASE WHEN locked=1 THEN '@Lock' WHEN media_type='image' THEN 'Photo' ELSE body END FROM messages WHERE conversation_id=conversations.id AND deleted_at=0 ORDER BY timestamp DESC, id DESC LIMIT 1),''),\n                 timestamp=COALESCE((SELECT MAX(timestamp) FROM messages WHERE conversation_id=conversations.id AND deleted_at=0),0),\n                 last_is_me=COALESCE((SELECT is_me FROM messages WHERE conversation_id=conversations.id AND deleted_at=0 ORDER BY timestamp DESC LIMIT 1),0)\n               WHERE id IN (SELECT DISTINCT conversation_id FROM messages WHERE deleted_at=0)");
                    // Listeners are told once per merge run, not once per merged pair.
                    container.notifyChanged();
                }
                return;
            }
            case 4:
                AppContainer.cleanUp(container);
                return;
            default: {
                try {
                    ArrayList ids = new ArrayList<>();
                    ArrayList addresses = new ArrayList<>();
                    // Ids and addresses go into two lists that keep each row at the same index.
                    Cursor cursor = container.openHelper.getReadableDatabase().rawQuery("SELECT id,address FROM conversations", null);
                    try {
                        while (cursor.moveToNext()) {
                            ids.add(Long.valueOf(cursor.getLong(0)));
                            String address = cursor.getString(1);
                            addresses.add(address);
                        }
                    } catch (Throwable error) {
                        CloseableUtils.closeAfterError(cursor, error);
                        throw error;
                    }
                    cursor.close();

                    ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(addresses));
                    int addressCount = addresses.size();
                    for (int i = 0; i < addressCount; i++) {
                        String address = (String) addresses.get(i);
                        // When no name resolves, the address itself is used as the name, so such
                        // rows compare equal to their address below.
                        String resolved = container.resolveName(address);
                        if (resolved != null) {
                            address = resolved;
                        }
                        names.add(address);
                    }

                    // Each pair holds a name and the address it came from.
                    ArrayList pairs = ListOps.zip(names, addresses);
                    if (!pairs.isEmpty()) {
                        // only rewrite names when at least one differs from its address
                        boolean changed = false;
                        int pairCount = pairs.size();
                        for (int i = 0; i < pairCount; i++) {
                            NamedValue pair = (NamedValue) pairs.get(i);
                            if (!Objects2.areEqual((String) pair.first, (String) pair.second)) {
                                changed = true;
                                break;
                            }
                        }
                        if (!changed) {
                            return;
                        }
                        // Once any name differs, every row is rewritten inside one transaction,
                        // including rows whose name equals the address; a failure rolls the whole
                        // batch back.
                        SQLiteDatabase writable = container.openHelper.getWritableDatabase();
                        writable.beginTransaction();
                        try {
                            // The shorter of the two lists bounds the loop, so both indexes stay
                            // valid.
                            int idCount = Math.min(ids.size(), names.size());
                            for (int i = 0; i < idCount; i++) {
                                writable.execSQL("UPDATE conversations SET name=? WHERE id=?",
                                        new Object[]{names.get(i), ids.get(i)});
                            }
                            writable.setTransactionSuccessful();
                        } finally {
                            writable.endTransaction();
                        }
                        // Reached only after a write; the early return above skips the
                        // notification when nothing changed.
                        container.notifyChanged();
                    }
                } catch (Exception e) {
                    // failures are ignored
                }
                return;
            }
        }
    }
}
