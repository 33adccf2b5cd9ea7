package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public abstract class ImageDecoder2 {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    public static g71 sCompositionLocal;

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final CacheKey sCacheLambda0 = new CacheKey(-959858676, false, new ByteTagProvider((byte) 18));
    public static final CacheKey sCacheLambda1 = new CacheKey(-549248310, false, new ByteTagProvider((byte) 19));
    public static final CacheKey sCacheLambda2 = new CacheKey(765096229, false, new ChatIconContent((byte) 3));
    public static final CacheKey sCacheLambda3 = new CacheKey(323146598, false, new ScreenTitleComposable((byte) 6));
    public static final CacheKey sCacheLambda4 = new CacheKey(1650250693, false, new ScreenTitleComposable((byte) 9));
    public static final CacheKey sCacheLambda5 = new CacheKey(-1881470628, false, new ActionLabelLambda((byte) 22));
    public static final CacheKey sCacheLambda6 = new CacheKey(-77493085, false, new ScreenTitleComposable((byte) 10));
    public static final CacheKey sCacheLambda7 = new CacheKey(-764650747, false, new ActionLabelLambda((byte) 23));
    public static final CacheKey sCacheLambda8 = new CacheKey(1562511623, false, new ActionLabelLambda((byte) 24));
    public static final CacheKey sCacheLambda9 = new CacheKey(1985947788, false, new ScreenTitleComposable((byte) 11));
    public static final CacheKey sCacheLambda10 = new CacheKey(-1680968738, false, new ActionLabelLambda((byte) 25));
    public static final CacheKey sCacheLambda11 = new CacheKey(-1945616228, false, new ActionLabelLambda((byte) 26));
    public static final CacheKey sCacheLambda12 = new CacheKey(694689176, false, new ScreenTitleComposable((byte) 7));
    public static final CacheKey sCacheLambda13 = new CacheKey(562365431, false, new ScreenTitleComposable((byte) 8));
    public static final CacheKey sCacheLambda14 = new CacheKey(-236058425, false, new KindedLambda((byte) 12));
    public static final CacheKey sCacheLambda15 = new CacheKey(-778991480, false, new KindedLambda((byte) 18));
    public static final CacheKey sCacheLambda16 = new CacheKey(2063380596, false, new KindedLambda((byte) 19));
    public static final CacheKey sCacheLambda17 = new CacheKey(344727584, false, new KindedLambdaB((byte) 13));
    public static final CacheKey sCacheLambda18 = new CacheKey(-930196062, false, new KindedLambdaB((byte) 14));
    public static final CacheKey sCacheLambda19 = new CacheKey(-2029934617, false, new KindedLambda((byte) 20));
    public static final CacheKey sCacheLambda20 = new CacheKey(626685257, false, new KindedLambdaB((byte) 15));
    public static final CacheKey sCacheLambda21 = new CacheKey(-509259189, false, new KindedLambdaB((byte) 12));
    public static final CacheKey sCacheLambda22 = new CacheKey(812362170, false, new KindedLambda((byte) 13));
    public static final CacheKey sCacheLambda23 = new CacheKey(-652877213, false, new KindedLambda((byte) 14));
    public static final CacheKey sCacheLambda24 = new CacheKey(-74869412, false, new KindedLambda((byte) 15));
    public static final CacheKey sCacheLambda25 = new CacheKey(-950400301, false, new KindedLambda((byte) 16));
    public static final CacheKey sCacheLambda26 = new CacheKey(-37792553, false, new KindedLambda((byte) 17));

    public static final bj0 UNIT_SCALE = new bj0(1.0f, 1.0f);
    public abstract void onRelease();
    public static final Object LOCK = new Object();

    public static boolean isPhoneNumberMatch(String phoneNumber, String input) {
        input.getClass();
        for (int i = 0; i < phoneNumber.length(); i++) {
            if (Character.isLetter(phoneNumber.charAt(i))) {
                return false;
            }
        }
        StringBuilder sb = new StringBuilder();
        int length = input.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            char charAt = input.charAt(index);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
            index++;
        }

        String inputDigits = sb.toString();
        if (inputDigits.length() < 3) {
            return false;
        }
        StringBuilder numberBuilder = new StringBuilder();
        int numberLength = phoneNumber.length();
        int numberIndex = 0;
        while (true) {
            if (numberIndex >= numberLength) {
                break;
            }
            char charAt = phoneNumber.charAt(numberIndex);
            if (Character.isDigit(charAt)) {
                numberBuilder.append(charAt);
            }
            numberIndex++;
        }

        String numberDigits = numberBuilder.toString();
        if (numberDigits.length() == 0) {
            return false;
        }
        if (StringUtils2.endsWith(numberDigits, inputDigits, false)) {
            return true;
        }
        StateFlowHolder phoneUtilHolder = PhoneNumberUtils.phoneUtilLazy;

        String international = "+".concat(numberDigits);
        ConcurrentHashMap concurrentHashMap = PhoneNumberUtils.validityCache;
        String nationalDigits = null;

        if (PhoneNumberUtils.hasPlausibleLength(international)) {
            String e164 = PhoneNumberUtils.formatE164(international, "ZZ");
            if (e164 != null) {
                String cached = (String) concurrentHashMap.get(e164);
                if (cached != null) {
                    if (!cached.equals("∅")) {
                        nationalDigits = cached;
                    }
                } else {
                    String missingMarker = "∅";
                    try {
                        Phonenumber.PhoneNumber parsedNumber = PhoneNumberUtils.getPhoneUtil().parse(e164, null);
                        String formatNumber = PhoneNumberUtils.getPhoneUtil().format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                        formatNumber.getClass();
                        StringBuilder formattedBuilder = new StringBuilder();
                        int formattedLength = formatNumber.length();
                        int formattedIndex = 0;
                        while (true) {
                            if (formattedIndex >= formattedLength) {
                                break;
                            }
                            char charAt = formatNumber.charAt(formattedIndex);
                            if (Character.isDigit(charAt)) {
                                formattedBuilder.append(charAt);
                            }
                            formattedIndex++;
                        }

                        String digitsOnly = formattedBuilder.toString();
                        if (digitsOnly.length() != 0) {
                            nationalDigits = digitsOnly;
                        }
                    } catch (Exception e) {
                        nationalDigits = null;
                    }
                    concurrentHashMap.put(e164, nationalDigits != null ? nationalDigits : missingMarker);
                }
            }
        }

        List list = EmptyValues.emptyList;
        if (nationalDigits != null) {
            String trimLeadingChar = StringUtils2.trimLeadingChar(nationalDigits, '0');
            if (trimLeadingChar.length() != 0 && !trimLeadingChar.equals(nationalDigits)) {
                Object[] array = new String[]{nationalDigits, trimLeadingChar};

                list = Objects2.listOf(array);
            } else {
                list = Objects2.singletonList(nationalDigits);
            }
        }

        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (StringUtils2.endsWith((String) it.next(), inputDigits, false)) {
                return true;
            }
        }
        if (numberDigits.length() >= 7 && StringMatch.matchesSuffix(inputDigits, numberDigits, false)) {
            return true;
        }
        return AppHelpers.phoneNumbersMatch(numberDigits, inputDigits);
    }

    public static final List getIdList(ChatEntry entry) {
        entry.getClass();

        if (entry instanceof SingleEntry) {
            return Objects2.singletonList(((SingleEntry) entry).item.id);
        }

        if (entry instanceof GroupEntry) {
            Iterable items = ((GroupEntry) entry).items;
            ArrayList<Long> ids = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
            for (ChatItem item : (Iterable<ChatItem>) items) {
                ids.add(Long.valueOf(item.id));
            }
            return ids;
        }

        if (entry instanceof PendingEntry) {
            return EmptyValues.emptyList;
        }

        Logger3.unreachable();
        return null;
    }

    public static final byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, in.available()));
        copyStream(in, out);
        byte[] bytes = out.toByteArray();
        bytes.getClass();
        return bytes;
    }

    public static int[] readDeltaIntArray(ByteArrayInputStream input, int count) throws IOException {
        int[] values = new int[count];
        int previous = 0;

        for (int i = 0; i < count; i++) {
            int delta = (int) WidgetUiHelpers.readLongLE(input, 2);
            previous += delta;
            values[i] = previous;
        }
        return values;
    }

    public static DexProfileEntry[] parseProfileMetadata(
            FileInputStream reader,
            byte[] versionBytes,
            byte[] metaVersion,
            DexProfileEntry[] entries) throws IOException {

        if (Arrays.equals(versionBytes, CloseHelper.VERSION_META_CURRENT)) {
            if (!Arrays.equals(CloseHelper.VERSION_META_UNSUPPORTED, metaVersion)) {
                if (Arrays.equals(versionBytes, CloseHelper.VERSION_META_CURRENT)) {
                    int dexCount = (int) WidgetUiHelpers.readLongLE(reader, 1);
                    long uncompressedSize = WidgetUiHelpers.readLongLE(reader, 4);
                    int compressedSize = (int) WidgetUiHelpers.readLongLE(reader, 4);

                    byte[] compressedData = WidgetUiHelpers.inflateStream(reader, compressedSize, (int) uncompressedSize);

                    if (reader.read() > 0) {
                        Logger3.warn("Content found after the end of file");
                    } else {
                        try (ByteArrayInputStream input = new ByteArrayInputStream(compressedData)) {
                            return parseDexFileEntries(input, dexCount, entries);
                        }
                    }
                } else {
                    Logger3.warn("Unsupported meta version");
                }
                return null;
            } else {
                Logger3.warn("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            }
            return null;

        }

        if (Arrays.equals(versionBytes, CloseHelper.VERSION_META_LEGACY)) {
            int dexCount = (int) WidgetUiHelpers.readLongLE(reader, 2);
            long uncompressedSize = WidgetUiHelpers.readLongLE(reader, 4);
            int compressedSize = (int) WidgetUiHelpers.readLongLE(reader, 4);

            byte[] compressedData = WidgetUiHelpers.inflateStream(reader, compressedSize, (int) uncompressedSize);

            if (reader.read() > 0) {
                Logger3.warn("Content found after the end of file");
                return null;
            } else {
                try (ByteArrayInputStream input = new ByteArrayInputStream(compressedData)) {
                    return parseProfileLines(input, metaVersion, dexCount, entries);
                }
            }

        }

        Logger3.warn("Unsupported meta version");
        return null;
    }

    public static DexProfileEntry[] parseDexFileEntries(
            ByteArrayInputStream input,
            int dexFileCount,
            DexProfileEntry[] entries) throws IOException {

        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }

        if (dexFileCount != entries.length) {
            Logger3.warn("Mismatched number of dex files found in metadata");
            return null;
        }

        String[] dexFileNames = new String[dexFileCount];
        int[] indexes = new int[dexFileCount];

        for (int i = 0; i < dexFileCount; i++) {
            int dexNameLength = (int) WidgetUiHelpers.readLongLE(input, 2);
            indexes[i] = (int) WidgetUiHelpers.readLongLE(input, 2);
            dexFileNames[i] = new String(WidgetUiHelpers.readBytes(input, dexNameLength), StandardCharsets.UTF_8);
        }

        for (int i = 0; i < dexFileCount; i++) {
            DexProfileEntry entry = entries[i];

            if (!entry.dexName.equals(dexFileNames[i])) {
                Logger3.warn("Order of dexfiles in metadata did not match baseline");
                return null;
            }

            int index = indexes[i];
            entry.classSetSize = index;
            int[] parsedValues = readDeltaIntArray(input, index);
            entry.classIds = parsedValues;
        }

        return entries;
    }

    public static DexProfileEntry[] parseProfileLines(
            ByteArrayInputStream input,
            byte[] version,
            int lineCount,
            DexProfileEntry[] entries) throws IOException {

        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }

        if (lineCount != entries.length) {
            Logger3.warn("Mismatched number of dex files found in metadata");
            return null;
        }

        for (int l = 0; l < lineCount; l++) {
            WidgetUiHelpers.readLongLE(input, 2);
            int nameLength = (int) WidgetUiHelpers.readLongLE(input, 2);

            String dexPath = new String(
                    WidgetUiHelpers.readBytes(input, nameLength),
                    StandardCharsets.UTF_8
            );

            long checksum = WidgetUiHelpers.readLongLE(input, 4);
            int classCount = (int) WidgetUiHelpers.readLongLE(input, 2);

            // Find the entry whose dex name matches the part after the separator
            DexProfileEntry matchedEntry = null;

            if (entries.length > 0) {
                int idx = dexPath.indexOf("!");
                if (idx < 0) {
                    idx = dexPath.indexOf(":");
                }

                String simpleName = (idx > 0)
                        ? dexPath.substring(idx + 1)
                        : dexPath;

                for (int i = 0; i < entries.length; i++) {
                    if (entries[i].dexName.equals(simpleName)) {
                        matchedEntry = entries[i];
                        break;
                    }
                }
            }

            if (matchedEntry == null) {
                Logger3.warn("Missing profile key: " + dexPath);
                return null;
            }

            matchedEntry.typeIdCount = checksum;

            int[] classSet = readDeltaIntArray(input, classCount);

            if (Arrays.equals(version, CloseHelper.VERSION_PROFILE_B)) {
                matchedEntry.classSetSize = classCount;
                matchedEntry.classIds = classSet;
            }
        }

        return entries;
    }

    public static DexProfileEntry[] parseProfileVersion(
            FileInputStream input,
            byte[] version,
            String sourcePath) throws IOException {

        if (Arrays.equals(version, CloseHelper.VERSION_PROFILE_A)) {
            int entryCount = (int) WidgetUiHelpers.readLongLE(input, 1);
            long uncompressedSize = WidgetUiHelpers.readLongLE(input, 4);
            int compressedSize = (int) WidgetUiHelpers.readLongLE(input, 4);

            byte[] data = WidgetUiHelpers.inflateStream(input, compressedSize, (int) uncompressedSize);

            if (input.read() > 0) {
                Logger3.warn("Content found after the end of file");
                return null;
            }

            try (ByteArrayInputStream bais = new ByteArrayInputStream(data)) {
                return parseProfileEntries(bais, sourcePath, entryCount);
            }

        } else {
            Logger3.warn("Unsupported version");
            return null;
        }
    }

    public static DexProfileEntry[] parseProfileEntries(
            ByteArrayInputStream input,
            String sourcePath,
            int entryCount) throws IOException {

        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }

        DexProfileEntry[] entries = new DexProfileEntry[entryCount];

        // -------------------------
        // Parse entry headers
        // -------------------------
        for (int i = 0; i < entryCount; i++) {
            int nameLength = (int) WidgetUiHelpers.readLongLE(input, 2);
            int methodCount = (int) WidgetUiHelpers.readLongLE(input, 2);
            long hotMethodSize = WidgetUiHelpers.readLongLE(input, 4);
            long checksum = WidgetUiHelpers.readLongLE(input, 4);
            long methodMapSize = WidgetUiHelpers.readLongLE(input, 4);

            String dexName = new String(
                    WidgetUiHelpers.readBytes(input, nameLength),
                    StandardCharsets.UTF_8
            );

            entries[i] = new DexProfileEntry(
                    sourcePath,
                    dexName,
                    checksum,
                    methodCount,
                    (int) hotMethodSize,
                    (int) methodMapSize,
                    new int[methodCount],
                    new TreeMap<>()
            );
        }

        // -------------------------
        // Parse per-entry data
        // -------------------------
        for (int i = 0; i < entryCount; i++) {
            DexProfileEntry entry = entries[i];

            int startAvailable = input.available();
            int regionSize = entry.hotMethodRegionSize;
            int numMethods = entry.numMethodIds;
            TreeMap<Integer, Integer> methodFlags = entry.methodFlags;

            int maxReadAvailable = startAvailable - regionSize;

            // ---- Method / class stream parsing ----
            int classSlot = 0;
            while (input.available() > maxReadAvailable) {
                classSlot += (int) WidgetUiHelpers.readLongLE(input, 2);
                methodFlags.put(classSlot, 1);

                int methodCount = (int) WidgetUiHelpers.readLongLE(input, 2);
                while (methodCount > 0) {
                    WidgetUiHelpers.readLongLE(input, 2); // methodIndex

                    int flagSectionCount = (int) WidgetUiHelpers.readLongLE(input, 1);
                    if (flagSectionCount != 6 && flagSectionCount != 7) {

                        while (flagSectionCount > 0) {
                            WidgetUiHelpers.readLongLE(input, 1);

                            int inlineCacheCount = (int) WidgetUiHelpers.readLongLE(input, 1);
                            while (inlineCacheCount > 0) {
                                WidgetUiHelpers.readLongLE(input, 2);
                                inlineCacheCount--;
                            }

                            flagSectionCount--;
                        }
                    }
                    methodCount--;
                }
            }

            if (input.available() != maxReadAvailable) {
                Logger3.warn("Read too much data during profile line parse");
                return null;
            }

            entry.classIds = readDeltaIntArray(input, entry.classSetSize);

            byte[] flagBytes = WidgetUiHelpers.readBytes(input, ((numMethods * 2 + 7) & -8) / 8);
            BitSet flagBits = BitSet.valueOf(flagBytes);

            for (int j = 0; j < numMethods; j++) {
                int flags = 0;
                if (flagBits.get(j)) {
                    flags |= 0x00000002;
                }
                if (flagBits.get(j + numMethods)) {
                    flags |= 0x00000004;
                }
                if (flags != 0) {
                    Integer existing = methodFlags.get(j);
                    if (existing == null) existing = 0;
                    methodFlags.put(j, existing | flags);
                }
            }
        }

        return entries;
    }

    public static final List mergeEventsById(
            List<ChatItem> sourceList,
            List<ScheduledMessage> messageList,
            long groupId,
            t70 composer,
            int changed) {

        sourceList.getClass();
        messageList.getClass();

        boolean keyInvalid = composer.f(messageList)
                | (((changed & 896) ^ 384) > 256
                && composer.e(groupId))
                | ((changed & 384) == 256);

        Object messagesCache = composer.O();
        if (keyInvalid || messagesCache == ComposerEmpty.EMPTY) {
            ArrayList<ScheduledMessage> filtered = new ArrayList<>();

            for (ScheduledMessage message : messageList) {
                if (message.groupId == groupId) {
                    filtered.add(message);
                }
            }

            messagesCache = filtered;
            composer.m0(messagesCache);
        }

        List<ScheduledMessage> relevantMessages = (List<ScheduledMessage>) messagesCache;

        boolean inputsChanged = composer.f(sourceList)
                | composer.f(relevantMessages);

        Object unifiedList = composer.O();
        if (inputsChanged || unifiedList == ComposerEmpty.EMPTY) {
            ArrayList<ChatEntry> chatEntries = new ArrayList<>(
                    CollectionUtils.sizeOrDefault(sourceList)
            );

            for (ChatItem item : sourceList) {
                chatEntries.add(new SingleEntry(item));
            }

            ArrayList<PendingEntry> pendingEntries = new ArrayList<>(
                    CollectionUtils.sizeOrDefault(relevantMessages)
            );

            for (ScheduledMessage message : relevantMessages) {
                pendingEntries.add(new PendingEntry(message));
            }

            List<ChatEntry> merged = ListUtils.sortedWith(
                    ListUtils.plus(chatEntries, pendingEntries),
                    new ChatEntryComparator((byte) 7)
            );

            LinkedHashMap<Long, ArrayList<ChatItem>> groupedById = new LinkedHashMap<>();

            for (ChatEntry entry : merged) {
                SingleEntry single =
                        entry instanceof SingleEntry
                                ? (SingleEntry) entry
                                : null;

                if (single != null) {
                    ChatItem chatItem = single.item;
                    if (chatItem != null) {
                        Long imageId = getMmsImageId(chatItem);
                        if (imageId != null) {
                            ArrayList<ChatItem> group = groupedById.get(imageId);
                            if (group == null) {
                                group = new ArrayList<>();
                                groupedById.put(imageId, group);
                            }
                            group.add(chatItem);
                        }
                    }
                }
            }

            LinkedHashSet<Long> processedIds = new LinkedHashSet<>();
            ArrayList<ChatEntry> result = new ArrayList<>();

            for (ChatEntry entry : merged) {
                SingleEntry single =
                        entry instanceof SingleEntry
                                ? (SingleEntry) entry
                                : null;

                ChatItem chatItem = (single != null)
                        ? single.item
                        : null;

                Long imageId = (chatItem != null)
                        ? getMmsImageId(chatItem)
                        : null;

                if (imageId == null) {
                    result.add(entry);
                    continue;
                }

                boolean firstOccurrence = processedIds.add(imageId);
                if (firstOccurrence) {
                    List<ChatItem> grouped =
                            (List<ChatItem>) js1.W(imageId, groupedById);

                    result.add(
                            grouped.size() == 1
                                    ? new SingleEntry(grouped.get(0))
                                    : new GroupEntry(ListUtils.readOnlyCopy(grouped))
                    );
                }
            }

            composer.m0(result);
            unifiedList = result;
        }

        return (List<ChatEntry>) unifiedList;
    }

    public static final List computeEventOffsets(List l, t70 composer) {
        l.getClass();

        boolean isChanged = composer.f(l);
        Object value = composer.O();

        if (isChanged || value == ComposerEmpty.EMPTY) {
            ArrayList<Integer> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(l));
            value = arrayList;

            Iterator iterator = l.iterator();
            int offset = 0;

            while (true) {
                if (!iterator.hasNext()) {
                    composer.m0(value);
                    break;
                }

                ChatEntry entry = (ChatEntry) iterator.next();

                if (entry instanceof SingleEntry) {
                    arrayList.add(Integer.valueOf(offset));
                    offset++;

                } else if (entry instanceof GroupEntry) {
                    arrayList.add(Integer.valueOf(offset));
                    offset += ((GroupEntry) entry).items.size();

                } else if (entry instanceof PendingEntry) {
                    arrayList.add(-1);

                } else {
                    Logger3.unreachable();
                    return null;
                }
            }
        }

        return (List) value;
    }

    public static boolean isSameNumber(String a, String b) throws IOException {
        a.getClass();
        b.getClass();

        if (a.equals(b)) {
            return true;
        }
        int i = 0;
        while (true) {
            if (i >= a.length()) {
                int j = 0;
                while (true) {
                    if (j >= b.length()) {
                        StringBuilder numA = new StringBuilder();
                        int length1 = a.length();
                        for (int k = 0; k < length1; k++) {
                            char charAt = a.charAt(k);
                            if (Character.isDigit(charAt)) {
                                numA.append(charAt);
                            }
                        }

                        String normA = numA.toString();

                        StringBuilder numB = new StringBuilder();
                        int length2 = b.length();
                        for (int k = 0; k < length2; k++) {
                            char charAt = b.charAt(k);
                            if (Character.isDigit(charAt)) {
                                numB.append(charAt);
                            }
                        }

                        String normB = numB.toString();

                        if (normA.length() == 0 || normB.length() == 0) {
                            return false;
                        }

                        if (normA.equals(normB)) {
                            return true;
                        }

                        // Allow up to three extra leading digits (e.g. a country code) on either side
                        int diff = normA.length() - normB.length();
                        if (1 <= diff && diff < 4) {
                            String suffixMatch = StringUtils2.dropFirstChars(diff, normA);
                            if (suffixMatch.equals(normB)) {
                                return true;
                            }
                        }
                        int diffReverse = normB.length() - normA.length();
                        if (1 <= diffReverse && diffReverse < 4) {
                            String suffixMatchReverse = StringUtils2.dropFirstChars(diffReverse, normB);
                            if (suffixMatchReverse.equals(normA)) {
                                return true;
                            }
                        }

                        String normA2 = normalizePhoneNumber(a, PhoneNumberUtils.getDefaultRegion());
                        String e164A = StringMatch.startsWith(normA2, "+") ? PhoneNumberUtils.formatE164(normA2, "ZZ") : null;
                        String normB2 = normalizePhoneNumber(b, PhoneNumberUtils.getDefaultRegion());

                        String e164B = StringMatch.startsWith(normB2, "+") ? PhoneNumberUtils.formatE164(normB2, "ZZ") : null;

                        String regionCode;
                        if (e164A != null) {

                            if (e164B != null) {
                                return e164A.equals(e164B);
                            }
                            regionCode = PhoneNumberUtils.getRegionForNumber(e164A);
                            if ((regionCode.length() > 0) && PhoneNumberUtils.isValidNumber(b, regionCode)) {

                                String reformatted = PhoneNumberUtils.formatE164(b, regionCode);

                                if (Objects2.equalsSafe(reformatted, e164A)) {
                                    return true;
                                }
                            }
                        } else if (e164B != null) {

                            regionCode = PhoneNumberUtils.getRegionForNumber(e164B);
                            if ((regionCode.length() > 0) && PhoneNumberUtils.isValidNumber(a, regionCode)) {

                                String reformatted2 = PhoneNumberUtils.formatE164(a, regionCode);

                                if (Objects2.equalsSafe(reformatted2, e164B)) {
                                    return true;
                                }
                            }
                        }

                        return false;
                    }
                    if (Character.isLetter(b.charAt(j))) {
                        break;
                    }
                    j++;
                }
                break;
            } else if (Character.isLetter(a.charAt(i))) {
                break;
            } else {
                i++;
            }
        }

        // At least one side contains letters: compare as trimmed text
        String normalizedA = StringUtils2.trimString(a).toString();
        String normalizedB = StringUtils2.trimString(b).toString();

        if (normalizedA == null) {
            return normalizedB == null;
        }

        return normalizedA.equalsIgnoreCase(normalizedB);
    }

    public static final int binarySearchIndex(SortedIntArray list, int key) {
        int[] keys = list.keys;
        int searchKey = key + 1;

        int low = 0;
        int high = list.items.length - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midKey = keys[mid];
            if (midKey < searchKey) {
                low = mid + 1;
            } else if (midKey > searchKey) {
                high = mid - 1;
            } else {
                // found exact match
                return mid;
            }
        }

        // not found: return the insertion point
        return low;
    }

    public static final long clampFloatPairToZero(float subtractValue, long packedFloatPair) {
        float first = Float.intBitsToFloat((int) (packedFloatPair >> 32));
        float second = Float.intBitsToFloat((int) (packedFloatPair & 0xffffffffL));

        first = Math.max(0f, first - subtractValue);
        second = Math.max(0f, second - subtractValue);

        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }

    public static final Object[] toObjectArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        if (size == 0) {
            return EMPTY_OBJECTS;
        }
        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            return EMPTY_OBJECTS;
        }
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int n = index + 1;
            result[index] = it.next();
            if (n < result.length) {
                if (!it.hasNext()) {
                    result = Arrays.copyOf(result, n);
                    break;
                }
                index = n;
            } else {
                if (!it.hasNext()) break;
                int newSize = (n * 3 + 1) >>> 1;
                if (newSize <= n) {
                    newSize = Integer.MAX_VALUE - 2;
                    if (n >= Integer.MAX_VALUE - 2) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
                index = n;
            }
        }
        return result;
    }

    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        collection.getClass();
        array.getClass();

        int size = collection.size();
        if (size == 0) {
            // If original array has at least 1 element, set it to null
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }

        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            // If original array has at least 1 element, set it to null
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }

        Object[] result = size <= array.length
                ? array
                : (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        int index = 0;

        while (true) {
            int nextIndex = index + 1;
            result[index] = iterator.next();
            if (nextIndex >= result.length) {
                if (!iterator.hasNext()) {
                    break;
                }
                int newSize = (nextIndex * 3 + 1) >>> 1;
                if (newSize <= nextIndex) {
                    newSize = Integer.MAX_VALUE - 2;
                    if (nextIndex >= Integer.MAX_VALUE - 2) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
                index = nextIndex;
            } else if (iterator.hasNext()) {
                index = nextIndex;
            } else {
                if (result == array) {
                    array[nextIndex] = null;
                    return array;
                }
                return Arrays.copyOf(result, nextIndex);
            }
        }

        return result;
    }

    public static boolean isShortDigitString(String str) {
        str.getClass();
        if (!isPhoneLike(str)) {
            return false;
        }
        int count = 0;
        for (char c : str.toCharArray()) {
            if (Character.isDigit(c)) {
                count++;
            }
        }
        return count < 3;
    }

    public static boolean writeProfileSections(
            ByteArrayOutputStream out,
            byte[] versionBytes,
            DexProfileEntry[] entries) {
        try {
            if (Arrays.equals(versionBytes, CloseHelper.VERSION_META_UNSUPPORTED)) {
                ArrayList<ProfileSection> sections = new ArrayList<>(3);
                ArrayList<byte[]> sectionData = new ArrayList<>(3);

                ProfileSection section = null;
                try (ByteArrayOutputStream metadata = new ByteArrayOutputStream()) {
                    WidgetUiHelpers.writeIntLE(metadata, entries.length);
                    int metadataHeaderSize = 2;
                    int metadataEntriesSize = 0;

                    for (DexProfileEntry entry : entries) {
                        WidgetUiHelpers.writeLongLE(metadata, entry.checksum, 4);
                        WidgetUiHelpers.writeLongLE(metadata, entry.typeIdCount, 4);
                        WidgetUiHelpers.writeLongLE(metadata, entry.numMethodIds, 4);
                        String keyStr = buildProfileKey(entry.sourcePath, entry.dexName, CloseHelper.VERSION_META_UNSUPPORTED);
                        int strLen = keyStr.getBytes(StandardCharsets.UTF_8).length;
                        metadataEntriesSize += 12 + 2 + strLen;
                        WidgetUiHelpers.writeIntLE(metadata, strLen);
                        metadata.write(keyStr.getBytes(StandardCharsets.UTF_8));
                    }

                    byte[] metaBytes = metadata.toByteArray();
                    if (metadataHeaderSize + metadataEntriesSize != metaBytes.length) {
                        throw new IllegalStateException("Expected size " + (metadataHeaderSize + metadataEntriesSize)
                                + ", does not match actual size " + metaBytes.length);
                    }
                    section = new ProfileSection(1, metaBytes, /* isCompressed = */ false);
                }
                sections.add(section);

                try (ByteArrayOutputStream dexData = new ByteArrayOutputStream()) {
                    int totalSize = 0;
                    for (int i = 0; i < entries.length; i++) {
                        DexProfileEntry entry = entries[i];
                        WidgetUiHelpers.writeIntLE(dexData, i);
                        totalSize += 4;
                        WidgetUiHelpers.writeIntLE(dexData, entry.classSetSize);
                        totalSize += entry.classSetSize * 2;
                        int lastClassSlot = 0;
                        for (int classIndex : entry.classIds) {
                            WidgetUiHelpers.writeIntLE(dexData, classIndex - lastClassSlot);
                            lastClassSlot = classIndex;
                        }
                    }
                    byte[] bytes = dexData.toByteArray();
                    if (totalSize != bytes.length) {
                        throw new IllegalStateException("Expected size " + totalSize + ", does not match actual size "
                                + bytes.length);
                    }
                    section = new ProfileSection(3, bytes, /* isCompressed = */ true);
                }
                sections.add(section);

                try (ByteArrayOutputStream classes = new ByteArrayOutputStream()) {
                    int totalSize2 = 0;
                    for (int m = 0; m < entries.length; m++) {
                        DexProfileEntry entry2 = entries[m];
                        int methodFlags = 0;
                        Iterator<Integer> it = entry2.methodFlags.values().iterator();
                        while (it.hasNext()) {
                            methodFlags |= it.next();
                        }

                        byte[] methodBytes;
                        try (ByteArrayOutputStream methodStream = new ByteArrayOutputStream()) {
                            writeMethodFlags(methodStream, methodFlags, entry2);
                            methodBytes = methodStream.toByteArray();
                        }

                        byte[] classIndexes;
                        try (ByteArrayOutputStream classStream = new ByteArrayOutputStream()) {
                            writeClassIndexes(classStream, entry2);
                            classIndexes = classStream.toByteArray();
                        }

                        WidgetUiHelpers.writeIntLE(classes, m);
                        int profileEntrySize = methodBytes.length + 2 + classIndexes.length;
                        totalSize2 += 6;
                        WidgetUiHelpers.writeLongLE(classes, profileEntrySize, 4);
                        WidgetUiHelpers.writeIntLE(classes, methodFlags);
                        classes.write(methodBytes);
                        classes.write(classIndexes);
                        totalSize2 += profileEntrySize;
                    }

                    byte[] bytes2 = classes.toByteArray();
                    if (totalSize2 != bytes2.length) {
                        throw new IllegalStateException("Expected size " + totalSize2 + ", does not match actual size "
                                + bytes2.length);
                    }
                    section = new ProfileSection(4, bytes2, /* isCompressed = */ true);
                }

                sections.add(section);

                long headerOffset = (sections.size() * 16) + 8 + 4;

                WidgetUiHelpers.writeLongLE(out, sections.size(), 4);
                for (int i = 0; i < sections.size(); i++) {
                    ProfileSection sec = sections.get(i);
                    byte[] data = sec.data;
                    int kind;
                    switch (sec.type) {
                        case 1:
                            kind = 0;
                            break;
                        case 2:
                            kind = 1;
                            break;
                        case 3:
                            kind = 2;
                            break;
                        case 4:
                            kind = 3;
                            break;
                        case 5:
                            kind = 4;
                            break;
                        default:
                            throw null;
                    }
                    WidgetUiHelpers.writeLongLE(out, kind, 4);
                    WidgetUiHelpers.writeLongLE(out, headerOffset, 4);

                    int finalSize;

                    if (sec.compressed) {
                        long uncompressedSize = data.length;
                        byte[] compressed = WidgetUiHelpers.compress(data);
                        sectionData.add(compressed);

                        WidgetUiHelpers.writeLongLE(out, compressed.length, 4);
                        WidgetUiHelpers.writeLongLE(out, uncompressedSize, 4);

                        finalSize = compressed.length;
                    } else {
                        sectionData.add(data);

                        WidgetUiHelpers.writeLongLE(out, data.length, 4);
                        WidgetUiHelpers.writeLongLE(out, 0, 4);

                        finalSize = data.length;
                    }

                    headerOffset += finalSize;

                }
                for (int i = 0; i < sectionData.size(); i++) {
                    out.write(sectionData.get(i));
                }
            } else if (Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_A)) {
                byte[] profileBytes = buildProfileBytes(entries, CloseHelper.VERSION_PROFILE_A);
                WidgetUiHelpers.writeLongLE(out, entries.length, 1);
                WidgetUiHelpers.writeLongLE(out, profileBytes.length, 4);
                byte[] compressed = WidgetUiHelpers.compress(profileBytes);
                WidgetUiHelpers.writeLongLE(out, compressed.length, 4);
                out.write(compressed);
                return true;
            } else {
                if (Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_D)) {
                    WidgetUiHelpers.writeLongLE(out, entries.length, 1);
                    for (DexProfileEntry entry : entries) {
                        TreeMap<Integer, Integer> flags = entry.methodFlags;
                        int methodsSize = flags.size() << 2;
                        String key = buildProfileKey(entry.sourcePath, entry.dexName, CloseHelper.VERSION_PROFILE_D);
                        WidgetUiHelpers.writeIntLE(out, key.getBytes(StandardCharsets.UTF_8).length);
                        WidgetUiHelpers.writeIntLE(out, entry.classIds.length);
                        WidgetUiHelpers.writeLongLE(out, methodsSize, 4);
                        WidgetUiHelpers.writeLongLE(out, entry.checksum, 4);
                        out.write(key.getBytes(StandardCharsets.UTF_8));
                        for (int flag : flags.keySet()) {
                            WidgetUiHelpers.writeIntLE(out, flag);
                            WidgetUiHelpers.writeIntLE(out, 0);
                        }
                        for (int index : entry.classIds) {
                            WidgetUiHelpers.writeIntLE(out, index);
                        }
                    }
                } else if (Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_C)) {
                    byte[] profileBytes = buildProfileBytes(entries, CloseHelper.VERSION_PROFILE_C);
                    WidgetUiHelpers.writeLongLE(out, entries.length, 1);
                    WidgetUiHelpers.writeLongLE(out, profileBytes.length, 4);
                    byte[] compressed = WidgetUiHelpers.compress(profileBytes);
                    WidgetUiHelpers.writeLongLE(out, compressed.length, 4);
                    out.write(compressed);
                    return true;
                } else {
                    if (!Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_B)) {
                        return false;
                    }
                    WidgetUiHelpers.writeIntLE(out, entries.length);
                    for (DexProfileEntry entry : entries) {
                        TreeMap<Integer, Integer> flags = entry.methodFlags;
                        String key = buildProfileKey(entry.sourcePath, entry.dexName, CloseHelper.VERSION_PROFILE_B);
                        WidgetUiHelpers.writeIntLE(out, key.getBytes(StandardCharsets.UTF_8).length);
                        WidgetUiHelpers.writeIntLE(out, flags.size());
                        WidgetUiHelpers.writeIntLE(out, entry.classIds.length);
                        WidgetUiHelpers.writeLongLE(out, entry.checksum, 4);
                        out.write(key.getBytes(StandardCharsets.UTF_8));
                        for (int flag : flags.keySet()) {
                            WidgetUiHelpers.writeIntLE(out, flag);
                        }
                        for (int index : entry.classIds) {
                            WidgetUiHelpers.writeIntLE(out, index);
                        }
                    }
                }
            }

            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void writeProfileClasses(
            ByteArrayOutputStream out,
            DexProfileEntry entry) throws IOException {
        writeClassIndexes(out, entry);

        int methodsSize = entry.numMethodIds;
        int lastMethodSlot = 0;

        for (int methodSlot : entry.classIds) {
            WidgetUiHelpers.writeIntLE(out, methodSlot - lastMethodSlot);
            lastMethodSlot = methodSlot;
        }

        byte[] bitmask = new byte[(methodsSize * 2 + 7) / 8];

        for (Map.Entry<Integer, Integer> mapEntry : entry.methodFlags.entrySet()) {
            Integer methodSlot = mapEntry.getKey();
            Integer flags = mapEntry.getValue();

            if ((flags & 0x00000002) != 0) {
                bitmask[methodSlot / 8] |= (byte) (1 << (methodSlot % 8));
            }

            if ((flags & 0x00000004) != 0) {
                int methodPostStartupIndex = methodsSize + methodSlot;
                bitmask[methodPostStartupIndex / 8] |= (byte) (1 << (methodPostStartupIndex % 8));
            }
        }

        out.write(bitmask);
    }

    public static void writeProfileKey(
            ByteArrayOutputStream out,
            DexProfileEntry entry,
            String key) throws IOException {

        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);

        WidgetUiHelpers.writeIntLE(out, keyBytes.length);
        WidgetUiHelpers.writeIntLE(out, entry.classSetSize);
        WidgetUiHelpers.writeLongLE(out, entry.hotMethodRegionSize, 4);
        WidgetUiHelpers.writeLongLE(out, entry.checksum, 4);
        WidgetUiHelpers.writeLongLE(out, entry.numMethodIds, 4);

        out.write(keyBytes);
    }
    public static final byte[] PROFILE_MAGIC = new byte[] { 'p', 'r', 'o', '\u0000' };
    public static final byte[] METADATA_MAGIC = new byte[] { 'p', 'r', 'm', '\u0000' };
    public static final TaggedLambda TAGGED_LAMBDA = new TaggedLambda((byte) 16);

    public static void writeMethodFlags(
            ByteArrayOutputStream out,
            int flags,
            DexProfileEntry entry) throws IOException {

        int methodsSize = entry.numMethodIds;

        // bit 1 is not part of the bitmap
        int postStartupFlags = flags & ~0x00000001;

        int activeFlags = Integer.bitCount(postStartupFlags);
        int bitCount = activeFlags * methodsSize;

        byte[] bitmask = new byte[((bitCount + 7) & -8) / 8];

        for (Map.Entry<Integer, Integer> mapEntry : entry.methodFlags.entrySet()) {
            Integer methodSlot = mapEntry.getKey();
            Integer methodFlags = mapEntry.getValue();

            int bitIndex = 0;

            for (int i = 1; i <= 0x00000004; i <<= 1) {
                if (i != 0x00000001 && (i & flags) != 0) {
                    if ((i & methodFlags) == i) {
                        int index = (bitIndex * methodsSize) + methodSlot;
                        bitmask[index / 8] |= (byte) (1 << (index % 8));
                    }
                    bitIndex++;
                }
            }
        }

        out.write(bitmask);
    }

    public static final ExecutorService createEmojiThreadPool(boolean purposeful) {
        return Executors.newFixedThreadPool(
                Math.max(
                        2,
                        Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)
                ),
                new EmojiThreadFactory(purposeful)
        );
    }

    public static void writeClassIndexes(
            ByteArrayOutputStream out,
            DexProfileEntry entry) throws IOException {

        int lastMethodSlot = 0;

        for (Map.Entry<Integer, Integer> mapEntry : entry.methodFlags.entrySet()) {
            Integer methodSlot = mapEntry.getKey();
            Integer flags = mapEntry.getValue();

            if ((flags & 0x00000001) != 0) {
                WidgetUiHelpers.writeIntLE(out, methodSlot - lastMethodSlot);
                WidgetUiHelpers.writeIntLE(out, 0);

                lastMethodSlot = methodSlot;
            }
        }
    }

    public static final void ComposeContentBlock(f63 chatEntry, l11 action, ModifierHolder icon, boolean compactMode,
                                          ColorSchemeHolder defaultAppearance, rd1 keyboardevent,
                                          pd1 keyboardAppearance, boolean z, int m, int logView, ErrorReporter logLevel,
                                          l11 action2, Dispatcher pullToRefreshState,
                                          SolidColorBrush pullToRefreshController, CacheKey function3, t70 composer,
                                          int i) {
        composer.d0(1804514146);
        int dirty = i | (composer.f(chatEntry) ? 4 : 2) | (composer.h(action) ? 32 : 16)
                | (composer.f(icon) ? 256 : 128) | (composer.g(compactMode) ? 2048 : 1024)
                | (composer.g(false) ? 16384 : 8192) | (composer.f(defaultAppearance) ? 131072 : 65536)
                | (composer.f(keyboardevent) ? 1048576 : 524288) | (composer.f(keyboardAppearance) ? 8388608 : 4194304)
                | (composer.g(z) ? 67108864 : 33554432);
        int maxLines = m;
        int dirty1 = dirty | (composer.d(m) ? 536870912 : 268435456);
        int dirty2 = 0x30000 | (composer.d(logView) ? 4 : 2) | (composer.f(logLevel) ? 32 : 16) | 0x180
                | (composer.f(pullToRefreshState) ? 2048 : 1024) | (composer.f(pullToRefreshController) ? 16384 : 8192);
        l11 action3;
        if (composer.R(dirty1 & 1, (dirty1 & 0x12492493) != 306783378 || (0x12493 & dirty2) != 74898)) {
            composer.W();
            if ((i & 1) != 0 && !composer.A()) {
                composer.U();
                action3 = action2;
            } else {
                action3 = DefaultActions.emptyAction;
            }
            composer.q();
            l71 imeOptions = keyboardevent.a(z);
            boolean multiLine = !z;
            int minLines;
            if (z) {
                maxLines = 1;
                minLines = 1;
            } else {
                minLines = logView;
            }
            boolean mapperChanged = (dirty1 & 0xe) == 4 | (dirty1 & 0x70) == 32;
            Object rememberedValue = composer.O();
            if (mapperChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ListMapper(chatEntry, action, (byte) 10);
                composer.m0(rememberedValue);
            }
            l11 onValueChange = (l11) rememberedValue;
            int shifted = dirty2 << 9;
            ArchiveIcons.renderContent(chatEntry, onValueChange, icon, defaultAppearance, logLevel, action3,
                    pullToRefreshState, pullToRefreshController, multiLine, maxLines, minLines, imeOptions,
                    keyboardAppearance, compactMode, function3, composer,
                    dirty1 & 0x38e | dirty1 >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | shifted & 0x380000
                            | shifted & 0x1c00000,
                    dirty1 >> 15 & 0x380 | dirty1 & 0x1c00 | dirty1 & 0xe000 | 0x30000);
        } else {
            composer.U();
            action3 = action2;
        }
        af2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentBlockUpdate(chatEntry, action, icon, compactMode, defaultAppearance,
                    keyboardevent, keyboardAppearance, z, m, logView, logLevel, action3, pullToRefreshState,
                    pullToRefreshController, function3, i, (byte) 0);
        }
    }

    public static final void ComposeTextBlock(String str, l11 action, ModifierHolder icon, boolean compactMode,
                                       ColorSchemeHolder defaultAppearance, rd1 keyboardevent,
                                       pd1 keyboardActions, boolean z, int m, int logLevel, Provider jh,
                                       l11 action2, Dispatcher pullToRefreshState,
                                       SolidColorBrush pullToRefreshController, CacheKey function3, t70 composer,
                                       int i) {
        composer.d0(945255183);
        int dirty = i | (composer.f(str) ? 4 : 2) | (composer.h(action) ? 32 : 16) | (composer.f(icon) ? 256 : 128)
                | (composer.g(compactMode) ? 2048 : 1024) | (composer.g(false) ? 16384 : 8192)
                | (composer.f(defaultAppearance) ? 131072 : 65536) | (composer.f(keyboardevent) ? 1048576 : 524288)
                | (composer.f(keyboardActions) ? 8388608 : 4194304) | (composer.g(z) ? 67108864 : 33554432)
                | (composer.d(m) ? 536870912 : 268435456);
        int dirty2 = 0x30000 | (composer.d(logLevel) ? 4 : 2) | (composer.f(jh) ? 32 : 16) | 0x180
                | (composer.f(pullToRefreshState) ? 2048 : 1024) | (composer.f(pullToRefreshController) ? 16384 : 8192);
        int maxLines = 1;
        l11 action3;
        if (composer.R(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty2 & 0x12493) != 74898)) {
            composer.W();
            if ((i & 1) != 0 && !composer.A()) {
                composer.U();
                action3 = action2;
            } else {
                action3 = DefaultActions.emptyAction2;
            }
            composer.q();
            Object rememberedValue = composer.O();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = TypographyLocals.createState(new f63(0L, str, 6));
                composer.m0(rememberedValue);
            }
            ez2 textState = (iz1) rememberedValue;
            f63 value = (f63) textState.getValue();
            long selection = value.b;
            h73 composition = value.c;
            f63 textFieldValue = new f63(new TextBuffer(str), selection, composition);
            boolean valueChanged = composer.f(textFieldValue);
            Object rememberedValue2 = composer.O();
            if (valueChanged || rememberedValue2 == empty) {
                rememberedValue2 = new TextSyncLambda(textFieldValue, textState, (byte) 6);
                composer.m0(rememberedValue2);
            }
            CloseHelper.sideEffect((Action) rememberedValue2, composer);
            boolean strChanged = (dirty & 0xe) == 4;
            Object rememberedValue3 = composer.O();
            if (strChanged || rememberedValue3 == empty) {
                rememberedValue3 = TypographyLocals.createState(str);
                composer.m0(rememberedValue3);
            }
            iz1 lastText = (iz1) rememberedValue3;
            l71 imeOptions = keyboardevent.a(z);
            boolean multiLine = !z;
            int minLines;
            if (z) {
                minLines = 1;
            } else {
                maxLines = m;
                minLines = logLevel;
            }
            boolean callbackChanged = composer.f(lastText) | (dirty & 0x70) == 32;
            Object rememberedValue4 = composer.O();
            if (callbackChanged || rememberedValue4 == empty) {
                ValueEffectLambda valueEffectLambda = new ValueEffectLambda((byte) 3, action, textState, lastText, false);
                composer.m0(valueEffectLambda);
                rememberedValue4 = valueEffectLambda;
            }
            l11 onValueChange = (l11) rememberedValue4;
            int shifted = dirty2 << 9;
            ArchiveIcons.renderContent(textFieldValue, onValueChange, icon, defaultAppearance, jh, action3,
                    pullToRefreshState, pullToRefreshController, multiLine, maxLines, minLines, imeOptions,
                    keyboardActions, compactMode, function3, composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | shifted & 0x380000
                            | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x30000);
        } else {
            composer.U();
            action3 = action2;
        }
        af2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentBlockUpdate(str, action, icon, compactMode, defaultAppearance,
                    keyboardevent, keyboardActions, z, m, logLevel, jh, action3, pullToRefreshState,
                    pullToRefreshController, function3, i, (byte) 1);
        }
    }

    public static StateHolder createStateHolder() {
        StateHolder holder = new StateHolder(true);
        holder.initialize(null);
        return holder;
    }

    public static long floatToLongBits(float f) {
        return (Float.floatToRawIntBits(f) & 0xFFFFFFFFL) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    public static final void ComposeTitledSection(String str, Action onAction, Action onDismiss, t70 composer, int i) {
        onAction.getClass();
        onDismiss.getClass();
        composer.d0(1542335767);
        int dirty = i | (composer.f(str) ? 4 : 2) | (composer.h(onAction) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            AppHelpers.DrawContent(onDismiss,
                    ComposableLambdas.composableLambda(668271967, new ContentActionLambda(onDismiss, onAction, (byte) 1), composer),
                    null, null, null, EditIconCache.editIcon,
                    ComposableLambdas.composableLambda(2018172324, new SettingsTitleLambda(str, (byte) 8), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.U();
        }
        af2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TitledSectionUpdate(str, onAction, onDismiss, i, (byte) 1);
        }
    }

    public static final void ComposeDialogHost(Action onDismissRequest, FlagState flagState, CacheKey content,
                                               t70 composer, int i, int i2) {
        composer.d0(826668973);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.h(onDismissRequest) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        int defaultProperties = i2 & 2;
        FlagState properties;
        if (defaultProperties != 0) {
            dirty |= 0x30;
            properties = flagState;
        } else if ((i & 0x30) == 0) {
            properties = flagState;
            dirty |= composer.f(flagState) ? 32 : 16;
        } else {
            properties = flagState;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            if (defaultProperties != 0) {
                properties = new FlagState(7);
            }
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            aj0 density = (aj0) composer.j(CompositionLocals.density);
            je1 layoutDirection = (je1) composer.j(CompositionLocals.layoutDirection);
            q70 parentContext = Objects2.rememberCompositionContext(composer);
            iz1 currentContent = TypographyLocals.rememberState(content, composer);
            Object[] inputs = new Object[0];
            Object rememberedValue = composer.O();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = UuidFactory.RANDOM;
                composer.m0(rememberedValue);
            }
            UUID dialogId = (UUID) SaveableHelpers.rememberWith(inputs, (Action) rememberedValue, composer, 48);
            boolean holderChanged = composer.f(view) | composer.f(density);
            Object rememberedHolder = composer.O();
            if (holderChanged || rememberedHolder == empty) {
                DialogHolder newHolder = new DialogHolder(onDismissRequest, properties, view, layoutDirection, density, dialogId);
                DialogContentLambda contentLambda = new DialogContentLambda(currentContent, (byte) 0);
                CacheKey composable = new CacheKey(346960332, true, contentLambda);
                DialogWindowLayout layout = newHolder.dialogLayout;
                layout.setParentCompositionContext(parentContext);
                layout.contentState.setValue(composable);
                layout.compositionRequested = true;
                layout.ensureComposition();
                composer.m0(newHolder);
                rememberedHolder = newHolder;
            }
            DialogHolder dialogHolder = (DialogHolder) rememberedHolder;
            boolean showChanged = composer.h(dialogHolder);
            Object showEffect = composer.O();
            if (showChanged || showEffect == empty) {
                showEffect = new DialogDismissLambda(dialogHolder, null, (byte) 0);
                composer.m0(showEffect);
            }
            CloseHelper.launchedEffect(composer, (p11) showEffect, hd3.a);
            boolean disposeChanged = composer.h(dialogHolder);
            Object disposeEffect = composer.O();
            if (disposeChanged || disposeEffect == empty) {
                disposeEffect = new DialogEffectLambda(dialogHolder, (byte) 0);
                composer.m0(disposeEffect);
            }
            CloseHelper.disposableEffect(dialogHolder, (l11) disposeEffect, composer);
            boolean updateChanged = composer.h(dialogHolder) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | composer.d(layoutDirection.ordinal());
            Object updateEffect = composer.O();
            if (updateChanged || updateEffect == empty) {
                DialogExitLambda exitLambda = new DialogExitLambda(dialogHolder, onDismissRequest, properties, layoutDirection, (byte) 0);
                composer.m0(exitLambda);
                updateEffect = exitLambda;
            }
            CloseHelper.sideEffect((Action) updateEffect, composer);
        } else {
            composer.U();
        }
        af2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DialogHostUpdate(onDismissRequest, properties, content, i, i2);
        }
    }

    public static final void ComposeScaffoldContainer(ModifierHolder modifier, p11 content, t70 composer, int i) {
        composer.d0(1090521195);
        int dirty = (composer.f(modifier) ? 4 : 2) | i | (composer.h(content) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedValue = composer.O();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = ContainerPolicies.DEFAULT;
                composer.m0(rememberedValue);
            }
            ws1 measurePolicy = (ws1) rememberedValue;
            int hashCode = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            ModifierHolder resolved = EditIconCache.resolveModifier(composer, modifier);
            ComposeDefaults.Default.getClass();
            g80 factory = ComposeNodeHolder.nodeFactory;
            int changed = (dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70) << 6 & 0x380 | 6;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            m43.j(composer, ComposeNodeHolder.setMeasurePolicy, measurePolicy);
            m43.j(composer, ComposeNodeHolder.setCompositionContext, localMap);
            tf keyHashSetter = ComposeNodeHolder.setCompoundKeyHash;
            if (composer.S || !Objects2.equalsSafe(composer.O(), hashCode)) {
                StringUtils.applyCompoundKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            m43.j(composer, ComposeNodeHolder.setModifier, resolved);
            content.b(composer, changed >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.U();
        }
        af2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new NodeUpdate(modifier, content, i, (byte) 0);
        }
    }

    public static final void ComposeElapsedTime(ScheduledMessage message, boolean z, Action onAction, ExportParams wt,
                                                t70 composer, int i) {
        message.getClass();
        int repeatType = message.repeatType;
        long scheduledAt = message.scheduledAt;
        onAction.getClass();
        composer.d0(2072233558);
        int dirty = i | (composer.f(message) ? 4 : 2) | (composer.g(z) ? 32 : 16) | (composer.h(onAction) ? 256 : 128)
                | (composer.f(wt) ? 2048 : 1024);
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorPair colors = (ColorPair) composer.j(ColorLocals.localColors);
            Context ct = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object rememberedValue = composer.O();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = TypographyLocals.createState(Boolean.FALSE);
                composer.m0(rememberedValue);
            }
            iz1 showTooltip = (iz1) rememberedValue;
            boolean timeChanged = composer.e(scheduledAt);
            Object rememberedClock = composer.O();
            if (timeChanged || rememberedClock == empty) {
                long currentTime = System.currentTimeMillis();
                ActionLogger newClock = new ActionLogger(currentTime);
                composer.m0(newClock);
                rememberedClock = newClock;
            }
            ActionLogger clock = (ActionLogger) rememberedClock;
            Long key = scheduledAt;
            boolean taskChanged = composer.f(clock) | (dirty & 0xe) == 4;
            Object task = composer.O();
            if (taskChanged || task == empty) {
                task = new CoroutineTask(message, clock, null, (byte) 11);
                composer.m0(task);
            }
            CloseHelper.launchedEffect(composer, (p11) task, key);
            boolean remainingChanged = composer.e(clock.now()) | composer.e(scheduledAt);
            Object remaining = composer.O();
            if (remainingChanged || remaining == empty) {
                long now = scheduledAt - clock.now();
                if (now < 0L) {
                    now = 0L;
                }
                if (now == 0L) {
                    remaining = "";
                } else {
                    long days = now / 86400000L;
                    long hours = now / 3600000L % 24L;
                    long minutes = now / 60000L % 60L;
                    long seconds = now / 1000L % 60L;
                    if (days > 0L) {
                        remaining = days + "d " + hours + "h";
                    } else if (hours > 0L) {
                        remaining = hours + "h " + minutes + "m";
                    } else if (minutes > 0L) {
                        remaining = minutes + "m " + seconds + "s";
                    } else {
                        remaining = seconds + "s";
                    }
                }
                composer.m0(remaining);
            }
            String duration = (String) remaining;
            boolean dateChanged = composer.e(scheduledAt);
            Object date = composer.O();
            if (dateChanged || date == empty) {
                boolean is24Hour = TimeFormats.is24Hour(ct);
                List patterns = FormatPatterns.PATTERNS;
                DateTimeFormatter formatter = is24Hour ? TimeFormats.format24h : TimeFormats.format12h;
                Instant instant = Instant.ofEpochMilli(scheduledAt);
                ZoneId zone = ZoneId.systemDefault();
                ZonedDateTime time = instant.atZone(zone);
                date = formatter.format(time);
                composer.m0(date);
            }
            String timeString = (String) date;
            boolean labelChanged = composer.d(repeatType) | (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048;
            Object label = composer.O();
            if (labelChanged || label == empty) {
                label = TypographyLocals.formatExportLabel(ct, wt, repeatType, z);
                composer.m0(label);
            }
            String exportSuffix = (String) label;
            Modifier3 companion = Modifier3.Companion;
            ModifierHolder fillModifier = androidx.compose.foundation.layout.c.c(companion, 1.0F);
            AnimationSpecType dimension = NotificationHelper.springKind;
            ModifierSpec spec = RememberHelpers.rememberSpec(ArchiveIcons.archiveSpec, dimension, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            ModifierHolder modifier = EditIconCache.resolveModifier(composer, fillModifier);
            ComposeDefaults.Default.getClass();
            g80 factory = ComposeNodeHolder.nodeFactory;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            m43.j(composer, ComposeNodeHolder.setMeasurePolicy, spec);
            m43.j(composer, ComposeNodeHolder.setCompositionContext, localMap);
            tf keyHashSetter = ComposeNodeHolder.setCompoundKeyHash;
            if (composer.S || !Objects2.equalsSafe(composer.O(), hashCode)) {
                StringUtils.applyCompoundKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            m43.j(composer, ComposeNodeHolder.setModifier, modifier);
            ColorPair lightColors = ThemeKt.lightColorScheme;
            colors.getClass();
            long background = colors.bubbleColor;
            ak2 shape = ShapeFactory.roundedCorners(18.0F);
            ModifierHolder widthModifier = androidx.compose.foundation.layout.c.p(companion, 260.0F, 1);
            Object longClick = composer.O();
            if (longClick == empty) {
                longClick = new StateLambda(showTooltip, (byte) 26);
                composer.m0(longClick);
            }
            Action onLongClick = (Action) longClick;
            Object click = composer.O();
            if (click == empty) {
                click = new NoopLambda2((byte) 2);
                composer.m0(click);
            }
            SurfaceComponents.surface(
                    androidx.compose.foundation.a.g(widthModifier, false, null, onLongClick, (Action) click, 111),
                    shape, background, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.composableLambda(-438813017, new ElapsedTimeLambda(message, colors, (byte) 2), composer),
                    composer, 12582912, 120);
            StringBuilder builder = new StringBuilder();
            builder.append(timeString);
            if (duration.length() > 0) {
                builder.append(" • in ");
                builder.append(duration);
            }
            String textString = builder.append(exportSuffix).toString();
            ColorSchemeHolder body = ((TypographyTheme) composer.j(TypographyComposition.localTypography)).body;
            long secondaryColor = colors.secondaryTextColor;
            NoticeText.render(textString, androidx.compose.foundation.layout.b.k(companion, 0.0F, 2.0F, 4.0F, 0.0F, 9),
                    secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer, 48, 0, 65528);
            composer.p(true);
            if ((Boolean) showTooltip.getValue()) {
                composer.b0(-1947968906);
                Object dismiss = composer.O();
                if (dismiss == empty) {
                    dismiss = new StateLambda(showTooltip, (byte) 27);
                    composer.m0(dismiss);
                }
                Action onDismiss = (Action) dismiss;
                CacheKey confirmButton = ComposableLambdas.composableLambda(-56124503, new ElapsedTimeLambda(onAction, showTooltip, (byte) 3), composer);
                CacheKey dismissButton = ComposableLambdas.composableLambda(354485863, new SettingsScreenContent2(showTooltip, (byte) 9), composer);
                CacheKey detailText = ComposableLambdas.composableLambda(-1177082236, new ScheduledDetailLambda(message, (byte) 1), composer);
                AppHelpers.DrawContent(onDismiss, confirmButton, null, dismissButton, null, sCacheLambda2, detailText,
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.b0(-1957299348);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        af2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ElapsedTimeUpdate(message, z, onAction, wt, i);
        }
    }

    public static final Long getMmsImageId(ChatItem item) {
        item.getClass();
        Long attachmentId = item.attachmentId;
        if (attachmentId.longValue() > 0L && Objects2.equalsSafe(item.messageType, "mms")
                && Objects2.equalsSafe(item.mediaType, "image")) {
            return attachmentId;
        }
        return null;
    }

    public static final int computeEdgeOffset(int threshold, int position, int length, boolean fromEnd) {
        if (position < length) {
            if (!fromEnd) {
                if (position <= threshold) {
                    return threshold - position;
                }
            } else if (length - position > threshold) {
                return threshold;
            }
            if (!fromEnd) {
                if (length - position > threshold) {
                    return threshold;
                }
                return 0;
            }
            if (position <= threshold) {
                return threshold - position;
            }
        } else if (fromEnd) {
            return 0;
        }
        return length - position;
    }

    public static AppVersionInfo getAppVersionInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), Api33Compat.packageInfoFlags());
            } else {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
            String versionName = packageInfo.versionName;
            return new AppVersionInfo(versionName == null ? "unknown" : versionName,
                    packageInfo.getLongVersionCode());
        } catch (Exception e) {
            return new AppVersionInfo("unknown", 0L);
        }
    }

    public static String normalizePhoneNumber(String number, String region) {
        number.getClass();
        region.getClass();
        String formatted = PhoneNumberUtils.formatE164(number, region);
        if (formatted == null) {
            return StringUtils2.trimString(number).toString();
        }
        StringBuilder digitsBuilder = new StringBuilder();
        int length = number.length();
        for (int i = 0; i < length; i++) {
            char charAt = number.charAt(i);
            if (Character.isDigit(charAt)) {
                digitsBuilder.append(charAt);
            }
        }
        String digits = digitsBuilder.toString();
        // A leading trunk zero that the library drops means the number was not really international
        if (digits.startsWith("0")) {
            ConcurrentHashMap cache = PhoneNumberUtils.significantNumberCache;
            String significant = null;
            if (PhoneNumberUtils.hasPlausibleLength(number)) {
                Pattern pattern = Pattern.compile("[^0-9+]");
                String cleaned = pattern.matcher(number).replaceAll("");
                String upperRegion = region.toUpperCase(Locale.ROOT);
                String cacheKey = new StringBuilder(cleaned).append("|").append(upperRegion).toString();
                String cached = (String) cache.get(cacheKey);
                String missingMarker = "∅";
                if (cached != null) {
                    if (!cached.equals("∅")) {
                        significant = cached;
                    }
                } else {
                    try {
                        String nationalSignificantNumber = PhoneNumberUtils.getPhoneUtil()
                                .getNationalSignificantNumber(PhoneNumberUtils.getPhoneUtil().parse(cleaned, upperRegion));
                        if (nationalSignificantNumber.length() != 0) {
                            significant = nationalSignificantNumber;
                        }
                    } catch (Exception e) {
                    }
                    cache.put(cacheKey, significant != null ? significant : missingMarker);
                }
            }
            if (Objects2.equalsSafe(significant, digits) && !PhoneNumberUtils.isValidNumber(number, region)) {
                return StringUtils2.trimString(number).toString();
            }
        }
        return formatted;
    }

    public static final ChainElement withWrapped(ChainElement element, WrappedSource source) {
        return element.combine(new WrappingElement(source));
    }

    public static final FloatVector copyVector(FloatVector source) {
        FloatVector copy = source.newInstance();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.set(i, source.get(i));
        }
        return copy;
    }

    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        Logger3.indexError(Messages.join("toIndex (", toIndex, ") is greater than size (", size, ")."));
    }

    public static EmojiConfig findEmojiFontProvider(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        MessagingUtilKt.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        final Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        final List<ResolveInfo> allMatches = packageManager.queryIntentContentProviders(fontProviderIntent, 0);
        ProviderInfo matchingProvider = null;
        for (final ResolveInfo resolveInfo : allMatches) {
            final ProviderInfo providerInfo = resolveInfo.providerInfo;
            if (providerInfo == null) {
                continue;
            }
            final ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            // only providers from system apps are trusted
            if (applicationInfo != null && (applicationInfo.flags & 1) == 0x1) {
                matchingProvider = providerInfo;
                break;
            }
        }
        EmojiFontRequest fontRequest = null;
        if (matchingProvider != null) {
            try {
                final String authority = matchingProvider.authority;
                final String packageName = matchingProvider.packageName;
                final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                final Signature[] signatures = packageInfo.signatures;
                final ArrayList<byte[]> signatureHashes = new ArrayList<>();
                for (int index = 0; index < signatures.length; ++index) {
                    signatureHashes.add(signatures[index].toByteArray());
                }
                final List<List<byte[]>> signatureList = Collections.singletonList(signatureHashes);
                fontRequest = new EmojiFontRequest(authority, packageName, "emojicompat-emoji-font", signatureList);
            }
            catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", (Throwable)e);
            }
        }
        EmojiConfig tc = null;
        if (fontRequest != null) {
            final EmojiMetadataLoader loader = new EmojiMetadataLoader(context, fontRequest);
            tc = new EmojiConfig(loader);
        }
        return tc;
    }

    public static byte[] buildProfileBytes(
            DexProfileEntry[] entries,
            byte[] versionBytes) throws IOException {
        int totalSize = 0;

        for (DexProfileEntry entry : entries) {
            String keyStr = buildProfileKey(entry.sourcePath, entry.dexName, versionBytes);
            int strLen = keyStr.getBytes(StandardCharsets.UTF_8).length;

            totalSize += 16
                    + (entry.classSetSize * 2)
                    + entry.hotMethodRegionSize
                    + (((entry.numMethodIds * 2 + 7) & -8) / 8)
                    + strLen;
        }

        try (ByteArrayOutputStream out = new ByteArrayOutputStream(totalSize)) {

            if (Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_C)) {
                for (DexProfileEntry entry : entries) {
                    String keyStr = buildProfileKey(entry.sourcePath, entry.dexName, versionBytes);
                    writeProfileKey(out, entry, keyStr);
                    writeProfileClasses(out, entry);
                }
            } else {
                for (DexProfileEntry entry : entries) {
                    String keyStr = buildProfileKey(entry.sourcePath, entry.dexName, versionBytes);
                    writeProfileKey(out, entry, keyStr);
                }
                for (DexProfileEntry entry : entries) {
                    writeProfileClasses(out, entry);
                }
            }
            if (out.size() != totalSize) {
                throw new IllegalStateException(
                        "The bytes saved do not match expectation. actual=" + out.size()
                                + " expected=" + totalSize
                );
            }
            return out.toByteArray();
        }
    }

    public static final long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead = in.read(buffer);
        long totalBytes = 0;
        while(bytesRead >= 0) {
            out.write(buffer, 0, bytesRead);
            totalBytes += bytesRead;
            bytesRead = in.read(buffer);
        }
        return totalBytes;
    }

    public static DeviceInfo getDeviceInfo() {
        int sdkInt = Build.VERSION.SDK_INT;
        String model = Build.MODEL;
        if (model == null) {
            model = "unknown";
        }
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "unknown";
        }
        String brand = Build.BRAND;
        if (brand == null) {
            brand = "unknown";
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint == null) {
            fingerprint = "unknown";
        }
        return new DeviceInfo(sdkInt, model, manufacturer, brand, fingerprint);
    }

    public static String buildProfileKey(String sourcePath, String fileName, byte[] versionBytes) {
        boolean useSecondVersion = Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_B)
                || Arrays.equals(versionBytes, CloseHelper.VERSION_PROFILE_D);

        String separator = useSecondVersion ? ":" : "!";

        if (sourcePath.length() > 0) {

            if (fileName.equals("classes.dex")) {
                return sourcePath;
            }

            if (fileName.contains("!") || fileName.contains(":") || fileName.endsWith(".apk")) {

                if ("!".equals(separator)) {
                    return fileName.replace(":", "!");
                }
                if (":".equals(separator)) {
                    return fileName.replace("!", ":");
                }

                return fileName;
            }

            return StringUtils.appendWithSeparator(new StringBuilder(sourcePath), separator, fileName);
        }

        if ("!".equals(separator)) {
            return fileName.replace(":", "!");
        }

        if (":".equals(separator)) {
            return fileName.replace("!", ":");
        }

        return fileName;
    }

    public static final float multiplyMatrixRow(float[] buffer, int blockSize, float[] vector, int rowOffset) {

        return (buffer[blockSize << 2] * vector[rowOffset]
                + buffer[1 + (blockSize << 2)] * vector[4 + rowOffset])
                + buffer[2 + (blockSize << 2)] * vector[8 + rowOffset]
                + buffer[3 + (blockSize << 2)] * vector[12 + rowOffset];

    }

    public static final ChatItem getFirstItem(ChatEntry entry) {
        entry.getClass();

        if (entry instanceof SingleEntry) {
            return ((SingleEntry) entry).item;
        }

        if (entry instanceof GroupEntry) {
            return (ChatItem) ListUtils.first(((GroupEntry) entry).items);
        }

        if (entry instanceof PendingEntry) {
            return null;
        }
        Logger3.unreachable();

        return null;
    }

    public static final void renderIfDebug(gn0 node) {

        if (((xw1) node).d.q) {

            ComposableLambdas.findNodeCoordinator(node, 1)
                    .e1();
        }
    }

    public static boolean isPhoneLike(String str) {
        str.getClass();
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                // Once a digit is present, every character must be a digit or a separator
                for (int k = 0; k < str.length(); k++) {
                    char c = str.charAt(k);
                    if (!Character.isDigit(c) && !StringUtils2.containsChar("+-(). ", c)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
