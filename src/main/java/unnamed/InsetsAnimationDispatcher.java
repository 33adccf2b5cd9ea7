/*
 * Propagates the four phases of a window-insets animation (prepare, start, progress, end) down a
 * view tree. Each view's li3 listener is read from a view tag holding an oi3. Each dispatch first
 * calls the current view's listener and then recurses into ViewGroup children. In the start phase
 * a mode of 0 does not stop the descent; it marks the subtree finished instead. The progress phase
 * hands each listener's returned insets to its children. The class also provides shared
 * interpolators and a ti3 constructor taking type, interpolator and duration.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.bravotro.messages.R;

import java.util.List;

public final class InsetsAnimationDispatcher extends ti3 {


    public static final PathInterpolator EMPHASIZED_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
   public static final st0 LISTENER_REGISTRY = new st0();
   public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5f);
   public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5f);


    /**
     * Dispatches prepare to the view's callback and, unless that callback stops dispatch,
     * to the view's children.
     */
    public static void dispatchPrepare(WindowInsetsAnimationHelper wia, View view) {
        // Dispatch prepare to current view's listener
        var listener = getCallback(view);
        if (listener != null) {
            listener.b(wia);
            // A dispatch mode of 0 stops dispatching prepare to this view's sub-hierarchy
            if (listener.e == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            // Dispatch prepare to each of the hierarchy's child views
            var viewGroup = ((ViewGroup) view);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(wia, viewGroup.getChildAt(i));
            }
        }
    }

    public static void dispatchStart(
        View view,
        WindowInsetsAnimationHelper wia,
        ij3 insets,
        boolean finished
    ) {
        var listener = getCallback(view);
        if (listener != null) {
            // The insets are stored on every listener, including those below a finished branch.
            listener.d = insets;
            if (!finished)  {
                listener.c();
                // Once an ancestor's mode is 0, c() is skipped for this listener and for all
                // listeners below it, while the recursion continues to store the insets.
                finished = listener.e == 0;
            }
        }
        if (view instanceof ViewGroup) {
            var  viewGroup = ((ViewGroup) view);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchStart(viewGroup.getChildAt(i),wia, insets, finished);
            }
        }
    }
    public static void dispatchProgress(
        View view,
        ij3 insets,
        List runningAnims
    ) {
        var listener = getCallback(view);
        if (listener != null) {
            // The insets this listener returns, not the ones it received, are what its descendants
            // get.
            insets = listener.d(insets, runningAnims);
            if (listener.e == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            var viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insets, runningAnims);
            }
        }
    }
    public static void dispatchEnd(View view,WindowInsetsAnimationHelper wia, ij2 state) {
        var listener = getCallback(view);
        if (listener != null) {
            listener.e(wia, state);
            // The same mode-0 cut-off as the prepare phase.
            if (listener.e == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            var viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), wia, state);
            }
        }
    }
    public static WindowInsets applyWindowInsets(View view, WindowInsets wi) {
        // When an apply-window-insets listener tag is set, the insets are returned unchanged
        // instead of going through the view's onApplyWindowInsets.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return wi;
        }
        return view.onApplyWindowInsets(wi);
    }
   public static li3 getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // A missing tag or a tag that is not an oi3 yields null, so that view is treated as having
        // no listener.
        return tag instanceof oi3 ? ((oi3)tag).a : null;
    }

    public InsetsAnimationDispatcher(int type, Interpolator interpolator, long durationMillis) {
        super(type,interpolator, durationMillis);
    }
}
