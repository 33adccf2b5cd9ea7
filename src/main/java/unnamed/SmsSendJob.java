/*
 * Coroutine job that sends one text to a list of recipients on a chosen SIM subscription and
 * returns whether any send succeeded. invoke makes a fresh copy through create and runs
 * invokeSuspend on it. invokeSuspend tries the recipients in list order and stops after the first
 * one whose send does not throw.
 */
package unnamed;

import android.app.Application;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.List;

public final class SmsSendJob extends SuspendLambda implements Function2 {
    public final List recipients;
    public final ChatRepository args;
    public final String message;
    public final int subscriptionId;

    public SmsSendJob(List list, ChatRepository chatRepository, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.recipients = list;
        this.args = chatRepository;
        this.message = str;
        this.subscriptionId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke gets a new job carrying the same recipients, message and subscription.
        return ((SmsSendJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmsSendJob(this.recipients, this.args, this.message, this.subscriptionId, continuation);
    }

    // Sends the message to the first recipient for which sending succeeds.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String message = this.message;
        int subscriptionId = this.subscriptionId;
        List recipients = this.recipients;
        // An empty list returns false without asking for an SmsManager.
        boolean empty = recipients.isEmpty();
        boolean sent = false;
        if (!empty) {
            for (String recipient : (List<String>) recipients) {
                Application context = this.args.context;
                recipient.getClass();
                try {
                    SmsManager smsManager = MessagingUtilKt.getSmsManagerForSub(context, subscriptionId);
                    String destination = MessagingUtilKt.normalizePhoneNumber(recipient);
                    ArrayList<String> parts = smsManager.divideMessage(message);
                    // A message that divides into a single part goes out as one SMS; longer
                    // messages are sent as multipart.
                    if (parts.size() <= 1) {
                        smsManager.sendTextMessage(destination, null, message, null, null);
                    } else {
                        smsManager.sendMultipartTextMessage(destination, null, parts, null, null);
                    }
                    sent = true;
                    // Later recipients are never sent to: with A, B and C, if A throws and B
                    // succeeds, only B gets the text and the result is true.
                    break;
                } catch (Exception e) {
                }
            }
        }
        return sent;
    }
}
