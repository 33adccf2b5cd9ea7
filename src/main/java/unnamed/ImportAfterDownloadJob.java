/*
 * Suspendable job run after an MMS download finishes. It passes the result to MmsDownloadTracker
 * and, when simSlot is -1, notifies the repository and posts a notification for each pending
 * incoming message. The job holds a wake lock and a broadcast PendingResult from its caller and
 * releases both when the work ends, which keeps the receiver alive until then. invoke builds a
 * fresh copy through create and runs invokeSuspend on it directly.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.bravotro.messages.MessagesApplication;

import java.util.ArrayList;

public final class ImportAfterDownloadJob
    extends SuspendTask
    implements TwoArgFunction {

    public final Context context;
    public final String messageId;
    public final int simSlot;
    public final int retryCount;
    public final int flags;
    public final PowerManager.WakeLock wakeLock;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ImportAfterDownloadJob(Context context, String string, int n, int n2, int n3, PowerManager.WakeLock wakeLock, BroadcastReceiver.PendingResult pendingResult, ContinuationBase continuationBase) {
        super(2, continuationBase);
        this.context = context;
        this.messageId = string;
        this.simSlot = n;
        this.retryCount = n2;
        this.flags = n3;
        this.wakeLock = wakeLock;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuationBase) {
        // A new job is made per call so each run gets its own continuation; the work runs to the
        // end without suspending and returns Unit.
        ImportAfterDownloadJob job = (ImportAfterDownloadJob)this.create((TaskScope)scope, (ContinuationBase)continuationBase);
        UnitValue result = UnitValue.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final ContinuationBase create(Object object, ContinuationBase continuationBase) {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        // Copies every captured field, so only the continuation differs.
        return new ImportAfterDownloadJob(this.context, this.messageId, this.simSlot, this.retryCount, this.flags, wakeLock, pendingResult, continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int simSlot = this.simSlot;
        UnitValue result = UnitValue.INSTANCE;
        Context context = this.context;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // Stops with the failure carried by the resumed value, if any, before any work starts.
        CommonUtils.throwIfFailure(object);
        try {
            Context applicationContext = context.getApplicationContext();
            MmsDownloadTracker.handleDownloadResult(applicationContext, this.messageId, simSlot, this.retryCount, this.flags);
            // A value of -1 selects the extra pass over pending incoming messages; any other slot
            // value only runs the tracker.
            if (simSlot == -1) {
                Context appContext = context.getApplicationContext();
                MessageRepository repository = ((MessagesApplication)appContext).getRepository();
                ArrayList pending = repository.pendingIncoming();
                // Listeners are notified once for the whole batch, and only when something is
                // pending.
                if (!pending.isEmpty()) {
                    repository.notifyChanged();
                }
                int size = pending.size();
                int i = 0;
                while (i < size) {
                    Object item = pending.get(i);
                    i++;
                    InboundMms inboundMms = (InboundMms)item;
                    // Each message is posted with its address, body and thread id.
                    NotificationHelper.notifyMessage(NotificationHelper.INSTANCE, context, inboundMms.address, inboundMms.body, inboundMms.threadId, 16);
                }
            }
        }
        catch (Throwable throwable) {
            // Errors from the import are logged and not rethrown, so the lock and the broadcast
            // result are still released below.
            try {
                Log.w("MmsDownload", "import after download failed: " + throwable.getMessage());
            }
            catch (Throwable throwable2) {
                // If logging itself fails, the lock is released and the broadcast finished before
                // rethrowing, so neither is left held.
                MessageUtils.releaseSafely(wakeLock);
                pendingResult.finish();
                throw throwable2;
            }
        }
        // Both the normal path and the logged-error path end here, with exactly one release and
        // one finish.
        MessageUtils.releaseSafely(wakeLock);
        pendingResult.finish();
        return result;
    }
}
