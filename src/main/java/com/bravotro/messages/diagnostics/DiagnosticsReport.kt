/*
 * The plain-text diagnostics report that advanced settings show and copy: app, settings, device,
 * memory and storage, the database counts, backup state and the SIMs. Every probe that can fail
 * falls back to a default (0, -1, false, "unknown") instead of aborting the report.
 */
package com.bravotro.messages.diagnostics

import android.Manifest
import android.app.ActivityManager
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.bravotro.messages.crash.CrashReportStore
import com.bravotro.messages.data.DB_NAME
import com.bravotro.messages.data.SettingsStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DiagnosticsReport {
    private const val MB = 1024L * 1024L

    /** Collects the report; [selectedSubscriptionId] is the SIM chosen for sending (-1: default). */
    fun collect(
        context: Context,
        selectedSubscriptionId: Int,
        settings: SettingsStore,
        conversationCount: Int,
        messageCount: Int,
    ): String {
        val app = context.applicationContext
        val info = systemInfo(app, conversationCount, messageCount)
        val pkg = runCatching { app.packageManager.getPackageInfo(app.packageName, 0) }.getOrNull()
        val out = StringBuilder()
        fun line(text: String) = out.append(text).append('\n')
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
        line("Send sound: ${settings.sendSoundEnabled}")
        line("Receive sound: ${settings.receiveSoundEnabled}")
        line("App lock: ${settings.appLockEnabled}")
        line("Delivery reports: ${settings.deliveryReportsEnabled}")
        line("Long text as MMS: ${settings.longTextMms}")
        line("Send delay: ${settings.sendDelay} s")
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
        line("Database size: ${info.dbSizeBytes / 1024} KB")
        line("Pending crash reports: ${info.pendingCrashReports}")

        section("Backup")
        line("Periodic backup: ${if (settings.periodicBackupEnabled) settings.periodicBackupInterval else "off"}")
        line("Last automatic backup: ${timestamp(settings.lastBackupAt)} ${if (settings.lastBackupOk) "ok" else "FAILED"}")

        section("SIM")
        val canReadPhoneState =
            app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        val tm = app.getSystemService(TelephonyManager::class.java)
        val phoneCount = runCatching {
            if (Build.VERSION.SDK_INT >= 30) tm?.activeModemCount ?: 0
            else @Suppress("DEPRECATION") tm?.phoneCount ?: 0
        }.getOrDefault(0)
        line("READ_PHONE_STATE granted: $canReadPhoneState")
        line("Multi-SIM: ${phoneCount > 1}, phoneCount: $phoneCount")
        line("Selected subscriptionId: $selectedSubscriptionId")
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
        return out.toString()
    }

    /** Memory, storage, battery and data facts at this moment. */
    private fun systemInfo(app: Context, conversationCount: Int, messageCount: Int): SystemInfo {
        // getMemoryInfo fills the object in place; without the service it keeps its zeros.
        val mem = ActivityManager.MemoryInfo()
            .also { app.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it) }
        val runtime = Runtime.getRuntime()
        val stats = runCatching { StatFs(app.filesDir.path) }.getOrNull()
        val battery = app.getSystemService(BatteryManager::class.java)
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
        app.getSystemService(RoleManager::class.java)?.isRoleHeld(RoleManager.ROLE_SMS) == true ||
            Telephony.Sms.getDefaultSmsPackage(app) == app.packageName
    }.getOrDefault(false)

    /** "unknown" for a time not set, rather than a 1970 date. */
    private fun timestamp(millis: Long): String =
        if (millis <= 0L) "unknown" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
