package com.bravotro.messages

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.ConversationByIdFunction
import com.bravotro.messages.sms.ForegroundTracker
import com.bravotro.messages.sms.NotificationHelper
import com.bravotro.messages.ui.AppScreens
import com.bravotro.messages.ui.CrashReportDialog
import com.bravotro.messages.ui.LocalNowTick
import com.bravotro.messages.ui.MmsCheck
import com.bravotro.messages.ui.tickNowLoop
import com.bravotro.messages.ui.theme.MessagesTheme
import kotlinx.coroutines.launch

/**
 * The display mode the app's window asks for: the highest refresh rate at the current resolution,
 * or 0 (no preference) when the current mode already has it.
 */
internal fun preferredDisplayModeId(display: Display?): Int {
    val current = display?.mode ?: return 0
    val best = display.supportedModes
        .filter { it.physicalWidth == current.physicalWidth && it.physicalHeight == current.physicalHeight }
        .maxByOrNull { it.refreshRate } ?: return 0
    return if (best.modeId == current.modeId) 0 else best.modeId
}

/** Logcat tag for transfer logging. */
private const val TRANSFER_LOG_TAG = "TransferLog"

/**
 * The app's one activity. It holds the current route and the address waiting to be opened; the
 * screens behind each route are chosen by [AppScreens]. A FragmentActivity, because the app lock
 * shows the system biometric prompt, and open, because the bubble host extends it.
 */
open class MainActivity : FragmentActivity() {
    var navRoute by mutableStateOf("list")
    var pendingOpenAddress by mutableStateOf<String?>(null)

    /** The conversation an intent asked to open; the root moves it to the chat route. */
    internal var pendingOpenId by mutableLongStateOf(0L)

    /** Text and images shared to the app, waiting for the next chat's composer. */
    var pendingShare by mutableStateOf<SharedDraft?>(null)

    /** Opened from a notification's bubble (BubbleChatActivity): shows that one conversation. */
    val inBubble: Boolean get() = intent?.getBooleanExtra("open_in_bubble", false) == true

    // A factory of this activity's application: the shared default one keeps the first
    // application it was given.
    private val vm: AppViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Privacy mode keeps the app's window out of screenshots and the recent-apps preview.
        if (vm.settings.privacyMode) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        preferredDisplayModeId(getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)).takeIf { it != 0 }?.let { id ->
            window.attributes = window.attributes.apply { preferredDisplayModeId = id }
        }
        val wanted = mutableListOf(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
        if (Build.VERSION.SDK_INT >= 33) wanted.add(Manifest.permission.POST_NOTIFICATIONS)
        val missing = wanted.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) requestPermissions(missing.toTypedArray(), 1)
        handleIntent(intent)
        setContent { MainRoot(this, vm) }
    }

    override fun onResume() {
        super.onResume()
        ForegroundTracker.isAppInForeground = true
        // Launcher shortcuts of chats that were deleted, blocked or renamed are brought up to date.
        vm.repo.dbExecutor.execute { ChatShortcuts.refresh(this, ConversationByIdFunction(vm.repo)) }
        MmsCheck.enqueueRecheck(this)
    }

    // The first import runs once READ_SMS has been granted, as a start that already had it does.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) return
        vm.viewModelScope.launch { (application as MessagesApplication).followDeviceMessages() }
    }

    override fun onPause() {
        ForegroundTracker.isAppInForeground = false
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /** Asks the system to make this app the default SMS app. */
    fun requestDefaultSmsRole() {
        startActivity(getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_SMS))
    }

    private fun handleIntent(intent: Intent) {
        intent.getStringExtra("set_theme")?.let {
            if (it in setOf("amoled", "system", "dark", "light", "dynamic")) vm.themeMode = it
        }
        if (intent.getBooleanExtra("open_settings", false)) navRoute = "settings"
        if (intent.getBooleanExtra("open_new_message", false)) navRoute = "new"
        else if (intent.getBooleanExtra("open_inbox", false)) navRoute = "list"
        val conversationId = intent.getLongExtra("open_conversation_id", 0L)
        if (conversationId > 0L) pendingOpenId = conversationId
        else intent.getStringExtra("open_conversation_address")?.let { pendingOpenAddress = it }
        // A blank screen while the conversation is being opened.
        if (inBubble) navRoute = "opening"
        if (intent.getBooleanExtra("privacy_mode", false)) vm.settings.privacyMode = true
        handleShareIntent(intent)
    }

    /** sms:/smsto:/mms:/mmsto: links open that number's chat; shared text and images wait for the composer. */
    private fun handleShareIntent(intent: Intent) {
        val address = sharedAddress(intent)
        address?.let { pendingOpenAddress = it }
        if (pendingOpenAddress != null && navRoute == "list") navRoute = "opening"
        val body = sharedBody(intent)
        val media = copySharedStreams(this, intent)
        if (body != null || media != null) {
            pendingShare = SharedDraft(body ?: pendingShare?.text.orEmpty(), media ?: pendingShare?.media.orEmpty())
        }
        val waiting = pendingShare.let { it != null && (it.text.isNotBlank() || it.media.isNotEmpty()) }
        if (pendingOpenAddress == null && pendingOpenId == 0L && waiting && navRoute == "list") navRoute = "new"
    }
}

/** The root: theme, app lock, the default-SMS prompt, and the screen of the current route. */
@Composable
private fun MainRoot(activity: MainActivity, vm: AppViewModel) {
    MessagesTheme(themeKey = vm.themeMode, fontFamily = vm.fontFamily, a11y = vm.a11y.options) {
        val chatId = remember { mutableStateOf(-1L) }
        val chatSearchQuery = remember { mutableStateOf<String?>(null) }
        val showDefaultSmsDialog = remember { mutableStateOf(false) }
        val defaultSmsChecked = remember { mutableStateOf(false) }
        val appUnlocked = remember { mutableStateOf(!vm.settings.appLockEnabled) }
        val lockNotAvailable = remember { mutableStateOf(false) }
        val settingsScroll = rememberScrollState()
        val lastRoute = remember { mutableStateOf(activity.navRoute) }

        LaunchedEffect(Unit) {
            if (!appUnlocked.value) activity.unlockWithBiometrics(vm, appUnlocked, lockNotAvailable)
            activity.checkDefaultSms(showDefaultSmsDialog, defaultSmsChecked)
        }
        LaunchedEffect(activity.pendingOpenAddress) { activity.openPendingChat(chatId, chatSearchQuery) }
        LaunchedEffect(activity.pendingOpenId) {
            if (activity.pendingOpenId > 0L) {
                chatId.value = activity.pendingOpenId
                activity.pendingOpenId = 0L
                activity.navRoute = "chat"
            }
        }
        LaunchedEffect(activity.navRoute) { activity.resetSettingsScroll(settingsScroll, lastRoute) }
        // The open chat is neither notified nor counted unread; opening it clears its notification.
        DisposableEffect(activity.navRoute, chatId.value) {
            val open = chatId.value.takeIf { activity.navRoute == "chat" && it > 0L }
            if (open != null) {
                NotificationHelper.openConversations.add(open)
                // A bubble lives on its notification, which stays until the bubble's activity finishes.
                if (!activity.inBubble) NotificationHelper.cancelConversationNotification(activity, open, null)
            }
            onDispose {
                if (open != null) NotificationHelper.openConversations.remove(open)
                if (open != null && activity.isFinishing) NotificationHelper.cancelConversationNotification(activity, open, null)
            }
        }
        BackHandler(enabled = activity.navRoute != "list") {
            activity.navRoute = AppScreens.parentOf(activity.navRoute)
        }

        val nowTick = remember { mutableLongStateOf(System.currentTimeMillis()) }
        LaunchedEffect(Unit) { tickNowLoop(nowTick) }
        // Where the device cannot lock, unlockWithBiometrics turns the lock off and the app goes on.
        if (appUnlocked.value || !vm.settings.appLockEnabled) {
            CompositionLocalProvider(LocalNowTick provides nowTick.longValue) {
                AppScreens.Show(activity, vm, chatId, chatSearchQuery, settingsScroll)
            }
            CrashReportDialog(vm)
        }
        if (showDefaultSmsDialog.value) {
            AlertDialog(
                onDismissRequest = { showDefaultSmsDialog.value = false },
                title = { Text(stringResource(R.string.default_sms_title)) },
                text = { Text(stringResource(R.string.default_sms_message)) },
                confirmButton = {
                    TextButton(onClick = {
                        showDefaultSmsDialog.value = false
                        activity.requestDefaultSmsRole()
                    }) { Text(stringResource(R.string.default_sms_set)) }
                },
                dismissButton = {
                    TextButton(onClick = { showDefaultSmsDialog.value = false }) {
                        Text(stringResource(R.string.default_sms_not_now))
                    }
                },
            )
        }
        if (lockNotAvailable.value) {
            AlertDialog(
                onDismissRequest = { lockNotAvailable.value = false },
                text = { Text(stringResource(R.string.lock_setup_needed)) },
                confirmButton = {
                    TextButton(onClick = { lockNotAvailable.value = false }) { Text(stringResource(R.string.lock_got_it)) }
                },
            )
        }
    }
}
