/*
 * Handles a chat id passed in from elsewhere. Each of the three variants stores the id in the
 * activity's pending-id state, clears the held state to null and switches the activity to the
 * "chat" screen. They differ only in whether the screen switch comes first or last.
 */
package unnamed;

import com.bravotro.messages.MainActivity;

public final class ChatOpenAction implements l11 {
    public final byte variant;
    public final MainActivity activity;
    public final iz1 state;

    public ChatOpenAction(MainActivity mainActivity, iz1 mutableState, byte variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.state = mutableState;
    }

    @Override
    public final Object c(Object obj) {
        // Any variant other than 0 or 1 falls through to onCreated.
        switch (this.variant) {
            case 0:
                return onDeleted((Long) obj);
            case 1:
                return onBlocked(((Long) obj).longValue());
            default:
                return onCreated((Long) obj);
        }
    }

    private hd3 onDeleted(Long id) {
        // Unboxing throws NullPointerException on a null id before any state is changed.
        id.longValue();
        this.activity.pendingIdState.setValue(id);
        this.state.setValue(null);
        this.activity.setScreen("chat");
        return hd3.a;
    }

    // Switches the screen before storing the id.
    private hd3 onBlocked(long id) {
        this.activity.setScreen("chat");
        this.activity.pendingIdState.setValue(Long.valueOf(id));
        this.state.setValue(null);
        return hd3.a;
    }

    private hd3 onCreated(Long id) {
        id.longValue();
        this.activity.pendingIdState.setValue(id);
        this.state.setValue(null);
        this.activity.setScreen("chat");
        return hd3.a;
    }
}
