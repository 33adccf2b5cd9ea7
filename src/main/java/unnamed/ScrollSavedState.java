/*
 * Saved view state that carries one int scroll position through a Parcel. writeToParcel writes the
 * parent state first and then the int, and the Parcel constructor reads them back in that same
 * order, so the two must stay aligned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ScrollSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ScrollSavedState> CREATOR = new TaggedCreator((byte)9);
    public int scrollPosition;

    public final String toString() {
        StringBuilder str = new StringBuilder();
        str.append("HorizontalScrollView.SavedState{");
        str.append(Integer.toHexString(System.identityHashCode(this)));
        str.append(" scrollPosition=");
        str.append(this.scrollPosition);
        str.append("}");
        return str.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.scrollPosition);
    }

    public ScrollSavedState(Parcel s) {
        super(s);
        this.scrollPosition = s.readInt();
    }

    /**
     * Used when saving; scrollPosition stays 0 until the caller sets it.
     */
    public ScrollSavedState(Parcelable p) {
        super(p);
    }
}
