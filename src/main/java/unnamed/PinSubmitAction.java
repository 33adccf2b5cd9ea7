/*
 * Holds the PIN screen's state holders and, on each invoke, reads the PIN field and writes
 * feedback into pinMessage, confirmFlag, errorMessage and successState. Repository work starts
 * only after every check passes. Errors are reported by setting errorMessage to a localized
 * string, and every path returns Unit. In SET mode, success launches a SubmitCoroutine on the
 * repository scope with a SuccessHandler built from successState, context and navigation. In other
 * modes the work is a direct write call with the current selection.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bravotro.messages.R;

/**
 * Submit handler for the PIN gate: validates the entered PIN, then either sets a new PIN or hands it
 * to the repository together with the pending URI.
 */
public final class PinSubmitAction implements Action {
    public final PinMode mode;
    public final MutableState pinField;
    public final Context context;
    public final MutableState confirmPinField;
    public final MutableState pendingUri;
    public final MutableState selection;
    public final Function1 onSuccess;
    public final MutableState pinMessage;
    public final MutableState confirmFlag;
    public final MutableState errorMessage;
    public final MutableState successState;
    public final MutableState navigation;
    public final ChatRepository viewModel;

    public PinSubmitAction(ChatRepository viewModel, Function1 onSuccess, MutableState pinField, MutableState pinMessage,
                           MutableState confirmFlag, MutableState errorMessage, MutableState confirmPinField,
                           MutableState successState, MutableState navigation,
                           MutableState pendingUri, MutableState selection, PinMode mode, Context context) {
        this.mode = mode;
        this.context = context;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
        this.pinField = pinField;
        this.pinMessage = pinMessage;
        this.confirmFlag = confirmFlag;
        this.errorMessage = errorMessage;
        this.confirmPinField = confirmPinField;
        this.successState = successState;
        this.navigation = navigation;
        this.pendingUri = pendingUri;
        this.selection = selection;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // Surrounding whitespace is dropped first, so " 12345 " counts as five characters and a
        // blank field as empty.
        String pin = StringUtils2.trim((String) this.pinField.getValue()).toString();
        // An empty PIN is accepted only in SET mode, where it clears pinMessage and sets
        // confirmFlag without further checks. In other modes an empty PIN falls to the length
        // check and shows the too-short error.
        if (this.mode == PinMode.SET && pin.length() == 0) {
            this.pinMessage.setValue(null);
            this.confirmFlag.setValue(Boolean.TRUE);
        } else if (pin.length() < 4) {
            this.errorMessage.setValue(this.context.getString(R.string.settings_pin_error_too_short));
        } else {
            ChatRepository chatRepository = this.viewModel;
            if (this.mode == PinMode.SET) {
                // The trimmed PIN is compared with the confirmation field as stored, without
                // trimming that side.
                if (!pin.equals((String) this.confirmPinField.getValue())) {
                    this.errorMessage.setValue(this.context.getString(R.string.settings_pin_error_mismatch));
                } else {
                    this.pinMessage.setValue(null);
                    // successState is set before the launch, and the SuccessHandler receives the
                    // same holder together with context and navigation.
                    this.successState.setValue(Boolean.TRUE);
                    SuccessHandler successHandler = new SuccessHandler(this.successState, this.context, this.navigation, (byte) 2);
                    CoroutineLauncher.launch(chatRepository.scope, null, null, new SubmitCoroutine(chatRepository, successHandler, pin, null, (byte) 5), 3);
                }
            } else {
                Uri pending = (Uri) this.pendingUri.getValue();
                // Without a pending URI the submission does nothing: no message is cleared and no
                // error is shown.
                if (pending != null) {
                    this.pinMessage.setValue(null);
                    // The pending URI is cleared before write, so an immediate second submit finds
                    // null and does not write again.
                    this.pendingUri.setValue(null);
                    chatRepository.write(pending, pin, (WriteMode) this.selection.getValue(), this.onSuccess);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
