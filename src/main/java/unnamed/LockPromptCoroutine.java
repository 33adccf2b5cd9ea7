/*
 * Runs one of three suspend jobs, chosen by $switching_field. Variant 0 inserts two strings
 * through the view model's repository and passes the new id to a callback. Variant 1 launches a
 * signal task and a trigger task into the coroutine scope. Variant 2 either skips the app-lock
 * prompt, shows a biometric prompt, or turns the lock off when the device cannot lock. create and
 * b both copy the instance for its variant before invokeSuspend runs, and variant 1 needs the
 * scope stored in L$0 first.
 */
package unnamed;

import android.util.Log;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LockPromptCoroutine extends r13 implements p11 {
    public final byte $switching_field;
    public Object L$0;
    public final Object $stateManager;
    public final Object $callback;
    public final Object $sessionId;
    /**
     * One single-thread executor is shared by all instances and handed to each prompt built in
     * variant 2.
     */
    private static final ExecutorService LOCK_EXECUTOR = Executors.newSingleThreadExecutor();

    public LockPromptCoroutine(Object target, ChatViewModel viewModel, Object sessionId, Object callback, ub0 continuation, byte variant) {
        super(2, continuation);
        this.$switching_field = variant;
        this.L$0 = target;
        this.$stateManager = viewModel;
        this.$sessionId = sessionId;
        this.$callback = callback;
    }

    /**
     * Fixes the variant at 1 and leaves L$0 unset; create or b later stores the coroutine scope
     * there.
     */
    public LockPromptCoroutine(CoroutineUtil coroutineUtil, Signal signal, Trigger trigger, ub0 continuation) {
        super(2, continuation);
        this.$switching_field = 1;
        this.$stateManager = coroutineUtil;
        this.$sessionId = signal;
        this.$callback = trigger;
    }

    @Override
    public final Object b(Object scopeObject, Object continuationObject) {
        LockPromptCoroutine lockPromptCoroutine;
        hd3 unit;
        byte b = this.$switching_field;
        hd3 unit2 = hd3.a;
        ef0 scope = (ef0) scopeObject;
        ub0 continuation = (ub0) continuationObject;
        switch (b) {
            case 0:
                lockPromptCoroutine = new LockPromptCoroutine((l11) this.L$0, (ChatViewModel) this.$stateManager, (String) this.$sessionId, (String) this.$callback, continuation, (byte) 0);
                break;
            case 1:
                lockPromptCoroutine = new LockPromptCoroutine((CoroutineUtil) this.$stateManager, (Signal) this.$sessionId, (Trigger) this.$callback, continuation);
                // The scope must sit in L$0 because variant 1 of invokeSuspend reads it to launch
                // its tasks.
                lockPromptCoroutine.L$0 = scope;
                break;
            default:
                lockPromptCoroutine = new LockPromptCoroutine((MainActivity) this.L$0, (ChatViewModel) this.$stateManager, (iz1) this.$sessionId, (iz1) this.$callback, continuation, (byte) 2);
                break;
        }
        switch (b) {
            case 0:
                // The value invokeSuspend returns is dropped, so b returns the unit value even if
                // the work suspends.
                lockPromptCoroutine.invokeSuspend(unit2);
                unit = unit2;
                break;
            case 1:
                lockPromptCoroutine.invokeSuspend(unit2);
                unit = unit2;
                break;
            default:
                lockPromptCoroutine.invokeSuspend(unit2);
                unit = unit2;
                break;
        }
        return unit;
    }

    @Override
    public final ub0 create(Object value, ub0 continuation) {
        byte b = this.$switching_field;
        Object callback = this.$callback;
        Object sessionId = this.$sessionId;
        Object stateManager = this.$stateManager;
        switch (b) {
            case 0:
                return new LockPromptCoroutine((l11) this.L$0, (ChatViewModel) stateManager, (String) sessionId, (String) callback, continuation, (byte) 0);
            case 1:
                LockPromptCoroutine lockPromptCoroutine = new LockPromptCoroutine((CoroutineUtil) stateManager, (Signal) sessionId, (Trigger) callback, continuation);
                // For variant 1 the incoming value becomes the scope; the other variants ignore
                // it.
                lockPromptCoroutine.L$0 = value;
                return lockPromptCoroutine;
            default:
                return new LockPromptCoroutine((MainActivity) this.L$0, (ChatViewModel) stateManager, (iz1) sessionId, (iz1) callback, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$switching_field) {
            case 0:
                xr0.N(result);
                l11 callback = (l11) this.L$0;
                Repository repository = ((ChatViewModel) this.$stateManager).repository;
                String first = (String) this.$sessionId;
                String second = (String) this.$callback;
                repository.getClass();
                // The two captured strings go in as the first two inserted values, with the
                // remaining arguments left to insert$default.
                long id = Repository.insert$default(repository, first, second, 0, null, 12);
                // The new row id is boxed and handed to the captured callback.
                callback.c(new Long(id));
                return hd3.a;
            case 1:
                xr0.N(result);
                ef0 scope = (ef0) this.L$0;
                hf0 start = hf0.UNDISPATCHED;
                CoroutineUtil coroutineUtil = (CoroutineUtil) this.$stateManager;
                // The signal task is launched before the trigger task, each in the same scope with
                // the same start mode.
                qs1.D(scope, null, start, new SignalTask(coroutineUtil, (Signal) this.$sessionId, null, (byte) 0), 1);
                qs1.D(scope, null, start, new CoroutineTask(coroutineUtil, (Trigger) this.$callback, null, (byte) 15), 1);
                return hd3.a;
            default:
                hd3 unit = hd3.a;
                xr0.N(result);
                // When the skip flag is set, the session is marked unlocked straight away, and
                // neither the status check nor the prompt runs.
                if (xr0.skipLockPrompt) {
                    Log.d("LockSession", "prompt=skipped");
                    ((iz1) this.$sessionId).setValue(Boolean.TRUE);
                    return unit;
                }
                Log.d("LockSession", "prompt=shown");
                MainActivity activity = (MainActivity) this.L$0;
                int status = new qj(new yb(activity, (byte) 1)).c();
                // Only 11 (none enrolled), 12 (no hardware) and -2 (unsupported) turn the lock
                // off; any other status, such as hardware briefly unavailable, still prompts.
                if (status != 11 && status != 12 && status != -2) {
                    ExecutorService executor = LOCK_EXECUTOR;
                    // The callback gets the activity and the session state so it can update that
                    // state when the prompt reports back.
                    rq biometricPrompt = new rq(activity, executor, new LockSessionCallback(activity, (iz1) this.$sessionId));
                    qq promptInfo = new qq();
                    promptInfo.a = activity.getString(R.string.lock_unlock_title);
                    promptInfo.b = activity.getString(R.string.lock_title);
                    promptInfo.c = '\u800f';
                    // Showing the prompt returns at once; unlocking happens later through the
                    // callback, not here.
                    biometricPrompt.c(promptInfo.a(), null);
                    return unit;
                }
                // The device cannot lock at all: turn the lock off and let the user in
                ((ChatViewModel) this.$stateManager).preferences.setLockEnabled(false);
                // Clears the activity's lock state and sets the second state holder to true, so
                // the user gets in without any prompt.
                activity.appLockState.setValue(Boolean.FALSE);
                ((iz1) this.$callback).setValue(Boolean.TRUE);
                return unit;
        }
    }
}
