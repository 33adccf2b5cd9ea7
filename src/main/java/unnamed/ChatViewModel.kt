/*
 * Holds chat state for the screens and turns UI actions into repository work on a main-thread
 * scope. Its supervisor job keeps one failed launch from cancelling the others, and its handler
 * drops uncaught errors. Settings setters write SharedPreferences directly, then bump the shared
 * settings version and update the Compose state that mirrors them. Sending first inserts outgoing
 * rows, then hands them to SmsSender or MmsSender, marking the rows failed and notifying when a
 * send reports false. Flow getters wrap repository loaders in repository.observe, and onCleared
 * cancels the scope so pending launches stop.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.bravotro.messages.MessagesApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(app: Application) : AndroidViewModel(app) {

    var stateFlag = false
    var stateOffset = 0f

    val repository = (app as MessagesApplication).repository
    val settings = repository.settings

    val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main)

    val state = MutableStateFlow<List<Any>>(emptyList())
    val itemsState = mutableStateOf<List<Any>>(emptyList())

    /**
     * Initializers run in declaration order, so repository and scope are already set here. The
     * contact load and the thread sync run concurrently on IO, and neither waits for the other.
     */
    init {
        scope.launch(Dispatchers.IO) { repository.loadContacts(app) }
        scope.launch(Dispatchers.IO) { repository.syncThreads(app) }
    }

    val conversationListFlow = repository.observe { repository.loadConversations() }

    // Observable repository state
    val messageFlow = repository.messageFlow
    val conversationFlow = repository.conversationFlow

    // #region Settings state (UI reads these to recompose)
    val fontFamilyState = mutableStateOf((settings.prefs as SharedPreferences).getString("font_family", "system") ?: "system")
    val themeModeState = mutableStateOf(settings.themeMode())
    // #endregion

    // #region Theme state — updated on settings change
    val _themeState = mutableStateOf(ThemeSettings.load(settings))
    val counter = MutableStateFlow(0)
    val pendingItems = mutableStateOf<List<Any>>(emptyList())
    val resultState = mutableStateOf<Int?>(null)

    /**
     * The scale is clamped before storing, so 150 is saved as 130 and 50 as 85. Like the five
     * setters below, it writes, bumps the version, then rebuilds the theme state.
     * SharedPreferences.apply updates memory before returning and writes to disk later.
     */
    fun setFontScale(v: Int) { (settings.prefs as SharedPreferences).edit().putInt("a11y_font_scale", v.coerceIn(85, 130)).apply(); bumpCounter(); refreshThemeState() }
    fun setBoldEnabled(v: Boolean) { (settings.prefs as SharedPreferences).edit().putBoolean("a11y_bold", v).apply(); bumpCounter(); refreshThemeState() }
    fun setAccessibilityEnabled(v: Boolean) { (settings.prefs as SharedPreferences).edit().putBoolean("a11y_enabled", v).apply(); bumpCounter(); refreshThemeState() }
    fun setHighContrast(v: Boolean) { (settings.prefs as SharedPreferences).edit().putBoolean("a11y_high_contrast", v).apply(); bumpCounter(); refreshThemeState() }
    fun setLargeTouch(v: Boolean) { (settings.prefs as SharedPreferences).edit().putBoolean("a11y_large_touch", v).apply(); bumpCounter(); refreshThemeState() }
    fun setReduceMotion(v: Boolean) { (settings.prefs as SharedPreferences).edit().putBoolean("a11y_reduce_motion", v).apply(); bumpCounter(); refreshThemeState() }

    // #endregion

    // Other settings — these write to the preferences and the UI state
    fun setFontFamily(k: String) {
        (settings.prefs as SharedPreferences).edit().putString("font_family", k).apply()
        // Font family and theme mode do not rebuild the theme state; they set their own Compose
        // state directly after bumping the version.
        bumpCounter()
        fontFamilyState.value = k
    }

    fun setThemeMode(v: String) {
        (settings.prefs as SharedPreferences).edit().putString("theme_mode", v).apply()
        bumpCounter()
        themeModeState.value = v
    }

    fun deleteConversation(threadId: Long) {
        scope.launch { repository.deleteConversation(threadId) }
    }

    fun blockNumber(address: String) {
        scope.launch(Dispatchers.IO) { repository.blockNumber(address) }
    }

    override fun onCleared() {
        scope.cancel()
    }

    fun archiveConversation(threadId: Long) {
        scope.launch { repository.archiveConversation(threadId) }
    }

    /**
     * The callback is passed through untouched, so it runs wherever the repository chooses to
     * invoke it.
     */
    fun unarchiveConversation(onDone: (Int) -> Unit) {
        scope.launch { repository.unarchiveConversation(onDone) }
    }

    fun unblockNumber(address: String) {
        scope.launch(Dispatchers.IO) { repository.unblockNumber(address) }
    }

    /**
     * A thread counts as having a channel only if a channel with that thread's id exists. A null
     * NotificationManager also yields false.
     */
    fun notificationChannelExists(threadId: Long): Boolean {
        val nm = getApplication<android.app.Application>().getSystemService(android.app.NotificationManager::class.java)
        return nm?.getNotificationChannel(ChannelIds.forThread(threadId)) != null
    }

    fun markRead(threadId: Long) {
        scope.launch { repository.markRead(threadId) }
    }

    /**
     * Answers from the app's settings object; no system permission check is made here.
     */
    fun hasNotificationPermission(): Boolean {
        return settings.notificationsEnabled()
    }

    fun syncAll(onDone: (Int) -> Unit) {
        scope.launch { repository.syncAll(onDone) }
    }

    /**
     * Returns before inserting anything when the thread is unknown or its address is invalid.
     * Otherwise the outgoing row is inserted first, so its id exists for the senders and for a
     * later failed status.
     */
    suspend fun sendMessage(threadId: Long, text: String, subId: Int) {
        val app = getApplication<android.app.Application>()
        val conversation = repository.getConversation(threadId)
        if (conversation == null || !Addresses.isValid(conversation.address)) return
        val sent = repository.insertOutgoing(threadId, text, subId)
        // The sound plays only when both flags are true, and each flag defaults to true when
        // unset.
        if ((settings.prefs as SharedPreferences).getBoolean("message_sounds_enabled", true)) {
            val appContext = app.applicationContext
            if (((appContext as MessagesApplication).repository.settings.prefs as SharedPreferences)
                    .getBoolean("send_sound_enabled", true)) {
                try {
                    val uri = Uri.parse("android.resource://" + app.packageName + "/2131689473")
                    val player = MediaPlayer()
                    player.setDataSource(app, uri)
                    player.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    // Releasing on completion frees the player's native resources, since no
                    // reference to it is kept elsewhere.
                    player.setOnCompletionListener { it.release() }
                    // prepareAsync returns at once; playback starts from the prepared listener.
                    player.prepareAsync()
                    player.setOnPreparedListener { it.start() }
                } catch (e: Exception) {
                    // The send sound is best effort
                }
            }
        }
        // Invalid recipient addresses are dropped. If none remain, the thread's own address is
        // used, so the list is never empty.
        var recipients: List<String> = repository.getRecipients(threadId).filter { Addresses.isValid(it) }
        if (recipients.isEmpty()) recipients = listOf(conversation.address)
        val results = recipients.map {
            SmsSender.send(app, sent.id, it, text, subId, settings.notificationsEnabled())
        }
        // Only a send that failed for every recipient marks the message as failed
        if (results.isNotEmpty() && results.none { it }) {
            repository.updateStatus("failed", sent.id)
            FailureNotifier.notifyFailed(app, conversation.address)
        }
    }

    /**
     * A message forwards as an image only when its content type is "image" and it has a non-blank
     * media URI; otherwise it forwards as text.
     */
    suspend fun forwardMessage(message: ChatItem, conversation: Conversation, threadId: Long, subId: Int) {
        val body = if (settings.simplifyCharacters()) TextNormalizer.normalize(message.body) else message.body
        val mediaUri = message.mediaUri
        val content = if (message.contentType == "image" && !mediaUri.isBlank()) ImageContent(mediaUri, body) else TextContent(body)
        val image = when (content) {
            is TextContent -> {
                val text = content.text
                // Blank text inserts and sends nothing, yet the method still returns here.
                if (!text.isBlank()) {
                    val sent = repository.insertOutgoing(threadId, text, subId)
                    sendSms(listOf(sent.id), conversation.address) {
                        SmsSender.send(getApplication(), sent.id, conversation.address, content.text, subId, settings.notificationsEnabled())
                    }
                }
                return
            }
            is ImageContent -> content
        }
        val groupId = message.groupId
        // A group id of zero or less means the message stands alone. A positive id loads its
        // siblings on the repository's IO context.
        val related = if (groupId <= 0L) {
            emptyList()
        } else {
            withContext(repository.ioContext) { repository.loadGroup(groupId) }
        }
        // Siblings are kept only if they pass the same image test as the forwarded message, so
        // text parts of a group are left out.
        var images: List<ChatItem> = related.filter {
            val itemBody = it.body
            val itemUri = it.mediaUri
            (if (it.contentType == "image" && !itemUri.isBlank()) ImageContent(itemUri, itemBody) else TextContent(itemBody)) is ImageContent
        }
        if (images.isEmpty()) images = listOf(message)
        val types = images.map { it.contentType }
        val uris = images.map { it.mediaUri }
        // The caption is the first non-blank body among the images, falling back to the forwarded
        // message's own caption.
        val caption = images.firstOrNull { !it.body.isBlank() }?.body ?: image.caption
        val captionText = if (settings.simplifyCharacters()) TextNormalizer.normalize(caption) else caption
        val inserted = repository.insertOutgoingMedia(threadId, types, uris, captionText)
        // If no media rows were inserted, there is nothing to send.
        if (inserted.isEmpty()) return
        val ids = inserted.map { it.id }
        sendSms(ids, conversation.address) {
            MmsSender.send(getApplication(), inserted, conversation.address, uris, subId, captionText, types)
        }
    }

    fun sendTextOnly(text: String, address: String, onDone: (Int) -> Unit) {
        scope.launch { repository.sendTextOnly(text, address, onDone) }
    }

    fun launchPending(
        threadId: Long,
        ids: List<Long>,
        address: String,
        extras: List<Any> = emptyList(),
        onDone: (Int) -> Unit = {},
    ) {
        // An empty id list reports 0 synchronously and launches no work.
        if (ids.isEmpty()) { onDone(0); return }
        scope.launch { repository.sendPending(threadId, ids, address, extras, onDone) }
    }

    fun refreshThemeState() {
        _themeState.value = ThemeSettings.load(settings)
    }

    // Bumps the settings version so observers of the settings reload
    private fun bumpCounter() {
        // Only the MutableStateFlow part of the cast is checked at runtime. The Int type argument
        // is erased, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val version = settings.version as MutableStateFlow<Int>
        version.value = version.value + 1
    }

    fun query(id: Long, fullQuery: String, includeMedia: Boolean) =
        repository.observe { repository.search(id, fullQuery, includeMedia) }

    fun messagesFlow(threadId: Long) =
        repository.observe { repository.loadMessages(threadId) }

    fun archivedFlow() =
        repository.observe { repository.loadArchivedConversations() }

    fun reload() {
        scope.launch { repository.reload() }
    }

    fun dismissNotification(threadId: Long) {
        scope.launch { repository.dismiss(threadId) }
    }

    fun loadKinds(id: Long) {
        scope.launch(Dispatchers.IO) { repository.loadKinds(id) }
    }

    /**
     * The status is reset to 0 before work starts. The repository gets a Handler bound to the main
     * looper along with the callback.
     */
    fun openUri(uri: Uri, chars: String, mode: WriteMode, cb: (Int) -> Unit) {
        resultState.value = 0
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        scope.launch {
            repository.openUri(uri, chars, mode, handler, cb)
        }
    }

    fun openUriAsync(uri: Uri, mode: WriteMode, cb: (Int) -> Unit) {
        resultState.value = 0
        scope.launch {
            repository.openUriAsync(uri, mode, cb)
        }
    }

    /**
     * Counting runs on the repository's IO context and unpacks into SMS, MMS and thread totals.
     * Any failure in the probe yields null, which reports id 0, limit 20 and no entries. A part
     * with seq 3 and label "x" becomes "seq=3 x".
     */
    suspend fun loadStats(): StatsReport {
        val app = getApplication<android.app.Application>()
        val (smsCount, mmsCount, threadCount) = withContext(repository.ioContext) { repository.countMessages() }
        val probe = runCatching { MmsProbe(requireNotNull(app.contentResolver)).probe() }.getOrNull()
        val entries = (probe?.parts ?: emptyList()).map { "seq=" + it.seq + " " + it.label }
        return StatsReport(smsCount, mmsCount, threadCount, probe?.id ?: 0L, probe?.limit ?: 20, entries)
    }

    /**
     * The send block runs synchronously on the caller's thread. On false, for example with ids 7
     * and 8, each row is marked failed and one notification is posted for the address.
     */
    fun sendSms(ids: List<Long>, address: String, sendBlock: () -> Boolean) {
        val ok = sendBlock()
        if (ok) return
        for (id in ids) {
            repository.updateStatus("failed", id)
        }
        FailureNotifier.notifyFailed(getApplication(), address)
    }

    fun themeSettings() = _themeState.value

    fun fontFamily(): String = fontFamilyState.value
}
