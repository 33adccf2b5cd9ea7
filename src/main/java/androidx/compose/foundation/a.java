/*
 * Builds modifier chains by appending elements with then: background, clickable,
 * combined-clickable, focusable, hoverable and a clipped scrolling container. The clickable
 * builders c and f choose among three paths by indication kind. An ElementIndication or null goes
 * straight into the element. Any other indication is paired with the modifier from c.a when a
 * SearchRunner is given. Without a SearchRunner, the pairing is deferred to a b factory that
 * creates and remembers one. The builders d, e and g first use a bit mask to reset chosen
 * arguments to defaults, then delegate.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import unnamed.Action;
import unnamed.AddCircleOutlineIconCache;
import unnamed.AppHelpers;
import unnamed.BackgroundBrush;
import unnamed.ClickRole;
import unnamed.ClickableFactory;
import unnamed.ClipShape;
import unnamed.CombinedClickableFactory;
import unnamed.ComposableLambdas;
import unnamed.Config;
import unnamed.DeleteIconCache;
import unnamed.ElementIndication;
import unnamed.IndicationSpec;
import unnamed.KeyCodes;
import unnamed.MeasureFactory;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ScrollBehavior;
import unnamed.ScrollEffect;
import unnamed.ScrollState;
import unnamed.SearchRunner;

public abstract class a {

    /**
     * Passes the brush with color 0L, the shared default background shape and final argument 1,
     * while b passes a color, a null brush, the caller's shape and final argument 2.
     */
    public static Modifier2 a(Modifier2 modifier, BackgroundBrush brush) {
        ClipShape shape = ComposableLambdas.defaultBackgroundShape;
        return modifier.then(new BackgroundElement(0L, brush, shape, 1));
    }

    public static final Modifier2 b(Modifier2 modifier, long color, MeasureFactory shape) {
        return modifier.then(new BackgroundElement(color, null, shape, 2));
    }

    // With an indication that is not an element indication, the interaction source is remembered inside a composed modifier.
    public static final Modifier2 c(Modifier2 modifier, SearchRunner searchRunner, IndicationSpec indication, boolean enabled, String label, ClickRole role, Action action) {
        Modifier2 clickableModifier;
        // An ElementIndication is passed into the element itself, so no separate indication
        // modifier or composition is needed.
        if (indication instanceof ElementIndication) {
            clickableModifier = new ClickableElement(searchRunner, (ElementIndication) indication, enabled, label, role, action);
        } else if (indication == null) {
            clickableModifier = new ClickableElement(searchRunner, null, enabled, label, role, action);
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            if (searchRunner != null) {
                // The same SearchRunner instance goes to c.a and to the element, so indication and
                // click handling share it; the element then gets a null indication because c.a
                // already applied it.
                clickableModifier = c.a(modifierCompanion, searchRunner, indication).then(new ClickableElement(searchRunner, null, enabled, label, role, action));
            } else {
                clickableModifier = DeleteIconCache.composed(modifierCompanion, new b(indication, enabled, label, role, action));
            }
        }
        return modifier.then(clickableModifier);
    }

    /**
     * Bit 4 of mask resets enabled to true and bit 0x10 clears role; the label is always null.
     * Example: mask 0x14 ignores both passed values and calls c with enabled true and role null.
     * Other bits have no effect here.
     */
    public static Modifier2 d(Modifier2 modifier, SearchRunner searchRunner, IndicationSpec indication, boolean enabled, ClickRole role, Action action, int mask) {
        if ((mask & 4) != 0) {
            enabled = true;
        }
        if ((mask & 0x10) != 0) {
            role = null;
        }
        return c(modifier, searchRunner, indication, enabled, null, role, action);
    }

    /**
     * Bit 1 resets enabled to true and bit 2 clears label. Unlike c, it takes no indication or
     * SearchRunner and always goes through a composed ClickableFactory.
     */
    public static Modifier2 e(Modifier2 modifier, boolean enabled, String label, Action action, int mask) {
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            label = null;
        }
        return DeleteIconCache.composed(modifier, new ClickableFactory(enabled, label, action, (byte) 0));
    }

    /**
     * CombinedClickableElement takes action2 before action and has no role. The b fallback stores
     * action2 first as well, so its invoke builds the element in the same order.
     */
    public static final Modifier2 f(Modifier2 modifier, SearchRunner searchRunner, IndicationSpec indication, boolean enabled, String label, Action action, Action action2) {
        Modifier2 clickableModifier;
        if (indication instanceof ElementIndication) {
            clickableModifier = new CombinedClickableElement(action2, action, (ElementIndication) indication, searchRunner, label, enabled);
        } else if (indication == null) {
            clickableModifier = new CombinedClickableElement(action2, action, null, searchRunner, label, enabled);
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            if (searchRunner != null) {
                clickableModifier = c.a(modifierCompanion, searchRunner, indication).then(new CombinedClickableElement(action2, action, null, searchRunner, label, enabled));
            } else {
                clickableModifier = DeleteIconCache.composed(modifierCompanion, new b(indication, enabled, label, action2, action));
            }
        }
        return modifier.then(clickableModifier);
    }

    /**
     * The mask bits work as in e, but CombinedClickableFactory receives action then action2 in the
     * order given.
     */
    public static Modifier2 g(Modifier2 modifier, boolean enabled, String label, Action action, Action action2, int mask) {
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            label = null;
        }
        return DeleteIconCache.composed(modifier, new CombinedClickableFactory(enabled, label, action, action2));
    }

    public static final Modifier2 h(Modifier2 modifier, boolean enabled, SearchRunner searchRunner) {
        // When disabled it appends ModifierCompanion.instance rather than a FocusableElement, so
        // the SearchRunner is not used.
        return modifier.then(enabled ? new FocusableElement(searchRunner) : ModifierCompanion.instance);
    }

    public static Modifier2 i(Modifier2 modifier, SearchRunner searchRunner) {
        return modifier.then(new HoverableElement(searchRunner));
    }

    // True for any of the keys that activate a clickable element.
    public static final boolean j(KeyEvent keyEvent) {
        long keyId = AppHelpers.getKeyId(keyEvent);
        int flags = KeyCodes.flags;
        // The nested negations form an OR: confirm, select and activate are tried in turn, any
        // match falls through to return true, and only when all three fail does the press-key
        // check decide.
        if (!KeyCodes.matches(keyId, KeyCodes.confirmKey)) {
            if (!KeyCodes.matches(keyId, KeyCodes.selectKey)) {
                if (!KeyCodes.matches(keyId, KeyCodes.activateKey)) {
                    return KeyCodes.matches(keyId, KeyCodes.pressKey);
                }
            }
        }
        return true;
    }

    public static Modifier2 k(Modifier2 modifier, ScrollState scrollState, Config config, boolean enabled, ScrollBehavior scrollBehavior, SearchRunner searchRunner, boolean reverse, ScrollEffect scrollEffect) {
        Config vertical = Config.Vertical;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        // The config is compared by reference, so only Config.Vertical gets the vertical clip and
        // every other value gets the horizontal one; the clip sits before
        // ScrollingContainerElement in the chain.
        return modifier.then(config == vertical ? AddCircleOutlineIconCache.clip(modifierCompanion, ClipShape.vertical) : AddCircleOutlineIconCache.clip(modifierCompanion, ClipShape.horizontal)).then(new ScrollingContainerElement(scrollEffect, scrollBehavior, searchRunner, config, scrollState, enabled, reverse));
    }
}
