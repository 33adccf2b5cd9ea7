/*
 * Follows one MMS send for a list of local message ids. sendStarted takes a numeric id from the
 * last path segment of the outbox URI and stores it as transactionId, then links each message to
 * it. It then reads the row's tr_id column and saves it in the mms_pending_sends preferences,
 * mapped to the first message id. sendCompleted uses the stored id and the status string to unlink
 * the messages, adopt their media or do nothing. Repository failures are caught and logged per
 * message, not thrown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.bravotro.messages.MessagesApplication;
import com.bravotro.messages.mms.spi.MmsDiagnostics;

import java.util.ArrayList;

public final class MmsSendObserver implements MmsDiagnostics {
    /**
     * Volatile, so an id written in sendStarted is visible to a sendCompleted call on another
     * thread; it stays 0 until a numeric id is parsed.
     */
    public volatile long transactionId;

    public final Context context;
    public final ArrayList messageIds;

    public MmsSendObserver(Context context, ArrayList messageIds) {
        this.context = context;
        this.messageIds = messageIds;
    }

    @Override
    public final void sendCompleted(String str, String str2, Integer num, int i) {
        Object result;
        // Both strings must be non-null; getClass throws NullPointerException otherwise.
        str.getClass();
        str2.getClass();
        long j = this.transactionId;
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        MessageRepository repository = ((MessagesApplication) applicationContext).getRepository();
        // An id of 0 or less gives NONE whatever the status; id 42 with "not_started" gives
        // UNLINK, and with any other status gives ADOPT.
        LinkAction action = j <= 0 ? LinkAction.NONE : str2.equals("not_started") ? LinkAction.UNLINK : LinkAction.ADOPT;
        int i2 = action.ordinal();
        // Ordinal 0 does nothing, 1 runs the unlink loop below and 2 adopts media, so this mapping
        // depends on the enum's declaration order.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    Branches.unexpected();
                    return;
                }
                try {
                    // Media for all messages is adopted in one call; on failure the whole id list
                    // is logged.
                    repository.adoptMedia(j, this.messageIds);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                Throwable cause2 = ResultUtils.getFailureCause(result);
                if (cause2 != null) {
                    ArrayList arrayList = this.messageIds;
                    String message = cause2.getMessage();
                    Log.w("MmsSender", "could not adopt media for " + arrayList + ": " + message);
                    return;
                }
                return;
            }
            ArrayList arrayList2 = this.messageIds;
            int size = arrayList2.size();
            int i3 = 0;
            // Each message is unlinked separately, so one failure is logged and the loop goes on
            // with the rest.
            while (i3 < size) {
                long longValue = ((Number) arrayList2.get(i3)).longValue();
                try {
                    repository.unlinkMessage(longValue, j);
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = new Failure(th2);
                }
                Throwable cause3 = ResultUtils.getFailureCause(result);
                if (cause3 != null) {
                    Log.w("MmsSender", "could not unlink message " + longValue + ": " + cause3.getMessage());
                }
                i3++;
            }
        }
    }

    @Override
    public final void sendStarted(String str, int i, String str2) {
        str.getClass();
        // A null URI string ends the callback with no id stored and no preferences written.
        if (str2 != null) {
            Uri uri = Uri.parse(str2);
            if (uri != null) {
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment != null) {
                    // A non-numeric last segment skips the linking, but the tr_id lookup below
                    // still runs.
                    Number number = StringMatch.parseNumber(lastPathSegment);
                    if (number != null) {
                        // The id is stored before linking, so a later sendCompleted sees it even
                        // if some links fail.
                        long longValue = this.transactionId = number.longValue();
                        Context applicationContext = this.context.getApplicationContext();
                        applicationContext.getClass();
                        MessageRepository repository = ((MessagesApplication) applicationContext).getRepository();
                        ArrayList arrayList = this.messageIds;
                        int size = arrayList.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            long longValue2 = ((Number) arrayList.get(i2)).longValue();
                            Object obj2;
                            try {
                                repository.linkMessage(longValue2, longValue);
                                obj2 = Unit.INSTANCE;
                            } catch (Throwable th) {
                                obj2 = new Failure(th);
                            }
                            Throwable cause = ResultUtils.getFailureCause(obj2);
                            if (cause != null) {
                                Log.w("MmsSender", "could not link message " + longValue2 + ": " + cause.getMessage());
                            }
                        }
                    }
                }
                Context context = this.context;
                // Reads the transaction id of the outbox row; any failure counts as "no id".
                Object row;
                try {
                    // Only the tr_id column of the first row is read; a null cursor or an empty
                    // result gives no id.
                    Cursor query = context.getContentResolver().query(uri, new String[]{"tr_id"}, null, null, null);
                    if (query == null) {
                        row = null;
                    } else {
                        try {
                            if (query.moveToFirst()) {
                                row = query.getString(0);
                            } else {
                                row = null;
                            }
                        } catch (Throwable th2) {
                            // On a read error the cursor is closed with the error attached and
                            // rethrown, and the outer catch turns it into a Failure.
                            CloseableUtils.closeFinally(query, th2);
                            throw th2;
                        }
                        query.close();
                    }
                } catch (Throwable th3) {
                    row = new Failure(th3);
                }
                String trId = null;
                String value = (String) (row instanceof Failure ? null : row);
                // A failed query, a null value and a blank string are all treated as a missing
                // transaction id.
                if (value != null && !TextChecks.isBlank(value)) {
                    trId = value;
                }
                // Without a tr_id a warning goes to the diagnostics and nothing is written to the
                // preferences.
                if (trId == null) {
                    String str3 = "outbox row " + uri + " has no transaction id; result cannot be matched";
                    MmsStoreProvider provider = MmsStoreProvider.instance;
                    MmsStoreProvider.getDiagnostics().noted("MmsSender", "w", str3);
                    return;
                }
                Context context2 = this.context;
                long longValue3 = ((Number) ListUtils.first(this.messageIds)).longValue();
                // Only the first message id is stored under the tr_id key, and commit() writes
                // synchronously.
                context2.getApplicationContext().getSharedPreferences("mms_pending_sends", 0).edit().putLong(trId, longValue3).commit();
                String str4 = "outbox row " + uri + " linked to " + (this.messageIds.size()) + " message(s)";
                MmsStoreProvider provider = MmsStoreProvider.instance;
                MmsStoreProvider.getDiagnostics().noted("MmsSender", "i", str4);
            }
        }
    }
}
