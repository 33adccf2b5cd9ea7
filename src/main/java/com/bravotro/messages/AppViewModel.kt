/*
 * The screens' view model: the repository and settings, the observed lists, the theme and
 * accessibility choices (stored in the settings' preferences under the keys the decompiled
 * version uses), and the actions the screens start. Database work runs on the repository's
 * executor; failures that escape a launched action are recorded as crash reports.
 */
package com.bravotro.messages

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.BlockedNumber
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.Repository
import com.bravotro.messages.data.SettingsStore
import com.bravotro.messages.data.TransferEntry
import com.bravotro.messages.data.blockedNumbersBlocking
import com.bravotro.messages.data.conversationRecipients
import com.bravotro.messages.data.conversationsBlocking
import com.bravotro.messages.ui.Contact
import com.bravotro.messages.ui.theme.A11yOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the state the screens read and starts the actions they ask for, all backed by one
 * Repository and its SettingsStore. Theme, font and accessibility choices are read from the
 * settings' SharedPreferences into Compose state when the view model is built. Each setter writes
 * the preference first and then updates that state, so the UI recomposes at once. The lists are
 * flows that query again on the repository's executor each time repo.changes emits. The database
 * writes here then call repo.notifyChanged(), except that importBlockedNumbers does so only when
 * it added a number.
 */
class AppViewModel(app: Application) : AndroidViewModel(app) {
    val repo: Repository = (app as MessagesApplication).repository
    val settings: SettingsStore = repo.settings
    private val prefs = settings.prefs

    /** Database work: the repository's single executor, with failures saved as crash reports. */
    private val db = repo.dbExecutor.asCoroutineDispatcher()
    /**
     * Built on viewModelScope's context, so it keeps that scope's Job and its launches are
     * cancelled when the view model is cleared; the dispatcher keeps them on the repository
     * executor and the handler receives what they throw.
     */
    private val work = CoroutineScope(viewModelScope.coroutineContext + db + CrashReportHandler(this))

    /**
     * Starts empty; contactNameFor matches against whatever list it holds when called.
     */
    val contacts = MutableStateFlow<List<Contact>>(emptyList())

    /** Live conversations, read again after every repository change. */
    val conversations: Flow<List<Conversation>> = repo.changes.map { repo.conversationsBlocking() }.flowOn(db)

    /**
     * The getter reads the Compose state, not the preferences; apply() commits to disk in the
     * background, so the new value is visible before it is written out.
     */
    var fontFamily: String
        get() = fontFamilyState
        set(value) {
            prefs.edit().putString("font_family", value).apply()
            fontFamilyState = value
        }
    /**
     * Read once at construction; "system" is used when the key is absent, and the elvis covers
     * getString's nullable return.
     */
    private var fontFamilyState by mutableStateOf(prefs.getString("font_family", "system") ?: "system")

    var themeMode: String
        get() = themeModeState
        set(value) {
            prefs.edit().putString("theme_mode", value).apply()
            themeModeState = value
        }
    private var themeModeState by mutableStateOf(prefs.getString("theme_mode", "system") ?: "system")

    /** The accessibility choices; [options] is what the theme applies (nothing while disabled). */
    data class A11yState(
        val enabled: Boolean,
        val fontScalePct: Int,
        val bold: Boolean,
        val highContrast: Boolean,
        val largeTouch: Boolean,
        val reduceMotion: Boolean,
    ) {
        val options: A11yOptions
            get() = A11yOptions(enabled, largeTouch, fontScalePct, bold, highContrast, reduceMotion)
    }

    /**
     * Replaced only through setA11y, so every change goes through the preferences first.
     */
    var a11y by mutableStateOf(loadA11y())
        private set

    private fun loadA11y() = A11yState(
        enabled = prefs.getBoolean("a11y_enabled", false),
        fontScalePct = prefs.getInt("a11y_font_scale", 100),
        bold = prefs.getBoolean("a11y_bold", false),
        highContrast = prefs.getBoolean("a11y_high_contrast", false),
        largeTouch = prefs.getBoolean("a11y_large_touch", false),
        reduceMotion = prefs.getBoolean("a11y_reduce_motion", false),
    )

    /**
     * value must be an Int or a Boolean; any other type fails the Boolean cast and throws.
     */
    private fun setA11y(key: String, value: Any) {
        // apply() updates the in-memory preferences at once, so the loadA11y that follows already
        // sees the new value and a11y always mirrors what is stored.
        prefs.edit().apply { if (value is Int) putInt(key, value) else putBoolean(key, value as Boolean) }.apply()
        a11y = loadA11y()
    }

    fun setA11yEnabled(enabled: Boolean) = setA11y("a11y_enabled", enabled)
    /** The scale is clamped to 85..130 percent before it is stored. */
    fun setA11yFontScale(pct: Int) = setA11y("a11y_font_scale", pct.coerceIn(85, 130))
    fun setA11yBold(on: Boolean) = setA11y("a11y_bold", on)
    fun setA11yHighContrast(on: Boolean) = setA11y("a11y_high_contrast", on)
    fun setA11yLargeTouch(on: Boolean) = setA11y("a11y_large_touch", on)
    fun setA11yReduceMotion(on: Boolean) = setA11y("a11y_reduce_motion", on)

    /**
     * Replaced as a whole list by refreshTransferLog; a failing read leaves the old list and goes
     * to the crash handler.
     */
    val transferLog: MutableState<List<TransferEntry>> = mutableStateOf(emptyList())

    fun refreshTransferLog() {
        work.launch { transferLog.value = transferLogEntries(this@AppViewModel) }
    }

    /** Import progress in percent while an import runs; null otherwise. */
    val importLoading: MutableState<Int?> = mutableStateOf(null)

    fun reloadContacts() {
        // Runs on Dispatchers.IO, not the database executor, and without the crash handler.
        viewModelScope.launch(Dispatchers.IO) { ContactsLoader(getApplication(), this@AppViewModel).run() }
    }

    /** The saved contact's name for [address], or the address itself. */
    fun contactNameFor(address: String): String {
        // Only digits are compared, so "(555) 010-2000" matches a contact stored as "5550102000",
        // but "+1 555 010 2000" does not, because of the extra 1.
        val digits = address.filter { it.isDigit() }
        // The first contact that matches wins; an address with no digits never matches and is
        // returned as it is.
        return contacts.value.firstOrNull { digits.isNotEmpty() && it.number.filter(Char::isDigit) == digits }?.name
            ?: address
    }

    suspend fun conversationRecipients(conversationId: Long): List<String> = repo.conversationRecipients(conversationId)

    /**
     * Each call builds a new flow that queries again on every repository change.
     */
    fun blockedNumbers(): Flow<List<BlockedNumber>> = repo.changes.map { repo.blockedNumbersBlocking() }.flowOn(db)

    /** Adds the numbers not blocked yet, flags their conversations and returns how many were added. */
    suspend fun importBlockedNumbers(numbers: List<String>): Int = withContext(db) {
        val w = repo.db.writableDatabase
        val now = System.currentTimeMillis()
        // Input is trimmed, blanks are dropped and duplicates are collapsed first, so [" 123",
        // "123", ""] gives one candidate. A number counts only if no row has it yet and insert
        // returns a row id above 0 (insert returns -1 on failure).
        val added = numbers.map(String::trim).filter(String::isNotEmpty).distinct().count { number ->
            (w.rawQuery("SELECT 1 FROM blocked_numbers WHERE number=?", arrayOf(number)).use { it.count == 0 } &&
                w.insert("blocked_numbers", null, android.content.ContentValues().apply {
                    put("number", number); put("timestamp", now)
                }) > 0).also { if (it) w.execSQL("UPDATE conversations SET blocked=1,blocked_at=? WHERE address IN (?,?)",
                    arrayOf(now, number, Repository.normalizeAddress(number))) }
        }
        // Observers are told only when something was added.
        if (added > 0) repo.notifyChanged()
        added
    }

    fun unblockNumber(number: String) {
        work.launch {
            val w = repo.db.writableDatabase
            // Only the row with exactly this number is deleted, while conversations are cleared
            // under both the raw and the normalized form.
            w.execSQL("DELETE FROM blocked_numbers WHERE number=?", arrayOf(number))
            w.execSQL("UPDATE conversations SET blocked=0,blocked_at=0 WHERE address IN (?,?)",
                arrayOf(number, Repository.normalizeAddress(number)))
            repo.notifyChanged()
        }
    }

    fun unpinAll() {
        work.launch {
            repo.db.writableDatabase.execSQL("UPDATE conversations SET pinned=0 WHERE pinned=1")
            repo.notifyChanged()
        }
    }

    fun addBlockedKeyword(keyword: String) {
        val k = keyword.trim()
        // Only the trimmed keyword is stored, and a blank one is ignored.
        if (k.isNotEmpty()) settings.blockedKeywords = settings.blockedKeywords + k
    }

    fun removeBlockedKeyword(keyword: String) {
        // Removes the keyword exactly as given, without trimming.
        settings.blockedKeywords = settings.blockedKeywords - keyword
    }

    /** Adds the keywords not stored yet and returns how many were added. */
    suspend fun importBlockedKeywords(keywords: List<String>): Int {
        val current = settings.blockedKeywords
        // toSet collapses repeats within the input. With current {"win"} and input ["win", "
        // prize", "prize", ""], added is {"prize"} and 1 is returned.
        val added = keywords.map(String::trim).filter { it.isNotEmpty() && it !in current }.toSet()
        if (added.isNotEmpty()) settings.blockedKeywords = current + added
        return added.size
    }

    /** Marks every given conversation read. */
    fun markInboxRead(conversations: List<Conversation>) {
        work.launch {
            val w = repo.db.writableDatabase
            // One UPDATE per listed conversation, by id, with no transaction around them; ids
            // absent from the table change nothing.
            conversations.forEach { w.execSQL("UPDATE conversations SET unread_count=0 WHERE id=?", arrayOf(it.id)) }
            repo.notifyChanged()
        }
    }
}
