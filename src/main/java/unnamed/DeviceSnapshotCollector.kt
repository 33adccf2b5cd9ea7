/*
 * Gathers a one-time diagnostics snapshot of the app, device, settings and per-SIM messaging
 * configuration, and returns it as a successful DiagnosticsOutcome. The single suspend method
 * reads from the repository's database, settings and application context, then queries system
 * services, Build constants, files under filesDir and in-memory recorders. Each group of values
 * goes into its own record: display, app details, build, app info, memory, per-SIM carrier lines
 * and backup status. All of them are combined into one DiagnosticsSnapshot at the end. Lookups
 * that can fail or return null fall back to fixed defaults such as 0, -1, false or empty lists, so
 * a missing service only blanks its own fields.
 */
package unnamed

import android.Manifest
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.Display
import java.io.File
import java.io.FileFilter
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

/**
 * Collects the app + device + messaging-config snapshot used to render the
 * diagnostics bundle.
 */
class DeviceSnapshotCollector(private val repository: ChatRepository) {
    /**
     * Runs top to bottom with no shared state between calls, so each call builds a fresh snapshot;
     * the values are read at slightly different moments, not as one atomic view.
     */
    suspend fun collect(): DiagnosticsOutcome {
        val database = repository.database
        val settings = repository.settings
        val app = repository.app
        // Launch count comes from settings, while the conversation and message counts below are
        // each taken inside database.read, as two separate reads that can straddle a concurrent
        // write.
        val launchCount = settings.launchCount()
        val conversationCount = database.read { database.conversationCount() }
        val messageCount = database.read { database.messageCount() }
        // Repository status is loaded here and passed through unchanged as repositoryStatus in the
        // final snapshot.
        val repositoryStatus = repository.loadStatus()

        // The raw preferences are used further down for keys that have no typed accessor on
        // settings, each read with an explicit default.
        val prefs = settings.prefs
        // Records only whether READ_PHONE_STATE is granted; the same permission also shows up in
        // the runtime permission list below.
        val canReadPhoneState =
            app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        val tm = app.getSystemService(TelephonyManager::class.java)
        // This subscription list drives three outputs: the active SIM count, the
        // multipleActiveSims flag and the per-subscription carrier summary map.
        val subscriptions = DualSimMmsSender.activeSmsSubscriptions(app)
        val displayManager = app.getSystemService(DisplayManager::class.java)
        // With no DisplayManager or no default display, the chain yields null and the display
        // record takes mode id -1, zero size, 0f refresh rate and an empty mode list.
        val defaultDisplay = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
        // The active mode supplies the physical pixel size and refresh rate; density comes from
        // resources, not from the display.
        val activeMode = defaultDisplay?.mode
        // Two densities are kept: densityDpi from display metrics and densityDpi from the current
        // configuration, so a mismatch between them is visible.
        val displayDiagnostics = DeviceDisplayInfo(
            activeModeId = activeMode?.modeId ?: -1,
            physicalWidth = activeMode?.physicalWidth ?: 0,
            physicalHeight = activeMode?.physicalHeight ?: 0,
            refreshRateHz = activeMode?.refreshRate ?: 0f,
            densityDpi = app.resources.displayMetrics.densityDpi,
            configDensityDpi = app.resources.configuration.densityDpi,
            hdrTypes = 0,
            supportedModes = defaultDisplay?.supportedModes?.map {
                // One entry per supported mode, in the order the display reports them.
                ModeEntry(it.modeId, it.physicalWidth, it.physicalHeight, it.refreshRate)
            } ?: emptyList()
        )
        // The number of active subscriptions, taken from the subscriptions list above, so empty
        // slots and unused modems are not counted.
        val active = subscriptions.size
        // Only the path is resolved here; the size is read later and reported as 0 when the file
        // does not exist.
        val dbFile = app.getDatabasePath("messages.db")
        // StatFs on filesDir can throw, and any exception turns into null, which makes both
        // storage totals report 0.
        val stats = try {
            // Storage figures therefore describe the volume that holds the app's private files.
            StatFs(app.filesDir.path)
        } catch (e: Exception) {
            // A null stats value is the signal for the zero fallbacks in the memory snapshot.
            null
        }

        // The MemoryInfo object is filled in place; if ActivityManager is unavailable, it keeps
        // the default field values of a fresh instance.
        val mem = ActivityManager.MemoryInfo().also { app.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it) }
        // Heap used is computed later as totalMemory minus freeMemory, e.g. 64 MB allocated with
        // 24 MB free gives 40 MB used; maxMemory is the ceiling.
        val runtime = Runtime.getRuntime()

        // A null BatteryManager gives a battery level of -1 and charging false in the memory
        // snapshot.
        val battery = app.getSystemService(BatteryManager::class.java)

        // Package info feeds only the install and update timestamps; any failure yields null and
        // both times become 0.
        val pkgInfo = try {
            val pm = app.packageManager
            // API 33 and up use the PackageInfoFlags overload; older releases use the int-flag
            // overload.
            if (Build.VERSION.SDK_INT >= 33) pm.getPackageInfo(app.packageName, PackageManager.PackageInfoFlags.of(0))
            else @Suppress("DEPRECATION") pm.getPackageInfo(app.packageName, 0)
        } catch (e: Exception) {
            null
        }

        // The device and app summaries are built by SystemSummary and passed through unchanged.
        val deviceSummary = SystemSummary.device()
        val appSummary = SystemSummary.forApp(app)
        // The app counts as default SMS app if it holds ROLE_SMS or is the package reported by
        // Telephony.Sms.getDefaultSmsPackage, so either signal alone is enough.
        val isDefaultSmsAppOnDevice = try {
            // roleMgr may be null, and then only the Telephony check decides.
            val roleMgr = app.getSystemService(RoleManager::class.java)
            (roleMgr?.isRoleHeld(RoleManager.ROLE_SMS) == true) ||
                Telephony.Sms.getDefaultSmsPackage(app) == app.packageName
        } catch (e: Exception) {
            // Any exception during the check is reported as not default rather than aborting
            // collection.
            false
        }
        // Runtime permissions we actually use.
        val runtimePermissions = listOf(
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        ).map { p ->
            PermissionStatus(p.substringAfterLast('.'), app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)
        }
        // User-facing settings.
        val settingsDiagnostics = AppDetails(
            defaultSmsAppOnDevice = isDefaultSmsAppOnDevice,
            permissions = runtimePermissions,
            systemLocale = Locale.getDefault().toString(),
            systemTimeZone = TimeZone.getDefault().id,
            themeName = settings.themeName(),
            calendarSetting = if (settings.calendarMode() == CalendarType.AUTO)
                "${settings.calendar().label} (automatic)"
            else
                "${settings.calendar().label} (chosen explicitly)",
            calendarPreview = DateFormatter.format(
                epochMillis = 1793016000000L,
                skeleton = DateSkeleton.DayWithYear,
                system = settings.calendar(),
                locale = Locale.getDefault(),
                zoneId = ZoneOffset.UTC
            ),
            themePrimary1 = run {
                // theme and systemDark are read once here, while the base scheme call reads them
                // again; both resolve to the same dark flag unless the setting changes in between.
                val theme = settings.themeName()
                val systemDark = ThemeSettings.isSystemDark()
                // The base scheme from the context is an input to resolveScheme, which yields the
                // final scheme under the STANDARD palette style.
                val base = ThemeKt.baseScheme(
                    app, settings.themeName(), ThemeKt.isDark(settings.themeName(), ThemeSettings.isSystemDark())
                )
                val color = ThemeKt.resolveScheme(
                    theme, PaletteStyle.STANDARD, ThemeKt.isDark(theme, systemDark), base
                ).primary
                // Each channel is a 0..1 float scaled to 0..255 and rounded by adding 0.5 before
                // truncation; e.g. red 0.5 gives 128.0, so it prints 80, and the clamp keeps
                // out-of-range floats within two hex digits.
                String.format(
                    "#%02X%02X%02X",
                    (color.red * 255f + 0.5f).toInt().coerceIn(0, 255),
                    (color.green * 255f + 0.5f).toInt().coerceIn(0, 255),
                    (color.blue * 255f + 0.5f).toInt().coerceIn(0, 255)
                )
            },
            themeSentBubble = run {
                // The same scheme resolution is repeated for the sent bubble, but this field is
                // rendered through ThemeSettings.colorName rather than as hex.
                val theme = settings.themeName()
                val systemDark = ThemeSettings.isSystemDark()
                val base = ThemeKt.baseScheme(
                    app, settings.themeName(), ThemeKt.isDark(settings.themeName(), ThemeSettings.isSystemDark())
                )
                // The text takes the form "<bubble> on <onPrimary>", pairing the sent bubble color
                // with the onPrimary text color drawn over it.
                val colors = ThemeKt.resolveScheme(
                    theme, PaletteStyle.STANDARD, ThemeKt.isDark(theme, systemDark), base
                )
                "${ThemeSettings.colorName(ThemeKt.sentBubbleColor(colors))} on ${ThemeSettings.colorName(colors.onPrimary)}"
            },
            themeReceivedBubble = run {
                // The received bubble is derived from the resolved scheme by BubbleColors.
                val theme = settings.themeName()
                val systemDark = ThemeSettings.isSystemDark()
                val base = ThemeKt.baseScheme(
                    app, settings.themeName(), ThemeKt.isDark(settings.themeName(), ThemeSettings.isSystemDark())
                )
                // The result is formatted as a #RRGGBB string by the same rounding and clamping as
                // the primary color.
                val color = BubbleColors.receivedBubble(
                    ThemeKt.resolveScheme(theme, PaletteStyle.STANDARD, ThemeKt.isDark(theme, systemDark), base)
                )
                String.format(
                    "#%02X%02X%02X",
                    (color.red * 255f + 0.5f).toInt().coerceIn(0, 255),
                    (color.green * 255f + 0.5f).toInt().coerceIn(0, 255),
                    (color.blue * 255f + 0.5f).toInt().coerceIn(0, 255)
                )
            },
            notificationsEnabled = prefs.getBoolean("notifications_enabled", true),
            fontFamily = prefs.getString("font_family", "system") ?: "system",
            sendSoundEnabled = prefs.getBoolean("send_sound_enabled", true),
            receivePreviewEnabled = settings.receivePreviewEnabled(),
            privacyMode = settings.privacyMode(),
            appLockEnabled = settings.appLockEnabled(),
            archivedConversations = settings.archivedConversationIds().size,
            a11yEnabled = prefs.getBoolean("a11y_enabled", false),
            a11yFontScalePercent = prefs.getInt("a11y_font_scale", 100),
            a11yBoldText = prefs.getBoolean("a11y_bold", false),
            a11yHighContrast = prefs.getBoolean("a11y_high_contrast", false),
            a11yReduceMotion = prefs.getBoolean("a11y_reduce_motion", false),
            a11yLargeTouchTargets = prefs.getBoolean("a11y_large_touch", false),
            fullScreenIntentGranted = app.checkSelfPermission(Manifest.permission.USE_FULL_SCREEN_INTENT) == PackageManager.PERMISSION_GRANTED,
            notificationChannelImportance = NotificationHelper.messageChannelImportance(app),
            notificationChannelImportanceLabel = when (val importance = NotificationHelper.messageChannelImportance(app)) {
                // Maps the message channel importance to "n (label)"; any value outside NONE..MAX
                // prints as "n (unknown)". The all-channel list below repeats this mapping per
                // channel, sorted by channel id.
                NotificationManager.IMPORTANCE_NONE -> "0 (none)"
                NotificationManager.IMPORTANCE_MIN -> "1 (min)"
                NotificationManager.IMPORTANCE_LOW -> "2 (low)"
                NotificationManager.IMPORTANCE_DEFAULT -> "3 (default)"
                NotificationManager.IMPORTANCE_HIGH -> "4 (high)"
                NotificationManager.IMPORTANCE_MAX -> "5 (max)"
                else -> "$importance (unknown)"
            },
            notificationChannels = (app.getSystemService(NotificationManager::class.java)?.notificationChannels
                ?.map { ch -> ch.id to ch.importance }
                ?.sortedBy { it.first }
                ?: emptyList())
                .map { "${it.first}=${when (it.second) {
                    NotificationManager.IMPORTANCE_NONE -> "0 (none)"
                    NotificationManager.IMPORTANCE_MIN -> "1 (min)"
                    NotificationManager.IMPORTANCE_LOW -> "2 (low)"
                    NotificationManager.IMPORTANCE_DEFAULT -> "3 (default)"
                    NotificationManager.IMPORTANCE_HIGH -> "4 (high)"
                    NotificationManager.IMPORTANCE_MAX -> "5 (max)"
                    else -> "${it.second} (unknown)"
                }}" },
            bubblesAllowed = app.getSystemService(NotificationManager::class.java)?.areBubblesAllowed() == true,
            bubbleEnabledChannels = app.getSystemService(NotificationManager::class.java)?.notificationChannels?.filter { it.canBubble() }?.map { it.id }?.sorted() ?: emptyList(),
            bubbleAllowedChannelIds = ShortcutCompatHelper.bubbleAllowedIds(app),
            shortcutRegistrations = ShortcutCompatHelper.publishedShortcuts(app).sortedBy { it.id }.map { "${it.id} ${it.extras?.getString("conversation_icon") ?: "unpublished"}" },
            keyguardLocked = app.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true,
            fullScreenIntentEligible = run {
                // Full-screen eligibility requires all three conditions at once; e.g. an unlocked
                // keyguard gives false whatever the preferences say.
                val locked = app.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true
                // The notifications key defaults to true, so a never-set preference does not block
                // eligibility.
                val notificationsOn = prefs.getBoolean("notifications_enabled", true)
                val previewOn = settings.receivePreviewEnabled()
                locked && notificationsOn && previewOn
            }
        )
        // Build / OS fingerprint + runtime environment. SUPPORTED_*
        // ABIS arrays are joined with commas; null values fall back to
        // empty strings.
        val buildDiagnostics = DeviceExtra(
            sdkIntRelease           = Build.VERSION.RELEASE ?: "",
            sdkIntCodename          = Build.VERSION.CODENAME ?: "",
            buildIncremental        = Build.VERSION.INCREMENTAL ?: "",
            buildSecurityPatch      = Build.VERSION.SECURITY_PATCH ?: "",
            buildBaseOs             = Build.VERSION.BASE_OS ?: "",
            buildDevice             = Build.DEVICE ?: "",
            buildProduct            = Build.PRODUCT ?: "",
            buildHardware           = Build.HARDWARE ?: "",
            buildBoard              = Build.BOARD ?: "",
            buildBootloader         = Build.BOOTLOADER ?: "",
            buildId                 = Build.ID ?: "",
            buildDisplay            = Build.DISPLAY ?: "",
            buildType               = Build.TYPE ?: "",
            buildTags               = Build.TAGS ?: "",
            buildHost               = Build.HOST ?: "",
            buildUser               = Build.USER ?: "",
            supportedAbis           = Build.SUPPORTED_ABIS?.joinToString(",") ?: "",
            supported32BitAbis      = Build.SUPPORTED_32_BIT_ABIS?.joinToString(",") ?: "",
            supported64BitAbis      = Build.SUPPORTED_64_BIT_ABIS?.joinToString(",") ?: "",
            isEmulator              = Build.FINGERPRINT.startsWith("generic") ||
                                      Build.FINGERPRINT.lowercase().contains("emulator") ||
                                      Build.MODEL.contains("Emulator") ||
                                      Build.MODEL.contains("Android SDK built for") ||
                                      Build.MANUFACTURER.contains("Genymotion") ||
                                      (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                                      "google_sdk" == Build.PRODUCT ||
                                      Build.HARDWARE.contains("goldfish") ||
                                      Build.HARDWARE.contains("ranchu"),
            kernelVersion           = System.getProperty("os.version") ?: "",
            vmVersion               = System.getProperty("java.vm.version") ?: "",
            availableProcessors     = Runtime.getRuntime().availableProcessors(),
            fontScaleRaw            = app.resources.configuration.fontScale
        )
        // App identity from PackageInfo — install and last-update times.
        val appInfo = AppInfo(
            packageName             = app.packageName,
            targetSdkVersion        = app.applicationInfo.targetSdkVersion,
            firstInstallTimeMs      = pkgInfo?.firstInstallTime ?: 0L,
            lastUpdateTimeMs        = pkgInfo?.lastUpdateTime ?: 0L
        )
        // Memory + storage snapshot.
        val memorySnapshot = MemoryInfoSnapshot(
            totalMemBytes           = mem.totalMem,
            availMemBytes           = mem.availMem,
            lowMemory               = mem.lowMemory,
            maxHeapBytes            = runtime.maxMemory(),
            heapUsedBytes           = runtime.totalMemory() - runtime.freeMemory(),
            storageTotalBytes       = stats?.totalBytes ?: 0L,
            storageFreeBytes        = stats?.availableBytes ?: 0L,
            batteryLevelPct         = battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1,
            batteryCharging         = battery?.isCharging == true,
            databaseSizeBytes       = if (dbFile != null && dbFile.exists()) dbFile.length() else 0L,
            conversationCount       = conversationCount,
            messageCount            = messageCount,
            crashReportCount        = File(app.filesDir, "crash_reports").let { dir ->
                dir.mkdirs()
                (dir.listFiles(FileFilter { it.isFile })?.sortedByDescending { it.lastModified() } ?: emptyList()).size
            }
        )
        // Based on the active subscription count above.
        val multipleActiveSims = active > 1
        // The timestamp is taken after most other values have been collected, so it marks the end
        // of the collection rather than its start.
        val nowMs = System.currentTimeMillis()
        // Keyed by subscription id; with duplicate ids, associateBy keeps the last entry. If
        // carrierConfig returns null, the value is the single line "carrierConfig: unreadable".
        val simCarrierSummaries = subscriptions.associateBy(
            { subInfo -> subInfo.subscriptionId },
            { subInfo ->
                carrierConfig(app, subInfo.subscriptionId)?.let { config ->
                    val width = config.string("maxImageWidth")
                    // width and height stay as raw strings for display and are parsed separately
                    // for the limit check.
                    val height = config.string("maxImageHeight")
                    // A missing or non-numeric value parses to null and counts as no reported
                    // limit.
                    val widthValue = width.toIntOrNull()
                    val heightValue = height.toIntOrNull()
                    // Limits count as real only if both parse to positive ints and the pair is not
                    // exactly "640" by "480". For example, "1280"/"960" gives true, while
                    // "640"/"480", "0"/"480" and ""/"" give false.
                    val hasRealImageLimits =
                        widthValue != null &&
                            widthValue > 0 &&
                            heightValue != null &&
                            heightValue > 0 &&
                            !(width == "640" && height == "480")
                    // Picks the first verdict whose subscriptionId matches; if none matches, the
                    // line reads "verdict: null".
                    val smsVerdict = DiagnosticsSmsVerdicts(app).firstOrNull { verdict ->
                        verdict.subscriptionId == subInfo.subscriptionId
                    }
                    // The line order is fixed and each line is "key: value"; a missing or blank
                    // userAgent prints "absent".
                    listOf(
                        "verdict: ${smsVerdict?.verdict()}",
                        "enabledMMS: ${config.bool("enabledMMS")}",
                        "maxMessageSize: ${config.string("maxMessageSize")}",
                        "maxImageWidth: $width",
                        "maxImageHeight: $height",
                        "imageLimitsReported: $hasRealImageLimits",
                        "httpSocketTimeout: ${config.string("httpSocketTimeout")}",
                        "enableGroupMms: ${config.bool("enableGroupMms")}",
                        "enableMMSDeliveryReports: ${config.bool("enableMMSDeliveryReports")}",
                        "enableMMSReadReports: ${config.bool("enableMMSReadReports")}",
                        "userAgent: ${config.getString("userAgent", null)?.takeIf { it.isNotBlank() } ?: "absent"}",
                        "smsToMmsTextThreshold: ${config.string("smsToMmsTextThreshold")}",
                        "smsToMmsTextLengthThreshold: ${config.string("smsToMmsTextLengthThreshold")}",
                        "recipientLimit: ${config.string("recipientLimit")}"
                    )
                } ?: listOf("carrierConfig: unreadable")
            }
        )
        // Operation-layer MMS debug events — distinct from the SMS verdict table
        // above (which is config-driven). Captured in-memory by MmsDebugRecorder.
        val mmsOperationEvents = MmsStoreProvider.recorder.snapshot()
            .map { it.toString() }
        // runCatching wraps both the file read and parseRecords, so an I/O or parse failure does
        // not abort collection.
        val transferLogRead = runCatching {
            val transferLogFile = File(app.filesDir, "transfer-log.json")
            // A missing file yields an empty list directly, without going through the parser.
            if (transferLogFile.exists()) transferLogFile.readText().parseRecords() else emptyList()
        }
        // A failed read falls back to an empty list, so it looks the same as having no log.
        val transferLog = transferLogRead.getOrDefault(emptyList())
        // lastBackupStale is true only when auto backup is on, a backup time above 0 is recorded
        // and the last result is not ok. For example, enabled with a recorded time and ok=false
        // gives true. Because the ok key defaults to true, a missing key gives false.
        val backupStatusDiagnostics = BackupStatus(
            autoBackupEnabled = settings.autoBackupEnabled(),
            lastBackupAtMs = prefs.getLong("last_backup_at", 0L),
            lastBackupOk = prefs.getBoolean("last_backup_ok", true),
            lastBackupDetail = prefs.getString("last_backup_detail", "") ?: "",
            lastBackupStale = settings.autoBackupEnabled() && prefs.getLong("last_backup_at", 0L) > 0L && !prefs.getBoolean("last_backup_ok", true),
            detailText = settings.backupLocation()
        )
        // This is the only return path, and it always wraps the snapshot in success; failures in
        // the guarded lookups above show up as default field values instead.
        return DiagnosticsOutcome.success(
            DiagnosticsSnapshot(
                deviceSummary = deviceSummary,
                appSummary = appSummary,
                appDetails = settingsDiagnostics,
                deviceExtra = buildDiagnostics,
                appInfo = appInfo,
                memory = memorySnapshot,
                launchCount = launchCount,
                canReadPhoneState = canReadPhoneState,
                multipleActiveSims = multipleActiveSims,
                activeSimCount = active,
                subscriptions = subscriptions,
                display = displayDiagnostics,
                nowMs = nowMs,
                mmsSimSummaries = simCarrierSummaries,
                repositoryStatus = repositoryStatus,
                mmsOperationEvents = mmsOperationEvents,
                transferLog = transferLog,
                backupStatusDiagnostics = backupStatusDiagnostics
            )
        )
    }
}
