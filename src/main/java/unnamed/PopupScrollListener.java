package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

/**
 * Applies the dropdown's pending resize as soon as the user starts touch-scrolling the list.
 */
public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropDownPopup dropdown;

    public PopupScrollListener(DropDownPopup dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        DropDownPopup dropdown = this.dropdown;
        ResizePopupRunnable resize = dropdown.resizePopupRunnable;
        PopupWindow window = dropdown.popup;
        // 1: touch scroll started; 2: the popup needs no input method
        if (scrollState == 1) {
            // No resize is applied while the popup is in this input method mode.
            if (window.getInputMethodMode() == 2) {
                return;
            }
            if (window.getContentView() != null) {
                // The posted resize is removed before it runs here, so it is not applied a second
                // time later.
                dropdown.handler.removeCallbacks(resize);
                resize.run();
            }
        }
    }
}
