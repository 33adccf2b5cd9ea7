/*
 * Parcelable key that wraps an item index. Two keys are equal exactly when their indexes match,
 * and the hash comes from the index alone, so equal keys hash alike in maps and sets.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable key identified by an item index.
 */
public final class LazyKey implements Parcelable {
    public static final Parcelable.Creator<LazyKey> CREATOR = new ParcelCreator((byte) 4);
    public final int index;

    public LazyKey(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyKey)) {
            return false;
        }
        LazyKey key = (LazyKey) other;
        return index == key.index;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so index 7 hashes to 7.
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return TextFormatting.appendAndFinish(new StringBuilder("DefaultLazyKey(index="), index, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the index, as a single int, so the reading side must read back exactly one
        // int.
        parcel.writeInt(index);
    }
}
