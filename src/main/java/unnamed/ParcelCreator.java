/*
 * Parcelable creator whose kind decides the result type. Kind 0 rebuilds a SelectionSet from a
 * count followed by that many values, and any other kind builds a ParceledState from the parcel.
 * Both createFromParcel variants and newArray switch on the same kind, so one instance always
 * produces one type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    /**
     * A null loader is replaced by this class's loader. A count of 0 returns a fresh empty set
     * without using the builder. A negative count skips the loop and yields a set from an empty
     * snapshot.
     */
    public static SelectionSet readList(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = ParcelCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        if (size == 0) {
            return new SelectionSet();
        }
        SetSnapshotBuilder builder = SetSnapshot.EMPTY.builder();
        for (int i = 0; i < size; i++) {
            Object item = parcel.readValue(loader);
            builder.add(item);
        }
        return new SelectionSet(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // The loader-less variant passes null, so readList falls back to its own class
                // loader, while ParceledState receives the null as given.
                return readList(parcel, null);
            }
            default: {
                return new ParceledState(parcel, (ClassLoader) null);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: {
                return new SelectionSet[size];
            }
            default: {
                return new ParceledState[size];
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0: {
                return readList(parcel, classLoader);
            }
            default: {
                return new ParceledState(parcel, classLoader);
            }
        }
    }
}
