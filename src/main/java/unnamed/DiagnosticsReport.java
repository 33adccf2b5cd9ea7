/*
 * Builds the report by walking one ReportSnapshot section by section: App, Device, System, Data,
 * Transfers, Backup, SIM, MMS, MMS activity and Display. Each section opens with a blank line and
 * a dashed header, and every line goes through appendLine, so the result is a single
 * newline-terminated string. Most timestamps pass through formatTimestamp, which prints "unknown"
 * for non-positive values. Lists are printed either one entry per indented line or joined on one
 * line by joinToString. Empty lists are replaced by fixed phrases, and a few details print only
 * when a related flag or count allows them.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns a {@link ReportSnapshot} into the text users paste into a bug report.
 *
 * This class only formats; the snapshot is filled in elsewhere.
 */
public final class DiagnosticsReport {
    public static final DiagnosticsReport INSTANCE = new DiagnosticsReport();

    /**
     * Returns "unknown" for 0 or any negative value. Otherwise it formats in the default time zone
     * with a US locale, so digits and separators stay ASCII whatever the device locale is. A new
     * formatter is made per call, so no formatter state is shared between callers.
     */
    public static String formatTimestamp(long millis) {
        if (millis <= 0L) {
            return "unknown";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String buildReport(ReportSnapshot s) {
        StringBuilder builder = new StringBuilder();
        appendLine(builder, "Messages diagnostics report");
        // generatedAt is formatted directly rather than through formatTimestamp. A value of 0
        // therefore prints the epoch date in the device's time zone instead of "unknown".
        appendLine(builder, "Time: "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(s.generatedAt)));

        appendLine(builder, "");
        appendLine(builder, "--- App ---");
        appendLine(builder, "Version: " + s.version.name + " (" + s.version.code + ")");
        appendLine(builder, "Package: " + s.app.packageName);
        appendLine(builder, "Target SDK: " + s.app.targetSdk);
        appendLine(builder, "First install: " + formatTimestamp(s.app.firstInstallTime));
        appendLine(builder, "Last update: " + formatTimestamp(s.app.lastUpdateTime));
        appendLine(builder, "Default SMS handler: " + s.details.isDefaultSmsApp);
        appendLine(builder, "Locale: " + s.details.locale);
        appendLine(builder, "Time zone: " + s.details.timeZone);
        appendLine(builder, "Theme mode: " + s.details.themeMode);
        appendLine(builder, "Calendar: " + s.details.calendarSystem);
        appendLine(builder, "Calendar sample: " + s.details.calendarSample);
        appendLine(builder, "Resolved page colour: " + s.details.chatPageColor);
        appendLine(builder, "Resolved Start chat colours: " + s.details.chatAccentTokens);
        appendLine(builder,
                "Avatar ink: " + s.details.avatarContrastRatio + " on the fixed GM palette");
        appendLine(builder, "Font: " + s.details.chatFont);
        // The five accessibility details print only when the mode is on, each indented two spaces
        // under the mode line.
        boolean accessibilityModeEnabled = s.details.accessibilityModeEnabled;
        appendLine(builder, "Accessibility mode: " + accessibilityModeEnabled);
        if (accessibilityModeEnabled) {
            // The stored scale is printed as-is with a "%" appended; it is not converted.
            appendLine(builder, "  Font scale: " + s.details.accessibilityFontScale + "%");
            appendLine(builder, "  Bold text: " + s.details.accessibilityBoldText);
            appendLine(builder, "  High contrast: " + s.details.accessibilityHighContrast);
            appendLine(builder, "  Reduce motion: " + s.details.accessibilityReduceMotion);
            appendLine(builder, "  Larger touch targets: " + s.details.accessibilityLargerTouchTargets);
        }
        appendLine(builder, "Notifications enabled: " + s.details.notificationsEnabled);
        appendLine(builder, "Full-screen intent: " + (s.details.fullScreenIntentGranted ? "granted" : "denied"));
        // String.concat throws NullPointerException when its argument is null, whereas the + used
        // on other lines would print "null". The fingerprint line below behaves the same way.
        appendLine(builder, "Channel importance: ".concat(s.details.messageChannelImportance));
        List<?> channelSummaries = s.details.channelSummaries;
        if (channelSummaries.isEmpty()) {
            appendLine(builder, "Channels: none created yet");
        } else {
            appendLine(builder, "Channels:");
            for (Object channel : channelSummaries) {
                // Each summary is cast to String, so an element of any other type throws
                // ClassCastException while the report is being built.
                appendLine(builder, "  " + (String) channel);
            }
        }
        appendLine(builder, "Bubbles enabled: " + (s.details.bubblesEnabled ? "yes" : "no"));
        List<?> bubbleAllowingChannels = s.details.bubbleAllowingChannels;
        if (bubbleAllowingChannels.isEmpty()) {
            appendLine(builder, "Bubbles: no channel allows them");
        } else {
            // With channels such as "a" and "b", this line reads "Bubbles: allowed by a, b".
            appendLine(builder, "Bubbles: allowed by " + joinToString(bubbleAllowingChannels));
        }
        List<?> bubbleShortcuts = s.details.bubbleShortcuts;
        if (bubbleShortcuts.isEmpty()) {
            appendLine(builder, "Bubble shortcuts: none published");
        } else {
            appendLine(builder, "Bubble shortcuts: " + joinToString(bubbleShortcuts));
            // The icon list is printed only when at least one shortcut exists, and it is not
            // checked against the shortcut count.
            appendLine(builder, "Bubble icons: " + joinToString(s.details.bubbleShortcutIcons));
        }
        appendLine(builder, "Keyguard locked: " + (s.details.keyguardLocked ? "yes" : "no"));
        appendLine(builder,
                "Wake screen for new messages: " + (s.details.wakeScreenEligible ? "will wake" : "headsup only"));
        // Only one hint is added. The full-screen hint takes priority; the importance and Do Not
        // Disturb hint appears only when full-screen is granted but the screen is not
        // wake-eligible. The first hint contains an embedded newline, so it prints as two text
        // lines.
        if (!s.details.fullScreenIntentGranted) {
            appendLine(builder,
                    "  A denied full-screen intent means no app can wake this screen for "
                            + "a message.\n  Check Settings > Notifications for a full-screen/full app "
                            + "access toggle.");
        } else if (!s.details.wakeScreenEligible) {
            appendLine(builder, "  Waking is also gated by the channel importance and Do Not Disturb above.");
        }
        appendLine(builder, "Send sound: " + s.details.sendSoundEnabled);
        appendLine(builder, "Receive sound: " + s.details.receiveSoundEnabled);
        appendLine(builder, "Privacy mode: " + s.details.privacyMode);
        appendLine(builder, "App lock: " + s.details.appLockEnabled);
        appendLine(builder, "Drafts: true");
        appendLine(builder, "Blocked keywords: " + s.details.blockedKeywordsCount);
        appendLine(builder, "Permissions:");
        // Permissions are listed in the snapshot's order, each cast to PermissionState and shown
        // as granted or denied.
        for (Object item : s.details.permissions) {
            PermissionState permission = (PermissionState) item;
            appendLine(builder, "  " + permission.name + ": " + (permission.granted ? "granted" : "denied"));
        }

        appendLine(builder, "");
        appendLine(builder, "--- Device ---");
        // This line mixes device fields with the SDK level taken from s.build.
        appendLine(builder,
                "Android: " + s.device.androidOs + " (SDK " + s.build.sdkInt + ", codename " + s.device.codename + ")");
        appendLine(builder, "Incremental: " + s.device.androidIncremental);
        appendLine(builder, "Security patch: " + s.device.securityPatch);
        appendLine(builder, "Base OS: " + s.device.baseOs);
        appendLine(builder, "Model: " + s.build.manufacturer + " " + s.build.brand + " (" + s.build.model + ")");
        appendLine(builder, "Device: " + s.device.device);
        appendLine(builder, "Product: " + s.device.product);
        appendLine(builder, "Hardware: " + s.device.hardware);
        appendLine(builder, "Board: " + s.device.board);
        appendLine(builder, "Bootloader: " + s.device.bootloader);
        appendLine(builder, "Build ID: " + s.device.buildId);
        appendLine(builder, "Build display: " + s.device.buildDisplay);
        appendLine(builder, "Build type: " + s.device.buildType);
        appendLine(builder, "Build tags: " + s.device.buildTags);
        appendLine(builder, "Build host: " + s.device.buildHost);
        appendLine(builder, "Build user: " + s.device.buildUser);
        appendLine(builder, "ABIs: " + s.device.supportedAbis);
        appendLine(builder, "ABIs 32: " + s.device.supportedAbis32);
        appendLine(builder, "ABIs 64: " + s.device.supportedAbis64);
        // Build.TIME is read from the running device at format time, not from the snapshot.
        appendLine(builder, "Build time: " + formatTimestamp(Build.TIME));
        appendLine(builder, "Emulator: " + s.device.isEmulator);
        appendLine(builder, "Kernel: " + s.device.kernelVersion);
        appendLine(builder, "Java VM: " + s.device.vmVersion);
        appendLine(builder, "CPU cores: " + s.device.availableCores);
        appendLine(builder, "Font scale: " + s.device.fontScale);
        appendLine(builder, "Fingerprint: ".concat(s.build.fingerprint));

        appendLine(builder, "");
        appendLine(builder, "--- System ---");
        // Division by 1024 * 1024 truncates to whole megabytes. For example, 1,572,864 bytes
        // prints as 1, and anything under 1,048,576 bytes prints as 0.
        appendLine(builder, "Memory: " + s.memory.availableMemoryBytes / (1024 * 1024) + " / "
                + s.memory.totalMemoryBytes / (1024 * 1024) + " MB free");
        appendLine(builder, "Low memory: " + s.memory.isLowMemory);
        appendLine(builder, "App heap: " + s.memory.appUsedHeapBytes / (1024 * 1024) + " / "
                + s.memory.appHeapBytes / (1024 * 1024) + " MB used");
        appendLine(builder, "Storage: " + s.memory.storageFreeBytes / (1024 * 1024) + " / "
                + s.memory.storageTotalBytes / (1024 * 1024) + " MB free");
        appendLine(builder, "Battery: " + s.memory.batteryLevelPercent + "% ("
                + (s.memory.isCharging ? "charging" : "discharging") + ")");

        appendLine(builder, "");
        appendLine(builder, "--- Data ---");
        appendLine(builder, "Conversations: " + s.memory.conversationCount);
        appendLine(builder, "Messages: " + s.memory.messageCount);
        // Integer division by 1024 truncates, so 1,536 bytes prints as "1 KB".
        appendLine(builder, "Database size: " + s.memory.databaseSizeBytes / 1024 + " KB");
        appendLine(builder, "Pending crash reports: " + s.memory.pendingCrashes);

        appendLine(builder, "");
        appendLine(builder, "--- Transfers ---");
        List<?> transfers = s.transfers;
        if (transfers.isEmpty()) {
            appendLine(builder, "No imports or exports recorded");
        } else {
            // Only the last five recorded runs are listed.
            for (Object item : transfers.subList(Math.max(0, transfers.size() - 5), transfers.size())) {
                TransferRecord t = (TransferRecord) item;
                appendLine(builder,
                        formatTimestamp(t.at) + " " + (t.direction == TransferDirection.EXPORT ? "export" : "import")
                                + " (" + t.formatLabel + ", " + t.messengerLabel + "): "
                                + (t.success ? "ok" : "FAILED") + " — " + t.outcome);
                // The counts line appears only when something was added or rejected; a nonzero
                // seen count alone does not trigger it.
                if (t.incorporated > 0 || t.rejected > 0) {
                    appendLine(builder, "  added=" + t.incorporated + " seen=" + t.seen + " skipped=" + t.rejected);
                }
                // Conflicts print in the map's iteration order. Keys must be Strings, and values
                // are narrowed with intValue().
                for (Object conflict : t.conflictBreakdown.entrySet()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) conflict;
                    appendLine(builder, "  conflict: " + (String) entry.getKey() + " = "
                            + ((Number) entry.getValue()).intValue());
                }
            }
            // The printed count is the full list size, not the number shown above. With 8 runs,
            // only 5 are listed but the line reads "8 of 20 kept".
            appendLine(builder, "Recorded runs: " + transfers.size() + " of 20 kept");
        }

        appendLine(builder, "");
        appendLine(builder, "--- Backup ---");
        // The frequency label appears only when periodic backup is enabled; otherwise the line
        // shows "off".
        appendLine(builder, "Periodic backup: " + (s.backup.enabled ? s.backup.frequencyLabel : "off"));
        // A lastRun of 0 still appends the status, giving for example "unknown FAILED" when
        // lastSucceeded is false.
        appendLine(builder, "Last automatic backup: " + formatTimestamp(s.backup.lastRun) + " "
                + (s.backup.lastSucceeded ? "ok" : "FAILED"));
        String lastDetail = s.backup.lastDetail;
        // The detail is printed only if it has at least one character that is neither whitespace
        // nor a space character.
        if (!isNullOrBlank(lastDetail)) {
            appendLine(builder, "  detail: " + lastDetail);
        }
        appendLine(builder, "Retry pending: " + s.backup.retryPending);

        appendLine(builder, "");
        appendLine(builder, "--- SIM ---");
        appendLine(builder, "READ_PHONE_STATE granted: " + s.readPhoneStateGranted);
        appendLine(builder, "Multi-SIM: " + s.multiSim + ", phoneCount: " + s.phoneCount);
        appendLine(builder, "Selected subscriptionId: " + s.selectedSubscriptionId);
        List<?> subscriptions = s.subscriptions;
        if (subscriptions.isEmpty()) {
            appendLine(builder, "Active subscriptions: none");
        } else {
            for (Object item : subscriptions) {
                SubscriptionSummary sub = (SubscriptionSummary) item;
                appendLine(builder, "Subscription " + sub.subscriptionId + ":");
                appendLine(builder, "  slotIndex: " + sub.slotIndex);
                // Missing carrier, display, MCC/MNC and country values print as the literal text
                // "null".
                appendLine(builder, "  carrierName: " + (sub.carrierName != null ? sub.carrierName : "null"));
                appendLine(builder, "  displayName: " + (sub.displayName != null ? sub.displayName : "null"));
                appendLine(builder, "  mccMnc: " + (sub.mccMnc != null ? sub.mccMnc : "null"));
                appendLine(builder, "  countryIso: " + (sub.countryIso != null ? sub.countryIso : "null"));
                appendLine(builder, "  embedded: " + sub.isEmbedded);
                appendLine(builder, "  MMS carrier config:");
                // Configs are looked up by subscriptionId. A missing entry becomes an empty list,
                // so the config header prints with nothing beneath it.
                List<?> configs = (List<?>) s.carrierConfigs.get(sub.subscriptionId);
                if (configs == null) {
                    configs = Collections.emptyList();
                }
                for (Object config : configs) {
                    appendLine(builder, "    " + (String) config);
                }
            }
        }

        appendLine(builder, "");
        appendLine(builder, "--- MMS ---");
        int mixedBatchCount = s.mms.mixedBatchCount;
        // The "(max N row(s))" suffix is added only when mixedBatchCount exceeds 1. A count of 1
        // adds nothing, while 3 adds " (max 3 row(s))".
        appendLine(builder,
                "Imported: " + s.mms.importedCount + " row(s), " + s.mms.importedMultiPartCount + " from "
                        + "multi-part MMS"
                        + (mixedBatchCount > 1 ? " (max " + mixedBatchCount + " row(s))" : ""));
        List<?> newestMultiPartParts = s.mms.newestMultiPartParts;
        long newestMultiPartId = s.mms.newestMultiPartId;
        // The MMS lines are collected first and appended afterwards. There are three cases: a
        // positive newest id gives a header plus its parts, a positive scanned count with no id
        // gives a not-found line, and anything else gives "unreadable".
        List<String> mmsLines = new ArrayList<>();
        if (newestMultiPartId > 0L) {
            mmsLines.add("Provider MMS: newest multi-part #" + newestMultiPartId + ", "
                    + newestMultiPartParts.size() + " part(s)");
            for (Object part : newestMultiPartParts) {
                mmsLines.add("  " + (String) part);
            }
        } else if (s.mms.newestMultiPartCount > 0) {
            // For example, an id of 0 with newestMultiPartCount 10 prints "no multi-part MMS among
            // the newest 10".
            mmsLines.add("Provider MMS: no multi-part MMS among the newest " + s.mms.newestMultiPartCount);
        } else {
            mmsLines.add("Provider MMS: unreadable");
        }
        for (String line : mmsLines) {
            appendLine(builder, line);
        }

        appendLine(builder, "");
        appendLine(builder, "--- MMS activity ---");
        List<?> mmsActivity = s.mmsActivity;
        if (mmsActivity.isEmpty()) {
            appendLine(builder, "No MMS events recorded this session.");
        } else {
            for (Object event : mmsActivity) {
                appendLine(builder, "  " + (String) event);
            }
        }

        appendLine(builder, "");
        appendLine(builder, "--- Display ---");
        appendLine(builder,
                "Current mode: id=" + s.display.modeId + " " + s.display.widthPx + "x" + s.display.heightPx
                        + " @ " + s.display.refreshRateHz + "Hz");
        appendLine(builder,
                "Density: " + s.display.densityDpi + "dpi (config " + s.display.configDensityDpi + "dpi)");
        appendLine(builder, "Preferred display mode id: " + s.display.preferredModeId);
        appendLine(builder, "Supported modes:");
        // Each supported mode is cast to DisplayMode and printed in the same format as the current
        // mode line.
        for (Object item : s.display.supportedModes) {
            DisplayMode mode = (DisplayMode) item;
            appendLine(builder,
                    "  id=" + mode.id + " " + mode.widthPx + "x" + mode.heightPx + " @ " + mode.refreshRateHz + "Hz");
        }
        // Every line, including the last, ends in '\n', so the returned text always ends with a
        // newline.
        return builder.toString();
    }

    /**
     * Always appends '\n' rather than the platform line separator, so the output is the same on
     * every device.
     */
    private static void appendLine(StringBuilder builder, String line) {
        builder.append(line);
        builder.append('\n');
    }

    /** Joins the items with ", ", as a plain list for a single report line. */
    private static String joinToString(Iterable<?> items) {
        StringBuilder joined = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            // The post-increment places a separator before every item except the first. An empty
            // input returns "", and ["a", "b", "c"] returns "a, b, c". Null items are appended as
            // "null".
            if (count++ > 0) {
                joined.append(", ");
            }
            joined.append(item);
        }
        return joined.toString();
    }

    /**
     * Returns true for null, for an empty string, or when every character is whitespace or a space
     * character. Checking isSpaceChar as well makes a no-break space count as blank, which
     * isWhitespace alone would not.
     */
    private static boolean isNullOrBlank(String text) {
        if (text == null) {
            return true;
        }
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }
}
