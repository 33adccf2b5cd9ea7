/*
 * Lambda that wraps another Function0 and adapts its result by kind. Kinds 0 and 5 discard the
 * result and return Unit, kinds 1 and 2 pass it through, and kinds 3 and 4 return TRUE. Kind 6
 * checks a preferences file, and any other kind clamps a Number to between 0 and 1.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileSupplier extends Lambda implements Function0 {
    public final byte kind;
    public final Function0 producer;

    public PreferencesFileSupplier(Function0 function0, byte kind) {
        super(0);
        this.kind = kind;
        producer = function0;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        Function0 function0 = producer;
        switch (kind) {
            case 0:
                function0.invoke();
                return obj;
            case 1:
                return function0.invoke();
            case 2:
                return function0.invoke();
            case 3:
                function0.invoke();
                return Boolean.TRUE;
            case 4:
                function0.invoke();
                return Boolean.TRUE;
            case 5:
                function0.invoke();
                return obj;
            case 6:
                File file = (File) function0.invoke();
                String name = file.getName();
                // The file is kept only if CharMatcher3.replaceChar(name, '.', "") equals
                // "preferences_pb". Otherwise a warning is logged and null is returned, so callers
                // of kind 6 must handle null.
                if (!CharMatcher3.replaceChar(name, '.', "").equals("preferences_pb")) {
                    Logger3.warnWithDetail("File extension for file: ", file, " does not match required extension for Preferences file: preferences_pb");
                    file = null;
                }
                return file;
            default:
                // The Number is converted to a float and passed to DimensionMath.coerceIn with
                // bounds 0 and 1.
                return DimensionMath.coerceIn(((Number) function0.invoke()).floatValue(), 0.0f, 1.0f);
        }
    }
}
