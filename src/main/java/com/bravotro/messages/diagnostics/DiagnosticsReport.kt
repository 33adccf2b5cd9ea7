/*
 * The plain-text diagnostics report that advanced settings show and copy: app, settings, device,
 * memory and storage, the database counts, the transfer log, backup state, the SIMs, MMS and the
 * display. Every probe that can fail falls back to a default (0, -1, false, "unknown") instead of
 * aborting the report.
 */
package com.bravotro.messages.diagnostics

import android.Manifest
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.Display
import androidx.work.WorkManager
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.preferredDisplayModeId
import com.bravotro.messages.crash.CrashReportStore
import com.bravotro.messages.data.DB_NAME
import com.bravotro.messages.data.PeriodicBackupScheduler
import com.bravotro.messages.data.Repository
import com.bravotro.messages.data.SettingsStore
import com.bravotro.messages.data.TransferLogStore
import com.bravotro.messages.data.TransferOperation
import com.bravotro.messages.sms.MmsTrace
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * collect builds the whole report into one StringBuilder section by section, calling the private
 * helpers as it goes. It holds no state between calls.
 */
object DiagnosticsReport {
    /**
     * Divisions by MB are Long divisions and truncate, for example 3,500,000,000 bytes prints as
     * 3337.
     */
    private const val MB = 1024L * 1024L
    /** How many of the provider's newest MMS are searched for a multi-part one. */
    private const val NEWEST_MMS = 20

    /** Collects the report; [selectedSubscriptionId] is the SIM chosen for sending (-1: default). */
    suspend fun collect(
        context: Context,
        selectedSubscriptionId: Int,
        settings: SettingsStore,
        conversationCount: Int,
        messageCount: Int,
    ): String {
        // mmsLines casts this context to MessagesApplication, which only works on the application
        // object and not on an activity.
        val app = context.applicationContext
        // Gathered once up front, so the System and Data sections describe the same moment.
        val info = systemInfo(app, conversationCount, messageCount)
        // Without package info, the version prints "unknown (0)" and both install times print
        // "unknown".
        val pkg = runCatching { app.packageManager.getPackageInfo(app.packageName, 0) }.getOrNull()
        val out = StringBuilder()
        fun line(text: String) = out.append(text).append('\n')
        // Every section starts with an empty line before its header, which separates sections in
        // the copied text.
        fun section(name: String) = line("").also { line("--- $name ---") }

        line("Messages diagnostics report")
        line("Time: ${timestamp(System.currentTimeMillis())}")

        section("App")
        line("Version: ${pkg?.versionName ?: "unknown"} (${pkg?.longVersionCode ?: 0})")
        line("Package: ${app.packageName}")
        line("Target SDK: ${app.applicationInfo.targetSdkVersion}")
        line("First install: ${timestamp(pkg?.firstInstallTime ?: 0L)}")
        line("Last update: ${timestamp(pkg?.lastUpdateTime ?: 0L)}")
        line("Default SMS handler: ${isDefaultSmsApp(app)}")
        line("Locale: ${Locale.getDefault()}")
        line("Time zone: ${TimeZone.getDefault().id}")
        line("Font: ${settings.prefs.getString("font_family", "system")}")
        line("Notifications enabled: ${settings.prefs.getBoolean("notifications_enabled", true)}")
        val notifications = app.getSystemService(NotificationManager::class.java)
        // A failing channel query gives an empty list. Sorting by id keeps the order the same from
        // run to run.
        val channels = runCatching { notifications?.notificationChannels.orEmpty() }.getOrDefault(emptyList()).sortedBy { it.id }
        if (channels.isEmpty()) line("Channels: none created yet")
        else {
            line("Channels:")
            channels.forEach { line("  ${it.id}=${importance(it.importance)}") }
        }
        line("Bubbles enabled: ${if (runCatching { notifications?.areBubblesAllowed() == true }.getOrDefault(false)) "yes" else "no"}")
        // Built from the same list, so when the channel query failed this reports that no channel
        // allows bubbles.
        val bubbling = channels.filter { it.canBubble() }.map { it.id }
        line(if (bubbling.isEmpty()) "Bubbles: no channel allows them" else "Bubbles: allowed by ${bubbling.joinToString(", ")}")
        line("Keyguard locked: ${if (app.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true) "yes" else "no"}")
        line("Send sound: ${settings.sendSoundEnabled}")
        line("Receive sound: ${settings.receiveSoundEnabled}")
        line("Privacy mode: ${settings.privacyMode}")
        line("App lock: ${settings.appLockEnabled}")
        line("Delivery reports: ${settings.deliveryReportsEnabled}")
        line("Long text as MMS: ${settings.longTextMms}")
        // sendDelay is 0 while delayed sending is off, whatever number of seconds is stored.
        line("Send delay: ${settings.sendDelay} s")
        // Only the count is printed, never the keywords themselves.
        line("Blocked keywords: ${settings.blockedKeywords.size}")
        line("Permissions:")
        listOf(
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS,
        ).forEach { p ->
            val granted = app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
            // Prints the short name, for example android.permission.SEND_SMS as SEND_SMS.
            line("  ${p.substringAfterLast('.')}: ${if (granted) "granted" else "denied"}")
        }

        section("Device")
        line("Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}, codename ${Build.VERSION.CODENAME})")
        line("Security patch: ${Build.VERSION.SECURITY_PATCH}")
        line("Model: ${Build.MANUFACTURER} ${Build.BRAND} (${Build.MODEL})")
        line("Device: ${Build.DEVICE}")
        line("Build ID: ${Build.ID}")
        line("ABIs: ${Build.SUPPORTED_ABIS.joinToString(",")}")
        line("CPU cores: ${Runtime.getRuntime().availableProcessors()}")
        line("Font scale: ${app.resources.configuration.fontScale}")
        line("Fingerprint: ${Build.FINGERPRINT}")

        section("System")
        // Whole MiB, available first.
        line("Memory: ${info.memoryAvailBytes / MB} / ${info.memoryTotalBytes / MB} MB free")
        line("Low memory: ${info.lowMemory}")
        line("App heap: ${info.heapUsedBytes / MB} / ${info.heapMaxBytes / MB} MB used")
        line("Storage: ${info.storageFreeBytes / MB} / ${info.storageTotalBytes / MB} MB free")
        line("Battery: ${info.batteryLevel}% (${if (info.batteryCharging) "charging" else "discharging"})")

        section("Data")
        line("Conversations: ${info.conversationCount}")
        line("Messages: ${info.messageCount}")
        // Whole KiB, truncated; 0 when the database file does not exist.
        line("Database size: ${info.dbSizeBytes / 1024} KB")
        line("Pending crash reports: ${info.pendingCrashReports}")

        section("Transfers")
        // read switches to the IO dispatcher, which is one reason collect must suspend.
        val transfers = TransferLogStore.read(app)
        if (transfers.isEmpty()) line("No imports or exports recorded")
        else {
            // The last five runs; the count is of all that are kept.
            transfers.takeLast(5).forEach { t ->
                line("${timestamp(t.timestampMs)} ${if (t.op == TransferOperation.EXPORT) "export" else "import"} " +
                    "(${t.encryptionMode}, ${t.conflictPolicy}): ${if (t.succeeded) "ok" else "FAILED"} — ${t.detail}")
                // The added count is printed only when it is above zero, so a run that added
                // nothing shows just its summary line.
                if (t.messageCount > 0) line("  added=${t.messageCount}")
            }
            // For example, "Recorded runs: 12 of 20 kept".
            line("Recorded runs: ${transfers.size} of ${TransferLogStore.KEPT} kept")
        }

        section("Backup")
        line("Periodic backup: ${if (settings.periodicBackupEnabled) settings.periodicBackupInterval else "off"}")
        // With no backup run yet, lastBackupAt is 0 and lastBackupOk defaults to true, so this
        // prints "unknown ok".
        line("Last automatic backup: ${timestamp(settings.lastBackupAt)} ${if (settings.lastBackupOk) "ok" else "FAILED"}")
        // get() blocks until WorkManager answers. Any work under the retry name that is not
        // finished counts as pending, and a failure reports false.
        val retryPending = runCatching {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(PeriodicBackupScheduler.RETRY_WORK).get().any { !it.state.isFinished }
        }.getOrDefault(false)
        line("Retry pending: $retryPending")

        section("SIM")
        val canReadPhoneState =
            app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        val tm = app.getSystemService(TelephonyManager::class.java)
        // Uses activeModemCount from API 30 and the deprecated phoneCount before it. A failure
        // gives 0, which prints Multi-SIM false.
        val phoneCount = runCatching {
            if (Build.VERSION.SDK_INT >= 30) tm?.activeModemCount ?: 0
            else @Suppress("DEPRECATION") tm?.phoneCount ?: 0
        }.getOrDefault(0)
        line("READ_PHONE_STATE granted: $canReadPhoneState")
        line("Multi-SIM: ${phoneCount > 1}, phoneCount: $phoneCount")
        line("Selected subscriptionId: $selectedSubscriptionId")
        // Read only with the permission. Without it this prints "none" even when SIMs are present.
        val subscriptions = if (!canReadPhoneState) emptyList() else runCatching {
            app.getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList.orEmpty()
        }.getOrDefault(emptyList())
        if (subscriptions.isEmpty()) line("Active subscriptions: none")
        subscriptions.forEach { sub ->
            line("Subscription ${sub.subscriptionId}:")
            line("  slotIndex: ${sub.simSlotIndex}")
            line("  carrierName: ${sub.carrierName}")
            line("  displayName: ${sub.displayName}")
            line("  mccMnc: ${sub.mccString}${sub.mncString}")
            line("  countryIso: ${sub.countryIso}")
            line("  embedded: ${sub.isEmbedded}")
        }

        section("MMS")
        // Reads both the app's own database and the system MMS provider.
        mmsLines(app).forEach(::line)

        section("MMS activity")
        val events = MmsTrace.recent()
        if (events.isEmpty()) line("No MMS events recorded this session.")
        // Each event is printed indented on its own line.
        events.forEach { line("  $it") }

        section("Display")
        // With no default display, the mode prints as id=-1 0x0 @ 0.0Hz and no supported modes are
        // listed.
        val display = app.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
        val mode = display?.mode
        line("Current mode: id=${mode?.modeId ?: -1} ${mode?.physicalWidth ?: 0}x${mode?.physicalHeight ?: 0} @ ${mode?.refreshRate ?: 0f}Hz")
        line("Density: ${app.resources.displayMetrics.densityDpi}dpi (config ${app.resources.configuration.densityDpi}dpi)")
        line("Preferred display mode id: ${preferredDisplayModeId(display)}")
        line("Supported modes:")
        display?.supportedModes?.forEach { line("  id=${it.modeId} ${it.physicalWidth}x${it.physicalHeight} @ ${it.refreshRate}Hz") }
        return out.toString()
    }

    /**
     * The MMS rows taken in from the provider, how many came from a multi-part MMS, and the parts
     * of the newest multi-part MMS among the provider's newest rows.
     */
    private fun mmsLines(app: Context): List<String> {
        // Counts only rows that came from the provider (sys_id>0) and have the mms transport.
        val repo = (app as MessagesApplication).repository
        var imported = 0
        var multiPart = 0
        repo.db.readableDatabase.rawQuery(
            "SELECT body, photo_part_ids, audio_part_ids FROM messages WHERE transport='mms' AND sys_id>0", null,
        ).use { c ->
            while (c.moveToNext()) {
                imported++
                val parts = (if (c.getString(0).isNullOrBlank()) 0 else 1) +
                    Repository.decodePhotoPartIds(c.getString(1)).size + Repository.decodePhotoPartIds(c.getString(2)).size
                // parts is one for a non-blank body plus the number of decoded photo ids and audio
                // ids. For example, a body, two photos and no audio give 3, which counts as
                // multi-part.
                if (parts > 1) multiPart++
            }
        }
        // The largest number of local rows sharing one provider sys_id. MAX over no rows is NULL,
        // which getInt reads as 0, so the suffix appears only when one MMS spans two or more rows.
        val batch = repo.db.readableDatabase.rawQuery(
            "SELECT MAX(n) FROM (SELECT COUNT(*) AS n FROM messages WHERE transport='mms' AND sys_id>0 GROUP BY sys_id)", null,
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        val lines = mutableListOf("Imported: $imported row(s), $multiPart from multi-part MMS" +
            if (batch > 1) " (max $batch row(s))" else "")
        val resolver = app.contentResolver
        // Up to NEWEST_MMS provider ids, newest date first. A null cursor or a failing query gives
        // an empty list.
        val newest = runCatching {
            resolver.query(Telephony.Mms.CONTENT_URI, arrayOf("_id"), null, null, "date DESC")?.use { c ->
                buildList { while (c.moveToNext() && size < NEWEST_MMS) add(c.getLong(0)) }
            }.orEmpty()
        }.getOrDefault(emptyList())
        // Tries the ids in order and stops at the first MMS with more than one part. An id whose
        // part query fails or returns null is skipped. Each part prints as its content type and
        // name joined by a space, with a null name left out.
        val multi = newest.firstNotNullOfOrNull { id ->
            runCatching {
                resolver.query(Uri.parse("content://mms/$id/part"), arrayOf("ct", "name"), null, null, "seq ASC, _id ASC")?.use { p ->
                    buildList { while (p.moveToNext()) add(listOfNotNull(p.getString(0), p.getString(1)).joinToString(" ")) }
                }
            }.getOrNull()?.takeIf { it.size > 1 }?.let { id to it }
        }
        when {
            multi != null -> {
                lines += "Provider MMS: newest multi-part #${multi.first}, ${multi.second.size} part(s)"
                multi.second.forEach { lines += "  $it" }
            }
            newest.isNotEmpty() -> lines += "Provider MMS: no multi-part MMS among the newest ${newest.size}"
            else -> lines += "Provider MMS: unreadable"
        }
        return lines
    }

    /**
     * Prints the level with its name, and any other value as "N (unknown)".
     */
    private fun importance(level: Int): String = when (level) {
        NotificationManager.IMPORTANCE_NONE -> "0 (none)"
        NotificationManager.IMPORTANCE_MIN -> "1 (min)"
        NotificationManager.IMPORTANCE_LOW -> "2 (low)"
        NotificationManager.IMPORTANCE_DEFAULT -> "3 (default)"
        NotificationManager.IMPORTANCE_HIGH -> "4 (high)"
        NotificationManager.IMPORTANCE_MAX -> "5 (max)"
        else -> "$level (unknown)"
    }

    /** Memory, storage, battery and data facts at this moment. */
    private fun systemInfo(app: Context, conversationCount: Int, messageCount: Int): SystemInfo {
        // getMemoryInfo fills the object in place; without the service it keeps its zeros.
        val mem = ActivityManager.MemoryInfo()
            .also { app.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it) }
        // Heap used is totalMemory minus freeMemory: the runtime's current heap less its unused
        // part, not the maximum.
        val runtime = Runtime.getRuntime()
        // StatFs on the files directory measures the volume holding the app's private data. If it
        // fails, both storage figures print 0.
        val stats = runCatching { StatFs(app.filesDir.path) }.getOrNull()
        val battery = app.getSystemService(BatteryManager::class.java)
        // Only the path is resolved here. The size is read below and is 0 when the file is
        // missing.
        val db = app.getDatabasePath(DB_NAME)
        return SystemInfo(
            memoryTotalBytes = mem.totalMem,
            memoryAvailBytes = mem.availMem,
            lowMemory = mem.lowMemory,
            heapMaxBytes = runtime.maxMemory(),
            heapUsedBytes = runtime.totalMemory() - runtime.freeMemory(),
            storageTotalBytes = stats?.totalBytes ?: 0L,
            storageFreeBytes = stats?.availableBytes ?: 0L,
            batteryLevel = battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1,
            batteryCharging = battery?.isCharging == true,
            dbSizeBytes = if (db.exists()) db.length() else 0L,
            conversationCount = conversationCount,
            messageCount = messageCount,
            pendingCrashReports = CrashReportStore.reports(app).size,
        )
    }

    /** The SMS role, or the legacy default SMS package, is this app's. */
    private fun isDefaultSmsApp(app: Context): Boolean = runCatching {
        // Either check is enough. Any exception from the role or telephony calls reports false.
        app.getSystemService(RoleManager::class.java)?.isRoleHeld(RoleManager.ROLE_SMS) == true ||
            Telephony.Sms.getDefaultSmsPackage(app) == app.packageName
    }.getOrDefault(false)

    /** "unknown" for a time not set, rather than a 1970 date. */
    private fun timestamp(millis: Long): String =
        if (millis <= 0L) "unknown" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
