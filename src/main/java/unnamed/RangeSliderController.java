/*
 * Extends TimedValueHolder with drag callbacks. commit runs a widget update through the host's
 * mutator. onTick launches DragCallbackLambda variant 0 when startState is not
 * DragCallbacks.noOpStart, and onFrame launches variant 1 when endState is not
 * DragCallbacks.noOpStop, each only while isAttached is true. isReady reports enabled2.
 */
package unnamed;

public final class RangeSliderController extends TimedValueHolder {
    public PreferenceDaoImpl host;
    public Config trackStyle;
    public boolean enabled2;
    public DragStartCallback startState;
    public DragStopCallback endState;
    public boolean pending;

    @Override
    public final Object commit(WidgetState state, Continuation continuation) {
        PreferenceDaoImpl currentHost = host;
        ForwardingLambda block = new ForwardingLambda(state, this, null, (byte) 16);
        PriorityMutator mutator = (PriorityMutator) currentHost.mutator;
        DragScopeLambda scoped = new DragScopeLambda(currentHost, block, null);
        // The block runs at Priority.UserInput. If mutate suspends, the suspension marker goes
        // back to the caller; any other result becomes UnitValue.INSTANCE.
        Object result = mutator.mutate(Priority.UserInput, scoped, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public final void onTick(long time) {
        if (isAttached && !ObjectUtils.areEqual(startState, DragCallbacks.noOpStart)) {
            CoroutineScopeHandle scope = getCoroutineScope();
            DragCallbackLambda callback = new DragCallbackLambda(this, time, null, (byte) 0);
            CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, callback, 1);
        }
    }

    @Override
    public final void onFrame(long time) {
        if (isAttached && !ObjectUtils.areEqual(endState, DragCallbacks.noOpStop)) {
            CoroutineScopeHandle scope = getCoroutineScope();
            DragCallbackLambda callback = new DragCallbackLambda(this, time, null, (byte) 1);
            CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, callback, 1);
        }
    }

    @Override
    public final boolean isReady() {
        return enabled2;
    }

    public RangeSliderController(InputFilter filter, boolean enabled, InteractionTracker tracker, Config config) {
        super(filter, enabled, tracker, config);
    }
}
