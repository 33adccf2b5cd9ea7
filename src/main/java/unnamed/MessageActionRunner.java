/*
 * Dispatches on a kind byte to one of five actions, reading six untyped slots whose meaning
 * depends on that kind. The actions are: a check on a chat's address, forwarding the selected chat
 * items, archiving a chat followed by either a notice or a launched task, refreshing a saved-value
 * holder's registration, and importing one provider MMS row into the local messages database. Each
 * constructor fills the same slots in a different order, so the object in each slot must match the
 * cast at the top of the matching case in invoke. Every case returns UnitResult.INSTANCE when it
 * completes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.bravotro.messages.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Runs one of several actions, picked by kind, over the captured values.
public final class MessageActionRunner implements Action {
    /**
     * Values 0 to 4 select their own case in invoke; any other value runs the MMS import branch.
     */
    public final byte kind;
    /**
     * These slots hold differently typed objects per kind; the casts at the start of each case
     * define what each one must contain.
     */
    public final Object repository;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object context;
    public final Object selectedIds;

    /**
     * Used by the archive kinds 2 and 3, which read the chat from stateA and the logger from
     * stateB, exactly where this constructor stores them.
     */
    public MessageActionRunner(ChatInfo chatInfo, ActionLogger logger, ChatRepository repository, Object stateCValue, Object contextValue, Object selectedIdsValue, byte kind) {
        this.kind = kind;
        this.stateA = chatInfo;
        this.stateB = logger;
        this.repository = repository;
        this.stateC = stateCValue;
        this.context = contextValue;
        this.selectedIds = selectedIdsValue;
    }

    /**
     * Fixes kind to 1, and places the items, selection and the two result values in the slots that
     * the forwarding case casts them from.
     */
    public MessageActionRunner(ChatRepository repository, Context context, MutableValue stateA, SelectionSet selectedIds, MutableValue stateB, MutableValue stateC) {
        this.kind = 1;
        this.repository = repository;
        this.context = context;
        this.stateA = stateA;
        this.selectedIds = selectedIds;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * General form that stores each argument in the slot of the same name, for callers that
     * already order their values to suit the chosen kind.
     */
    public MessageActionRunner(Object repository, Object stateA, Object stateB, Object stateC, Object context, Object selectedIds, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.context = context;
        this.selectedIds = selectedIds;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                ChatRepository repository = (ChatRepository) this.repository;
                ListState chatState = (MutableValue) this.stateA;
                ListState chatInfoState = (MutableValue) this.stateB;
                MutableValue searchVisible = (MutableValue) this.stateC;
                MutableValue searchQuery = (MutableValue) this.context;
                MutableValue pickedType = (MutableValue) this.selectedIds;
                UnitResult unit = UnitResult.INSTANCE;
                // Acts only when the trimmed text is non-empty: for example, "  " trims to length
                // 0 and nothing changes.
                if (TextUtil.trim((String) chatState.getValue()).toString().length() > 0) {
                    ChatInfo chatInfo = (ChatInfo) chatInfoState.getValue();
                    // With no chat info, the address is treated as "", so matches() never receives
                    // null.
                    String address = chatInfo != null ? chatInfo.address : "";
                    // A rule match sets the search flag. Otherwise, a non-blank address sets the
                    // query to "date" and the picked flag to true. A blank address that fails the
                    // rules changes nothing.
                    if (repository.addressRules.matches(address)) {
                        SearchBarHelper.setFlag(searchVisible, true);
                    } else if (!TextUtil.isBlank(address)) {
                        searchQuery.setValue("date");
                        pickedType.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            }
            case 1: {
                ChatRepository repository = (ChatRepository) this.repository;
                Context context = (Context) this.context;
                ListState items = (MutableValue) this.stateA;
                SelectionSet selectedIds = (SelectionSet) this.selectedIds;
                MutableValue forwardIds = (MutableValue) this.stateB;
                MutableValue showForward = (MutableValue) this.stateC;
                // Keeps items whose id is in the selection, in list order rather than selection
                // order.
                List values = (List) items.getValue();
                ArrayList selected = new ArrayList();
                for (Object element : values) {
                    if (selectedIds.contains(((ChatItem) element).id)) {
                        selected.add(element);
                    }
                }
                ArrayList ids = new ArrayList(CollectionUtil.sizeOrDefault(selected));
                for (Object element : selected) {
                    ids.add(Long.valueOf(((ChatItem) element).id));
                }
                // When no listed item is selected, neither the toast nor the forward state is
                // touched.
                if (!ids.isEmpty()) {
                    // The preference defaults to true when it was never written. When it is false,
                    // a short toast (duration 0) shows the forwarding subtitle text instead of
                    // opening the forward view.
                    if (!((SharedPreferences) repository.settings.prefs).getBoolean("forwarding_enabled", true)) {
                        Toast.makeText(context, context.getString(R.string.settings_forwarding_subtitle), 0).show();
                    } else {
                        // The ids are set before the flag, so the list is already in place when
                        // the flag turns true.
                        forwardIds.setValue(ids);
                        showForward.setValue(Boolean.TRUE);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                ChatInfo chatInfo2 = (ChatInfo) this.stateA;
                ActionLogger actionLogger = (ActionLogger) this.stateB;
                ChatRepository repository3 = (ChatRepository) this.repository;
                Context applicationContext = (Context) this.stateC;
                NoticeHost noticeHost = (NoticeHost) this.context;
                NoticeScope noticeScope = (NoticeScope) this.selectedIds;
                actionLogger.update(-1L);
                long id = chatInfo2.id;
                // The chat is archived before the notice appears. The notice's ChatAction (kind 1)
                // gets the same repository and chat, so it can act on that chat id.
                repository3.archive(id);
                String archivedText = applicationContext.getString(R.string.convo_archived);
                EditIconCache.showNotice(noticeHost, noticeScope, archivedText, new ChatAction(repository3, chatInfo2, (byte) 1));
                return UnitResult.INSTANCE;
            }
            case 3: {
                ChatInfo chatInfo3 = (ChatInfo) this.stateA;
                ActionLogger actionLogger2 = (ActionLogger) this.stateB;
                ChatRepository repository4 = (ChatRepository) this.repository;
                TaskScope scope = (TaskScope) this.stateC;
                FeedbackHost onDone = (FeedbackHost) this.context;
                Context applicationContext2 = (Context) this.selectedIds;
                actionLogger2.update(-1L);
                long id2 = chatInfo3.id;
                // Same archive step as kind 2, but the follow-up runs as a ChatTask (kind 0)
                // launched in the given scope with the done host and application context, instead
                // of a notice.
                repository4.archive(id2);
                TaskLauncher.launch(scope, null, null, new ChatTask(onDone, applicationContext2, repository4, chatInfo3, null, (byte) 0), 3);
                return UnitResult.INSTANCE;
            }
            case 4: {
                SavedValueHolder holder = (SavedValueHolder) this.repository;
                ValueSaver saver = (ValueSaver) this.stateA;
                SaveRegistry registry = (SaveRegistry) this.stateB;
                String key = (String) this.stateC;
                Object value = this.context;
                Object[] inputs = (Object[]) this.selectedIds;
                // A change is counted only for a different registry instance (identity) or an
                // unequal key (value). A new saver, value or inputs alone never counts.
                boolean changed = false;
                if (holder.registry != registry) {
                    holder.registry = registry;
                    changed = true;
                }
                if (!LangUtil.areEqual(holder.key, key)) {
                    holder.key = key;
                    changed = true;
                }
                holder.saver = saver;
                holder.value = value;
                holder.inputs = inputs;
                RegistryEntry entry = holder.entry;
                // Re-registration happens only for a holder that already has an entry. The old
                // entry is unregistered and cleared before register() runs, and a holder without
                // an entry stays unregistered even after a change.
                if (entry != null && changed) {
                    entry.unregister();
                    holder.entry = null;
                    holder.register();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                ResultHolder processed = (ResultHolder) this.repository;
                MessageRepository messages = (MessageRepository) this.stateA;
                ProviderMms mms = (ProviderMms) this.stateB;
                Set seenExisting = (LinkedHashSet) this.stateC;
                ArrayList outInbound = (ArrayList) this.context;
                ResultHolder stats = (ResultHolder) this.selectedIds;
                // The processed count is raised before any database work, so it also counts rows
                // that turn out to be already present or that fail.
                processed.value++;
                SQLiteDatabase db = messages.dbHelper.getWritableDatabase();
                // Every read and write for this MMS row runs in one transaction. endTransaction in
                // the finally block commits only if setTransactionSuccessful was reached, so any
                // exception rolls back all inserts and updates made here.
                db.beginTransaction();
                try {
                    List<NamedValue> parts = mms.content.parts();
                    if (parts.isEmpty()) {
                        // A message without parts is treated as one text part with a null part id,
                        // so it still yields one message row.
                        parts = LangUtil.listOfOne(new NamedValue("text", null));
                    }
                    LinkedHashSet existingUris = new LinkedHashSet();
                    // Collects the media URIs already stored for this provider row id. A null URI
                    // is recorded as "" so that it still counts as present.
                    Cursor uriCursor = db.rawQuery("SELECT media_uri FROM messages WHERE transport='mms' AND sys_id=?", new String[]{String.valueOf(mms.rowId)});
                    try {
                        while (uriCursor.moveToNext()) {
                            String string = uriCursor.getString(0);
                            if (string == null) {
                                string = "";
                            }
                            existingUris.add(string);
                        }
                    } catch (Throwable th) {
                        // On failure the cursor is closed with the error attached and the error is
                        // rethrown; on success it is closed just after the loop.
                        AppHelpers.closeWithCause(uriCursor, th);
                        throw th;
                    }
                    uriCursor.close();
                    List<NamedValue> newParts = new ArrayList();
                    // Only parts whose URI is not yet stored are new. For example, three parts
                    // with one already imported leave two.
                    for (NamedValue part : parts) {
                        if (!existingUris.contains(MessageRepository.partUri((Long) part.value))) {
                            newParts.add(part);
                        }
                    }
                    if (!newParts.isEmpty()) {
                        // The normalized address is used, falling back to the raw address when
                        // normalization yields an empty string.
                        String address = MessageRepository.normalizeAddress(mms.address);
                        if (address.length() == 0) {
                            address = mms.address;
                        }
                        // Reuses the conversation for this address. Otherwise it inserts a new one
                        // named after the contact, or after the address when no contact name is
                        // found.
                        Long existingId = messages.findConversationId(address);
                        long threadId;
                        if (existingId != null) {
                            threadId = existingId.longValue();
                        } else {
                            ContentValues conversation = new ContentValues();
                            conversation.put("address", address);
                            String contactName = messages.lookupContactName(address);
                            conversation.put("name", contactName == null ? address : contactName);
                            threadId = db.insertOrThrow("conversations", null, conversation);
                        }
                        // index counts every part, skipped ones included, so the text body goes
                        // only to the part at position 0. If that part already existed, no new row
                        // gets the text.
                        int index = 0;
                        for (NamedValue part : parts) {
                            String mediaType = (String) part.name;
                            String mediaUri = MessageRepository.partUri((Long) part.value);
                            if (!existingUris.contains(mediaUri)) {
                                ContentValues values = new ContentValues();
                                values.put("conversation_id", Long.valueOf(threadId));
                                String body = index == 0 ? mms.content.text : "";
                                values.put("body", body);
                                values.put("timestamp", Long.valueOf(mms.timestamp));
                                values.put("is_me", Integer.valueOf(mms.isMine ? 1 : 0));
                                values.put("status", mms.isMine ? "sent" : "received");
                                values.put("sys_id", Long.valueOf(mms.rowId));
                                values.put("transport", "mms");
                                values.put("sub_id", Integer.valueOf(mms.subId));
                                values.put("media_type", mediaType);
                                values.put("media_uri", mediaUri);
                                // Rows for the user's own messages store an empty address.
                                values.put("address", mms.isMine ? "" : address);
                                db.insertOrThrow("messages", null, values);
                            }
                            index++;
                        }
                        boolean isMine = mms.isMine;
                        boolean read = mms.isRead;
                        // True only when no row of this MMS existed before, meaning this is its
                        // first import.
                        boolean coveredAllParts = existingUris.isEmpty();
                        // The unread count rises only on the first import of an incoming, unread
                        // message outside the active conversation, so importing the remaining
                        // parts later does not count it twice.
                        if (!isMine && !read && coveredAllParts && threadId != messages.activeConversationId) {
                            db.execSQL("UPDATE conversations SET unread_count=unread_count+1 WHERE id=?", new Long[]{Long.valueOf(threadId)});
                        }
                        // Maps every local row of this MMS to its provider id. A row that
                        // conflicts with an existing mapping is ignored rather than failing the
                        // transaction.
                        db.execSQL("INSERT OR IGNORE INTO message_provider_ids(message_id, transport, sys_id)\n                                   SELECT id, transport, sys_id FROM messages\n                                   WHERE transport=? AND sys_id=?", new Object[]{"mms", Long.valueOf(mms.rowId)});
                        // Adds the conversation id to the caller's set of touched conversations.
                        seenExisting.add(Long.valueOf(threadId));
                        MessageRepository.updateSubscription(db, address, mms.subId);
                        // An inbound entry is queued only on the first import of an incoming
                        // message. Its data URI is built from the content part id, or is null when
                        // there is none.
                        boolean shouldArm = !mms.isMine && existingUris.isEmpty();
                        if (shouldArm) {
                            MmsContent incoming = mms.content;
                            String text = incoming.text;
                            long timestamp = mms.timestamp;
                            Number partId = incoming.partId;
                            String dataUri = partId != null ? "content://mms/part/" + partId.longValue() : null;
                            outInbound.add(new InboundMms(address, text, timestamp, dataUri));
                        }
                        StringBuilder sb = new StringBuilder("imported provider MMS row=");
                        sb.append(mms.rowId);
                        sb.append(" mine=");
                        sb.append(mms.isMine);
                        sb.append(" media=");
                        // The log reports media as "image" whenever a part id exists, and as
                        // "text" otherwise.
                        sb.append(mms.content.partId != null ? "image" : "text");
                        sb.append(" parts=");
                        sb.append(parts.size());
                        sb.append(" sub=");
                        sb.append(mms.subId);
                        sb.append(" read=");
                        sb.append(read);
                        MmsStoreProvider.getDiagnostics().noted("MmsImport", "i", sb.toString());
                    } else {
                        // When nothing is new, the skipped count rises and a note is logged. The
                        // body refresh below still runs.
                        stats.value++;
                        MmsStoreProvider.getDiagnostics().noted("MmsImport", "i", "provider MMS row=" + mms.rowId + " already present, skipped");
                    }
                    // The body refresh looks up the stored row for the first part's URI, the part
                    // at index 0 in the list used above.
                    NamedValue firstPart = (NamedValue) ListUtils.firstOrNull(parts);
                    String firstUri = MessageRepository.partUri(firstPart != null ? (Long) firstPart.value : null);
                    String body2 = mms.content.text;
                    // This check uses the provider's own part list, not the substituted text part.
                    // If the provider text is blank and it has no parts, the stored body is kept,
                    // so an empty provider body never wipes existing text.
                    boolean textEmpty = TextUtil.isBlank(body2) && mms.content.parts().isEmpty();
                    Cursor cursor = db.rawQuery("SELECT id,body FROM messages WHERE transport='mms' AND sys_id=? AND media_uri=? LIMIT 1", new String[]{String.valueOf(mms.rowId), firstUri});
                    try {
                        if (cursor.moveToFirst()) {
                            long messageId = cursor.getLong(0);
                            String existingBody = cursor.getString(1);
                            if (existingBody == null) {
                                existingBody = "";
                            }
                            if (textEmpty) {
                                body2 = existingBody;
                            }
                            // The row is rewritten only when the body differs. Its conversation
                            // id, or 0 when the row cannot be found, is added to the touched set.
                            if (!body2.equals(existingBody)) {
                                db.execSQL("UPDATE messages SET body=? WHERE id=?", new Object[]{body2, Long.valueOf(messageId)});
                                Cursor convCursor = db.rawQuery("SELECT conversation_id FROM messages WHERE id=?", new String[]{String.valueOf(messageId)});
                                Long convId;
                                try {
                                    convId = convCursor.moveToFirst() ? convCursor.getLong(0) : 0L;
                                } catch (Throwable th) {
                                    AppHelpers.closeWithCause(convCursor, th);
                                    throw th;
                                }
                                convCursor.close();
                                seenExisting.add(convId);
                                MmsStoreProvider.getDiagnostics().noted("MmsImport", "i", "refreshed provider MMS row=" + mms.rowId + " body");
                            }
                        }
                    } catch (Throwable th3) {
                        AppHelpers.closeWithCause(cursor, th3);
                        throw th3;
                    }
                    cursor.close();
                    // Success is marked only after every step above, right before returning, so an
                    // exception anywhere earlier leads to a rollback.
                    db.setTransactionSuccessful();
                    return UnitResult.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
