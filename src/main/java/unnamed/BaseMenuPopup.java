/*
 * Shows menu items as a list in a popup, leaving anchoring, modality, icons, gravity, offsets and
 * dismissal to subclasses. The base class fixes the presenter and callback hooks so that opening
 * or selecting a submenu through it returns false and initMenu does nothing. Row clicks are sent
 * back to the menu that owns the list's adapter. A static helper measures adapter rows so a
 * subclass can size the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements MenuPresenter, MenuCallback,
        AdapterView.OnItemClickListener {

    public Rect epicenterBounds;

    public abstract void setAnchorView(View anchor);

    public abstract void setModal(boolean modal);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    /**
     * Measures the adapter's items and returns the widest one, but never more than {@code maxWidth}.
     */
    public static int measureMaxItemWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        int maxItemWidth = 0;
        View itemView = null;
        FrameLayout itemMeasureFrame = null;
        final int itemCount = listAdapter.getCount();
        int prevItemViewType = 0;
        for(int i = 0; i < itemCount; i++) {
            final int positionType = listAdapter.getItemViewType(i);
            // A view is reused only between items of the same view type; when the type changes,
            // the old view is dropped so the adapter builds a fresh one (types 0, 0, 1 give the
            // third item a null view to convert).
            if (positionType != prevItemViewType) {
                itemView = null;
                prevItemViewType = positionType;
            }

            // One frame is created the first time it is needed and serves as the parent for every
            // measured item; with no items none is created and the method returns 0.
            if (itemMeasureFrame == null) {
                itemMeasureFrame = new FrameLayout(context);
            }

            itemView = listAdapter.getView(i, itemView, itemMeasureFrame);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row reports its natural
            // width.
            itemView.measure(0, 0);

            final int itemWidth = itemView.getMeasuredWidth();
            // Stops at the first row that reaches the cap: with maxWidth 300 and widths 120 then
            // 310, it returns 300 without measuring the rest.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }

            if (itemWidth > maxItemWidth) {
                maxItemWidth = itemWidth;
            }

        }

        return maxItemWidth;
    }

    @Override
    public final boolean onOpenSubMenu(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void initMenu(Context context, MenuBuilder menu) {
    }

    public void onMenuModeChanged(MenuBuilder menu) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
        MenuAdapter wrappedAdapter;
        // A header-wrapped adapter is unwrapped to reach the MenuAdapter and its menu, but the
        // item is still read from the outer adapter, so the position matches the clicked row.
        if (adapter instanceof HeaderViewListAdapter) {
            wrappedAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            wrappedAdapter = (MenuAdapter) adapter;
        }

        // The last argument is 4 when this popup is also a SubMenuHost and 0 otherwise.
        wrappedAdapter.menu.performItemAction(
                (MenuItem) adapter.getItem(position),
                this,
                this instanceof SubMenuHost ? 4 : 0);
    }
}
