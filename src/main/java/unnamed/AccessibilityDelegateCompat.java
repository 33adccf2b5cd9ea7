/*
 * Wraps the platform's default View.AccessibilityDelegate and forwards node-provider lookup, event
 * setup, node-info setup and actions to it. When the platform delegate does not handle an action,
 * performAccessibilityAction falls back to clicking a ClickableSpan. It reads a span id from the
 * action bundle and looks up a weakly held span in a SparseArray stored as a view tag. It clicks
 * that span only if it still appears in the view's current accessibility text. The bridge field is
 * created with a reference to this instance.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.bravotro.messages.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * One shared platform delegate instance; the final delegate field is always set to it, so
     * every wrapper forwards to the same default behaviour.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate = AccessibilityDelegateCompat.DEFAULT_DELEGATE;
    public final DelegateBridge bridge = new DelegateBridge(this);

    /**
     * Returns null when the platform delegate supplies no provider; otherwise wraps the provider
     * in a new NodeProviderHolder on each call.
     */
    public NodeProviderHolder getAccessibilityNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = delegate.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            return new NodeProviderHolder(accessibilityNodeProvider, (byte)4);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The platform node held in the compat wrapper's a field is what the platform delegate
        // receives.
        delegate.onInitializeAccessibilityNodeInfo(view, info.a);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        List actions = (List)view.getTag(R.id.tag_accessibility_actions);
        if (actions == null) {
            actions = Collections.EMPTY_LIST;
        }
        for (int index = 0; index < actions.size() && ((AccessibilityNodeInfo.AccessibilityAction)((AccessibilityActionCompat)actions.get(index)).platformAction).getId() != action; index++){}
        // The platform delegate gets the first chance; a true result is returned as is, without
        // looking at spans.
        boolean performAccessibilityAction = delegate.performAccessibilityAction(view, action, bundle);
        if (!performAccessibilityAction) {
            // Only the clickable-span action with a non-null bundle can fall back; any other
            // unhandled action returns the false result.
            if (action != R.id.accessibility_action_clickable_span || bundle == null) {
                return performAccessibilityAction;
            } else {
                // A missing span id reads as -1, which finds a span only if one was stored under
                // that key.
                int spanId = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
                SparseArray clickableSpans = (SparseArray)view.getTag(R.id.tag_accessibility_clickable_spans);
                if (clickableSpans != null) {
                    // Spans are held weakly, so a collected span yields null and the action
                    // returns false.
                    Reference reference = (WeakReference)clickableSpans.get(spanId);
                    if (reference != null) {
                        ClickableSpan span = (ClickableSpan)reference.get();
                        if (span != null) {
                            // The span is clicked only if it equals one of the ClickableSpan
                            // objects in the view's current node text, so an id whose span is no
                            // longer shown does nothing.
                            CharSequence text = view.createAccessibilityNodeInfo().getText();
                            ClickableSpan[] spans;
                            if (text instanceof Spanned) {
                                spans = ((Spanned)text).getSpans(0, text.length(), ClickableSpan.class);
                            } else {
                                spans = null;
                            }
                            for (int spanIndex = 0; spans != null && spanIndex < spans.length; spanIndex++) {
                                if (span.equals(spans[spanIndex])) {
                                    span.onClick(view);
                                    return true;
                                }
                            }
                        }
                    }
                }
                // Reached whenever the tag, the reference, the span or a matching span in the text
                // is missing.
                return false;
            }
        }
        else {
            return performAccessibilityAction;
        }
    }
}
