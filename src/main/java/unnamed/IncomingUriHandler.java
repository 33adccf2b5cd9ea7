/*
 * Receives a nullable Uri and, when the Uri is present, stores it in shared state together with an
 * import source and then sets a boolean flag. variant selects which source constant is stored and
 * how the flag is set. A null Uri changes no state in any variant.
 */
package unnamed;

import android.net.Uri;

public final class IncomingUriHandler implements Function1 {
    public final byte variant;
    public final MutableState uriState;
    public final MutableState sourceState;
    public final MutableState handledFlag;

    public IncomingUriHandler(MutableState uriState, MutableState sourceState, MutableState handledFlag, byte variant) {
        this.variant = variant;
        this.uriState = uriState;
        this.sourceState = sourceState;
        this.handledFlag = handledFlag;
    }

    @Override
    public final Object invoke(Object arg) {
        // The three MutableState references are shared with whoever built this handler.
        byte v = this.variant;
        Unit ret = Unit.INSTANCE;
        MutableState handledState = this.handledFlag;
        MutableState sourceStateRef = this.sourceState;
        MutableState uriStateRef = this.uriState;
        Uri uri = (Uri)arg;
        switch (v) {
            // Variant 0 stores BackupType.SMS_IE and writes TRUE to the flag directly.
            case 0:
            {
                if (uri != null) {
                    // The flag is written last, so code reacting to it finds the Uri and source
                    // already stored.
                    uriStateRef.setValue(uri);
                    sourceStateRef.setValue(BackupType.SMS_IE);
                    handledState.setValue(Boolean.TRUE);
                }
                return ret;
            }
            // Variant 1 stores ImportSource.QUIK and sets the flag through
            // ReactionParser.setBooleanState.
            case 1:
            {
                if (uri != null) {
                    uriStateRef.setValue(uri);
                    sourceStateRef.setValue(ImportSource.QUIK);
                    ReactionParser.setBooleanState(handledState, true);
                }
                return ret;
            }
            // Any other variant stores ImportSource.SMS_IE and sets the flag the same way as
            // variant 1.
            default:
            {
                if (uri != null) {
                    uriStateRef.setValue(uri);
                    sourceStateRef.setValue(ImportSource.SMS_IE);
                    ReactionParser.setBooleanState(handledState, true);
                }
                return ret;
            }
        }
    }
}
