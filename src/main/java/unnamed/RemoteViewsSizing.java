/*
 * Applies rounded corners, width or height to a view inside RemoteViews by turning a
 * RemoteDimension into platform calls.
 */
package unnamed;

import android.os.Build;
import android.widget.RemoteViews;

public final class RemoteViewsSizing {
    public static void setRoundedCorners(RemoteViews remoteViews, int i, RemoteDimension radiusSizing) {
        // Below API 31 only a warning is logged and the corners stay unchanged.
        if (Build.VERSION.SDK_INT < 31) {
            Logger2.warn("setClipToOutline is only available on SDK 31 and higher");
            return;
        }
        remoteViews.setBoolean(i, "setClipToOutline", true);
        if (radiusSizing instanceof Fixed) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so a Fixed radius is in dp. Any other sizing
            // type is only reported, after clipping has already been switched on.
            remoteViews.setViewOutlinePreferredRadius(i, ((Fixed) radiusSizing).value, 1);
            return;
        }
        Logger2.reportUnsupported(radiusSizing.getClass().getCanonicalName(), "Rounded corners should not be ");
    }

    public static void setHeightDimension(RemoteViews remoteViews, int i, RemoteDimension radiusSizing) {
        if (radiusSizing instanceof Fixed) {
            // Fixed sizes use dp (unit 1); the rest use px (unit 0) with -2 for WRAP_CONTENT, -1
            // for MATCH_PARENT and 0 for Zero. MatchParent is matched by equals on its singleton,
            // not by instanceof.
            remoteViews.setViewLayoutHeight(i, ((Fixed) radiusSizing).value, 1);
        } else if (radiusSizing instanceof WrapContent) {
            remoteViews.setViewLayoutHeight(i, -2.0f, 0);
        } else if (radiusSizing instanceof Zero) {
            remoteViews.setViewLayoutHeight(i, 0.0f, 0);
        } else if (radiusSizing.equals(MatchParent.INSTANCE)) {
            remoteViews.setViewLayoutHeight(i, -1.0f, 0);
        } else {
            Logger2.unreachable();
        }
    }

    public static void setWidthDimension(RemoteViews remoteViews, int i, RemoteDimension radiusSizing) {
        if (radiusSizing instanceof Fixed) {
            // Same mapping as setHeightDimension, applied to width.
            remoteViews.setViewLayoutWidth(i, ((Fixed) radiusSizing).value, 1);
        } else if (radiusSizing instanceof WrapContent) {
            remoteViews.setViewLayoutWidth(i, -2.0f, 0);
        } else if (radiusSizing instanceof Zero) {
            remoteViews.setViewLayoutWidth(i, 0.0f, 0);
        } else if (radiusSizing.equals(MatchParent.INSTANCE)) {
            remoteViews.setViewLayoutWidth(i, -1.0f, 0);
        } else {
            Logger2.unreachable();
        }
    }
}
