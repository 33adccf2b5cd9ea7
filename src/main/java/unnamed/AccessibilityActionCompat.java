/*
 * Wraps Android accessibility actions so each carries a platform
 * AccessibilityNodeInfo.AccessibilityAction object and an int id. The static block builds one
 * instance per known action. For the lower ids it passes no platform object, so the constructor
 * builds one from the id. From show-on-screen onward it passes the platform constant together with
 * an android.R.id value. Actions added in later Android releases are passed only when
 * Build.VERSION.SDK_INT is high enough, and otherwise fall back to an action built from the id.
 * Identity is defined by the platform object alone, and toString falls back to the action's label
 * when the id has no known name.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat
{

    /**
     * These public constants are assigned inside the static block below, so they hold their
     * instances once class initialization finishes.
     */
    public static final AccessibilityActionCompat ACTION_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;

    static {
        // Ids from 1 through 2097152 double at each step, and each is paired with a null platform
        // object and null label, so the constructor creates an AccessibilityAction from the bare
        // id.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACTION_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        ACTION_CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        // The fourth argument names a class describing the action's argument kind, here click,
        // focus, text, custom, scroll-to, progress or move-window types.
        new AccessibilityActionCompat(null, 256, null, ClickActionType.class);
        new AccessibilityActionCompat(null, 512, null, ClickActionType.class);
        new AccessibilityActionCompat(null, 1024, null, FocusActionType.class);
        new AccessibilityActionCompat(null, 2048, null, FocusActionType.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, TextActionType.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, CustomActionType.class);
        // From here the platform constant is passed directly, and the id comes from the matching
        // android.R.id resource, so the constructor keeps the given object.
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
          android.R.id.accessibilityActionShowOnScreen,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
          android.R.id.accessibilityActionScrollToPosition,
          null,
          ScrollToActionType.class);

        ACTION_SCROLL_UP = new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
          android.R.id.accessibilityActionScrollUp,
          null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
          android.R.id.accessibilityActionScrollLeft,
          null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
          android.R.id.accessibilityActionScrollDown,
          null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
          android.R.id.accessibilityActionScrollRight,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP,
          android.R.id.accessibilityActionPageUp,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN,
          android.R.id.accessibilityActionPageDown,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT,
          android.R.id.accessibilityActionPageLeft,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT,
          android.R.id.accessibilityActionPageRight,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
          android.R.id.accessibilityActionContextClick,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
          android.R.id.accessibilityActionSetProgress,
          null,
          SetProgressActionType.class);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
          android.R.id.accessibilityActionMoveWindow,
          null,
          MoveWindowActionType.class);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP,
          android.R.id.accessibilityActionShowTooltip,
          null, null);
        new AccessibilityActionCompat(
          AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP,
          android.R.id.accessibilityActionHideTooltip,
          null, null);
        // On releases below 30 the local is null, so the constructor builds a fresh
        // AccessibilityAction from the android.R.id value with a null label instead.
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionPressAndHold = Build.VERSION.SDK_INT >= 30
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null;

        new AccessibilityActionCompat(
          accessibilityActionPressAndHold,
          android.R.id.accessibilityActionPressAndHold,
          null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionImeEnter = Build.VERSION.SDK_INT >= 30
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null;
        new AccessibilityActionCompat(
          accessibilityActionImeEnter,
          android.R.id.accessibilityActionImeEnter,
          null, null);
        // The drag actions use the same fallback as above, with the cut-off at SDK 32, and text
        // suggestions below use it at SDK 33.
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionDragStart = Build.VERSION.SDK_INT >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START
                : null;
        new AccessibilityActionCompat(
          accessibilityActionDragStart,
          android.R.id.accessibilityActionDragStart,
          null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionDragDrop = Build.VERSION.SDK_INT >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP
                : null;
                new AccessibilityActionCompat(
          accessibilityActionDragDrop,
          android.R.id.accessibilityActionDragDrop,
          null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionDragCancel = Build.VERSION.SDK_INT >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL
                : null;
        new AccessibilityActionCompat(
          accessibilityActionDragCancel,
          android.R.id.accessibilityActionDragCancel,
          null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionShowTextSuggestions = Build.VERSION.SDK_INT >= 33
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS
                : null;
        new AccessibilityActionCompat(
          accessibilityActionShowTextSuggestions,
          android.R.id.accessibilityActionShowTextSuggestions,
          null, null);
        // The scroll-in-direction platform object comes from ScrollInDirectionHelper.create() only
        // on SDK 34 and above, and otherwise the id-based fallback applies.
        new AccessibilityActionCompat(
          Build.VERSION.SDK_INT >= 34 ? ScrollInDirectionHelper.create() : null,
          android.R.id.accessibilityActionScrollInDirection,
         null, null);
    }

    /**
     * Never null after construction, because a null argument is replaced by a newly built
     * AccessibilityAction. This object alone decides equality and hash code.
     */
    public final Object platformAction;
    /**
     * Stored unchanged and used only by toString to look up a readable name.
     */
    public final int actionId;

    /**
     * Keeps a non-null platformAction as given, otherwise builds AccessibilityAction(actionId,
     * label). The type argument is not stored.
     */
    public AccessibilityActionCompat(Object platformAction, int actionId, String label, Class type) {
        this.actionId = actionId;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
    }

    /**
     * Builds a custom action whose platform object is always created from this id and label.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null);
    }

    /**
     * Two wrappers are equal when their platform objects are equal. Differing actionId values do
     * not matter, matching hashCode below.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        } else {
            AccessibilityActionCompat action = (AccessibilityActionCompat) other;
            if (this.platformAction == null) {
                if (action.platformAction != null) {
                    return false;
                }
            } else if (!this.platformAction.equals(action.platformAction)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Delegates to the platform object so that equal wrappers hash alike.
     */
    public final int hashCode() {
        return this.platformAction != null ? this.platformAction.hashCode() : 0;
    }

    /**
     * Produces "AccessibilityActionCompat: " followed by the name from ActionNames.nameOf. For
     * example, an id that nameOf reports as "ACTION_UNKNOWN" with label "Archive" yields
     * "AccessibilityActionCompat: Archive". With a null label it keeps "ACTION_UNKNOWN".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionName = ActionNames.nameOf(this.actionId);
        if (actionName.equals("ACTION_UNKNOWN")) {
            Object action = this.platformAction;
            // The cast requires platformAction to be an AccessibilityNodeInfo.AccessibilityAction.
            // Any other object would throw ClassCastException here.
            if (((AccessibilityNodeInfo.AccessibilityAction) action).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) action).getLabel().toString();
            }
        }

        return sb.append(actionName).toString();
    }
}
