/*
 * Packs several three-argument callbacks into one class; the mode byte chosen at construction
 * selects the branch, and target holds the object that branch needs. Modes 0, 2 and 3 act as
 * completion handlers that get a cause and context. Mode 0 forwards the cause to a tagged
 * function, mode 2 releases a waiting result holder, and mode 3 cancels a job. Modes 1 and 4 draw
 * a text label reading either save or import. The default mode draws a contact list, or a spacer
 * when the list is empty.
 */
package unnamed;

import com.bravotro.messages.R;

import java.util.List;

public final class CallbackLambda implements ComposableFunction {
    public final byte mode;
    public final Object target;

    public CallbackLambda(Object obj, byte i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Always builds a mode 2 callback; the owner argument is not stored.
     */
    public CallbackLambda(ResultHolder resultHolder, LockOwner owner) {
        this.mode = (byte) 2;
        this.target = resultHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.target;
        switch (b) {
            case 0:
                TaggedFunction taggedFunction = (TaggedFunction) obj5;
                Throwable cause = (Throwable) obj;
                UiModifier context = (UiModifier) obj3;
                // Only the cause is used; the context argument is ignored.
                taggedFunction.invoke(cause);
                return unit;
            case 1:
                SaveMode saveMode = (SaveMode) obj5;
                ((ColumnScope) obj).getClass();
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // composer.R gets the low bit of the changed flags and whether the bits under mask
                // 17 differ from 16; when it returns false, composer.U() runs instead of drawing
                // the label.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // SaveMode.SET shows the save string; any other mode shows the import string.
                    NoticeText.render(saveMode == SaveMode.SET
                            ? StringUtils.stringResource(composer, -1824742745, R.string.settings_save, composer, false)
                            : StringUtils.stringResource(composer, -1824741335, R.string.settings_import, composer, false),
                            null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            case 2:
                ResultHolder resultHolder = (ResultHolder) obj5;
                Throwable cause2 = (Throwable) obj;
                Unit unit2 = (Unit) obj2;
                UiModifier observableContext = (UiModifier) obj3;
                // The waiter slot is cleared before the holder is resumed with null.
                ResultHolder.WAITERS.set(resultHolder, null);
                resultHolder.resume(null);
                return unit;
            case 3:
                CancellableJob disposableHandle = (CancellableJob) this.target;
                Throwable cause3 = (Throwable) obj;
                Unit unit3 = (Unit) obj2;
                UiModifier context3 = (UiModifier) obj3;
                // The cause is ignored; the job is cancelled in every case.
                disposableHandle.cancel();
                return unit;
            case 4:
                ImportMode importMode = (ImportMode) obj5;
                ((ColumnScope) obj).getClass();
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Same as mode 1, but keyed on ImportMode and using its own resource-call
                    // keys.
                    NoticeText.render(importMode == ImportMode.SET
                            ? StringUtils.stringResource(composer2, -1547123677, R.string.settings_save, composer2, false)
                            : StringUtils.stringResource(composer2, -1547122267, R.string.settings_import, composer2, false),
                            null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.U();
                }
                return unit;
            default:
                List contacts = (List) obj5;
                Measurable it = (Measurable) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                it.getClass();
                // When neither bit under mask 6 is set, the flags are completed from
                // composer.f(it): 4 if it reports true, 2 otherwise, before the skip test on mask
                // 19 against 18.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.f(it) ? 4 : 2;
                }
                if (composer3.R(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // An empty list draws only a spacer built from the scope; otherwise a list is
                    // drawn with a spacing of 2 and a padding of 12.
                    if (contacts.isEmpty()) {
                        composer3.b0(1658920984);
                        UnitConverter.spacer(androidx.compose.foundation.layout.b.f(ModifierCompanion.INSTANCE, it).f(androidx.compose.foundation.layout.c.c), composer3, 0);
                        composer3.p(false);
                    } else {
                        composer3.b0(1655239021);
                        composer3.p(false);
                        Modifier modifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.f(ModifierCompanion.INSTANCE, it).f(androidx.compose.foundation.layout.c.c), 12, 0.0f, 2);
                        Dp spacing = new Dp(2);
                        boolean h = composer3.h(contacts);
                        Object obj6 = composer3.O();
                        // The item lambda is kept in the composer slot and rebuilt only when
                        // composer.h reports the contacts changed or the slot is still empty, so
                        // the same instance is reused across recompositions.
                        if (h || obj6 == EmptyComposerValue.EMPTY) {
                            obj6 = new ListItemsLambda(contacts, (byte) 1);
                            composer3.m0(obj6);
                        }
                        ReactionParser.render(24576, 494, null, spacing, null, composer3, null, (Function1) obj6, null, modifier, null, false);
                    }
                } else {
                    composer3.U();
                }
                return unit;
        }
    }
}
