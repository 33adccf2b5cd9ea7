/*
 * Runs once at class load. It sets stackTraceFlag to 0 and builds a synthetic stack frame named
 * after PeopleIcons under a "_COROUTINE." prefix. It then looks up the canonical names of
 * ContinuationBase and of this class, and falls back to fixed Kotlin class-name strings when a
 * lookup fails.
 */
package unnamed;

public abstract class StackTraceConstants {
    public static final int stackTraceFlag;

    static {
        int isJvmEnabled = 0;
        stackTraceFlag = isJvmEnabled;
        Exception dummyException = new Exception();
        Class clazz = PeopleIcons.class;
        String className = clazz.getSimpleName();
        StackTraceElement[] stackTrace = dummyException.getStackTrace();
        // A freshly created exception's first frame is this static initializer, so the synthetic
        // frame reuses its file name and line number.
        StackTraceElement element = stackTrace[0];
        StackTraceElement newElement = new StackTraceElement("_COROUTINE.".concat(className), "_", element.getFileName(), element.getLineNumber());
        Class<?> baseContinuationImplClass;
        Object canonicalName;

        // Each lookup is wrapped so that any Throwable becomes a Failure value instead of aborting
        // class initialization.
        try {
            baseContinuationImplClass = ContinuationBase.class;
            canonicalName = baseContinuationImplClass.getCanonicalName();
        } catch (Throwable error) {
            canonicalName = new Failure(error);
        }

        String resultString;
        // A non-null failure cause selects the fallback name; otherwise the looked-up name is
        // used.
        Throwable throwable = ResultUtils.getFailureCause(canonicalName);
        String defaultValue;
        if (throwable != null) {
            defaultValue = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
            resultString = defaultValue;
        } else {
            resultString = (String) canonicalName;
        }

        try {
            baseContinuationImplClass = StackTraceConstants.class;
            canonicalName = baseContinuationImplClass.getCanonicalName();
        } catch (Throwable error) {
            canonicalName = new Failure(error);
        }

        // The second lookup follows the same rule, with its own fallback string.
        throwable = ResultUtils.getFailureCause(canonicalName);
        if (throwable != null) {
            defaultValue = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
            resultString = defaultValue;
        } else {
            resultString = (String) canonicalName;
        }
    }
}
