/*
 * Undoes one earlier registration when a() runs, with kind choosing which: unregistering component
 * callbacks or registry entries, removing an item or listener from a collection, dispatching and
 * clearing a pending value, or releasing a view's insets setup. target and payload must have the
 * types that the chosen branch casts to, or a() throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.WeakHashMap;

public final class DisposeAction implements el0 {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public DisposeAction(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void a() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksA) payload);
                return;
            case 1:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksB) payload);
                return;
            case 2:
                ((BroadcastRegistry) target).getRegistry().unregister((t90) payload);
                return;
            case 3:
                ((BroadcastRegistry) target).getRegistry().unregister((hc0) payload);
                return;
            case 4:
                ((ThrottledTrigger) target).pendingItems.remove((ThrottledItem) payload);
                return;
            case 5:
                ((ListenerHolder) target).listeners.remove(payload);
                return;
            case 6:
                ((BroadcastRegistry) target).getRegistry().unregister((hc0) payload);
                return;
            case 7:
                ((BroadcastRegistry) target).getRegistry().unregister((ReceiverCallback) payload);
                return;
            // Delivers a held value at most once: it is wrapped and dispatched when payload is
            // non-null, then cleared, so a repeated call finds null and does nothing. Without a
            // dispatcher the value is cleared undelivered.
            case 8:
                iz1 mutableState = (iz1) target;
                PendingValue pendingValue = (PendingValue) mutableState.getValue();
                if (pendingValue != null) {
                    ValueEvent valueEvent = new ValueEvent(pendingValue);
                    Dispatcher dispatcher = (Dispatcher) payload;
                    if (dispatcher != null) {
                        dispatcher.dispatch(valueEvent);
                    }
                    mutableState.setValue(null);
                    return;
                }
                return;
            case 9:
                ((ListenerRegistry) target).listeners.remove((l11) payload);
                return;
            case 10:
                ((eb3) target).j.remove((eb3) payload);
                return;
            case 11:
                // Removes the child of the value held in payload's b from target's i; nothing
                // happens while that value is null.
                eb3 parent = (eb3) target;
                AnimationValue data = (AnimationValue) ((ab3) payload).b.getValue();
                if (data != null) {
                    parent.i.remove(data.child);
                }
                return;
            case 12:
                ((eb3) target).i.remove((TransitionChild) payload);
                return;
            // Every kind not matched above releases one reference: holder.t is decremented, and
            // e.g. 2 to 1 does nothing more, while 1 to 0 clears the view's delegate and insets
            // animation callback and removes holder.u as its attach listener.
            default:
                mj3 holder = (mj3) target;
                View view = (View) payload;
                int i = holder.t - 1;
                holder.t = i;
                // The last user detaches the view's insets listeners.
                if (i == 0) {
                    WeakHashMap weakHashMap = ViewStates.tags;
                    ViewCompatHelper.setDelegate(view, null);
                    WindowInsetsAnimationHelper.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(holder.u);
                    return;
                }
                return;
        }
    }
}
