/*
 * Coroutine body that either sends the collected logs or, when there are none, stores the address
 * in the draft state. invoke builds a fresh copy through create and runs invokeSuspend at once
 * with Unit. With logs present, sendLogs is called with logger, delay, logs and address, and then
 * onSuccess and onDone run in that order. With no logs but a non-blank address, draft is set to
 * the address and onDone runs. With no logs and a blank address, no callback runs.
 */
package unnamed;

import java.util.List;

public final class SendLogsSuspend extends SuspendLambda implements Function2 {
    public final List logs;
    public final ChatRepository logger;
    public final long delay;
    public final String address;
    public final Action onSuccess;
    public final Action onDone;
    public final MutableState draft;

    public SendLogsSuspend(List logs, ChatRepository logger, long delay, String address, Action onSuccess, Action onDone, MutableState draft, Continuation continuation) {
        super(2,continuation);
        this.logs = logs;
        this.logger = logger;
        this.delay = delay;
        this.address = address;
        this.onSuccess = onSuccess;
        this.onDone = onDone;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SendLogsSuspend task = (SendLogsSuspend) create(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendLogsSuspend(this.logs, this.logger, this.delay, this.address, this.onSuccess, this.onDone, this.draft, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any work is done.
        ResultKt.throwOnFailure(result);
        Action onDone = this.onDone;
        if (!this.logs.isEmpty()) {
            ChatRepository.sendLogs(logger, delay, logs, this.address, null, 24);
            Action onSuccess = this.onSuccess;
            onSuccess.invoke();
            onDone.invoke();
        } else {
            String splitAddresses = this.address;
            if (!StringUtils2.isBlank(splitAddresses)) {
                List defaults = DefaultLists.values;
                draft.setValue(splitAddresses);
                onDone.invoke();
            }
        }

        return Unit.a;
    }
}
