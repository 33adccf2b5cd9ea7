/*
 * Click action for main-activity navigation, whose behaviour is fixed by the mode byte. It works
 * through a StateHolder of screen names shared with other handlers.
 */
package unnamed;

import com.bravotro.messages.MainActivity;

public final class NavigationClickHandler
    implements Action {

    public final byte mode;
    public final MainActivity activity;
    public final StateHolder detailsState;

    public NavigationClickHandler(MainActivity mainActivity, StateHolder stateHolder, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.detailsState = stateHolder;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UnitValue result = UnitValue.INSTANCE;
        StateHolder detailsState = this.detailsState;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Records "details" before switching to "add-people", so a handler of another mode
                // built on the same holder then opens "details".
                detailsState.setValue("details");
                activity.setScreen("add-people");
                return result;
            }
            default: {
                // Any non-zero mode opens whatever screen name the holder currently stores; that
                // value must be a String.
                activity.setScreen((String) detailsState.getValue());
                return result;
            }
        }
    }
}
