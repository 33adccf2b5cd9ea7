package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bravotro.messages.R;

/**
 * A popup window used by {@link SpinnerView} for displaying selectable choices.
 */
public final class SpinnerPopup extends ListPopupBase implements PopupApi {

    public final SpinnerView spinner;
    public final Rect tempRect = new Rect();
    public SpinnerListAdapter listAdapter;
    public int horizontalOffset;
    public CharSequence hint;

    /**
     * Creates a new {@link SpinnerPopup} for the given parent {@link SpinnerView}.
     *
     * @param spinner     the {@link SpinnerView} owning this popup
     * @param context     the context used for window creation
     * @param attrs       view attributes from XML
     */
    public SpinnerPopup(SpinnerView spinner,
                 Context context,
                 AttributeSet attrs) {
        super(context, attrs, R.attr.spinnerStyle);
        this.spinner = spinner;
        // Anchored to the spinner. Focusable, so the window receives key events while open.
        anchorView = spinner;
        modal = true;
        popupWindow.setFocusable(true);
        popupHelper = new SpinnerPopupHelper(this);
    }

    /**
     * Sets the hint text of the popup.
     *
     * @param hintText the text to display as the hint
     */
    @Override
    public void setPromptText(CharSequence hintText) {
        hint = hintText;
    }

    /**
     * Sets the horizontal offset of the popup from its anchor view.
     *
     * @param px the pixel offset to apply
     */
    @Override
    public void setHorizontalOffset(int px) {
        horizontalOffset = px;
    }

    /**
     * Displays the popup window with the given text direction and alignment.
     *
     * @param textDirection text direction, see {@link android.view.View#getTextDirection()}
     * @param textAlignment text alignment, see {@link android.view.View#getTextAlignment()}
     */
    @Override
    public void show(int textDirection, int textAlignment) {
        PopupWindow popup = popupWindow;
        // Read before the drop-down is built, so the layout listener is added only when the popup
        // was not already showing.
        boolean wasVisible = popup.isShowing();

        // Width and dropDownX must be set before the drop-down is built and shown.
        updateContentWidth();

        // The popup never needs the soft keyboard and does not make room for it.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        super.show();

        PopupListView listView = dropDownList;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        int selectedPos = spinner.getSelectedItemPosition();

        PopupListView activeList = dropDownList;
        // Selection and checked state are set here only if the popup is already showing.
        if (popup.isShowing() && activeList != null) {
            activeList.setListSelectionHidden(false);
            activeList.setSelection(selectedPos);
            if (activeList.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                activeList.setItemChecked(selectedPos, true);
            }
        }

        if (!wasVisible) {
            final ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
                final LayoutListener observer = new LayoutListener(this, (byte) 1);
                vto.addOnGlobalLayoutListener(observer);
                // The dismiss listener receives the same observer that was registered above.
                popup.setOnDismissListener(new SpinnerDismissListener(this, observer));
            }
        }
    }

    /**
     * Returns the hint text displayed in the popup.
     *
     * @return the hint text
     */
    @Override
    public CharSequence getPromptText() {
        return hint;
    }

    /**
     * Sets the adapter used to provide spinner items.
     *
     * @param adapter the {@link ListAdapter} to use
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be a SpinnerListAdapter. Anything else throws ClassCastException after
        // super.setAdapter has already run.
        listAdapter = (SpinnerListAdapter) adapter;
    }

    /**
     * Updates the width and horizontal position of the popup according to
     * the spinner's current size and the adapter content.
     */
    public final void updateContentWidth() {
        PopupWindow popup = popupWindow;
        Drawable bg = popup.getBackground();
        final Rect padding = spinner.spinnerPadding;
        int hOffset = 0;
        if (bg != null) {
            // The background padding is written into the spinner's shared rect. hOffset shifts the
            // window so the content edge, not the background edge, lines up: right padding in RTL,
            // negative left padding in LTR.
            bg.getPadding(padding);
            hOffset = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ?
                    padding.right : -padding.left;
        } else {
            padding.right = padding.left = 0;
        }
        final int spinnerPaddingLeft = spinner.getPaddingLeft();
        final int spinnerPaddingRight = spinner.getPaddingRight();
        final int spinnerWidth = spinner.getWidth();
        int dropDownW = spinner.dropDownWidth;
        // Content width is capped at screen width minus background padding but never narrower than
        // the spinner's inner width. With screen 1080, padding 16 and 16, and content 1200, the
        // width is 1048. With content 150 and inner width 300, it is 300.
        if (dropDownW == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final int contentW = spinner.measureContentWidth(listAdapter, popup.getBackground());
            final Context ctx = spinner.getContext();
            final DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            final int screenW = dm.widthPixels;
            final int maxW = screenW - padding.left - padding.right;
            int finalW = Math.max(contentW > maxW ? maxW : contentW,
                    spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
            setWidth(finalW);
        } else if (dropDownW == ViewGroup.LayoutParams.MATCH_PARENT) {
            setWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        } else {
            setWidth(dropDownW);
        }

        // RTL aligns to the spinner's inner right edge. With width 400, right padding 20, popup
        // 300, offset 0 and hOffset 8, x = 88.
        dropDownX = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ?
                spinnerWidth - spinnerPaddingRight - popupWidth - horizontalOffset + hOffset :
                spinnerPaddingLeft + horizontalOffset + hOffset;
    }

}
