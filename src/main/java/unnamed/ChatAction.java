/*
 * Holds a kind byte and up to four captured objects, and when invoked with no arguments runs one
 * of nine actions on them. The actions close dialogs, schedule a picked time, move chats to spam,
 * star or dismiss chats, open file pickers, or move a worker to the foreground. Each constructor
 * either fixes the kind or takes it as a byte, and assigns its arguments to first, second, third
 * and fourth in its own order. The slot a branch reads must therefore match the slot its
 * constructor filled. Branches 0 to 7 return UnitValue.INSTANCE, and the default branch returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;

import com.bravotro.messages.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Zero-argument callback whose behaviour is selected by kind.
public final class ChatAction implements Action {
    /**
     * Picks the branch of invoke. Values 0 to 7 pick a case, and any other value, such as the 8
     * set by the worker constructor, runs the default branch.
     */
    public final byte kind;
    /**
     * The four captured values change type with kind. invoke casts them, so an object stored in
     * the wrong slot for its kind fails with ClassCastException.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Kind 8 layout: the updater goes to first, the id to second, the context to third and the
     * foreground info to fourth.
     */
    public ChatAction(ForegroundUpdater updater, UUID id, WorkForegroundInfo foregroundInfo, Context context) {
        this.kind = 8;
        this.first = updater;
        this.second = id;
        this.fourth = foregroundInfo;
        this.third = context;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the fields in the layout its constructor used, then performs its
        // action.
        switch (this.kind) {
            case 0:
                {
                    // Closes the dialog and hands a task for the value to the callback.
                    Action1 callback = (Action1) this.first;
                    MutableValue showDialog = (MutableValue) this.second;
                    Context context = (Context) this.third;
                    String value = (String) this.fourth;
                    // The dialog flag is cleared before the callback runs, so the dialog stays
                    // closed even if the callback throws.
                    showDialog.setValue(Boolean.FALSE);
                    callback.invoke(new ContextTask(context, value, (byte) 0));
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    // Reports the picked time and passes on the next moment with that time of day.
                    Action2 onTimeSet = (Action2) this.second;
                    TimeSelection selection = (TimeSelection) this.third;
                    Action1 onDateSet = (Action1) this.first;
                    Long selectedDate = (Long) this.fourth;
                    Integer hour = selection.getHour();
                    IntCell minuteCell = selection.minute;
                    // The raw hour and minute are reported first; only the trigger computed below
                    // clamps them to 0-23 and 0-59.
                    onTimeSet.invoke(hour, minuteCell.getInt());
                    long date;
                    // With no picked date, the current time supplies the day.
                    if (selectedDate != null) {
                        date = selectedDate;
                    } else {
                        date = System.currentTimeMillis();
                    }
                    int hourValue = selection.getHour();
                    int minuteValue = minuteCell.getInt();
                    ZoneId zone = ZoneId.systemDefault();
                    long now = System.currentTimeMillis();
                    Instant instant = Instant.ofEpochMilli(date);
                    ZoneId offset = selectedDate != null ? ZoneOffset.UTC : zone;
                    // A picked date's day is taken in UTC, the current day in the system zone, and
                    // the time of day is placed in the system zone.
                    // Example: a date at 00:00 UTC, hour 9 and minute 30 give 09:30 local time on
                    // that day.
                    LocalDate day = instant.atZone(offset).toLocalDate();
                    // Out-of-range values are clamped first. For example, hour 25 becomes 23 and
                    // minute -5 becomes 0.
                    long trigger = day.atTime(NumberRanges.clamp(hourValue, 0, 23), NumberRanges.clamp(minuteValue, 0, 59))
                            .atZone(zone).toInstant().toEpochMilli();
                    // A moment that is already past moves to the following day.
                    if (trigger <= now) {
                        LocalDate sameDay = Instant.ofEpochMilli(date).atZone(offset).toLocalDate();
                        // The result is at least one second after now, even when the next day's
                        // time is still past. Example: a picked date of yesterday with 09:30,
                        // checked at 10:00 today, gives yesterday 09:30, then today 09:30, which
                        // is still past, so now + 1000 is used.
                        trigger = Math.max(sameDay.plusDays(1L)
                                .atTime(NumberRanges.clamp(hourValue, 0, 23), NumberRanges.clamp(minuteValue, 0, 59))
                                .atZone(zone).toInstant().toEpochMilli(), now + 1000L);
                    }
                    // The trigger is passed as epoch milliseconds.
                    onDateSet.invoke(trigger);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    // Moves the currently selected chat to spam, shows a short toast and then
                    // calls onDone. When no chat is selected, nothing happens.
                    ValueHolder selectedChat = (MutableValue) this.second;
                    ChatRepository chats = (ChatRepository) this.first;
                    Context context = (Context) this.third;
                    Action onDone = (Action) this.fourth;
                    ChatInfo chat = (ChatInfo) selectedChat.getValue();
                    if (chat != null) {
                        chats.moveToSpam(chat.id);
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, context.getString(R.string.chat_moved_to_spam), 0).show();
                        onDone.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    // Stars the selected chats if any of them is unstarred, otherwise unstars them all.
                    ChatRepository chats = (ChatRepository) this.first;
                    Context context = (Context) this.third;
                    ValueHolder contacts = (MutableValue) this.second;
                    SelectionSet selection = (SelectionSet) this.fourth;
                    Iterable items = (List) contacts.getValue();
                    ArrayList selectedChats = new ArrayList<>();
                    // Keeps list order. Selected ids with no matching item in the list are
                    // ignored.
                    for (Object item : items) {
                        if (selection.contains(((ChatItem) item).id)) {
                            selectedChats.add(item);
                        }
                    }
                    // If no listed chat is selected, the branch does nothing: the selection stays
                    // and no toast appears.
                    if (!selectedChats.isEmpty()) {
                        // Example: selected chats that are starred, unstarred and starred give
                        // star true, so all three get starred. If all three were already starred,
                        // star stays false and all three are unstarred.
                        boolean star = false;
                        for (Object item : selectedChats) {
                            if (!((ChatItem) item).starred) {
                                star = true;
                                break;
                            }
                        }
                        ArrayList ids = new ArrayList<>(CollectionUtils.sizeHint(selectedChats));
                        int size = selectedChats.size();
                        int i = 0;
                        while (i < size) {
                            Object item = selectedChats.get(i);
                            i++;
                            ids.add(Long.valueOf(((ChatItem) item).id));
                        }
                        // The update runs on the repository's scope. The selection is cleared and
                        // the toast shown once the launch call returns.
                        CoroutineHelpers.launch(chats.scope, null, null, new CoroutineTask(chats, ids, star, null), 3);
                        selection.clear();
                        Toast.makeText(context, context.getString(star ? R.string.chat_starred : R.string.chat_unstarred), 0).show();
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    // Dismisses first, then hands the source key and the chosen action to
                    // onSelectFile.
                    Action dismiss = (Action) this.first;
                    Action2 onSelectFile = (Action2) this.second;
                    VcfExportSource source = (VcfExportSource) this.third;
                    String selectedAction = (String) this.fourth;
                    dismiss.invoke();
                    onSelectFile.invoke(source.key, selectedAction);
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    // Closes the dialog, then dismisses the selected chat and resets
                    // selectionState to false. When no chat is selected, only the dialog closes.
                    MutableValue showDialog = (MutableValue) this.second;
                    ValueHolder selectedChat = (MutableValue) this.first;
                    ChatRepository chats = (ChatRepository) this.third;
                    MutableValue selectionState = (MutableValue) this.fourth;
                    Boolean no = Boolean.FALSE;
                    showDialog.setValue(no);
                    ChatInfo value = (ChatInfo) selectedChat.getValue();
                    if (value != null) {
                        chats.dismissChat(value.id);
                        selectionState.setValue(no);
                    }
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    // Closes the dialog, moves the chat with this id to spam, then sets done to
                    // true.
                    ChatRepository chats = (ChatRepository) this.first;
                    String chatId = (String) this.fourth;
                    MutableValue showDialog = (MutableValue) this.second;
                    MutableValue done = (MutableValue) this.third;
                    showDialog.setValue(Boolean.FALSE);
                    chats.moveToSpam(chatId);
                    done.setValue(Boolean.TRUE);
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    // Opens the file picker with the MIME types that fit the chosen backup type.
                    FilePickerLauncher ownBackupPicker = (FilePickerLauncher) this.first;
                    FilePickerLauncher importPicker = (FilePickerLauncher) this.third;
                    MutableValue showDialog = (MutableValue) this.second;
                    ValueHolder backupType = (MutableValue) this.fourth;
                    showDialog.setValue(Boolean.FALSE);
                    // Any value other than OWN_BACKUP, including null, uses the import picker.
                    if ((BackupType) backupType.getValue() == BackupType.OWN_BACKUP) {
                        ownBackupPicker.launch(new String[]{"application/octet-stream", "application/x-sqlite3"});
                    } else {
                        importPicker.launch(new String[]{"application/zip", "application/json", "application/octet-stream", "*/*"});
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Moves a running worker to the foreground and posts its notification.
                    ForegroundUpdater updater = (ForegroundUpdater) this.first;
                    UUID id = (UUID) this.second;
                    WorkForegroundInfo foregroundInfo = (WorkForegroundInfo) this.fourth;
                    Context context = (Context) this.third;
                    String workSpecId = id.toString();
                    // A missing or finished work record only logs a warning and sends no intent.
                    ImageConfigImpl workSpec = ((InstrumentedWorkDao) updater.workSpecDao).getWorkSpecRecord(workSpecId);
                    if (workSpec != null && !workSpec.state.isFinished()) {
                        ImageConfig processor = updater.processor;
                        // Under the processor lock, the runnable moves from workRunnables to
                        // foregroundMap. A wake lock is created and acquired only when none is
                        // held yet.
                        synchronized (processor.lock) {
                            Logger2.get().debug(ImageConfig.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                            WorkerTask worker = (WorkerTask) processor.workRunnables.remove(workSpecId);
                            // If the worker is not in workRunnables, nothing moves and no start
                            // intent is sent. The notify intent below is still sent.
                            if (worker != null) {
                                if (processor.wakeLock == null) {
                                    (processor.wakeLock = WakeLockUtils.newWakeLock(processor.context, "ProcessorForegroundLck")).acquire();
                                }
                                processor.foregroundMap.put(workSpecId, worker);
                                Intent startIntent = ForegroundIntents.createStartForegroundIntent(processor.context,
                                        WorkSpecs.getGenerationalId(worker.workSpec), foregroundInfo);
                                processor.context.startForegroundService(startIntent);
                            }
                        }
                        GenerationalWorkId generationalId = WorkSpecs.getGenerationalId(workSpec);
                        String tag = ForegroundIntents.TAG;
                        // The notify intent is sent after the lock is released and carries the
                        // notification, its service type and the generational work id.
                        Intent notifyIntent = new Intent(context, SystemForegroundService.class);
                        notifyIntent.setAction("ACTION_NOTIFY");
                        notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                        notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                        notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                        notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                        notifyIntent.putExtra("KEY_GENERATION", generationalId.generation);
                        context.startService(notifyIntent);
                    } else {
                        Logger3.warn("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Returns null, unlike the other branches.
                    return null;
                }
        }
    }

    /**
     * Kind 1 layout: onDateSet goes to first, onTimeSet to second, the selection to third and the
     * optional picked date to fourth.
     */
    public ChatAction(Action2 onTimeSet, TimeSelection selection, Action1 onDateSet, Long selectedDate) {
        this.kind = 1;
        this.second = onTimeSet;
        this.third = selection;
        this.first = onDateSet;
        this.fourth = selectedDate;
    }

    /**
     * The caller chooses the kind. The callback goes to first and the string to fourth, which is
     * the layout cases 0 and 4 read.
     */
    public ChatAction(FunctionMarker callback, Object obj, Object obj2, String str, byte b) {
        this.kind = b;
        this.first = callback;
        this.second = obj;
        this.third = obj2;
        this.fourth = str;
    }

    /**
     * The caller chooses the kind. The MutableValue goes to second and the rest fill first, third
     * and fourth in order, which is the layout cases 2, 3, 5 and 7 read.
     */
    public ChatAction(MutableValue mutableValue, Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.second = mutableValue;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * Kind 6 layout: the repository goes to first, the dialog flag to second, the done flag to
     * third and the chat id to fourth.
     */
    public ChatAction(ChatRepository chatRepository, String str, MutableValue showDialog, MutableValue done) {
        this.kind = 6;
        this.first = chatRepository;
        this.fourth = str;
        this.second = showDialog;
        this.third = done;
    }

    /**
     * Same slot layout as the other MutableValue constructor, but the MutableValue is taken as the
     * third parameter.
     */
    public ChatAction(Object obj, Object obj2, MutableValue mutableValue, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.third = obj2;
        this.second = mutableValue;
        this.fourth = obj3;
    }
}
