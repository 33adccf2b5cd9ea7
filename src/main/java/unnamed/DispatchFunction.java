/*
 * Runs one of several unrelated callbacks behind a single Function1, picking the branch by the
 * byte id given at construction and casting up to three captured objects to whatever that branch
 * needs. Most branches consume the invoke argument, do their work and return Unit.INSTANCE, but
 * some return a result: a composed PDU, a DisposeAction, a DeferredValue or an ImportResult. The
 * largest branch merges a backup SQLite database into the app's message database inside one
 * transaction and reports progress through a callback. Any Throwable raised in a branch is
 * rethrown unchanged through sneakyThrow, so checked exceptions escape invoke without being
 * declared.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Telephony;
import android.util.Log;

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.mms.pdu.PduComposer;
import com.bravotro.messages.mms.pdu.PduPart;
import com.bravotro.messages.mms.pdu.WspWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Instances keep no mutable state of their own, so the same instance can be invoked repeatedly;
 * each call recasts the captured fields for the selected branch.
 */
public final class DispatchFunction implements Function1 {
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    /**
     * Selects the branch in invoke; values 0 to 7 have their own case, and every other value,
     * including the 8 set by the timer constructor, falls to the default branch.
     */
    public final byte id;

    /**
     * The caller must pass captured objects whose runtime types match the casts in the case chosen
     * by id, or invoke fails with a ClassCastException.
     */
    public DispatchFunction(Object captured1, Object captured2, Object captured3, byte id) {
        this.id = id;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Fixes id at 8, which has no case label and so always runs the default branch that extends
     * the countdown deadline.
     */
    public DispatchFunction(CountdownTimer countdownTimer, TimeDuration timeDuration, TaskScope taskScope, TimerListener timerListener) {
        this.id = (byte) 8;
        this.captured1 = countdownTimer;
        this.captured2 = timeDuration;
        this.captured3 = timerListener;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The try around the switch only routes failures to sneakyThrow; it does not catch or
            // change them.
            switch (this.id) {
                case 0:
                    String name = (String) captured1;
                    ActionParams actionParams = (ActionParams) captured2;
                    ParameterMap parameterMap = (ParameterMap) captured3;
                    // The argument is the builder whose message receives the finished
                    // ActionRequest at the end of this branch.
                    ActionRequestBuilder actionRequestBuilder = (ResponseWriterBuilder) obj;

                    int callbackReceiverValue = ActionCallbackBroadcastReceiver.a;

                    // Each set on the builder is preceded by ensureMutable, and this order is kept
                    // for every field written below.
                    ActionRequestBuilder newBuilder = ActionRequest.newBuilder();
                    newBuilder.ensureMutable();
                    ((ActionRequest) newBuilder.message).setName(name);
                    int type = actionParams.type;
                    newBuilder.ensureMutable();
                    ((ActionRequest) newBuilder.message).setType(type);
                    // Reads the parameter entries through a read-only view, so building the
                    // request cannot change the caller's map.
                    Map parameters = Collections.unmodifiableMap(parameterMap.entries);
                    List arrayList = new ArrayList(parameters.size());

                    // Each entry becomes a NamedValue keyed by the ParameterKey's name string; for
                    // a map with two entries the list ends with two pairs in the map's iteration
                    // order.
                    for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
                        Object key = ((ParameterKey) entry.getKey()).name;
                        Object value = entry.getValue();

                        arrayList.add(new NamedValue((String) key, value));
                    }

                    NamedValue[] wrapped = new NamedValue[1];
                    NamedValue[] pairs = (NamedValue[]) arrayList.toArray(new NamedValue[0]);

                    // The pairs are copied into an inner Bundle, and that Bundle is then stored as
                    // the only value of the outer Bundle under the receiver-specific key, so the
                    // outer Bundle always holds exactly one entry.
                    Bundle bundle = ArchiveIcons.toBundle(Arrays.copyOf(pairs, pairs.length));

                    wrapped[0] = new NamedValue("ActionCallbackBroadcastReceiver:parameters", bundle);

                    Bundle extras = ArchiveIcons.toBundle(wrapped);
                    // The outer Bundle is flattened through a Parcel into a byte array; the Parcel
                    // is recycled right after marshall, so only the copied bytes are kept.
                    Parcel obtain = Parcel.obtain();
                    extras.writeToParcel(obtain, 0);
                    byte[] marshall = obtain.marshall();
                    obtain.recycle();
                    // The whole marshalled array, from offset 0 to its full length, is wrapped as
                    // the request's parameters payload.
                    ByteBlob wrap = ByteBlobs.wrap(marshall, 0, marshall.length);
                    newBuilder.ensureMutable();
                    ((ActionRequest) newBuilder.message).setParameters(wrap);
                    ActionRequest build = (ActionRequest) newBuilder.build();
                    actionRequestBuilder.ensureMutable();
                    ((ResponseWriter) actionRequestBuilder.message).write(build);

                    return Unit.INSTANCE;
                case 1:
                    ListState listState = (MutableState) captured1;
                    Function2 function2 = (Function2) captured2;
                    ActionLogger actionLogger = (ActionLogger) captured3;
                    LazyItemsBuilder lazyItemsBuilder = (LazyItemsBuilder) obj;

                    // Calling getClass on the argument throws a NullPointerException for null,
                    // which serves as the null check before the builder is used.
                    lazyItemsBuilder.getClass();
                    List list = (List) listState.getValue();
                    ListFilter listFilter = new ListFilter((byte) 21);
                    // The current list size becomes the item count for the builder, so the items
                    // added reflect the list as read from state at this moment.
                    int size = list.size();
                    ListMapper listMapper = new ListMapper(listFilter, list, (byte) 17);
                    ListCollector listCollector = new ListCollector(list, (byte) 4);
                    ListBinder listBinder = new ListBinder(list, function2, actionLogger);
                    CacheKey cacheKey = new CacheKey(-632812321, true, listBinder);

                    // The mapper, collector and binder all capture the same list instance, so
                    // keys, content and binding are all computed over one snapshot.
                    lazyItemsBuilder.addItemAt(size, listMapper, listCollector, cacheKey);
                    // A spacer is appended after the items on each invocation.
                    LazyItemsBuilder.addSpacer((LazyItemsBuilder) lazyItemsBuilder, AppHelpers.keyDefaultW, 2);

                    return Unit.INSTANCE;
                case 2:
                    BroadcastRegistry broadcastRegistry = (BroadcastRegistry) captured1;
                    MainActivity contextActivity = (MainActivity) captured2;
                    MutableState mutableState = (MutableState) captured3;
                    ValueConsumer valueConsumer = (ValueConsumer) obj;
                    int i2 = MainActivity.NO_FLAGS;

                    valueConsumer.getClass();
                    // The callback captures the activity and the mutable state so that received
                    // values can be applied to that state.
                    ReceiverCallback receiverCallback = new ReceiverCallback(contextActivity, mutableState, (byte) 1);

                    // The callback is added to the registry's receiver collection before the
                    // DisposeAction is created, and that action holds the same registry and
                    // callback instance.
                    broadcastRegistry.receivers().add(receiverCallback);
                    return new DisposeAction(broadcastRegistry, receiverCallback, (byte) 7);
                case 3:
                    ChatRepository chatRepository = (ChatRepository) captured1;
                    ListState listState2 = (MutableState) captured2;
                    MainActivity mainActivity2 = (MainActivity) captured3;
                    List list2 = (List) obj;
                    int i3 = MainActivity.NO_FLAGS;

                    // Null-checks the incoming list through getClass before it is handed to the
                    // background job.
                    list2.getClass();

                    // The state value is read once here, so later changes to the state do not
                    // affect the launched job.
                    long longValue = ((Number) listState2.getValue()).longValue();
                    ActivityRefresher activityRefresher = new ActivityRefresher(mainActivity2, (byte) 2);
                    ViewModelScope chatViewModel_coroutineScope2 = chatRepository.scope;
                    DispatcherContext coroutineDispatcherImpl2 = DefaultSpecs.defaultShape;

                    // The import job runs in the repository's scope on DispatcherIo.dispatcher
                    // with the list, the id read above and an activity refresher.
                    ColorKt.launch(chatViewModel_coroutineScope2, DispatcherIo.dispatcher, null, new ImportJob(chatRepository, longValue, list2, activityRefresher, null), 2);

                    return Unit.INSTANCE;
                case 4:
                    // Delegates entirely to PduComposer.compose, passing the two captured strings,
                    // the captured part and the writer given as the argument.
                    return PduComposer.compose((String) captured1, (String) captured2, (PduPart) captured3, (WspWriter) obj);
                case 5: {
                    MessageRepository messageRepository = (MessageRepository) captured1;
                    File file = (File) captured2;
                    SwitchLambda switchLambda = (SwitchLambda) captured3;

                    // The target is the app's writable database; all changes to it below happen
                    // inside one transaction.
                    SQLiteDatabase db = messageRepository.dbHelper.getWritableDatabase();

                    // Collects skip reasons with their counts in insertion order; tally adds to
                    // these counts and the map is returned in the ImportResult.
                    Map<String, Integer> skipped = new LinkedHashMap<>();

                    // Opens the backup file with flag 1, SQLiteDatabase.OPEN_READONLY, so the
                    // backup is only read.
                    SQLiteDatabase backup = SQLiteDatabase.openDatabase(file.getPath(), null, 1);

                    int imported = 0;

                    try {
                        HashSet<Long> sysIds = new HashSet<>();

                        try {
                            // Collects every _id from the system SMS provider; if the query fails
                            // part way, the ids read so far are kept and the import goes on.
                            Cursor query = messageRepository.context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, null, null, null);
                            if (query != null) {
                                try {
                                    while (query.moveToNext()) {
                                        sysIds.add(query.getLong(0));
                                    }
                                } catch (Throwable th) {
                                    CloseHelper.closeSuppressed(query, th);
                                    throw th;
                                }
                                query.close();
                            }
                        } catch (Throwable ignored) {
                            // an unreadable provider leaves the id set as far as it got
                        }

                        ArrayList<Long> backupSysIds = new ArrayList<>();

                        try {
                            // Only positive provider ids from the backup are gathered; a failure
                            // here also leaves a partial list and does not stop the import.
                            Cursor query = backup.rawQuery("SELECT sys_id FROM messages WHERE sys_id>0", null);
                            try {
                                while (query.moveToNext()) {
                                    backupSysIds.add(query.getLong(0));
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeSuppressed(query, th);
                                throw th;
                            }
                            query.close();
                        } catch (Throwable ignored) {
                            // an unreadable backup column leaves the list as far as it got
                        }

                        List messageColumns = MessageQuery.COLUMNS;

                        // provider ids only count when they exist on this device
                        HashSet<Long> keptSysIds = new HashSet<>();
                        // A backup provider id is kept only if the same id exists in this device's
                        // SMS provider, since a provider id has no meaning on another device.
                        for (Long sysId : backupSysIds) {
                            if (sysId > 0L && sysIds.contains(sysId)) {
                                keptSysIds.add(sysId);
                            }
                        }
                        // Counts distinct backup ids minus kept ones; for example backup ids 5, 5,
                        // 9, 12 with device ids 5 and 12 give 3 distinct minus 2 kept, so 1 is
                        // dropped.
                        int dropped = ListUtils.toList(ListUtils.toSet(backupSysIds)).size() - keptSysIds.size();

                        if (dropped > 0) {
                            skipped.put("provider id from another device", dropped);
                            Log.i("BackupImport", "dropped " + dropped + " provider id(s) from another device; " + keptSysIds.size() + " kept");
                        }

                        HashSet<String> addresses = new HashSet<>();
                        // Addresses of conversations already in the database are loaded first, so
                        // each backup conversation can be matched against them without repeated
                        // queries.
                        Cursor addressCursor = db.rawQuery("SELECT address FROM conversations", null);
                        try {
                            while (addressCursor.moveToNext()) {
                                addresses.add(addressCursor.getString(0));
                            }
                        } catch (Throwable th) {
                            CloseHelper.closeSuppressed(addressCursor, th);
                            throw th;
                        }
                        addressCursor.close();

                        // imap maps backup conversation ids to ids in this database; messages and
                        // notification settings whose conversation is missing from it are not
                        // imported.
                        HashMap<Long, Long> imap = new HashMap<>();
                        HashMap<Long, ConversationSummary> summaries = new HashMap<>();
                        HashMap<Long, Integer> unreadCounts = new HashMap<>();
                        // Holds ids of conversations created by this import, whose unread counts
                        // come straight from the backup row.
                        HashSet<Long> insertedConversations = new HashSet<>();

                        db.beginTransaction();
                        try {
                            Cursor conversations = backup.rawQuery("SELECT id,address,name,snippet,timestamp,unread_count,last_is_me,\n                       archived,pinned,draft,draft_date,deleted_at FROM conversations", null);
                            try {
                                while (conversations.moveToNext()) {
                                    String address = conversations.getString(1);
                                    long conversationId;
                                    // An address not seen yet is first looked up with
                                    // findConversation; only if that finds nothing is a new
                                    // conversation inserted.
                                    if (!addresses.contains(address)) {
                                        Long existing = MessageRepository.findConversation(db, address, false);
                                        if (existing != null) {
                                            MessageRepository.tally(skipped, "conversation matched an existing one", 1);
                                            // The address is recorded after a match or an insert,
                                            // so a later backup row with the same address takes
                                            // the exact-address lookup branch instead of inserting
                                            // a second conversation.
                                            addresses.add(address);
                                            conversationId = existing;
                                        } else {
                                            addresses.add(address);
                                            ContentValues values2 = new ContentValues();
                                            values2.put("address", address);
                                            values2.put("name", conversations.getString(2));
                                            values2.put("snippet", conversations.getString(3));
                                            values2.put("timestamp", Long.valueOf(conversations.getLong(4)));
                                            values2.put("unread_count", Integer.valueOf(conversations.getInt(5)));
                                            values2.put("last_is_me", Integer.valueOf(conversations.getInt(6)));
                                            values2.put("archived", Integer.valueOf(conversations.getInt(7)));
                                            values2.put("pinned", Integer.valueOf(conversations.getInt(8)));
                                            values2.put("draft", conversations.getString(9));
                                            values2.put("draft_date", Long.valueOf(conversations.getLong(10)));
                                            // Imported conversations always start with deleted_at
                                            // set to 0, whatever the backup row held.
                                            values2.put("deleted_at", Integer.valueOf(0));
                                            conversationId = db.insert("conversations", null, values2);
                                            insertedConversations.add(conversationId);
                                        }
                                    } else {
                                        MessageRepository.tally(skipped, "conversation matched an existing one", 1);
                                        // Looks up the stored id by exact address; when no row
                                        // matches, the result is -1.
                                        Cursor idCursor = db.rawQuery("SELECT id FROM conversations WHERE address=?", new String[]{address});
                                        try {
                                            conversationId = idCursor.moveToFirst() ? idCursor.getLong(0) : -1L;
                                        } catch (Throwable th) {
                                            CloseHelper.closeSuppressed(idCursor, th);
                                            throw th;
                                        }
                                        idCursor.close();
                                    }

                                    // A -1 id is never mapped, so messages of that backup
                                    // conversation are later tallied as not matched.
                                    if (conversationId != -1L) {
                                        imap.put(conversations.getLong(0), conversationId);
                                    }
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeSuppressed(conversations, th);
                                throw th;
                            }
                            conversations.close();

                            LinkedHashSet<String> columnNames = new LinkedHashSet<>();
                            Cursor tableInfo = backup.rawQuery("PRAGMA table_info(messages)", null);
                            try {
                                while (tableInfo.moveToNext()) {
                                    columnNames.add(tableInfo.getString(1));
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeSuppressed(tableInfo, th);
                                throw th;
                            }
                            tableInfo.close();

                            // The select is built from the columns the backup's messages table
                            // reports; the reads below expect conversation id, body, timestamp,
                            // is_me, status, media_type, media_uri, reactions, sys_id, locked,
                            // sub_id and transport at indexes 0 to 11.
                            String sql = MessageQuery.buildSelectQuery(columnNames);
                            Cursor messages = backup.rawQuery(sql, null);
                            try {
                                while (messages.moveToNext()) {
                                    Long conversationId = imap.get(messages.getLong(0));
                                    if (conversationId == null) {
                                        MessageRepository.tally(skipped, "conversation could not be matched", 1);
                                        continue;
                                    }

                                    String body = messages.getString(1);
                                    long timestamp = messages.getLong(2);
                                    int isMe = messages.getInt(3);
                                    String transport = messages.getString(11);

                                    long sysId = messages.getLong(8);
                                    // A provider id not present on this device is cleared to 0, so
                                    // the message is stored without a link to a provider row.
                                    if (!sysIds.contains(sysId)) {
                                        sysId = 0L;
                                    }

                                    // The last condition skips the sys_id comparison when
                                    // transport is sms; for other transports a row counts as a
                                    // duplicate only if its sys_id matches too. Null body and
                                    // media_uri compare as empty strings.
                                    String sql2 = "SELECT 1 FROM messages WHERE conversation_id=? AND timestamp=?\n                               AND is_me=? AND IFNULL(body,'')=? AND transport=? AND media_type=? AND IFNULL(media_uri,'')=?\n                               AND (?='sms' OR sys_id=?) LIMIT 1";

                                    // transport is passed twice, once for the transport column and
                                    // once for the sms test, matching the order of placeholders in
                                    // the query.
                                    String[] params = new String[]{String.valueOf(conversationId), String.valueOf(timestamp), String.valueOf(isMe), body == null ? "" : body, transport, messages.getString(5), messages.isNull(6) ? "" : messages.getString(6), transport, String.valueOf(sysId)};
                                    Cursor duplicate = db.rawQuery(sql2, params);

                                    boolean present;
                                    try {
                                        present = duplicate.moveToFirst();
                                    } catch (Throwable th) {
                                        CloseHelper.closeSuppressed(duplicate, th);
                                        throw th;
                                    }
                                    duplicate.close();

                                    if (present) {
                                        MessageRepository.tally(skipped, "already present", 1);
                                        continue;
                                    }

                                    // A nonzero provider id already used by a message with the
                                    // same transport is not reused, so at most one message per
                                    // transport links to each provider row.
                                    if (sysId > 0L) {
                                        Cursor used = db.rawQuery("SELECT 1 FROM messages WHERE transport=? AND sys_id=?", new String[]{transport, String.valueOf(sysId)});
                                        boolean taken;
                                        try {
                                            taken = used.moveToFirst();
                                        } catch (Throwable th) {
                                            CloseHelper.closeSuppressed(used, th);
                                            throw th;
                                        }
                                        used.close();
                                        if (taken) {
                                            MessageRepository.tally(skipped, "provider id already used", 1);
                                            continue;
                                        }
                                    }

                                    ContentValues values3 = new ContentValues();
                                    values3.put("conversation_id", conversationId);
                                    values3.put("body", body);
                                    values3.put("timestamp", Long.valueOf(timestamp));
                                    values3.put("is_me", Integer.valueOf(isMe));
                                    values3.put("status", messages.getString(4));
                                    values3.put("media_type", messages.getString(5));
                                    values3.put("media_uri", messages.getString(6));
                                    values3.put("reactions", messages.getString(7));
                                    values3.put("sys_id", Long.valueOf(sysId));
                                    values3.put("transport", transport);
                                    values3.put("locked", Integer.valueOf(messages.getInt(9)));
                                    values3.put("sub_id", Integer.valueOf(messages.getInt(10)));
                                    long inserted = db.insert("messages", null, values3);
                                    // SQLiteDatabase.insert returns -1 on failure, so a failed
                                    // insert is tallied and neither counted as imported nor used
                                    // for the summaries.
                                    if (inserted <= 0L) {
                                        MessageRepository.tally(skipped, "record could not be read", 1);
                                    }

                                    if (inserted > 0L) {
                                        imported++;
                                        // Reports the running count after each successful insert,
                                        // so progress goes 1, 2, 3 and so on.
                                        switchLambda.invoke(imported);
                                        // Only incoming messages (is_me 0) in conversations that
                                        // already existed add to the unread count.
                                        if (isMe == 0 && !insertedConversations.contains(conversationId)) {
                                            Integer count = unreadCounts.get(conversationId);
                                            int unread = count != null ? count : 0;
                                            unreadCounts.put(conversationId, unread + 1);
                                        }

                                        String snippet = body;
                                        String mediaType = messages.getString(5);
                                        // The snippet is the body for text messages, a fixed label
                                        // for audio, image and video, and Attachment for any other
                                        // or null media type.
                                        if (mediaType != null) {
                                            switch (mediaType) {
                                                case "text":
                                                    break;
                                                case "audio":
                                                    snippet = "Voice message";
                                                    break;
                                                case "image":
                                                    snippet = "Photo";
                                                    break;
                                                case "video":
                                                    snippet = "Video";
                                                    break;
                                                default:
                                                    snippet = "Attachment";
                                                    break;
                                            }
                                        } else {
                                            snippet = "Attachment";
                                        }

                                        ConversationSummary conversationSummary = summaries.get(conversationId);
                                        // Keeps the newest imported message for each conversation;
                                        // on equal timestamps the message seen first stays.
                                        if (conversationSummary == null || timestamp > ((Number) conversationSummary.timestamp).longValue()) {
                                            summaries.put(conversationId, new ConversationSummary(timestamp, snippet, isMe));
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeSuppressed(messages, th);
                                throw th;
                            }
                            messages.close();

                            Iterator iterator4 = summaries.entrySet().iterator();

                            while (iterator4.hasNext()) {
                                Map.Entry entry4 = (Map.Entry) iterator4.next();
                                long summaryConversationId = ((Number) entry4.getKey()).longValue();
                                ConversationSummary conversationSummary2 = (ConversationSummary) entry4.getValue();
                                // The timestamp<? condition keeps a conversation whose stored
                                // timestamp is newer than or equal to the imported one unchanged.
                                db.execSQL("UPDATE conversations SET snippet=?,timestamp=?,last_is_me=? WHERE id=? AND timestamp<?", new Object[]{conversationSummary2.snippet, conversationSummary2.timestamp, conversationSummary2.isMe, Long.valueOf(summaryConversationId), conversationSummary2.timestamp});
                            }

                            Iterator iterator5 = unreadCounts.entrySet().iterator();

                            while (iterator5.hasNext()) {
                                Map.Entry entry5 = (Map.Entry) iterator5.next();
                                long unreadConversationId = ((Number) entry5.getKey()).longValue();
                                // Adds the number of imported incoming messages to the stored
                                // count instead of replacing it; for example a stored 3 plus 2
                                // imported gives 5.
                                db.execSQL("UPDATE conversations SET unread_count=unread_count+? WHERE id=?", new Object[]{Integer.valueOf(((Number) entry5.getValue()).intValue()), Long.valueOf(unreadConversationId)});
                            }

                            Cursor blocked = backup.rawQuery("SELECT number,timestamp FROM blocked_numbers", null);
                            try {
                                while (blocked.moveToNext()) {
                                    // INSERT OR IGNORE keeps existing blocked entries and adds
                                    // only the rows the insert accepts.
                                    db.execSQL("INSERT OR IGNORE INTO blocked_numbers(number,timestamp) VALUES(?,?)", new Object[]{blocked.getString(0), Long.valueOf(blocked.getLong(1))});
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeSuppressed(blocked, th);
                                throw th;
                            }
                            blocked.close();

                            // Older backups lack the notifications table, and some lack the sound
                            // column, so the select and insert are chosen to fit what exists.
                            if (MessageRepository.hasNotificationsTable(backup)) {
                                boolean hasSound = MessageRepository.hasSoundColumn(backup);

                                String columns = hasSound ? "conversation_id,notifications_enabled,sound" : "conversation_id,notifications_enabled";

                                Cursor notifications = backup.rawQuery("SELECT " + columns + " FROM conversation_notifications", null);
                                try {
                                    while (notifications.moveToNext()) {
                                        Long conversationId = imap.get(notifications.getLong(0));

                                        // Only settings for conversations mapped in imap are
                                        // copied; the rest are dropped without a tally.
                                        if (conversationId != null) {
                                            if (hasSound) {
                                                Integer enabled = notifications.getInt(1);
                                                String sound = notifications.getString(2);
                                                // A null sound in the backup is stored as an empty
                                                // string.
                                                if (sound == null) {
                                                    sound = "";
                                                }
                                                db.execSQL("INSERT OR IGNORE INTO conversation_notifications(conversation_id,notifications_enabled,sound) VALUES(?,?,?)", new Object[]{conversationId, enabled, sound});
                                            } else {
                                                db.execSQL("INSERT OR IGNORE INTO conversation_notifications(conversation_id,notifications_enabled) VALUES(?,?)", new Object[]{conversationId, Integer.valueOf(notifications.getInt(1))});
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CloseHelper.closeSuppressed(notifications, th);
                                    throw th;
                                }
                                notifications.close();
                            } else {
                                Log.i("BackupImport", "backup predates conversation_notifications; using defaults");
                            }

                            // Marks the transaction successful only after every step above has
                            // finished; if anything throws first, endTransaction rolls back all
                            // conversation, message, blocked number and notification changes.
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } catch (Throwable th) {
                        // Closes the backup with any close failure suppressed into the original
                        // throwable, then rethrows it.
                        CloseHelper.closeSuppressed(backup, th);
                        throw th;
                    }

                    backup.close();
                    // The count reflects only messages whose insert succeeded, and skipped holds
                    // one entry per skip reason with its total.
                    return new ImportResult(imported, skipped);
                }
                case 6:
                    ValueStore valueStore = (ValueStore) captured1;
                    ValueProvider valueProvider = (ValueProvider) captured3;
                    ValueConsumer valueConsumer2 = (ValueConsumer) obj;

                    // Each key may be stored only once in the backing map.
                    ValueMap map = valueStore.store;

                    Object key = captured2;
                    DeferredValue deferredValue = null;

                    // On first use of the key, any pending entry for it is removed, the provider
                    // is stored, and a DeferredValue bound to this store, key and provider is
                    // returned.
                    if (!map.containsKey(key)) {
                        valueStore.pending.remove(key);

                        map.put(key, valueProvider);

                        deferredValue = new DeferredValue(valueStore, key, valueProvider, (byte) 2);
                    } else {
                        // On a repeated key ErrorReporter.fail is called, no DeferredValue is
                        // built and the map keeps the provider stored earlier.
                        ErrorReporter.fail("Key ", key, " was used multiple times ");
                    }

                    return deferredValue;
                case 7:
                    ChatRepository chatRepository2 = (ChatRepository) captured1;
                    ScheduledMessage scheduledMessage = (ScheduledMessage) captured2;
                    MutableState mutableState2 = (MutableState) captured3;
                    // The argument is the new scheduled time, unboxed from Long, so a null
                    // argument throws here.
                    long newTime = (Long) obj;

                    long messageId = scheduledMessage.id;

                    ListFilter listFilter2 = new ListFilter((byte) 5);
                    ViewModelScope chatViewModel_coroutineScope4 = chatRepository2.scope;
                    DispatcherContext coroutineDispatcherImpl4 = DefaultSpecs.defaultShape;

                    // The update runs in the repository scope on DispatcherIo.dispatcher and
                    // receives the message id, the new time and a filter.
                    ColorKt.launch(chatViewModel_coroutineScope4, DispatcherIo.dispatcher, null, new TimerTask(chatRepository2, messageId, newTime, listFilter2, null), 2);

                    // The state is cleared right after the launch, without waiting for the
                    // background update to finish.
                    mutableState2.setValue(null);

                    return Unit.INSTANCE;
                default:
                    CountdownTimer countdownTimer = (CountdownTimer) captured1;
                    TimeDuration timeDuration = (TimeDuration) captured2;
                    TimerListener timerListener = (TimerListener) captured3;

                    // The deadline is extended only while elapsed time is below the duration
                    // amount; otherwise the branch goes straight to launching the extender.
                    if (DurationMath.compare(countdownTimer.elapsed(), timeDuration.amount) < 0) {

                        long duration = timeDuration.amount;
                        boolean success;

                        success = false;

                        // retry until the deadline is swapped without a concurrent change
                        while (!success) {

                            AtomicReference atomicReference = countdownTimer.endTimeNanos;
                            Object current = atomicReference.get();

                            Long currentMark = (Long) current;

                            // A null deadline means the timer has no end time set, so the call
                            // logs a warning and returns null without launching anything.
                            if (currentMark == null) {
                                String warning = "Start the timer with startTimer before calling addTime";
                                Logger3.warn(warning);
                                return null;
                            }

                            // Zero as well as negative durations are rejected, with an error
                            // logged and null returned.
                            if (duration <= 0) {
                                String errorMessage = "Cannot call addTime with a negative duration";
                                Logger3.error(errorMessage);
                                return null;
                            }

                            // The new deadline is the current one plus the converted duration; for
                            // example a mark of 2,000 and a conversion result of 500 give 2,500.
                            long extendedDeadline = currentMark + DurationMath.toNanos(duration);

                            // compareAndSet fails if another thread changed the deadline after it
                            // was read, and the loop then rereads and adds the duration to the
                            // newer value.
                            success = atomicReference.compareAndSet(current, extendedDeadline);
                        }
                    }

                    TimerExtender timerExtender = new TimerExtender(timerListener, null, (byte) 1);

                    // The extender is launched in the timer's own scope whether or not the
                    // deadline was extended above.
                    ColorKt.launch(countdownTimer, null, null, timerExtender, 3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable, with its type and stack trace, propagates to the caller.
        throw (T) thrown;
    }
}
