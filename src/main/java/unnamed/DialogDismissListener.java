/*
 * Forwards a dismiss event to its DialogHost, passing the host's current dialog rather than the
 * DialogInterface received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost owner;

    public DialogDismissListener(final DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final DialogHost owner = this.owner;
        final Dialog dialog = owner.dialog;
        // owner.dialog is read when the dismiss happens; if it is null the event is dropped.
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
