/*
 * Background work started from an SMS/MMS broadcast, in two forms chosen by variant. Variant 0
 * processes an incoming MMS notification from raw bytes while holding a wake lock. Variant 1
 * stores and sends an outgoing SMS. create copies an instance onto a new continuation; apply runs
 * that copy through invokeSuspend. Every path finishes the broadcast's PendingResult, and variant
 * 0 also releases its wake lock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Telephony;
import android.telephony.SubscriptionManager;

import com.bravotro.messages.MessagesApplication;

import java.io.Serializable;

public final class MmsSmsReceiverCoroutine extends SuspendBlock implements BinaryFunction {
    /**
     * 0 means MMS notification (byte[] payload, WakeLock extra); any other value means SMS send
     * (String address payload, String body extra).
     */
    public final byte variant;
    public final Context $context;
    public final Serializable payload;
    public final Object extra;
    public final BroadcastReceiver.PendingResult $pendingResult;
    public final int $subId;

    /**
     * SMS form: str is the recipient address and str2 the message body.
     */
    public MmsSmsReceiverCoroutine(Context context, String str, String str2, int i, BroadcastReceiver.PendingResult pendingResult, ContinuationRef continuation) {
        super(2, continuation);
        this.variant = (byte) 1;
        this.$context = context;
        this.payload = str;
        this.extra = str2;
        this.$subId = i;
        this.$pendingResult = pendingResult;
    }

    /**
     * MMS form: the raw notification bytes and a wake lock that this object releases when done.
     */
    public MmsSmsReceiverCoroutine(Context context, byte[] bArr, int i, PowerManager.WakeLock wakeLock, BroadcastReceiver.PendingResult pendingResult, ContinuationRef continuation) {
        super(2, continuation);
        this.variant = (byte) 0;
        this.$context = context;
        this.payload = bArr;
        this.$subId = i;
        this.extra = wakeLock;
        this.$pendingResult = pendingResult;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        // Rebuilds an identical instance bound to the new continuation, so each run has its own
        // continuation while sharing the captured context, subscription and PendingResult.
        byte b = this.variant;
        Object obj2 = this.extra;
        Serializable obj3 = this.payload;
        switch (b) {
            case 0:
                byte[] bArr = (byte[]) obj3;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) obj2;
                return new MmsSmsReceiverCoroutine(this.$context, bArr, this.$subId, wakeLock, this.$pendingResult, continuation);
            default:
                String str = (String) obj3;
                String str2 = (String) obj2;
                Context context = this.$context;
                return new MmsSmsReceiverCoroutine(context, str, str2, this.$subId, this.$pendingResult, continuation);
        }
    }

    /**
     * Both branches do the same thing: copy through create, run invokeSuspend with the unit value,
     * and return unit no matter what invokeSuspend returned.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        byte b = this.variant;
        UnitResult unit = UnitResult.VALUE;
        ScopeHandle scope = (ScopeHandle) obj;
        ContinuationRef continuation = (ContinuationRef) obj2;
        switch (b) {
            case 0:
                ((MmsSmsReceiverCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((MmsSmsReceiverCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        UnitResult unit = UnitResult.VALUE;
        int subId = this.$subId;
        BroadcastReceiver.PendingResult pendingResult = this.$pendingResult;
        Object extra = this.extra;
        Serializable payload = this.payload;
        switch (b) {
            case 0: {
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) extra;
                CommonHelpers.checkResult(obj);
                try {
                    // A failure here is logged, not rethrown, so the code still reaches the
                    // wake-lock release and finish below.
                    MmsDownloadHandler.handleNotification(this.$context, (byte[]) payload, subId);
                } catch (Throwable th) {
                    try {
                        String message = "incoming MMS notification failed: " + th.getClass().getSimpleName() + ": "
                                + th.getMessage();
                        DiagnosticsLog.get().noted("MmsDownload", "w", message);
                    } catch (Throwable th2) {
                        MessageUtils.releaseWakeLock(wakeLock);
                        pendingResult.finish();
                        throw th2;
                    }
                }
                // Normal path, including after a logged failure: release the wake lock, then
                // finish the broadcast.
                MessageUtils.releaseWakeLock(wakeLock);
                pendingResult.finish();
                return unit;
            }
            default: {
                String str = (String) payload;
                String str2 = (String) extra;
                Context context = this.$context;
                CommonHelpers.checkResult(obj);
                try {
                    Context applicationContext = context.getApplicationContext();
                    // The application context must be a MessagesApplication. A failed cast throws
                    // inside this try, so it ends in the log-and-finish path.
                    MessageRepository repository = ((MessagesApplication) applicationContext).getRepository();
                    long orCreateThreadId = MessageRepository.getOrCreateThreadId(repository, str, null, 0, null, 30);
                    // The message is stored and sent with $subId, or with the default subscription
                    // id when $subId is invalid.
                    int i = subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID ? subId : repository.subscriptions.getDefaultSubId();
                    ChatItem insertMessage = repository.insertMessage(orCreateThreadId, str2, i);
                    try {
                        // SecurityException from this check is swallowed, so sending continues.
                        // Note that it receives the raw subId, not the fallback i.
                        new SmsCompatHelper(context).ensureSubscriptionActive(subId, null);
                    } catch (SecurityException unused) {
                    }
                    MessagingUtilKt.sendSmsMessage(context, insertMessage.messageId, str, str2, i, false);
                    // The sent message is recorded only when this app is the device's default SMS
                    // package.
                    if (Objects2.areEqual(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName())) {
                        repository.recordSmsSent(i, str, str2);
                    }
                } catch (Exception unused2) {
                    // Any Exception from lookup, insert or send is logged. The finally below still
                    // finishes the broadcast exactly once.
                    MmsStoreProvider.getDiagnostics().noted("SmsSend", "w", "outgoing SMS failed: "
                            + unused2.getClass().getSimpleName() + ": " + unused2.getMessage());
                } finally {
                    pendingResult.finish();
                }
                return unit;
            }
        }
    }
}
