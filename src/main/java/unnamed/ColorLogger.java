/*
 * Coroutine body that writes one packed color to the Android debug log under the tag
 * "ComposerDot". invoke builds a fresh copy through create with the same color, runs its
 * invokeSuspend at once and returns Unit.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class ColorLogger extends SuspendLambda implements Function2 {
    public final long color;

    public ColorLogger(long j, Continuation continuation) {
        super(2, continuation);
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorLogger colorLogger = (ColorLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        colorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorLogger(this.color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long j = this.color;
        // Masking with 16777215 (0xFFFFFF) keeps only the low 24 bits of the int from ColorKt.O,
        // so 0xFF336699 prints as color=#336699.
        String strFormat = String.format("color=#%06X", Arrays.copyOf(new Object[]{new Integer(ColorKt.O(j) & 16777215)}, 1));
        Log.d("ComposerDot", strFormat);
        return Unit.INSTANCE;
    }
}
