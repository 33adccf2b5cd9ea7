/*
 * Forwards a dialog cancel to the host fragment, passing the fragment's own current dialog instead
 * of the DialogInterface that was received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogHostFragment fragment;

    public DialogCancelListener(DialogHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Dialog dialog2 = fragment.dialog;
        // Nothing is forwarded while the fragment holds no dialog.
        if (dialog2 != null) {
            fragment.onCancel(dialog2);
        }
    }
}
