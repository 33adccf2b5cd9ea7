/*
 * Hosts the messaging app's Compose screen and turns intents delivered to onCreate and onNewIntent
 * into observable state. Both entry points run a similar chain of handlers: probes that act only
 * on debuggable builds, theme and zoom extras, conversation and bubble opening, and share or
 * sms:/smsto:/mms:/mmsto: intents whose text and streams are copied into the cache and exposed
 * through a FileProvider. The handlers write into the m72 state fields (screen, address,
 * conversation id, body, attachments), and the composable built from MainScreenContent receives
 * this activity, the ChatRepository view model and a launcher. The view model is fetched from the
 * activity's store under its default key each time a handler needs it. The lifecycle overrides
 * also step a nested fragment controller in a fixed order alongside the activity's
 * LifecycleRegistry, while onResume and onPause toggle the shared foreground flag and schedule
 * repository work.
 */
package com.bravotro.messages;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityTracker;
import unnamed.AppSettings;
import unnamed.ChatListener;
import unnamed.ChatRepository;
import unnamed.ClassReference;
import unnamed.ComponentActivity;
import unnamed.ComposeView;
import unnamed.CoroutineTask;
import unnamed.DisplayModeInfo;
import unnamed.EdgeToEdgeApi30;
import unnamed.ExportParams;
import unnamed.FailureCounter;
import unnamed.IdStore;
import unnamed.LifecycleRegistry;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MainScreenContent;
import unnamed.MaintenanceTask;
import unnamed.MessageCache;
import unnamed.MessageRepository;
import unnamed.MimeTypes;
import unnamed.MmsRecheckHelper;
import unnamed.MmsStoreProvider;
import unnamed.NotificationHelper;
import unnamed.ProfilePhotoUriLoader;
import unnamed.Reflection;
import unnamed.SmsTextUtils;
import unnamed.SwitchLambda;
import unnamed.ViewModelProviderImpl;
import unnamed.WidgetWorkerRunnable;
import unnamed.WriteMode;
import unnamed.ae2;
import unnamed.b60;
import unnamed.ca1;
import unnamed.cs2;
import unnamed.d33;
import unnamed.d43;
import unnamed.da1;
import unnamed.dm1;
import unnamed.e01;
import unnamed.e50;
import unnamed.ea1;
import unnamed.eb1;
import unnamed.em1;
import unnamed.f30;
import unnamed.f50;
import unnamed.fb1;
import unnamed.g30;
import unnamed.h12;
import unnamed.hy1;
import unnamed.ij2;
import unnamed.is0;
import unnamed.lq0;
import unnamed.ly2;
import unnamed.m23;
import unnamed.m72;
import unnamed.mi2;
import unnamed.n4;
import unnamed.n50;
import unnamed.no0;
import unnamed.np0;
import unnamed.om;
import unnamed.p01;
import unnamed.pa;
import unnamed.qr1;
import unnamed.qs1;
import unnamed.qz0;
import unnamed.rf0;
import unnamed.rh0;
import unnamed.rr1;
import unnamed.rz0;
import unnamed.sz0;
import unnamed.t33;
import unnamed.tz0;
import unnamed.ur0;
import unnamed.ut2;
import unnamed.vg3;
import unnamed.x03;
import unnamed.xg3;
import unnamed.y4;
import unnamed.yg0;
import unnamed.zo1;
import unnamed.zz2;

public class MainActivity extends ComponentActivity {

    /**
     * Controller whose e field is cast to sz0 throughout; that host's j field is the manager that
     * every lifecycle override below calls v on with a fixed number, so these calls must stay
     * paired with the activity callbacks they sit in.
     */
    public final qr1 fragmentController = new qr1(new sz0(this), (byte) 26);

    /**
     * Receives the dm1 ON_* events; each is dispatched after the matching super call, and
     * ON_RESUME is dispatched from onPostResume rather than onResume.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);

    /**
     * created is set once, in the first onStart, and gates the one-time v(4) call there; resumed
     * and stopped follow the pause/resume and start/stop callbacks and are printed by dump.
     */
    public boolean created;
    public boolean resumed;
    public boolean stopped = true;

    {
        // fragment host wiring: saved lifecycle state, configuration/intent listeners, context availability
        ((ij2) g.f).m("android:support:lifecycle", new e50(this, (byte) 1));
        // Adds two rz0 listeners (variants 0 and 1) to the inherited m and o lists; this
        // initializer runs after the field initializers above it and before permissionLauncher, in
        // textual order.
        m.add(new rz0(this, (byte) 0));
        o.add(new rz0(this, (byte) 1));
        f50 contextListener = new f50(this, (byte) 1);
        ab0Helper:
        {
            // If a context is already available when the listener is built, it is delivered at
            // once; the listener is still added to the list so later availability reaches it too.
            ComponentActivity availableContext = this.e.b;
            if (availableContext != null) {
                contextListener.a(availableContext);
            }
            this.e.a.add(contextListener);
        }
    }

    /**
     * Registered through l during construction, before onCreate runs, so it exists before any
     * request; onCreate passes it the names of permissions not yet granted.
     */
    public final y4 permissionLauncher = l(new Logger3(this, (byte) 3), new n4((byte) 2));

    // current screen: "list", "new", "opening" or "settings"
    public final m72 screenState = is0.F("list");
    /**
     * Recipient of the conversation to open, null when none. Written by conversation, share and
     * MMS-stage intents; handleShareIntent switches from the list screen to opening whenever it is
     * non-null.
     */
    public final m72 addressState = is0.F(null);
    /**
     * Filled only from a positive open_conversation_id.
     */
    public final m72 conversationIdState = is0.F(null);
    /**
     * Draft text, starting empty; handleShareIntent only overwrites it with non-empty text, so a
     * later intent without text keeps the earlier draft.
     */
    public final m72 bodyState = is0.F("");

    /**
     * Both lists start at lq0.d, the same value getClipUris returns when there is no clip data;
     * attachments holds FileProvider URIs of copied shares, stagedUris holds URIs parsed from the
     * debug mms_stage extra.
     */
    public final m72 attachmentsState = is0.F(lq0.d);
    public final m72 stagedUrisState = is0.F(lq0.d);

    public final m72 pendingIdState = is0.F(-1L);
    /**
     * onDestroy reads this first and falls back to a repository lookup by openedAddress only when
     * it is null.
     */
    public final m72 threadIdState = is0.F(null);
    /**
     * Set only on the bubble path of handleOpenConversation; onDestroy uses it to find the thread
     * when threadIdState is empty.
     */
    public String openedAddress;
    /**
     * Wall-clock millis of the last maintenance run in onResume; starting at 0 makes the first
     * resume always run it.
     */
    public long lastSyncTime;
    /**
     * Loaded from AppSettings in onCreate and changed afterwards only by the app-lock probe.
     */
    public final m72 appLockState = is0.F(Boolean.FALSE);

    /**
     * Returns the trimmed input unless it consists only of phone-style characters: if the trimmed
     * text fails the zz2.k0 check it returns null, text containing a digit returns null when every
     * character is a digit or one of + - ( ) . and space, and any other text is returned trimmed.
     * For example "555-1234" gives null, "Alice 5" gives "Alice 5" and "Bob" gives "Bob".
     */
    public static String normalizePhoneNumber(String value) {
        String trimmed = zz2.y0(value).toString();
        if (zz2.k0(trimmed)) {
            return null;
        } else {
            int length = trimmed.length();

            // The outer loop only searches for the first digit; once one is found the inner loop
            // rescans the whole string from index 0 and the method returns from inside, so the
            // outer loop never resumes.
            for (int i = 0; i < length; ++i) {
                if (Character.isDigit(trimmed.charAt(i))) {
                    int innerLength = trimmed.length();

                    for (int j = 0; j < innerLength; ++j) {
                        char ch = trimmed.charAt(j);
                        if (!Character.isDigit(ch) && !zz2.c0("+-(). ", ch)) {
                            return trimmed;
                        }
                    }

                    return null;
                }
            }

            // Reached only when the text has no digit at all, for example a contact name, which is
            // returned unchanged.
            return trimmed;
        }
    }

    /**
     * Accepts a null intent; onCreate, onNewIntent and handleOpenConversation all use it to route
     * bubble launches to the opening screen.
     */
    public static boolean isOpenInBubble(Intent intent) {
        return intent != null && intent.getBooleanExtra("open_in_bubble", false);
    }

    /**
     * Walks the fragments from manager.c.t(), recursing into fragment.j() when the host's k is
     * non-null, and lowers both the fragment's view registry (S.h) and its own registry (Q) to
     * CREATED when they are at STARTED or above. Returns true if any registry, including one in a
     * child manager, was lowered; onStop repeats the call until it returns false.
     */
    public static boolean moveFragmentsToCreated(e01 manager) {
        boolean stateChanged = false;
        Iterator iterator = manager.c.t().iterator();

        while (iterator.hasNext()) {
            qz0 fragment = (qz0) iterator.next();
            if (fragment != null) {
                sz0 host = fragment.x;
                // Children are handled before this fragment's own registries, so they drop to
                // CREATED first.
                if ((host == null ? null : host.k) != null) {
                    stateChanged |= moveFragmentsToCreated(fragment.j());
                }

                p01 viewLifecycleOwner = fragment.S;
                em1 createdState = em1.CREATED;
                em1 startedState = em1.STARTED;
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.e();
                    if (viewLifecycleOwner.h.c.compareTo(startedState) >= 0) {
                        LifecycleRegistry viewRegistry = fragment.S.h;
                        viewRegistry.c("setCurrentState");
                        viewRegistry.e(createdState);
                        stateChanged = true;
                    }
                }

                // Registries already below STARTED are left untouched, which is what lets the
                // repeated call in onStop reach a pass with no change.
                if (fragment.Q.c.compareTo(startedState) >= 0) {
                    LifecycleRegistry fragmentRegistry = fragment.Q;
                    fragmentRegistry.c("setCurrentState");
                    fragmentRegistry.e(createdState);
                    stateChanged = true;
                }
            }
        }

        return stateChanged;
    }

    /**
     * Collects URIs from the intent's ClipData in item order, skipping null items and items
     * without a URI; with no ClipData it returns lq0.d. handleShareIntent uses it when
     * EXTRA_STREAM is absent.
     */
    public static List getClipUris(Intent intent) {
        ClipData clipData = intent.getClipData();
        if (clipData == null) {
            return lq0.d;
        } else {
            ca1 indices = np0.V(0, clipData.getItemCount());
            ArrayList uris = new ArrayList<>();
            Iterator iterator = indices.iterator();

            while (true) {
                da1 indexIterator = (da1) iterator;
                // f on the index iterator is the loop's continue condition; once it is false the
                // collected list is returned, which may be empty.
                if (!indexIterator.f) {
                    return uris;
                }

                ClipData.Item item = clipData.getItemAt(indexIterator.nextInt());
                Uri uri = null;
                if (item != null) {
                    uri = item.getUri();
                }

                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
    }

    public final void dispatchCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleRegistry.d(dm1.ON_CREATE);
        e01 manager = ((sz0) this.fragmentController.e).j;
        manager.H = false;
        manager.I = false;
        manager.O.g = false;
        manager.v(1);
    }

    /**
     * super.onDestroy runs first, then the manager's m(), and ON_DESTROY is dispatched last.
     */
    public final void dispatchDestroy() {
        super.onDestroy();
        ((sz0) this.fragmentController.e).j.m();
        this.lifecycleRegistry.d(dm1.ON_DESTROY);
    }

    /**
     * Clears resumed, calls d() on the manager only when its h is non-null, then v(5) and finally
     * ON_PAUSE.
     */
    public final void dispatchPause() {
        super.onPause();
        this.resumed = false;
        e01 manager = ((sz0) this.fragmentController.e).j;
        if (manager.h != null) {
            manager.d();
        }

        manager.v(5);
        this.lifecycleRegistry.d(dm1.ON_PAUSE);
    }

    /**
     * r() on the controller runs before super.onResume; ON_RESUME itself is dispatched later, from
     * onPostResume.
     */
    public final void dispatchResume() {
        qr1 controller = this.fragmentController;
        controller.r();
        super.onResume();
        this.resumed = true;
        ((sz0) controller.e).j.B(true);
    }

    /**
     * Handlers in onCreate and onNewIntent run in sequence, so the last setScreen call while
     * processing one intent decides the screen.
     */
    public final void setScreen(String screen) {
        this.screenState.setValue(screen);
    }

    /**
     * Prints the superclass dump, then this activity's flags, loader state and fragment state,
     * unless the first argument is a handled option. Options are matched by hashCode and confirmed
     * with equals: --contentcapture and --autofill always return after the superclass output,
     * --translation returns on API 31 and above, and --dump-dumpable and --list-dumpables return
     * on API 33 and above; any other option, or a lower API level, falls through to the full
     * output.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        checkArgs: {
            if (args != null && args.length != 0) {
                String option = args[0];
                // break checkArgs leaves the labeled block and goes on to printing; a plain break
                // leaves only the switch and reaches the API 33 check.
                switch (option.hashCode()) {
                    case -645125871:
                        if (option.equals("--translation") && Build.VERSION.SDK_INT >= 31) {
                            return;
                        }
                        break checkArgs;
                    case 100470631:
                        if (option.equals("--dump-dumpable")) {
                            break;
                        }
                        break checkArgs;
                    case 472614934:
                        if (!option.equals("--list-dumpables")) {
                            break checkArgs;
                        }
                        break;
                    case 1159329357:
                        if (!option.equals("--contentcapture")) {
                            break checkArgs;
                        }
                        return;
                    case 1455016274:
                        if (!option.equals("--autofill")) {
                            break checkArgs;
                        }
                        return;
                    default:
                        break checkArgs;
                }

                if (Build.VERSION.SDK_INT >= 33) {
                    return;
                }
            }
        }

        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        StringBuilder prefixBuilder = new StringBuilder();
        prefixBuilder.append(prefix);
        prefixBuilder.append("  ");
        String innerPrefix = prefixBuilder.toString();
        writer.print(innerPrefix);
        writer.print("mCreated=");
        writer.print(this.created);
        writer.print(" ");
        writer.print("mResumed=");
        writer.print(this.resumed);
        writer.print(" ");
        writer.print("mStopped=");
        writer.print(this.stopped);
        // The loader section runs only when the activity has an Application; the zo1 model is
        // looked up under a key built from its class name in the same way as every ChatRepository
        // lookup in this class.
        if (this.getApplication() != null) {
            xg3 store = this.f();
            rf0 extras = rf0.b;
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, zo1.c, extras);
            ClassReference loaderClass = Reflection.a(zo1.class);
            String loaderName = loaderClass.b();
            if (loaderName == null) {
                Logger2.h("Local and anonymous classes can not be ViewModels");
                return;
            }

            ly2 loaders = ((zo1) provider.v(loaderClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(loaderName))).b;
            if (loaders.f > 0) {
                writer.print(innerPrefix);
                writer.println("Loaders:");
                if (loaders.f > 0) {
                    if (loaders.e(0) != null) {
                        rr1.k();
                        return;
                    }

                    StringBuilder loaderPrefix = new StringBuilder();
                    loaderPrefix.append(innerPrefix);
                    loaderPrefix.append("  #");
                    writer.print(loaderPrefix.toString());
                    writer.print(loaders.c(0));
                    writer.print(": ");
                    throw null;
                }
            }
        }

        ((sz0) this.fragmentController.e).j.x(prefix, fd, writer, args);
    }

    /**
     * Acts only on debuggable builds: bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, the same
     * gate every probe handler uses. An app_lock_probe of exactly "enable" or "disable" is
     * persisted through the view model's AppSettings and mirrored into appLockState so the screen
     * reacts without a restart; any other value is ignored.
     */
    public final void handleAppLockProbe(Intent intent, ChatRepository viewModel) {
        if ((this.getApplicationInfo().flags & 2) != 0) {
            String probe = intent.getStringExtra("app_lock_probe");
            if (probe != null && (probe.equals("enable") || probe.equals("disable"))) {
                boolean enabled = probe.equals("enable");
                viewModel.settings.setAppLockEnabled(enabled);
                this.appLockState.setValue(enabled);
                StringBuilder message = new StringBuilder();
                message.append("appLockEnabled=");
                message.append(enabled);
                Log.d("AppLockProbe", message.toString());
            }
        }

    }

    /**
     * Debuggable builds only, and only with backup_export_probe set. A positive backup_fail_first
     * is stored in FailureCounter.failFirstCount before the export starts; zero or an absent extra
     * leaves any earlier count in place. The export is started through ChatRepository.exportBackup
     * with ChatListener variant 7.
     */
    public final void handleBackupExportProbe(Intent intent) {
        if ((this.getApplicationInfo().flags & 2) != 0 && intent.getBooleanExtra("backup_export_probe", false)) {
            int failFirst = intent.getIntExtra("backup_fail_first", 0);
            if (failFirst > 0) {
                int count = 0;
                if (failFirst >= 0) {
                    count = failFirst;
                }

                FailureCounter.failFirstCount.set(count);
            }

            xg3 store = this.f();
            vg3 factory = this.a();
            hy1 extras = this.d();
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
            ClassReference modelClass = Reflection.a(ChatRepository.class);
            String modelName = modelClass.b();
            if (modelName != null) {
                ((ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName))).exportBackup(new ChatListener((byte) 7));
            } else {
                Logger2.h("Local and anonymous classes can not be ViewModels");
            }
        }

    }

    /**
     * Debuggable builds only: backup_probe holds the URI string and backup_probe_pin is passed
     * through as read, possibly null. The mode is MERGE when the mode extra matches "merge"
     * through fb1.k and REPLACE otherwise, the opposite default from handleSmsImportProbe.
     */
    public final void handleBackupProbe(Intent intent) {
        if ((this.getApplicationInfo().flags & 2) != 0) {
            String backupUri = intent.getStringExtra("backup_probe");
            if (backupUri != null) {
                String pin = intent.getStringExtra("backup_probe_pin");
                WriteMode mode;
                if (fb1.k(intent.getStringExtra("backup_probe_mode"), "merge")) {
                    mode = WriteMode.MERGE;
                } else {
                    mode = WriteMode.REPLACE;
                }

                xg3 store = this.f();
                vg3 factory = this.a();
                hy1 extras = this.d();
                ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                ClassReference modelClass = Reflection.a(ChatRepository.class);
                String modelName = modelClass.b();
                if (modelName != null) {
                    ChatRepository viewModel = (ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
                    Uri uri = Uri.parse(backupUri);
                    viewModel.restoreBackup(uri, pin, mode, new ChatListener((byte) 12));
                } else {
                    Logger2.h("Local and anonymous classes can not be ViewModels");
                }
            }
        }

    }

    /**
     * r() is called on the controller before the result is dispatched, as in
     * onRequestPermissionsResult and onStateNotSaved.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.fragmentController.r();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: dispatchCreate first, then the probes that need only the intent, then window
     * styling, the permission request and the display mode, and finally the handlers that need the
     * view model, followed by installing the content. Theme, zoom, privacy, lock, widget and
     * navigation handling are repeated in onNewIntent, so a change to one usually belongs in both.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.dispatchCreate(savedInstanceState);
        this.applyFakeDualSim(this.getIntent());
        this.handleSmsImportProbe(this.getIntent());
        this.handleBackupProbe(this.getIntent());
        this.handleBackupExportProbe(this.getIntent());
        this.handleMmsRecheckProbe(this.getIntent());
        this.handleTransferLogProbe(this.getIntent());

        // edge-to-edge system bars
        h12 detectDarkMode = h12.I;
        // The same h12.I detector is used for both bars; it is evaluated against the decor view's
        // resources to get the dark flag passed for each bar.
        m23 statusBarStyle = new m23(0, 0, detectDarkMode);
        m23 navigationBarStyle = new m23(-419430401, -2145707237, detectDarkMode);
        View decorView = this.getWindow().getDecorView();
        Resources statusResources = decorView.getResources();
        boolean statusBarDark = (Boolean) detectDarkMode.c(statusResources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) detectDarkMode.c(navigationResources);
        int sdkInt = Build.VERSION.SDK_INT;
        no0 edgeToEdge;
        // API 30 and above uses EdgeToEdgeApi30; lower levels use the base no0, with the same b
        // then a call sequence.
        if (sdkInt >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else {
            edgeToEdge = new no0();
        }

        Window window = this.getWindow();
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window layoutWindow = this.getWindow();
        edgeToEdge.a(layoutWindow);

        // SMS send, receive and read plus contacts are always checked; POST_NOTIFICATIONS is added
        // only on API 33 and above, where it is a runtime permission.
        ArrayList permissions = fb1.N(new String[]{"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS", "android.permission.READ_CONTACTS"});
        if (sdkInt >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }

        ArrayList missing = new ArrayList<>();
        Iterator permissionIterator = permissions.iterator();

        while (permissionIterator.hasNext()) {
            String permission = (String) permissionIterator.next();
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so any
            // other result is collected; the launcher is invoked only when something is missing,
            // with all missing names in one request.
            if (this.checkSelfPermission(permission) != 0) {
                missing.add(permission);
            }
        }

        if (!missing.isEmpty()) {
            Object[] requested = missing.toArray(new String[0]);
            this.permissionLauncher.S(requested);
        }

        // prefer the highest refresh rate at the current resolution
        if (Build.VERSION.SDK_INT >= 30) {
            // Example: supported modes of 1080x2400 at 60, 90 and 120 Hz plus 720x1600 at 120 Hz,
            // with the 60 Hz mode current. The filter keeps the three 1080x2400 modes, the maximum
            // is the 120 Hz one, and its id is written to preferredDisplayModeId. If the current
            // mode is already the fastest, nothing is written.
            Display display = this.getWindow().getContext().getDisplay();
            Display.Mode mode = display.getMode();
            int currentModeId = mode.getModeId();
            int physicalWidth = mode.getPhysicalWidth();
            int physicalHeight = mode.getPhysicalHeight();
            mode.getRefreshRate();
            Display.Mode[] supportedModes = display.getSupportedModes();
            ArrayList modes = new ArrayList<>(supportedModes.length);
            for (Display.Mode supported : supportedModes) {
                modes.add(new DisplayModeInfo(supported.getModeId(), supported.getPhysicalWidth(), supported.getPhysicalHeight(),
                        supported.getRefreshRate()));
            }

            // Only modes with the current physical width and height qualify, so the chosen mode
            // never changes the resolution.
            ArrayList sameResolution = new ArrayList<>();
            int modeCount = modes.size();
            int modeIndex = 0;
            while (modeIndex < modeCount) {
                Object candidate = modes.get(modeIndex);
                modeIndex++;
                DisplayModeInfo info = (DisplayModeInfo) candidate;
                if (info.width == physicalWidth && info.height == physicalHeight) {
                    sameResolution.add(candidate);
                }
            }

            Iterator modeIterator = sameResolution.iterator();
            Object best;
            if (!modeIterator.hasNext()) {
                best = null;
            } else {
                best = modeIterator.next();
                if (modeIterator.hasNext()) {
                    float bestRate = ((DisplayModeInfo) best).refreshRate;
                    do {
                        Object next = modeIterator.next();
                        float rate = ((DisplayModeInfo) next).refreshRate;
                        // Replacement happens only on a strictly higher rate, so among equal rates
                        // the first in getSupportedModes order wins.
                        if (Float.compare(bestRate, rate) < 0) {
                            best = next;
                            bestRate = rate;
                        }
                    } while (modeIterator.hasNext());
                }
            }

            DisplayModeInfo bestMode = (DisplayModeInfo) best;
            Number preferredModeId;
            if (bestMode != null) {
                int bestModeId = bestMode.modeId;
                preferredModeId = bestModeId;
                // Choosing the mode already in use yields null, so the window attributes are only
                // touched when a different mode is picked.
                if (bestModeId == currentModeId) {
                    preferredModeId = null;
                }
            } else {
                preferredModeId = null;
            }

            if (preferredModeId != null) {
                int modeId = preferredModeId.intValue();
                this.getWindow().getAttributes().preferredDisplayModeId = modeId;
            }
        }

        // From here on the ChatRepository is required; if its class name cannot be resolved only
        // the error is logged, and no content view is installed.
        xg3 store = this.f();
        vg3 factory = this.a();
        hy1 extras = this.d();
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        ClassReference modelClass = Reflection.a(ChatRepository.class);
        String modelName = modelClass.b();
        if (modelName == null) {
            Logger2.h("Local and anonymous classes can not be ViewModels");
        } else {
            ChatRepository viewModel = (ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
            AppSettings settings = viewModel.settings;
            // The flag is only added when the setting is on; nothing here clears it.
            if (settings.isSecureScreen()) {
                // FLAG_SECURE
                this.getWindow().addFlags(8192);
            }

            // The probe runs before appLockState is loaded, so the state ends with the value read
            // from settings after the probe has written to them.
            this.handleAppLockProbe(this.getIntent(), viewModel);
            boolean appLockEnabled = settings.isAppLockEnabled();
            this.appLockState.setValue(appLockEnabled);
            // Only amoled, system, dark, light and dynamic reach setThemeMode; any other value is
            // ignored. Each case re-reads the same extra, so the value passed is the one that
            // matched.
            String theme = this.getIntent().getStringExtra("set_theme");
            if (theme != null) {
                String themeExtra;
                switch (theme) {
                    case "amoled":
                        themeExtra = this.getIntent().getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "system":
                        themeExtra = this.getIntent().getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "dark":
                        themeExtra = this.getIntent().getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "light":
                        themeExtra = this.getIntent().getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "dynamic":
                        themeExtra = this.getIntent().getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    default:
                        break;
                }
            }

            // chat_zoom defaults to 0.0 and only values strictly greater than 0 are applied, so an
            // absent, zero, negative or NaN extra leaves chatZoom unchanged.
            float zoomExtra = this.getIntent().getFloatExtra("chat_zoom", 0.0F);
            Number zoom = zoomExtra;
            if (!(zoomExtra > 0.0F)) {
                zoom = null;
            }

            if (zoom != null) {
                viewModel.chatZoom = zoom.floatValue();
            }

            this.handlePrivacyMode(this.getIntent());
            this.handleLockSessionProbe(this.getIntent());
            this.handleWidgetProbe(this.getIntent(), viewModel);
            // Precedence within one intent: open_settings first, then open_new_message over
            // open_inbox, then conversation opening, then open_in_bubble, then share routing,
            // which only moves away from "list".
            if (this.getIntent().getBooleanExtra("open_settings", false)) {
                this.setScreen("settings");
            }

            boolean openInbox = this.getIntent().getBooleanExtra("open_inbox", false);
            String screen;
            if (this.getIntent().getBooleanExtra("open_new_message", false)) {
                screen = "new";
            } else if (openInbox) {
                screen = "list";
            } else {
                screen = null;
            }

            if (screen != null) {
                this.setScreen(screen);
            }

            this.handleOpenConversation(this.getIntent());
            if (isOpenInBubble(this.getIntent())) {
                this.setScreen("opening");
            }

            this.handleShareIntent(this.getIntent());
            // A second launcher, built with contract n4 variant 4, is registered here and handed
            // to MainScreenContent with this activity and the view model.
            n4 contract = new n4((byte) 4);
            y4 launcher = this.l(new Logger2((byte) 29), contract);
            MainScreenContent content = new MainScreenContent(this, viewModel, launcher);
            b60 composable = new b60(1179914492, true, content);
            // reuse a ComposeView already in the content frame, otherwise install a new one
            View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            View childAt = ((ViewGroup) contentView).getChildAt(0);
            ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
            // A reused ComposeView only gets the new content; a new one needs the view-tree owners
            // below set on the decor view before setContentView.
            if (existingView != null) {
                existingView.setParentCompositionContext(null);
                existingView.setContent(composable);
            } else {
                ComposeView composeView = new ComposeView(this);
                composeView.setParentCompositionContext(null);
                composeView.setContent(composable);
                View rootView = getWindow().getDecorView();
                // Each owner tag is written only when d33.d, d43.g or t33.h finds none yet for the
                // decor view, so owners already installed are kept.
                if (d33.d(rootView) == null) {
                    rootView.setTag(R.id.view_tree_lifecycle_owner, this);
                }
                if (d43.g(rootView) == null) {
                    rootView.setTag(R.id.view_tree_view_model_store_owner, this);
                }
                if (t33.h(rootView) == null) {
                    rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
                }
                setContentView(composeView, n50.a);
            }
        }
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        tz0 view = (tz0) ((sz0) this.fragmentController.e).j.f.onCreateView(null, name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    /**
     * Cleanup runs only when the activity is finishing, not when it is recreated for a
     * configuration change. The thread id comes from threadIdState, or else from a repository
     * lookup of openedAddress; with neither, nothing is removed. A found thread is removed from
     * ActivityTracker.activeThreads and its notification cancelled by id. dispatchDestroy runs in
     * every case, last.
     */
    @Override
    public final void onDestroy() {
        if (this.isFinishing()) {
            Long threadId = (Long) this.threadIdState.getValue();
            if (threadId == null) {
                String address = this.openedAddress;
                if (address != null) {
                    Application application = this.getApplication();
                    threadId = ((MessagesApplication) application).getRepository().findThreadId(address);
                } else {
                    threadId = null;
                }
            }

            if (threadId != null) {
                ActivityTracker.activeThreads.remove(threadId);
                NotificationHelper.cancelConversationNotification(this, threadId, null);
            }
        }

        this.dispatchDestroy();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        } else if (featureId == 6) {
            return ((sz0) this.fragmentController.e).j.k();
        } else {
            return false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.applyFakeDualSim(intent);
        // Debug MMS probe: needs both mms_probe and mms_probe_to; the thread for the recipient is
        // resolved first and SwitchLambda variant 12 receives the view model and the probe value.
        if ((this.getApplicationInfo().flags & 2) != 0) {
            String mmsProbe = intent.getStringExtra("mms_probe");
            if (mmsProbe != null) {
                String recipient = intent.getStringExtra("mms_probe_to");
                if (recipient != null) {
                    xg3 store = this.f();
                    vg3 factory = this.a();
                    hy1 extras = this.d();
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                    ClassReference modelClass = Reflection.a(ChatRepository.class);
                    String modelName = modelClass.b();
                    // Returning here ends onNewIntent, so the staging probe and every later
                    // handler are skipped for this intent.
                    if (modelName == null) {
                        Logger2.h("Local and anonymous classes can not be ViewModels");
                        return;
                    }

                    ChatRepository viewModel = (ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
                    viewModel.resolveThread(recipient, null, new SwitchLambda(viewModel, mmsProbe, (byte) 12));
                }
            }
        }

        stageProbe: {
            if ((this.getApplicationInfo().flags & 2) != 0) {
                String[] stageArray = intent.getStringArrayExtra("mms_stage");
                Iterable stageEntries;
                if (stageArray != null) {
                    stageEntries = om.t0(stageArray);
                } else {
                    String stageList = intent.getStringExtra("mms_stage");
                    if (stageList == null) {
                        break stageProbe;
                    }

                    stageEntries = zz2.r0(stageList, new char[]{','}, 6);
                }

                String recipient = intent.getStringExtra("mms_probe_to");
                if (recipient != null) {
                    ArrayList trimmed = new ArrayList<>(g30.h0(stageEntries));
                    for (String entry : (Iterable<String>) stageEntries) {
                        trimmed.add(zz2.y0(entry).toString());
                    }

                    ArrayList nonEmpty = new ArrayList<>();
                    int trimmedCount = trimmed.size();
                    int trimmedIndex = 0;
                    while (trimmedIndex < trimmedCount) {
                        Object entry = trimmed.get(trimmedIndex);
                        trimmedIndex++;
                        if (((String) entry).length() > 0) {
                            nonEmpty.add(entry);
                        }
                    }

                    ArrayList stagedUris = new ArrayList<>(g30.h0(nonEmpty));
                    int nonEmptyCount = nonEmpty.size();
                    int nonEmptyIndex = 0;
                    while (nonEmptyIndex < nonEmptyCount) {
                        Object entry = nonEmpty.get(nonEmptyIndex);
                        nonEmptyIndex++;
                        stagedUris.add(Uri.parse((String) entry));
                    }

                    this.stagedUrisState.setValue(stagedUris);
                    Log.d("MmsStageProbe", "staged=" + ((List) this.stagedUrisState.getValue()).size() + recipient);
                    this.addressState.setValue(recipient);
                }
            }
        }

        // Same probes as in onCreate, run on the new intent.
        this.handleSmsImportProbe(intent);
        this.handleBackupProbe(intent);
        this.handleBackupExportProbe(intent);
        this.handleMmsRecheckProbe(intent);
        this.handleTransferLogProbe(intent);

        xg3 store = this.f();
        vg3 factory = this.a();
        hy1 extras = this.d();
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        ClassReference modelClass = Reflection.a(ChatRepository.class);
        String modelName = modelClass.b();
        if (modelName == null) {
            Logger2.h("Local and anonymous classes can not be ViewModels");
        } else {
            ChatRepository viewModel = (ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
            // Same five accepted theme names as in onCreate.
            String theme = intent.getStringExtra("set_theme");
            if (theme != null) {
                String themeExtra;
                switch (theme) {
                    case "amoled":
                        themeExtra = intent.getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "system":
                        themeExtra = intent.getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "dark":
                        themeExtra = intent.getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "light":
                        themeExtra = intent.getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    case "dynamic":
                        themeExtra = intent.getStringExtra("set_theme");
                        viewModel.setThemeMode(themeExtra);
                        break;
                    default:
                        break;
                }
            }

            // Same rule as onCreate: only a positive chat_zoom is applied.
            float zoomExtra = intent.getFloatExtra("chat_zoom", 0.0F);
            Number zoom = zoomExtra;
            if (!(zoomExtra > 0.0F)) {
                zoom = null;
            }

            if (zoom != null) {
                viewModel.chatZoom = zoom.floatValue();
            }

            this.handlePrivacyMode(intent);
            // Here the app-lock probe runs after privacy mode; its setValue is the only way this
            // path updates appLockState.
            this.handleAppLockProbe(intent, viewModel);
            this.handleLockSessionProbe(intent);
            this.handleWidgetProbe(intent, viewModel);
            if (intent.getBooleanExtra("open_settings", false)) {
                this.setScreen("settings");
            }

            boolean openInbox = intent.getBooleanExtra("open_inbox", false);
            String screen = null;
            if (intent.getBooleanExtra("open_new_message", false)) {
                screen = "new";
            } else if (openInbox) {
                screen = "list";
            }

            if (screen != null) {
                this.setScreen(screen);
            }

            this.handleOpenConversation(intent);
            if (isOpenInBubble(intent)) {
                this.setScreen("opening");
            }

            this.handleShareIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        // The foreground flag is cleared before dispatchPause, while onResume sets it only after
        // dispatchResume.
        MessageCache.inForeground = false;
        this.dispatchPause();
    }

    @Override
    public final void onPostResume() {
        // ON_RESUME is dispatched here, after super.onPostResume, followed by the manager flag
        // reset and v(7).
        super.onPostResume();
        this.lifecycleRegistry.d(dm1.ON_RESUME);
        e01 manager = ((sz0) this.fragmentController.e).j;
        manager.H = false;
        manager.I = false;
        manager.O.g = false;
        manager.v(7);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.fragmentController.r();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        // dispatchResume runs first, then the app is marked in the foreground; the rest works
        // through the application's MessageRepository.
        this.dispatchResume();
        MessageCache.inForeground = true;
        Application application = this.getApplication();
        MessageRepository repository = ((MessagesApplication) application).getRepository();
        // first import runs once READ_SMS has been granted
        if (this.checkSelfPermission("android.permission.READ_SMS") == 0
                && !((SharedPreferences) repository.settingsStore.preferences).getBoolean("first_import_done", false)) {
            // The import is marked done before the work is launched, so a second resume while it
            // runs does not start another; the check only happens once READ_SMS is granted, so the
            // import waits until the user allows it.
            repository.markFirstImportDone();
            Context applicationContext = this.getApplicationContext();
            x03 job = ur0.p();
            // ProfilePhotoUriLoader variant 1 is launched with the application context rather than
            // this activity.
            qs1.D(ut2.i(eb1.A(job, rh0.f)), null, null, new ProfilePhotoUriLoader(applicationContext, null, (byte) 1), 3);
        }

        // periodic work at most every five minutes
        long now = System.currentTimeMillis();
        // 300000 ms is five minutes. The first resume always runs because lastSyncTime starts at
        // 0; after a run at time T, a resume at T+120000 is skipped and one at T+300001 runs and
        // moves lastSyncTime to that time.
        if (now - this.lastSyncTime > 300000L) {
            repository.startPeriodicSync();
            // MaintenanceTask variant 5 runs on its own thread, while startPeriodicSync and
            // pruneCaches run on the calling thread.
            new Thread(new MaintenanceTask(repository, (byte) 5)).start();
            repository.pruneCaches();
            this.lastSyncTime = now;
        }

        // These run on every resume, regardless of the five-minute gate above.
        repository.refreshOnResume();
        MmsStoreProvider.Companion.get(this).invalidate();
        MmsRecheckHelper.resumeRechecks(this);
    }

    @Override
    public final void onStart() {
        qr1 controller = this.fragmentController;
        controller.r();
        sz0 host = (sz0) controller.e;
        super.onStart();
        this.stopped = false;
        if (!this.created) {
            this.created = true;
            e01 manager = host.j;
            manager.H = false;
            manager.I = false;
            manager.O.g = false;
            manager.v(4);
        }

        host.j.B(true);
        this.lifecycleRegistry.d(dm1.ON_START);
        e01 manager = host.j;
        manager.H = false;
        manager.I = false;
        manager.O.g = false;
        manager.v(5);
    }

    @Override
    public final void onStateNotSaved() {
        this.fragmentController.r();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
        boolean changed;
        do {
            changed = moveFragmentsToCreated(((sz0) this.fragmentController.e).j);
        } while (changed);

        e01 manager = ((sz0) this.fragmentController.e).j;
        manager.I = true;
        manager.O.g = true;
        manager.v(4);
        this.lifecycleRegistry.d(dm1.ON_STOP);
    }

    /**
     * A positive open_conversation_id wins and returns at once, so address and bubble handling are
     * skipped for that intent. Otherwise open_conversation_address, when present, becomes the
     * address and its notification is cancelled by address unless the intent opens in a bubble.
     * Bubble intents then switch to opening and keep the address in openedAddress, which is null
     * if the extra is absent.
     */
    public final void handleOpenConversation(Intent intent) {
        long conversationId = intent.getLongExtra("open_conversation_id", 0L);
        if (conversationId > 0L) {
            this.conversationIdState.setValue(conversationId);
            return;
        } else {
            String address = intent.getStringExtra("open_conversation_address");
            if (address != null) {
                this.addressState.setValue(address);
                if (!isOpenInBubble(intent)) {
                    NotificationHelper.cancelConversationNotification(this, null, address);
                }
            }

        }

        if (isOpenInBubble(intent)) {
            this.setScreen("opening");
            this.openedAddress = intent.getStringExtra("open_conversation_address");
        }

    }

    /**
     * Recomputed for every intent: the two fake subscription entries are installed only when
     * fake_dual_sim is true on a debuggable build, and any other intent resets
     * IdStore.fakeSubscriptions to null.
     */
    public final void applyFakeDualSim(Intent intent) {
        int debuggable = (this.getApplicationInfo().flags & 2) != 0 ? 1 : 0;
        IdStore.fakeSubscriptions = intent.getBooleanExtra("fake_dual_sim", false) && debuggable != 0
                ? fb1.M(new ExportParams[]{new ExportParams(1, 0, "T-Mobile", "T-Mobile", "", ""),
                new ExportParams(7, 1, "Vodafone", "Vodafone UK", "23415", "")}) : null;
    }

    /**
     * Debuggable builds only; dispatches on hashCode and confirms with equals. "unlock" and "lock"
     * set SmsTextUtils.sessionUnlocked and log it, "query" only logs the current value, and other
     * values do nothing.
     */
    public final void handleLockSessionProbe(Intent intent) {
        if ((this.getApplicationInfo().flags & 2) != 0) {
            String probe = intent.getStringExtra("lock_session_probe");
            if (probe != null) {
                int hashCode = probe.hashCode();
                if (hashCode != -840442044) {
                    if (hashCode != 3327275) {
                        if (hashCode == 107944136 && probe.equals("query")) {
                            StringBuilder message = new StringBuilder();
                            message.append("unlocked=");
                            message.append(SmsTextUtils.sessionUnlocked);
                            Log.d("LockSessionProbe", message.toString());
                        }
                    } else if (probe.equals("lock")) {
                        SmsTextUtils.sessionUnlocked = false;
                        Log.d("LockSessionProbe", "unlocked=false");
                    }
                } else if (probe.equals("unlock")) {
                    SmsTextUtils.sessionUnlocked = true;
                    Log.d("LockSessionProbe", "unlocked=true");
                }
            }
        }

    }

    public final void handleMmsRecheckProbe(Intent intent) {
        if ((this.getApplicationInfo().flags & 2) != 0) {
            int recheck = intent.getIntExtra("mms_recheck_probe", 0);
            if (recheck != 0) {
                MmsRecheckHelper.scheduleRecheck(this, "content://mms/2147483000", recheck, 0, -1);
            }
        }

    }

    /**
     * Only turns privacy mode on; an intent without the extra never turns it off.
     */
    public final void handlePrivacyMode(Intent intent) {
        if (intent.getBooleanExtra("privacy_mode", false)) {
            Application application = this.getApplication();
            ((MessagesApplication) application).getRepository().settingsStore.setPrivacyMode(true);
        }

    }

    /**
     * Extracts a recipient, draft text and attachments from the intent and writes each into its
     * state only when found, so a missing piece never clears an earlier value; finally it may move
     * the screen away from the inbox list.
     */
    public final void handleShareIntent(Intent intent) {
        // recipient from sms:/smsto:/mms:/mmsto: data
        String address = null;
        Uri data = intent.getData();
        if (data != null) {
            String scheme = data.getScheme();
            if (scheme != null) {
                String lowerScheme = scheme.toLowerCase(Locale.ROOT);
                // The scheme is lowercased with Locale.ROOT, so SMSTO: matches too; any other
                // scheme gives no recipient.
                if (cs2.Y(new String[]{"sms", "smsto", "mms", "mmsto"}).contains(lowerScheme)) {
                    String schemeSpecificPart = data.getSchemeSpecificPart();
                    if (schemeSpecificPart != null) {
                        // The scheme-specific part is cut with zz2.B0 at '/' and zz2.u0 at '?',
                        // split at ';' or ',', and only the first recipient is kept, trimmed and
                        // then URI-decoded; a result that fails zz2.k0 is dropped.
                        String recipients = zz2.B0(schemeSpecificPart, '/');
                        if (recipients != null) {
                            String first = (String) f30.u0(zz2.r0(zz2.u0(recipients, '?'), new char[]{';', ','}, 6));
                            String trimmed;
                            if (first != null) {
                                trimmed = zz2.y0(first).toString();
                            } else {
                                trimmed = null;
                            }
                            address = Uri.decode(trimmed == null ? "" : trimmed);
                            if (zz2.k0(address)) {
                                address = null;
                            }
                        }
                    }
                }
            }
        }

        if (address != null) {
            this.addressState.setValue(address);
        }

        Uri queryData = intent.getData();
        String encodedQuery;
        if (queryData != null) {
            encodedQuery = queryData.getEncodedQuery();
        } else {
            encodedQuery = null;
        }

        // Body precedence: the sms_body extra, then the body query parameter, then EXTRA_TEXT. The
        // query is split at '&', each part at '=', and the first pair whose key is exactly "body"
        // supplies the value.
        String body = intent.getStringExtra("sms_body");
        if (body == null) {
            if (encodedQuery != null && !zz2.k0(encodedQuery)) {
                Iterable parameters = zz2.r0(encodedQuery, new char[]{'&'}, 6);
                ArrayList pairs = new ArrayList<>(g30.h0(parameters));
                for (String parameter : (Iterable<String>) parameters) {
                    pairs.add(zz2.r0(parameter, new char[]{'='}, 2));
                }

                int pairCount = pairs.size();
                int pairIndex = 0;
                Object match;
                do {
                    if (pairIndex >= pairCount) {
                        match = null;
                        break;
                    }
                    match = pairs.get(pairIndex);
                    pairIndex++;
                } while (!fb1.k(f30.v0(0, (List) match), "body"));

                List bodyPair = (List) match;
                if (bodyPair != null) {
                    String rawBody = (String) f30.v0(1, bodyPair);
                    if (rawBody != null) {
                        String decoded = SmsTextUtils.urlDecode(rawBody);
                        // A value still containing '%' after one decode is decoded a second time,
                        // for double-encoded links. Example: Hi%2520there decodes to Hi%20there
                        // and then to Hi there.
                        body = zz2.y0(zz2.h0(decoded, '%', 0, 6) >= 0 ? SmsTextUtils.urlDecode(decoded) : decoded).toString();
                        if (zz2.k0(body)) {
                            body = null;
                        }
                    } else {
                        body = null;
                    }
                } else {
                    body = null;
                }
            } else {
                body = null;
            }

            // EXTRA_TEXT is read only when sms_body was absent and no usable body parameter was
            // found.
            if (body == null) {
                body = intent.getStringExtra("android.intent.extra.TEXT");
            }
        }

        String normalizedBody;
        if (body != null) {
            // repair UTF-8 text that arrived decoded as Latin-1
            repair: {
                // The repair is tried only when every character is at most U+00FF,
                // SmsTextUtils.isReadable rejects the text, and some character is above U+007F.
                // The text is re-encoded as ISO-8859-1, decoded as UTF-8 and kept only if the
                // result is non-null and readable. Example: "cafÃ©" yields the bytes 63 61 66 C3
                // A9, which as UTF-8 spell "café".
                if (body.length() != 0) {
                    for (int i = 0; i < body.length(); i++) {
                        if (body.charAt(i) > '\u00ff') {
                            break repair;
                        }
                    }
                    if (!SmsTextUtils.isReadable(body)) {
                        for (int i = 0; i < body.length(); i++) {
                            if (body.charAt(i) > '\u007f') {
                                Charset charset = StandardCharsets.ISO_8859_1;
                                byte[] bytes = body.getBytes(charset);
                                String redecoded = SmsTextUtils.decodeUtf8(bytes);
                                if (redecoded != null && SmsTextUtils.isReadable(redecoded)) {
                                    body = redecoded;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // The final text is trimmed and dropped when it fails zz2.k0, so such a share leaves
            // bodyState as it was.
            normalizedBody = zz2.y0(body).toString();
            if (normalizedBody == null || zz2.k0(normalizedBody)) {
                normalizedBody = null;
            }
        } else {
            normalizedBody = null;
        }

        if (normalizedBody != null) {
            this.bodyState.setValue(normalizedBody);
        }

        // Streams are read only for ACTION_SEND (one EXTRA_STREAM, else the ClipData) and
        // ACTION_SEND_MULTIPLE (the EXTRA_STREAM list, else the ClipData); actions are matched by
        // hashCode and then equals, and any other action yields no attachments.
        String action = intent.getAction();
        Iterable streams;
        if (action != null) {
            int hashCode = action.hashCode();
            if (hashCode != -1173264947) {
                if (hashCode == -58484670 && action.equals("android.intent.action.SEND_MULTIPLE")) {
                    streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    if (streams == null) {
                        streams = getClipUris(intent);
                    }
                } else {
                    streams = null;
                }
            } else if (action.equals("android.intent.action.SEND")) {
                Uri stream = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                if (stream != null) {
                    streams = fb1.L(stream);
                } else {
                    streams = getClipUris(intent);
                }
            } else {
                streams = null;
            }
        } else {
            streams = null;
        }

        ArrayList localUris;
        if (streams != null) {
            localUris = new ArrayList<>();
            // Only content and file schemes pass, compared case-sensitively, and file URIs
            // resolving inside this app's own data directory are dropped, so the app's private
            // files are not copied into attachments.
            for (Object item : streams) {
                Uri uri = (Uri) item;
                if (!fb1.k(uri.getScheme(), "content") && !fb1.k(uri.getScheme(), "file")) {
                    continue;
                }
                if (fb1.k(uri.getScheme(), "file") && this.isInAppDataDir(uri)) {
                    continue;
                }
                localUris.add(item);
            }
        } else {
            localUris = null;
        }

        // copy shared streams into the cache and expose them through the FileProvider
        List attachments;
        // Each accepted URI is copied to cache/shared as share-<millis>-<random><suffix> and
        // replaced by a FileProvider URI; when no URI is accepted attachmentsState is left
        // unchanged.
        if (localUris != null && !localUris.isEmpty()) {
            ArrayList copied = new ArrayList<>();
            int uriCount = localUris.size();
            int uriIndex = 0;
            while (uriIndex < uriCount) {
                Object item = localUris.get(uriIndex);
                uriIndex++;
                Uri uri = (Uri) item;
                File cacheDir = getCacheDir();
                File sharedDir = new File(cacheDir, "shared");
                // mkdirs runs for each item and its result is not checked, so a missing directory
                // shows up as a failed copy below.
                sharedDir.mkdirs();
                long timestamp = System.currentTimeMillis();
                // The random part is drawn from the range ea1(0, 9999, 1); an
                // IllegalArgumentException while drawing returns from the whole method, skipping
                // the attachment update and the screen routing.
                ea1 range = new ea1(0, 9999, 1);
                int random;
                try {
                    if (!range.isEmpty()) {
                        int last = range.e;
                        int first = range.d;
                        if (last < Integer.MAX_VALUE) {
                            last++;
                            random = ae2.e.c(first, last);
                        } else if (first > Integer.MIN_VALUE) {
                            first--;
                            random = ae2.e.c(first, last) + 1;
                        } else {
                            random = ae2.e.b();
                        }
                    } else {
                        rr1.f(range, "Cannot get random in empty range: ");
                        random = 0;
                    }
                } catch (IllegalArgumentException rangeError) {
                    rr1.g(rangeError.getMessage());
                    return;
                }

                String lastPathSegment = uri.getLastPathSegment();
                String extension;
                validExtension: {
                    invalidExtension: {
                        // The extension text from zz2.t0 is kept only if it has one to five
                        // characters, all letters or digits; for example jpeg passes, while a
                        // seven-character value or one containing '-' falls back to the content
                        // type.
                        if (lastPathSegment != null) {
                            extension = zz2.t0(lastPathSegment, '.', "");
                            if (!zz2.k0(extension) && extension.length() <= 5) {
                                for (int i = 0; i < extension.length(); i++) {
                                    if (!Character.isLetterOrDigit(extension.charAt(i))) {
                                        break invalidExtension;
                                    }
                                }
                                break validExtension;
                            }
                        }
                    }
                    extension = null;
                }

                String suffix;
                if (extension != null) {
                    suffix = ".".concat(extension);
                } else {
                    // Without a usable extension the suffix comes from the content resolver type:
                    // heic and heif map to .heic, gif and png to their own suffixes, webp to no
                    // suffix, and anything else, including a failed or null lookup treated as "",
                    // to .jpg.
                    Object type;
                    try {
                        // A Throwable from getType is wrapped in mi2 and then treated as no type.
                        type = getContentResolver().getType(uri);
                    } catch (Throwable typeError) {
                        type = new mi2(typeError);
                    }
                    if (type instanceof mi2) {
                        type = null;
                    }
                    String mimeType = (String) type;
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    String normalizedType = MimeTypes.normalize(mimeType);
                    switch (normalizedType) {
                        case "image/heic":
                            suffix = ".heic";
                            break;
                        case "image/heif":
                            suffix = ".heic";
                            break;
                        case "image/webp":
                            suffix = "";
                            break;
                        case "image/gif":
                            suffix = ".gif";
                            break;
                        case "image/png":
                            suffix = ".png";
                            break;
                        default:
                            suffix = ".jpg";
                            break;
                    }
                }

                // Example: a share at millis 5000 with random part 42 and a png type is saved as
                // share-5000-42.png.
                String fileName = "share-" + timestamp + "-" + random + suffix;
                File target = new File(sharedDir, fileName);
                Object copyResult;
                try {
                    // A null input stream counts as failure; any Throwable from opening, copying
                    // or closing is caught and becomes mi2, then false. The inner catches close
                    // the open stream through yg0.x and rethrow so the outer catch records the
                    // failure.
                    InputStream input = getContentResolver().openInputStream(uri);
                    if (input == null) {
                        copyResult = false;
                    } else {
                        try {
                            FileOutputStream output = new FileOutputStream(target);
                            try {
                                pa.q(input, output);
                            } catch (Throwable copyError) {
                                yg0.x(output, copyError);
                                throw copyError;
                            }
                            output.close();
                        } catch (Throwable streamError) {
                            yg0.x(input, streamError);
                            throw streamError;
                        }
                        input.close();
                        copyResult = true;
                    }
                } catch (Throwable error) {
                    copyResult = new mi2(error);
                }

                Boolean failed = Boolean.FALSE;
                if (copyResult instanceof mi2) {
                    copyResult = failed;
                }

                Uri contentUri;
                // A failed copy deletes the target file and adds no URI; a successful one is
                // exposed under the authority <packageName>.fileprovider, which has to match the
                // FileProvider authority the app declares.
                if (!(Boolean) copyResult) {
                    target.delete();
                    contentUri = null;
                } else {
                    contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", target);
                }

                if (contentUri != null) {
                    copied.add(contentUri);
                }
            }

            attachments = f30.L0(f30.O0(copied));
        } else {
            attachments = null;
        }

        if (attachments != null) {
            this.attachmentsState.setValue(attachments);
        }

        // hasDraft is 0 only when zz2.k0 holds for the body and there are no attachments. Routing
        // acts only while the screen is "list": an address opens the conversation, otherwise a
        // draft starts a new message. Example: a SEND with text and no recipient arriving on the
        // inbox goes to "new".
        int hasDraft = zz2.k0((String) this.bodyState.getValue()) && ((List) this.attachmentsState.getValue()).isEmpty() ? 0 : 1;
        if ((String) this.addressState.getValue() != null && fb1.k(this.getScreen(), "list")) {
            this.setScreen("opening");
        } else if ((String) this.addressState.getValue() == null && hasDraft != 0 && fb1.k(this.getScreen(), "list")) {
            this.setScreen("new");
        }
    }

    /**
     * Debuggable builds only: imports from the sms_ie_probe URI with mode REPLACE only when the
     * mode extra matches "replace", otherwise MERGE, and ChatListener variant 6 as the callback.
     */
    public final void handleSmsImportProbe(Intent intent) {
        if ((this.getApplicationInfo().flags & 2) != 0) {
            String importUri = intent.getStringExtra("sms_ie_probe");
            if (importUri != null) {
                WriteMode mode;
                if (fb1.k(intent.getStringExtra("sms_ie_probe_mode"), "replace")) {
                    mode = WriteMode.REPLACE;
                } else {
                    mode = WriteMode.MERGE;
                }

                xg3 store = this.f();
                vg3 factory = this.a();
                hy1 extras = this.d();
                ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                ClassReference modelClass = Reflection.a(ChatRepository.class);
                String modelName = modelClass.b();
                if (modelName != null) {
                    ChatRepository viewModel = (ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
                    Uri uri = Uri.parse(importUri);
                    viewModel.importSms(uri, mode, new ChatListener((byte) 6));
                } else {
                    Logger2.h("Local and anonymous classes can not be ViewModels");
                }
            }
        }

    }

    /**
     * Debuggable builds only, with transfer_log_probe set; launches CoroutineTask variant 4 on the
     * view model's own scope with a ChatListener bound to the view model.
     */
    public final void handleTransferLogProbe(Intent intent) {
        if ((this.getApplicationInfo().flags & 2) != 0 && intent.getBooleanExtra("transfer_log_probe", false)) {
            xg3 store = this.f();
            vg3 factory = this.a();
            hy1 extras = this.d();
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
            ClassReference modelClass = Reflection.a(ChatRepository.class);
            String modelName = modelClass.b();
            if (modelName != null) {
                ChatRepository viewModel = (ChatRepository) provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
                ChatListener listener = new ChatListener(viewModel, (byte) 8);
                qs1.D(viewModel.scope, null, null, new CoroutineTask(viewModel, listener, null, (byte) 4), 3);
            } else {
                Logger2.h("Local and anonymous classes can not be ViewModels");
            }
        }
    }

    /**
     * Debuggable builds only: reads the privacy, app-lock and secure-screen settings at call time
     * and hands those values with the repository to WidgetWorkerRunnable on a new thread, so
     * settings changed later are not seen by that run.
     */
    public final void handleWidgetProbe(Intent intent, ChatRepository viewModel) {
        if ((this.getApplicationInfo().flags & 2) != 0 && intent.getBooleanExtra("widget_probe", false)) {
            Application application = this.getApplication();
            MessageRepository repository = ((MessagesApplication) application).getRepository();
            AppSettings settings = viewModel.settings;
            new Thread(new WidgetWorkerRunnable(settings.isPrivacyMode(), settings.isAppLockEnabled(), settings.isSecureScreen(), repository)).start();
        }

    }

    /**
     * The cast holds because screenState starts at "list" and is only written through setScreen,
     * which takes a String.
     */
    public final String getScreen() {
        return (String) this.screenState.getValue();
    }

    /**
     * Resolves both paths with getCanonicalPath, so a path such as <dataDir>/../<pkg>/x is still
     * recognised; a match is the directory itself or anything under it plus a separator, so a
     * sibling like <dataDir>2 does not count as inside. A null path or an IOException counts as
     * inside, which excludes the URI from attachments.
     */
    private boolean isInAppDataDir(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return true;
        }
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(this.getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Variant with a parent, with the same fallback to the activity's own onCreateView when
        // j.f returns null.
        tz0 view = (tz0) ((sz0) this.fragmentController.e).j.f.onCreateView(parent, name, context, attrs);
        return view == null ? super.onCreateView(parent, name, context, attrs) : view;
    }
}
