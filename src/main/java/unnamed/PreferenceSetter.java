/*
 * Writes a user choice into one held state, with the variant deciding whether the value is a digit
 * string, an import source or a write mode. Each setter maps its input and returns hd3.a.
 */
package unnamed;

public final class PreferenceSetter implements l11 {
    public final byte variant;
    public final iz1 state;

    public PreferenceSetter(iz1 mutableState, byte variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.variant) {
            case 0:
                return setDigits((String) obj);
            case 1:
                // Passing the Integer to an int parameter unboxes it, so a null input throws.
                return setImportSource((Integer) obj);
            default:
                return setWriteMode((Integer) obj);
        }
    }

    private hd3 setImportSource(int tmp) {
        ImportSource importSource;
        // 0 maps to OWN_BACKUP and 1 to SMS_IE; every other value, negatives included, maps to
        // QUIK.
        if (tmp == 0) {
            importSource = ImportSource.OWN_BACKUP;
        } else if (tmp != 1) {
            importSource = ImportSource.QUIK;
        } else {
            importSource = ImportSource.SMS_IE;
        }
        this.state.setValue(importSource);
        return hd3.a;
    }

    private hd3 setWriteMode(int tmp) {
        // Only 0 gives MERGE; any other number gives REPLACE.
        this.state.setValue(tmp == 0 ? WriteMode.MERGE : WriteMode.REPLACE);
        return hd3.a;
    }

    // Accepts the text only if it has at most 16 characters, all digits.
    private hd3 setDigits(String text) {
        // Rejected text leaves the state unchanged, while an empty string passes.
        // Character.isDigit also accepts non-ASCII Unicode digits. For "12a" the loop stops at
        // index 2 without storing anything.
        if (text.length() <= 16) {
            int length = text.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    this.state.setValue(text);
                    break;
                }
                if (!Character.isDigit(text.charAt(i))) {
                    break;
                }
                i++;
            }
        }
        return hd3.a;
    }
}
