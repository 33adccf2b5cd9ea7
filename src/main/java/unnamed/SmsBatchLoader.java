/*
 * Parses one JSON-encoded message, either a plain SMS or an MMS, into an SmsRecord and queues it
 * for batched writing. Each call raises the total counter. An unparseable or addressless message
 * raises the failed counter and adds an error entry, while a good record joins the shared pending
 * list, which goes to MessageRepository.flushBatch once it holds 500 records. The counters, list,
 * seen-id set, cache and database persist across calls. Records below the threshold stay in
 * pending, since this class never flushes them on its own.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SmsBatchLoader implements UnaryFunction {

    public final ResultHolder totalCounter;
    public final ResultHolder failedCounter;
    public final MessageRepository writer;
    public final LinkedHashMap errorMap;
    public final ArrayList pending;
    public final PartReader partReader;
    public final ResultHolder flushCounter;
    public final HashSet seenIds;
    public final HashMap cache;
    public final SQLiteDatabase database;

    public SmsBatchLoader(ResultHolder totalCounter, ResultHolder failedCounter, MessageRepository writer,
                               LinkedHashMap errorMap, ArrayList pending, PartReader partReader,
                               ResultHolder flushCounter, HashSet seenIds, HashMap cache,
                               SQLiteDatabase database) {
        this.totalCounter = totalCounter;
        this.failedCounter = failedCounter;
        this.writer = writer;
        this.errorMap = errorMap;
        this.pending = pending;
        this.partReader = partReader;
        this.flushCounter = flushCounter;
        this.seenIds = seenIds;
        this.cache = cache;
        this.database = database;
    }

    @Override
    public final Object invoke(Object payload) {
        String json = (String) payload;
        // getClass() makes a null payload fail at once with NullPointerException.
        json.getClass();
        // Loads part bytes by file name through partReader, for both text and attachment parts.
        TaggedFunction partLoader = new TaggedFunction(partReader, (byte) 14);
        Object parsed;
        // A parse error is caught and stored as a FailureResult, which then becomes a null object
        // and a failed record instead of an exception.
        try {
            parsed = new JSONObject(json);
        } catch (Throwable e) {
            parsed = new FailureResult(e);
        }
        JSONObject object = (JSONObject) (parsed instanceof FailureResult ? null : parsed);
        SmsRecord record;
        if (object != null) {
            // A message with none of m_type, __parts and __sender_address is read as SMS; any one
            // of these keys routes it to the MMS branch.
            if (!object.has("m_type") && !object.has("__parts") && !object.has("__sender_address")) {
                // Plain SMS record
                String rawAddress = object.optString("address");
                String address = StringHelpers.trim(rawAddress).toString();
                // An address that is empty after trimming gives no record.
                if (address.length() != 0) {
                    ValuePair status;
                    // The type value maps to direction and status: 1 is received, 2 or 3 sent, 4
                    // or 6 sending, 5 failed. A missing type or any other value counts as
                    // received.
                    switch (object.optInt("type", 1)) {
                        case 1:
                            status = new ValuePair(Boolean.FALSE, "received");
                            break;
                        case 2:
                        case 3:
                            status = new ValuePair(Boolean.TRUE, "sent");
                            break;
                        case 4:
                        case 6:
                            status = new ValuePair(Boolean.TRUE, "sending");
                            break;
                        case 5:
                            status = new ValuePair(Boolean.TRUE, "failed");
                            break;
                        default:
                            status = new ValuePair(Boolean.FALSE, "received");
                            break;
                    }
                    boolean outgoing = (Boolean) status.first;
                    String statusName = (String) status.second;
                    String body = object.optString("body");
                    long optLong = object.optLong("date");
                    // A missing or nonpositive date becomes the current time; SMS dates are
                    // otherwise kept as given, unlike the MMS seconds check below.
                    long date = optLong <= 0L ? System.currentTimeMillis() : optLong;
                    // read defaults to 1, so only an explicit 0 marks the message unread.
                    boolean read = object.optInt("read", 1) != 0;
                    // SMS records pass false where MMS records pass true, and carry no attachment
                    // bytes and empty mime type and file name.
                    record = new SmsRecord(address, body, date, outgoing, false, read, statusName, null, "", "");
                } else {
                    record = null;
                }
            } else {
                // MMS record
                ValuePair status;
                // msg_box values other than 2 to 5, including a missing value, count as received.
                switch (object.optInt("msg_box", 1)) {
                    case 1:
                        status = new ValuePair(Boolean.FALSE, "received");
                        break;
                    case 2:
                    case 3:
                        status = new ValuePair(Boolean.TRUE, "sent");
                        break;
                    // Unlike the SMS type, msg_box 6 is not a sending state and falls through to
                    // received.
                    case 4:
                        status = new ValuePair(Boolean.TRUE, "sending");
                        break;
                    case 5:
                        status = new ValuePair(Boolean.TRUE, "failed");
                        break;
                    default:
                        status = new ValuePair(Boolean.FALSE, "received");
                        break;
                }
                boolean outgoing = (Boolean) status.first;
                String statusName = (String) status.second;
                JSONObject sender = object.optJSONObject("__sender_address");
                String senderAddress;
                if (sender != null) {
                    senderAddress = sender.optString("address");
                } else {
                    senderAddress = null;
                }
                String address;
                resolveAddress:
                {
                    // An incoming MMS uses its nonblank sender. Outgoing messages, or those
                    // without a usable sender, look for a recipient first.
                    if (!outgoing && senderAddress != null && !StringHelpers.isBlank(senderAddress)) {
                        address = StringHelpers.trim(senderAddress).toString();
                    } else {
                        JSONArray recipients = object.optJSONArray("__recipient_addresses");
                        if (recipients != null) {
                            int count = recipients.length();
                            // The first nonblank recipient wins. Its normalizeAddress result is
                            // used, or the trimmed raw string when normalization returns null.
                            for (int index = 0; index < count; index++) {
                                JSONObject recipient = recipients.optJSONObject(index);
                                String recipientAddress;
                                if (recipient != null) {
                                    recipientAddress = recipient.optString("address");
                                } else {
                                    recipientAddress = null;
                                }
                                if (recipientAddress != null && !StringHelpers.isBlank(recipientAddress)) {
                                    address = MmsParts.normalizeAddress(recipientAddress);
                                    if (address == null) {
                                        address = StringHelpers.trim(recipientAddress).toString();
                                    }
                                    // Leaves the labelled block with address set, which skips the
                                    // sender and address-key fallbacks.
                                    break resolveAddress;
                                }
                            }
                        }
                        // With no usable recipient, a nonblank sender is used even for outgoing
                        // messages. Failing that, the top-level address key is used.
                        if (senderAddress != null && !StringHelpers.isBlank(senderAddress)) {
                            address = StringHelpers.trim(senderAddress).toString();
                        } else {
                            String fallback = object.optString("address");
                            address = StringHelpers.trim(fallback).toString();
                        }
                    }
                }
                // As for SMS, an address that is empty after resolution gives no record.
                if (address.length() != 0) {
                    JSONArray parts = object.optJSONArray("__parts");
                    if (parts == null) {
                        // A missing parts array counts as empty, so the body then falls back to
                        // the sub field.
                        parts = new JSONArray();
                    }
                    StringBuilder text = new StringBuilder();
                    int count = parts.length();
                    String mimeType = "";
                    String fileName = "";
                    byte[] attachment = null;
                    // Text parts are joined in order. Only the first attachment-type part whose
                    // bytes actually load is kept; a part whose load returns null leaves later
                    // parts eligible.
                    for (int index = 0; index < count; index++) {
                        JSONObject part = parts.optJSONObject(index);
                        if (part != null) {
                            List knownTypes = MmsParts.knownTypes;
                            String rawType = part.optString("ct", "");
                            // Matching uses the normalized content type, and that normalized value
                            // is also the stored mime type.
                            String contentType = MmsParts.normalizeMimeType(rawType);
                            if (contentType.equals("text/plain")) {
                                String partText = part.optString("text");
                                // Blank inline text is replaced by the bytes of the part file,
                                // decoded with AppCharsets.DEFAULT. The file name is the text
                                // after the last slash of _data, so a/b/c gives c, and a path
                                // without a slash is used whole. A failed load yields an empty
                                // string.
                                if (StringHelpers.isBlank(partText)) {
                                    String dataPath = part.optString("_data");
                                    byte[] data = (byte[]) partLoader.invoke(StringHelpers.substringAfterLast(dataPath, '/', dataPath));
                                    if (data != null) {
                                        partText = new String(data, AppCharsets.DEFAULT);
                                    } else {
                                        partText = null;
                                    }
                                    if (partText == null) {
                                        partText = "";
                                    }
                                }
                                // Blank parts add nothing, and a newline goes only between
                                // nonblank parts, so parts hi, blank and there give hi\nthere.
                                if (!StringHelpers.isBlank(partText)) {
                                    if (text.length() > 0) {
                                        text.append('\n');
                                    }
                                    text.append(partText);
                                }
                            } else if (attachment == null && MmsParts.isAttachmentType(contentType)) {
                                String dataPath = part.optString("_data");
                                String name = StringHelpers.substringAfterLast(dataPath, '/', dataPath);
                                attachment = (byte[]) partLoader.invoke(name);
                                if (attachment != null) {
                                    // An attachment with a blank name is named image. plus the
                                    // extension FileTypes gives for its content type.
                                    if (StringHelpers.isBlank(name)) {
                                        name = "image.".concat(FileTypes.extensionFor(contentType));
                                    }
                                    fileName = name;
                                    mimeType = contentType;
                                }
                            }
                        }
                    }
                    String joined = text.toString();
                    String body = StringHelpers.isBlank(joined) ? object.optString("sub") : joined;
                    long date = object.optLong("date");
                    // Values below 100000000000 are taken as seconds, so 200 becomes 200000 ms;
                    // larger values are kept as milliseconds.
                    if (date <= 0L) {
                        date = System.currentTimeMillis();
                    } else if (date < 100000000000L) {
                        // Dates stored in seconds are converted to milliseconds
                        date *= 1000L;
                    }
                    boolean read = object.optInt("read", 1) != 0;
                    record = new SmsRecord(address, body, date, outgoing, true, read, statusName, attachment, mimeType, fileName);
                } else {
                    record = null;
                }
            }
        } else {
            record = null;
        }
        // Every call counts toward the total, whether or not a record was built.
        totalCounter.count++;
        if (record == null) {
            failedCounter.count++;
            // Every failure is logged under one fixed message with a count of 1.
            MessageRepository.recordError(errorMap, "record could not be read", 1);
        } else {
            pending.add(record);
            // At 500 queued records, the batch is handed to flushBatch together with the shared
            // counters, error map, seen-id set, cache, writer and database.
            if (pending.size() >= 500) {
                MessageRepository.flushBatch(pending, flushCounter, failedCounter, errorMap, seenIds, cache, writer, database);
            }
        }
        return VoidResult.INSTANCE;
    }
}
