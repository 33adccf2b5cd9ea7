/*
 * Stores a new display name in the view model's preferences and then shows that name in a message.
 * The variant byte picks a branch, but every branch does the same two steps.
 */
package unnamed;

import android.content.Context;

public final class SaveNameAction implements ActionCallback {
    public final byte $switching_field;
    public final ChatViewModel $this_with;
    public final String $newName;
    public final Context $context;

    public SaveNameAction(ChatViewModel chatViewModel, String newName, Context context, byte variant) {
        this.$switching_field = variant;
        this.$this_with = chatViewModel;
        this.$newName = newName;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 2 and any other value all take identical paths, so changing the byte
        // changes nothing.
        switch (this.$switching_field) {
            case 0:
                this.$this_with.preferences.setName(this.$newName);
                // The message comes after the save, so it reports a name that is already stored.
                SearchIcons.showMessage(this.$context, this.$newName, true);
                break;
            case 1:
                this.$this_with.preferences.setName(this.$newName);
                SearchIcons.showMessage(this.$context, this.$newName, true);
                break;
            case 2:
                this.$this_with.preferences.setName(this.$newName);
                SearchIcons.showMessage(this.$context, this.$newName, true);
                break;
            default:
                this.$this_with.preferences.setName(this.$newName);
                SearchIcons.showMessage(this.$context, this.$newName, true);
                break;
        }
        return hd3.a;
    }
}
