/*
 * c.a returns the chain unchanged for a null indication and appends an IndicationModifierElement
 * for an ElementIndication. For any other indication it wraps the indication and SearchRunner in a
 * composed ModifierLambdas of kind 4. The field a is a ContentKey built over
 * SpanStyleDefaults.instance.
 */
package androidx.compose.foundation;

import unnamed.ContentKey;
import unnamed.DeleteIconCache;
import unnamed.ElementIndication;
import unnamed.IndicationSpec;
import unnamed.Modifier2;
import unnamed.ModifierLambdas;
import unnamed.SearchRunner;
import unnamed.SpanStyleDefaults;

public abstract class c {

    public static final ContentKey a = new ContentKey(SpanStyleDefaults.instance, (byte) 1);

    public static final Modifier2 a(Modifier2 modifier, SearchRunner searchRunner, IndicationSpec indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof ElementIndication) {
            return modifier.then(new IndicationModifierElement(searchRunner, (ElementIndication) indication));
        }
        return DeleteIconCache.composed(modifier, new ModifierLambdas(indication, searchRunner, (byte) 4));
    }
}
