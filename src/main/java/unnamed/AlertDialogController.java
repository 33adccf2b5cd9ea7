/*
 * Holds the state for building an alert dialog. The constructor reads layout resource ids and the
 * title flag from the theme's alertDialogStyle, and keeps the host dialog only through a weak
 * reference in DialogRef. Views, buttons, title, message and list adapter are left as public
 * fields for callers to fill in. The two static helpers work on view trees: one searches a
 * hierarchy for a text editor, the other picks one of two candidate views.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.bravotro.messages.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public ListAdapter adapter;
    public final int alertDialogLayoutId;
    public final int buttonPanelId;
    /**
     * Starts at -1, which is not a list position, so nothing counts as checked until a caller
     * assigns an index.
     */
    public int checkedItem;
    public final Context context;
    public final DialogHost dialog;
    public final DialogRef dialogRef;
    public boolean hasPendingUpdate;
    public final ButtonHandler handler;
    public Drawable icon;
    public ImageView iconView;
    public AlertController$RecycleListView listView;
    public final int listLayoutId;
    public CharSequence message;
    public TextView messageView;
    public CharSequence title;
    public final int titleTemplateId;
    public TextView titleView;
    public final Window window;
    public View customTitleView = null;
    public View contentView;
    public final boolean showTitle;
    public Button positiveButton = null;
    public Message buttonMessage = null;
    public Button negativeButton = null;
    public Button neutralButton = null;
    public NestedScrollView scrollView = null;

    public AlertDialogController(Context context, DialogHost dialogInterface, Window window) {
        this.hasPendingUpdate = false;
        this.checkedItem = -1;
        this.handler = new ButtonHandler(this, (byte) 1);
        this.context = context;
        this.dialog = dialogInterface;
        this.window = window;
        DialogRef dialogRef = new DialogRef();
        // Only a WeakReference to the host is stored here, so this reference alone does not keep
        // the dialog alive.
        dialogRef.dialog = new WeakReference(dialogInterface);
        this.dialogRef = dialogRef;
        // Values are read by index from StyleableAttrs.ALERT_DIALOG and must all be read before
        // recycle() below. A missing resource id reads as 0 and a missing title flag as true.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, StyleableAttrs.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.titleTemplateId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.buttonPanelId = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.listLayoutId = obtainStyledAttributes.getResourceId(7, 0);
        this.alertDialogLayoutId = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();
        dialogInterface.getDialogWindow().requestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true as soon as this view or any descendant reports
     * onCheckIsTextEditor(). Children are visited from the last index down to 0, and a
     * non-ViewGroup that is not an editor ends its branch with false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (containsTextEditor(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns view if it is non-null, after detaching view2 from its ViewGroup parent; otherwise
     * returns view2. A chosen ViewStub is replaced by its inflated layout, and the result is cast
     * to ViewGroup, so a chosen plain View throws ClassCastException. If both are null, the result
     * is null.
     */
    public static ViewGroup replaceView(View view, View view2) {
        if (view == null) {
            return (ViewGroup) (view2 instanceof ViewStub ? ((ViewStub) view2).inflate() : view2);
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
    }
}
