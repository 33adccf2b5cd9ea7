/*
 * Global-layout callback whose behaviour depends on kind: it shows a spinner's popup once, keeps a
 * drop-down placed on its anchor, or re-shows or dismisses a cascading or single menu popup as its
 * anchor changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final byte kind;
   public final Object owner;

   public LayoutListener(Object owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onGlobalLayout() {
      byte kind = this.kind;
      Object owner = this.owner;
      View anchor;
      switch(kind) {
      case 0:
         CompatSpinner spinner = (CompatSpinner)owner;
         // Shows the popup only if it is not already showing, then unregisters itself so this runs
         // on a single layout pass.
         if (!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
         }

         ViewTreeObserver observer = spinner.getViewTreeObserver();
         if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
            return;
         }

         return;
      case 1:
         DropDownPopup dropDown = (DropDownPopup)owner;
         anchor = dropDown.spinner;
         // The drop-down stays up only while its anchor is attached and some part of it is
         // visible; it is resized and shown again, and otherwise dismissed.
         if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(dropDown.tempRect)) {
            dropDown.updateContentWidth();
            dropDown.show();
            return;
         }

         dropDown.dismiss();
         return;
      case 2:
         CascadingPopup cascading = (CascadingPopup)owner;
         ArrayList menus = cascading.showingMenus;
         // A popup that is modal, not showing or without menus is left alone; otherwise every menu
         // window is shown again while the anchor is visible, and the whole cascade is dismissed
         // once it is not.
         if (cascading.isShowing() && menus.size() > 0 && !((MenuEntry)menus.get(0)).window.modal) {
            anchor = cascading.shownAnchorView;
            if (anchor != null && anchor.isShown()) {
               int size = menus.size();

               for(int i = 0; i < size; ++i) {
                  ((MenuEntry)menus.get(i)).window.show();
               }

               return;
            }

            cascading.dismiss();
            return;
         }

         return;
      default:
         SingleMenuPopup single = (SingleMenuPopup)owner;
         MenuListWindow window = single.popup;
         if (single.isShowing() && !window.modal) {
            anchor = single.shownAnchorView;
            if (anchor != null && anchor.isShown()) {
               window.show();
               return;
            }

            single.dismiss();
            return;
         }

      }
   }
}
