/*
 * Coroutine body that drives a Trigger according to the mode byte. Mode 0 calls setActive(true),
 * mode 1 calls reset(), and any other mode calls release(). invoke builds a fresh instance through
 * create, runs it, and returns Unit whatever invokeSuspend yields.
 */
package unnamed;

public final class StateUpdateTask extends SuspendLambda implements Function2 {
    public final byte mode;
    public final Trigger this$0;

    public StateUpdateTask(Trigger trigger, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.this$0 = trigger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((StateUpdateTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((StateUpdateTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((StateUpdateTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.mode;
        Trigger trigger = this.this$0;
        // Keeps the trigger and the mode, except that any mode other than 0 and 1 becomes 2, which
        // still selects release().
        switch (b) {
            case 0:
                return new StateUpdateTask(trigger, continuation, (byte) 0);
            case 1:
                return new StateUpdateTask(trigger, continuation, (byte) 1);
            default:
                return new StateUpdateTask(trigger, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Trigger trigger = this.this$0;
        switch (b) {
            case 0:
                // Each branch first rethrows a failed resume result, so the trigger is left
                // untouched when the coroutine resumed with an error.
                ResultKt.throwOnFailure(obj);
                trigger.setActive(true);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                trigger.reset();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                trigger.release();
                return unit;
        }
    }
}
