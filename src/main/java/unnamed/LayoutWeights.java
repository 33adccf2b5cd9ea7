/*
 * Supplies a layout weight modifier with weight 1.0 and fill enabled. INSTANCE is a shared
 * instance.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeights
{
    public static final LayoutWeights INSTANCE = new LayoutWeights();

    public static ModifierHolder createWeightModifier() {
        return new LayoutWeightElement(1.0f, true);
    }
}
