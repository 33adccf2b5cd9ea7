/*
 * Packs one of four callbacks into a single Action. Each constructor sets kind to a value from 0
 * to 3 and stores its five arguments in the shared Object fields. invoke then switches on kind,
 * casts those fields back and runs the matching body. Kind 0 re-finds a chat item by id and
 * launches a coroutine for it, kind 1 launches one repository coroutine per selected id and then a
 * widget update, kind 2 turns a chosen date and time into epoch milliseconds for a callback, and
 * kind 3 opens a file picker whose MIME types depend on a backup source.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Iterator;
import java.util.List;

/// Runs one of several actions, chosen by the constructor that was used.
public final class ActionRunnable implements Action {

    /**
     * The five slots have no fixed type. What each one holds depends on the constructor that ran,
     * so invoke must read them with exactly the casts that constructor's argument order implies,
     * or it throws ClassCastException.
     */
    public final Object quinary;
    public final Object quaternary;
    /**
     * Selects the branch of invoke. It is set only by the constructors, and kind 3 is handled by
     * the default branch.
     */
    public final byte kind;
    public final Object tertiary;
    public final Object secondary;
    public final Object primary;

       @Override
       public final Object invoke() {
        switch (this.kind) {
            case 0: {

                ChatItem item = (ChatItem) this.primary;
                CoroutineScope scope = (CoroutineScope) this.secondary;
                MutableState messageListData = (MutableState) this.tertiary;
                SelectionSet selectionSet = (SelectionSet) this.quaternary;
                MutableState chatMsgState = (MutableState) this.quinary;
                // Matching by id rather than by reference means an item replaced in the list since
                // this action was built is still found. If no entry has this id, the scan ends
                // with obj set to null and nothing else happens.
                long chatItemId = item.id;
                /// Looks up the current list entry with the same id.
                Iterator iterator = ((List) messageListData.getValue()).iterator();
                Object obj;
                for (; ; ) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }

                    if (!(((ChatItem) (obj = iterator.next())).id == chatItemId)) {
                        continue;
                    }
                    break;
                }
                ChatItem chatRef = (ChatItem) obj;
                // The selection is cleared only when the item still exists. The coroutine receives
                // the live list entry, not the item captured at construction.
                if (chatRef != null) {
                    selectionSet.clear();
                    ColorKt.launch(scope, null, null, new CoroutineTask(chatRef, chatMsgState, null, (byte) 12), 3);
                }
                return Unit.INSTANCE;

            }
            case 1: {
                SelectionSet selection = (SelectionSet) this.quaternary;
CoroutineScope chatScope = (CoroutineScope) this.secondary;
                ChatRepository repository = (ChatRepository) this.primary;
                WidgetHost preference = (WidgetHost) this.tertiary;
                Context ctx = (Context) this.quinary;
                // The id list o is read from the selection before selection.clear runs. That same
                // list is handed to the widget update afterwards.
                LongList o = Objects2.snapshot(selection).ids;
                Iterator iterator = o.listIterator(0);
                while (iterator.hasNext()) {
                    // Each selected id gets its own coroutine, launched in repository.scope rather
                    // than in chatScope.
                    long bit = ((Number) iterator.next()).longValue();
                    ColorKt.launch(repository.scope, null, null, new ConversationActionCoroutine(repository, bit, null, (byte) 5), 3);
                }
                selection.clear();
                // Started only after every per-id coroutine has been launched, in chatScope, with
                // the same id list o.
                ColorKt.launch(chatScope, null, null, new WidgetState(preference, o, ctx, repository, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                ZonedDateTime gate = (ZonedDateTime) this.primary;
                Function1 schedulerFunc = (Function1) this.secondary;
                ChatSettings chatMessage = (ChatSettings) this.quinary;
                ZoneId currentZone = (ZoneId) this.quaternary;
                MutableState layoutDataHolder = (MutableState) this.tertiary;
                // When no date has been picked, layoutDataHolder holds null and the date part of
                // gate is used. Example: gate falls on the 5th, nothing is picked, and the hour is
                // 9 and the minute 30. That gives the 5th at 09:30 in currentZone, converted to
                // epoch milliseconds and passed to schedulerFunc.
                LocalDate ldt1 = (LocalDate) layoutDataHolder.getValue();
                schedulerFunc.invoke((ldt1 == null ? gate.toLocalDate() : ldt1).atTime(chatMessage.hour(), chatMessage.minuteState.getIntValue()).atZone(currentZone).toInstant().toEpochMilli());
                return Unit.INSTANCE;
            }
            default: {
                MutableState flowContent = (MutableState) this.tertiary;
                ChatDateSource qdf = (ChatDateSource) this.primary;
                ChatDateSource tTime = (ChatDateSource) this.secondary;
                ChatDateSource mcvc = (ChatDateSource) this.quaternary;
                MutableState createNewDataHolder2 = (MutableState) this.quinary;
                // The flag is set to false before any picker opens, so this happens whichever
                // branch follows.
                flowContent.setValue(false);
                BackupSource appConfigValue = (BackupSource) createNewDataHolder2.getValue();
                // OWN_BACKUP offers binary and SQLite types through qdf, and QUIK offers JSON or
                // any type through tTime. Any other value, including null, goes to mcvc with zip,
                // JSON, binary and any type.
                if (appConfigValue == BackupSource.OWN_BACKUP)
                    qdf.pick(new String[]{"application/octet-stream", "application/x-sqlite3"});
                else if (appConfigValue == BackupSource.QUIK) tTime.pick(new String[]{"application/json", "*/*"});
                else
                    mcvc.pick(new String[]{"application/zip", "application/json", "application/octet-stream", "*/*"});
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 3: the three pickers go into primary, secondary and quaternary, the flag state into
     * tertiary and the backup source state into quinary.
     */
    public ActionRunnable(ChatDateSource primary, ChatDateSource secondary, ChatDateSource quaternary, MutableState tertiary, MutableState quinary) {
        super();
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
        this.quinary = quinary;
    }

    /**
     * Kind 2: the settings go into quinary and the zone into quaternary, which matches the casts
     * in invoke.
     */
    public ActionRunnable(ZonedDateTime metrics, Function1 listener, ChatSettings message, ZoneId id, MutableState holder) {
        super();
        this.kind = 2;
        this.primary = metrics;
        this.secondary = listener;
        this.quinary = message;
        this.quaternary = id;
        this.tertiary = holder;
    }

    /**
     * Kind 1: the repository goes into primary, the widget host into tertiary and the context into
     * quinary.
     */
    public ActionRunnable(SelectionSet set, CoroutineScope scope, ChatRepository repository, WidgetHost preference, Context ctx) {
        super();
        this.kind = 1;
        this.quaternary = set;
        this.secondary = scope;
        this.primary = repository;
        this.tertiary = preference;
        this.quinary = ctx;
    }


    /**
     * Kind 0: the message list state goes into tertiary, and the second MutableState, which is
     * passed to the launched task, goes into quinary.
     */
    public ActionRunnable(ChatItem bind, CoroutineScope coroutineScope, MutableState editText, SelectionSet selectionSet, MutableState textWatcherAdapter) {
        super();
        this.kind = 0;
        this.primary = bind;
        this.secondary = coroutineScope;
        this.tertiary = editText;
        this.quaternary = selectionSet;
        this.quinary = textWatcherAdapter;

    }
}
