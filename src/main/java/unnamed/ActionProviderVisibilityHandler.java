/*
 * Passes an action provider's visibility change on to the menu holder reached through host. It
 * marks that holder's action view visible and refreshes it.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityHandler implements ActionProvider.VisibilityListener {

    public final ActionProvider actionProvider;
    public MmsProvider host;

    public ActionProviderVisibilityHandler(MenuHost menuHost, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        // Until host is assigned, visibility callbacks do nothing.
        MmsProvider recordState = host;
        if (recordState != null) {
            var menuHolder = (MenuHolder) recordState.target;
            var state = menuHolder.actionView;
            state.visible = true;
            state.refresh(true);
        }
    }
}
