/*
 * Runs one of three coroutine actions on a ChatRepository, chosen by kind: 0 exports a backup
 * protected by the given string as a PIN, 1 blocks the number, and any other kind unblocks it.
 * invoke builds a fresh instance through create and then runs invokeSuspend on it. Blocking and
 * unblocking both update the blocked_numbers table, the store's blockedCache and the blocked flag,
 * then call notifyDataChanged. Blocking also cancels notifications for the number's conversations,
 * except conversations that ActiveConversations reports.
 */
package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.bravotro.messages.MessagesApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BlockNumberAction extends SuspendLambda implements Function2 {
    /**
     * Selects which action invokeSuspend performs; create copies it, so every instance made from
     * this one runs the same action.
     */
    public final byte kind;
    public final ChatRepository repository;
    public final String number;

    public BlockNumberAction(ChatRepository chatRepository, String str, Continuation continuation, byte kind) {
        // Arity 2 matches invoke, which takes a CoroutineScope and a Continuation.
        super(2, continuation);
        this.kind = kind;
        this.repository = chatRepository;
        this.number = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                // Each invocation runs on a new instance bound to the caller's continuation, not
                // on this one.
                BlockNumberAction blockNumberAction = (BlockNumberAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // Only kind 0 returns what invokeSuspend produced (the export result or a
                // failure); kinds 1 and 2 discard it and return Unit.
                return blockNumberAction.invokeSuspend(unit);
            case 1:
                BlockNumberAction blockNumberAction2 = (BlockNumberAction) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                blockNumberAction2.invokeSuspend(unit2);
                return unit2;
            default:
                BlockNumberAction blockNumberAction3 = (BlockNumberAction) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                blockNumberAction3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new BlockNumberAction(this.repository, this.number, continuation, (byte) 0);
            case 1:
                return new BlockNumberAction(this.repository, this.number, continuation, (byte) 1);
            default:
                return new BlockNumberAction(this.repository, this.number, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Rethrows any failure carried in the resume value before any work starts.
                ResultUtils.throwOnFailure(obj);
                MessageStore store = this.repository.store;
                Application application = this.repository.application;
                // The privacy-mode check comes first, so with privacy mode on even a valid PIN is
                // refused.
                if (store.settings.isPrivacyModeOn()) {
                    return MessageStore.failure(store, "Backups are turned off while privacy mode is on", "PIN", 0, 12);
                }
                // A backup PIN is 4 to 16 digits
                int length = this.number.length();
                // Accepts lengths 4 through 16: "1234" passes this check, while a 3-character or a
                // 17-character string falls through to the failure below.
                if (4 <= length && length < 17) {
                    boolean digitsOnly = true;
                    for (int i = 0; i < this.number.length(); i++) {
                        if (!Character.isDigit(this.number.charAt(i))) {
                            digitsOnly = false;
                            break;
                        }
                    }
                    if (digitsOnly) {
                        // The PIN reaches the export only through the captured lambda; "PIN" and
                        // ".enc" are passed to exportBackup as they stand.
                        return store.exportBackup(application, "PIN", ".enc", new CapturedStringLambda(this.number, (byte) 9));
                    }
                }
                // Reached for a bad length or for any non-digit character, e.g. "12a4"; the same
                // message covers strings that are too long.
                return MessageStore.failure(store, "PIN must be 4 digits or more", "PIN", 0, 12);
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                MessageStore store = this.repository.store;
                ContentValues values = new ContentValues();
                values.put("number", this.number);
                values.put("timestamp", Long.valueOf(System.currentTimeMillis()));
                // Conflict value 4 is SQLiteDatabase.CONFLICT_IGNORE, so a row that breaks a table
                // constraint is skipped and the existing row and its timestamp stay.
                store.dbHelper.getWritableDatabase().insertWithOnConflict("blocked_numbers", null, values, 4);
                store.blockedCache.remove(this.number);
                store.setBlockedFlag(this.number, true);
                store.notifyDataChanged();
                MessagesApplication app = store.app;
                // Collect the conversations stored under the normalized or the raw form of the number
                ArrayList conversationIds = new ArrayList<>();
                // If normalizing gives an empty string, the raw number is used in both list slots;
                // the LinkedHashSet then keeps one copy, so the same address is never queried
                // twice.
                String normalized = MessageStore.normalizeNumber(this.number);
                List addresses = ListUtils.listOf(new String[]{normalized.length() == 0 ? this.number : normalized, this.number});
                Iterator iterator = new LinkedHashSet<>(addresses).iterator();
                while (iterator.hasNext()) {
                    String[] args = {(String) iterator.next()};
                    Cursor cursor = store.dbHelper.getReadableDatabase()
                            .rawQuery("SELECT id FROM conversations WHERE address=?", args);
                    // On an exception the cursor is closed by closeFinally and the exception is
                    // rethrown; on success it is closed just after the loop.
                    try {
                        while (cursor.moveToNext()) {
                            conversationIds.add(Long.valueOf(cursor.getLong(0)));
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableUtils.closeFinally(cursor, t);
                        }
                    }
                    cursor.close();
                }
                // A conversation found under both address forms appears twice; the set removes the
                // duplicate before filtering.
                Iterable ids = CollectionExtensions.toList(CollectionExtensions.toMutableSet(conversationIds));
                ArrayList activeIds = new ArrayList<>();
                for (Object id : ids) {
                    if (ActiveConversations.contains(((Number) id).longValue())) {
                        activeIds.add(id);
                    }
                }
                ArrayList keptIds = new ArrayList<>(IterableUtils.sizeOrDefault(activeIds));
                int size = activeIds.size();
                for (int i = 0; i < size; i++) {
                    // Ids are narrowed to int because notification ids are ints; the kept set must
                    // hold the same int values that are compared below.
                    keptIds.add(Integer.valueOf((int) ((Number) activeIds.get(i)).longValue()));
                }
                Set kept = CollectionExtensions.toSet(keptIds);
                // Cancel the notifications of the blocked number, except those of active conversations
                NotificationCanceller canceller = new NotificationCanceller(app);
                Collection notificationIds = new LinkedHashSet<>();
                for (Number id : (Iterable<Number>) ids) {
                    notificationIds.add((int) id.longValue());
                }
                // The number's String.hashCode is one more notification id, cancelled even when no
                // conversation matched.
                notificationIds.add(this.number.hashCode());
                for (Number id : (List<Number>) CollectionExtensions.toList(notificationIds)) {
                    int intValue = id.intValue();
                    // Ids of active conversations are skipped, so their notifications remain.
                    if (!kept.contains(intValue)) {
                        // Each id is cancelled twice: once with no tag and once with the "failed"
                        // tag.
                        canceller.cancel(intValue, null);
                        canceller.cancel(intValue, "failed");
                    }
                }
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                MessageStore store = this.repository.store;
                // Unblocking deletes every row for the exact string given, then repeats the cache,
                // flag and notify steps of blocking with the flag cleared.
                store.dbHelper.getWritableDatabase().execSQL("DELETE FROM blocked_numbers WHERE number=?", new String[]{this.number});
                store.blockedCache.remove(this.number);
                store.setBlockedFlag(this.number, false);
                store.notifyDataChanged();
                return unit;
            }
        }
    }
}
