/*
 * One callback class serves several settings controls; kind, fixed at construction, picks which
 * branch of invoke handles each new value. Boolean branches mirror the value into the shared
 * MutableValue and persist it through the repository's AppSettings. They then apply side effects:
 * recreating notification channels, launching a refresh task, changing a window flag or scheduling
 * backups. Uri branches take a persistable permission before storing the location, and show a
 * toast when that is refused. The three constructors differ only in parameter order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Window;
import android.widget.Toast;

import com.bravotro.messages.R;

// Handles changes of the settings switches and pickers; kind selects the setting
public final class SettingsCallback implements SingleArgFunction {
    /**
     * Selects the branch in invoke. Values 0 to 8 have their own case, and any other value falls
     * to the default branch.
     */
    public final byte kind;
    public final Context context;
    public final ChatRepository viewModel;
    /**
     * Mirrors each new value for the UI. It holds a Boolean, or a String in the location branches.
     */
    public final MutableValue state;

    public SettingsCallback(ChatRepository viewModel, Context context, MutableValue mutableState, byte b) {
        kind = b;
        this.viewModel = viewModel;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both store the flag and recreate notification channels with true;
                // only kind 0 also launches a background task afterwards.
                Boolean enabled = (Boolean) obj;
                this.state.setValue(enabled);
                this.viewModel.settings.setEnabled(enabled.booleanValue());
                NotificationHelper.createChannels(this.context, true);
                Context applicationContext = this.context.getApplicationContext();
                SupervisorJobHandle job = JobFactory.supervisorJob();
                TaskDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
                // AppRefreshTask of kind 1 receives the application context rather than
                // this.context. It runs on a new scope built from a supervisor job plus
                // BlockingDispatcher.
                Launcher.launch(ScopeFactory.create(ContextCombiner.plus(job, BlockingDispatcher.INSTANCE)), null, null, new AppRefreshTask(applicationContext, null, (byte) 1), 3);
                unit = UnitResult.INSTANCE;
                break;
            case 1:
                Boolean enabled2 = (Boolean) obj;
                this.state.setValue(enabled2);
                this.viewModel.settings.setEnabled(enabled2.booleanValue());
                NotificationHelper.createChannels(this.context, true);
                unit = UnitResult.INSTANCE;
                break;
            case 2:
                Boolean enabled3 = (Boolean) obj;
                this.state.setValue(enabled3);
                Context context = this.context;
                // The window can only be changed through an Activity. With any other context the
                // state still changes, but the setting is neither saved nor applied.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    this.viewModel.settings.setSecureWindow(enabled3.booleanValue());
                    Window window = activity.getWindow();
                    if (enabled3.booleanValue()) {
                        // Flag 8192 is added when enabled and cleared when disabled, keeping the
                        // window in step with the saved setting.
                        window.addFlags(8192);
                    } else {
                        window.clearFlags(8192);
                    }
                }
                unit = UnitResult.INSTANCE;
                break;
            case 3:
                boolean enabled4 = ((Boolean) obj).booleanValue();
                ChatRepository chatRepository = this.viewModel;
                Context context2 = this.context;
                MutableValue mutableState = this.state;
                // The value and the dependencies go to a LockSetupResultHandler of kind 0, run via
                // Objects2.runOnUiThread. This branch does not set state itself.
                Objects2.runOnUiThread(context2, new LockSetupResultHandler(enabled4, chatRepository, context2, mutableState, (byte) 0));
                unit = UnitResult.INSTANCE;
                break;
            case 4:
                Uri uri = (Uri) obj;
                // A null uri leaves both settings and state unchanged and still returns unit.
                if (uri != null) {
                    try {
                        // The permission is taken first. If it throws SecurityException, neither
                        // the backup location nor state is updated, and a toast reports the
                        // failure.
                        this.context.getContentResolver().takePersistableUriPermission(uri, 3);
                        AppSettings settings = this.viewModel.settings;
                        // uri.toString() is read twice, once for settings and once for state; each
                        // getClass call only throws if the string is null.
                        String uri2 = uri.toString();
                        uri2.getClass();
                        settings.setBackupLocation(uri2);
                        String uri3 = uri.toString();
                        uri3.getClass();
                        this.state.setValue(uri3);
                    } catch (SecurityException unused) {
                        Toast.makeText(this.context, this.context.getString(R.string.settings_backup_location_failed), 1).show();
                        unit = UnitResult.INSTANCE;
                        break;
                    }
                }
                unit = UnitResult.INSTANCE;
                break;
            case 5:
                // Kinds 5 and 7 save the backup flag and reschedule backups using the location
                // currently stored in settings, so a location saved earlier by kind 4 or 6 is
                // used.
                Boolean bool = (Boolean) obj;
                boolean backupEnabled = bool.booleanValue();
                this.state.setValue(bool);
                AppSettings settings2 = this.viewModel.settings;
                settings2.setBackupEnabled(backupEnabled);
                SearchIcons.scheduleBackup(this.context, settings2.getBackupLocation(), backupEnabled);
                unit = UnitResult.INSTANCE;
                break;
            case 6:
                // Handled exactly like kind 4.
                Uri uri4 = (Uri) obj;
                if (uri4 != null) {
                    try {
                        this.context.getContentResolver().takePersistableUriPermission(uri4, 3);
                        AppSettings settings3 = this.viewModel.settings;
                        String uri5 = uri4.toString();
                        uri5.getClass();
                        settings3.setBackupLocation(uri5);
                        String uri6 = uri4.toString();
                        uri6.getClass();
                        this.state.setValue(uri6);
                    } catch (SecurityException unused2) {
                        Toast.makeText(this.context, this.context.getString(R.string.settings_backup_location_failed), 1).show();
                        unit = UnitResult.INSTANCE;
                        break;
                    }
                }
                unit = UnitResult.INSTANCE;
                break;
            case 7:
                // Handled exactly like kind 5.
                Boolean bool2 = (Boolean) obj;
                boolean backupEnabled2 = bool2.booleanValue();
                this.state.setValue(bool2);
                AppSettings settings4 = this.viewModel.settings;
                settings4.setBackupEnabled(backupEnabled2);
                SearchIcons.scheduleBackup(this.context, settings4.getBackupLocation(), backupEnabled2);
                unit = UnitResult.INSTANCE;
                break;
            case 8:
                // Handled exactly like kind 2.
                Boolean enabled5 = (Boolean) obj;
                this.state.setValue(enabled5);
                Context context3 = this.context;
                Activity activity2 = context3 instanceof Activity ? (Activity) context3 : null;
                if (activity2 != null) {
                    this.viewModel.settings.setSecureWindow(enabled5.booleanValue());
                    Window window2 = activity2.getWindow();
                    if (enabled5.booleanValue()) {
                        window2.addFlags(8192);
                    } else {
                        window2.clearFlags(8192);
                    }
                }
                unit = UnitResult.INSTANCE;
                break;
            // Any kind outside 0 to 8, including negative bytes, ends here. It matches kind 3,
            // except that the handler is built with kind 1.
            default:
                boolean enabled6 = ((Boolean) obj).booleanValue();
                ChatRepository chatRepository2 = this.viewModel;
                Context context4 = this.context;
                MutableValue mutableState2 = this.state;
                Objects2.runOnUiThread(context4, new LockSetupResultHandler(enabled6, chatRepository2, context4, mutableState2, (byte) 1));
                unit = UnitResult.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Sets the same fields as the first constructor, with context and repository swapped in the
     * parameter list.
     */
    public SettingsCallback(Context context, ChatRepository chatRepository, MutableValue mutableState, byte b) {
        kind = b;
        this.context = context;
        this.viewModel = chatRepository;
        this.state = mutableState;
    }

    /**
     * Third parameter order: context, state, repository.
     */
    public SettingsCallback(Context context, MutableValue mutableState, ChatRepository chatRepository, byte b) {
        kind = b;
        this.context = context;
        this.state = mutableState;
        this.viewModel = chatRepository;
    }
}
