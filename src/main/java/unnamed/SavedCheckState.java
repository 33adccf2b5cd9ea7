/*
 * Saves a view's checked flag together with the superclass state in a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedCheckState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedCheckState> CREATOR = new CheckStateCreator((byte) 1);
    public boolean checked;

    public SavedCheckState(final Parcel parcel) {
        super((Parcel)parcel);
        // Must read in the order writeToParcel writes: superclass state first, then one byte where
        // any nonzero value means checked.
        this.checked = parcel.readByte() != 0;
    }

    public SavedCheckState(final Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeByte((byte)(this.checked ? 1 : 0));
    }
}
