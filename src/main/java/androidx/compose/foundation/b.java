/*
 * Composable factory that a.c and a.f hand to DeleteIconCache.composed when the indication is
 * neither null nor an ElementIndication and no SearchRunner was passed. Its invoke runs inside a
 * Composer group and reads the remembered value. On the first run that value equals the
 * ComposerEmpty.empty marker, so it creates and stores a SearchRunner, and later runs reuse that
 * instance. It then chains c.a's indication modifier with a clickable or combined-clickable
 * element that shares the SearchRunner, picking which one from e.
 */
package androidx.compose.foundation;

import unnamed.Action;
import unnamed.CalendarUtils;
import unnamed.ClickRole;
import unnamed.ComposableFunction;
import unnamed.ComposeBase;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.IndicationSpec;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.SearchRunner;

public final class b extends ComposeBase implements ComposableFunction {
    // 0: clickable, 1: combined clickable
    public final byte e;
    public final boolean g;
    public final String h;
    /**
     * The action passed first to either constructor; in the combined form this is the second
     * action a.f received.
     */
    public final Action i;
    /**
     * Holds the ClickRole in kind 0 and the other Action in kind 1; invoke casts it back by kind.
     */
    public final Object j;
    public final IndicationSpec f;

    public b(IndicationSpec indication, boolean enabled, String label, ClickRole role, Action action) {
        super(3);
        this.e = 0;
        this.f = indication;
        this.g = enabled;
        this.h = label;
        this.j = role;
        this.i = action;
    }

    public b(IndicationSpec indication, boolean enabled, String label, Action action, Action action2) {
        super(3);
        this.e = 1;
        this.f = indication;
        this.g = enabled;
        this.h = label;
        this.i = action;
        this.j = action2;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object modifier, Object composer, Object changed) {
        byte kind = this.e;
        Object extra = this.j;
        IndicationSpec indication = this.f;
        ModifierCompanion empty = ModifierCompanion.instance;
        CalendarUtils marker = ComposerEmpty.empty;
        Composer composer2;
        switch (kind) {
            case 0: {
                composer2 = (Composer) composer;
                // Both branches use the same group key and call endGroup before returning, so
                // every startGroup is matched.
                composer2.startGroup(-1525724089);
                Object remembered = composer2.rememberedValue();
                if (remembered == marker) {
                    remembered = new SearchRunner();
                    composer2.updateRememberedValue(remembered);
                }
                SearchRunner searchRunner = (SearchRunner) remembered;
                Modifier2 indication2 = c.a(empty, searchRunner, indication);
                // The element gets a null indication because the modifier from c.a already applies
                // it with the same SearchRunner.
                Modifier2 result = indication2.then(new ClickableElement(searchRunner, null, this.g, this.h, (ClickRole) extra, this.i));
                composer2.endGroup(false);
                return result;
            }
            default: {
                composer2 = (Composer) composer;
                composer2.startGroup(-1525724089);
                Object remembered = composer2.rememberedValue();
                if (remembered == marker) {
                    remembered = new SearchRunner();
                    composer2.updateRememberedValue(remembered);
                }
                SearchRunner searchRunner = (SearchRunner) remembered;
                Modifier2 indication2 = c.a(empty, searchRunner, indication);
                // Argument order matches the direct path in a.f, so both paths produce the same
                // element for the same inputs.
                Modifier2 result = indication2.then(new CombinedClickableElement(this.i, (Action) extra, null, searchRunner, this.h, this.g));
                composer2.endGroup(false);
                return result;
            }
        }

    }
}
