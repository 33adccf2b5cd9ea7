/*
 * Handles a drop by requesting drag-and-drop permissions for the event, wrapping its clip data in
 * a content payload with source 3, and handing that payload to ViewCompat.performReceiveContent.
 * The text view variant first moves the cursor to the character nearest the drop point, all inside
 * a batch edit. Both methods return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean handleDragIntoView(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clip = event.getClipData();
        ContentBuilder builder;
        // On API 31 and up the platform-backed builder is used. Below that, the compat builder
        // gets its clip and source fields set directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clip, 3);
        } else {
            CompatContentBuilder compatBuilder = new CompatContentBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 3;
        }
        ViewCompat.performReceiveContent(view, builder.build());
        return true;
    }

    public static boolean handleDragIntoTextView(DragEvent event, TextView view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        // Character offset nearest the drop coordinates, used as the caret position for the
        // inserted content.
        int offset = view.getOffsetForPosition(event.getX(), event.getY());
        // The matching endBatchEdit is in the finally block, so the batch is closed even if
        // receiving the content throws.
        view.beginBatchEdit();
        try {
            // The cast requires the view's text to be Spannable.
            Selection.setSelection((Spannable) view.getText(), offset);
            ClipData clip = event.getClipData();
            ContentBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new PlatformContentBuilder(clip, 3);
            } else {
                CompatContentBuilder compatBuilder = new CompatContentBuilder();
                builder = compatBuilder;
                compatBuilder.clip = clip;
                compatBuilder.source = 3;
            }
            ViewCompat.performReceiveContent(view, builder.build());
        } finally {
            view.endBatchEdit();
        }
        return true;
    }
}
