/*
 * Stores capitalization, keyboard type and IME action as ints. They are built from an IME action
 * plus a bit mask that replaces chosen fields with sentinel values. toImeOptions converts them
 * into ImeOptions, mapping each sentinel to a fallback. equals and hashCode use only the three
 * ints.
 */
package unnamed;

public final class KeyboardOptions {
    public static final KeyboardOptions Default;
    public final int capitalization;
    public final int keyboardType;
    public final int imeAction;

    static {
        // Mask 127 sets bits 1, 4 and 8, so Default holds capitalization -1, keyboard type 0 and
        // IME action -1, overriding the 0 it was given.
        Default = new KeyboardOptions(0, 127);
    }

    /**
     * Bit 1 picks -1 over 3 for capitalization, bit 4 picks 0 over 8 for keyboard type, and bit 8
     * replaces imeAction with -1; other bits have no effect.
     */
    public KeyboardOptions(int imeAction, int i) {
        int m1 = (i & 1) != 0 ? -1 : 3;
        int m2 = (i & 4) != 0 ? 0 : 8;

        if ((i & 8) != 0) {
            imeAction = -1;
        }
        this.capitalization = m1;
        this.keyboardType = m2;
        this.imeAction = imeAction;
    }

    /**
     * Each sentinel falls back: capitalization -1 becomes 0, keyboard type 0 becomes 1 and IME
     * action -1 becomes 1. Default.toImeOptions(true) therefore yields ImeOptions(true, 0, true,
     * 1, 1, DEFAULT), while KeyboardOptions(5, 0) keeps 3, 8 and 5.
     */
    public final ImeOptions toImeOptions(boolean autoCorrect) {
        ImeAction imeOptionsTmp = null;
        ImeOptions imeOptions = ImeOptions.DEFAULT;
        int capitalizationValue = this.capitalization;
        Capitalization capitalization = new Capitalization(capitalizationValue);
        if (capitalizationValue == -1) {
            capitalization = null;
        }
        int capitalizationFinalValue = capitalization != null ? capitalization.value : 0;
        int keyboardTypeValue = this.keyboardType;
        KeyboardType keyboardType = new KeyboardType(keyboardTypeValue);
        if (keyboardTypeValue == 0) {
            keyboardType = null;
            imeOptionsTmp = null;
        }
        int keyboardTypeFinalValue = keyboardType != null ? keyboardType.value : 1;
        int imeActionValue = this.imeAction;
        ImeAction imeAction = new ImeAction(imeActionValue);
        if (imeActionValue != -1) {
            imeOptionsTmp = imeAction;
        }
        int imeActionTmpValue = imeOptionsTmp != null ? imeOptionsTmp.value : 1;
        PlatformOptions platformImeOptions = PlatformOptions.DEFAULT;
        return new ImeOptions(autoCorrect, capitalizationFinalValue, true, keyboardTypeFinalValue, imeActionTmpValue, platformImeOptions);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardOptions)) {
            return false;
        }

        KeyboardOptions other = (KeyboardOptions) o;
        int otherCapitalization = other.capitalization;
        boolean z2 = this.capitalization == otherCapitalization;

        boolean z3 = this.keyboardType == other.keyboardType;
        int otherAction = other.imeAction;

        if (z2 && z3 && this.imeAction == otherAction) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The capitalization hash is scaled by 961 before the other two fields are mixed in
        // through IntMath.combine.
        int m2
            = Integer.hashCode(this.capitalization) * 961;
        int hash = IntMath.combine(this.keyboardType, m2, 31);
        return IntMath.combine(this.imeAction, hash, 29791);
    }

    @Override
    public final String toString() {
        String capitalization = Capitalization.describe(this.capitalization);
        String keyboardType = KeyboardType.describe(this.keyboardType);
        String imeAction = ImeAction.describe(this.imeAction);
        // Only the three stored fields are described; the other properties are printed as fixed
        // null text.
        return "KeyboardOptions(capitalization=" + capitalization + ", autoCorrectEnabled=null, keyboardType=" + keyboardType + ", imeAction=" + imeAction + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }
}
