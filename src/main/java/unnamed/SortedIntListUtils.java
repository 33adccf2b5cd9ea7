/*
 * Static helpers for lists of Modifier2 kept sorted by position, and for an int array packed in
 * five-int entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SortedIntListUtils {
    /**
     * Turns a miss into its insertion index. For example, a result of -3 gives 2, and a hit at 4
     * stays 4.
     */
    public static final int findInsertionPoint(ArrayList arrayList, int i, int i2) {
        int binarySearchRange = binarySearchRange(arrayList, i, i2);
        return binarySearchRange >= 0 ? binarySearchRange : -(binarySearchRange + 1);
    }

    public static final int binarySearchRange(ArrayList arrayList, int i, int i2) {
        // Plain binary search over the whole list, which must be sorted by resolved position. With
        // i2 = 10, a stored position of -2 compares as 8.
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            int i5 = ((Modifier2) arrayList.get(i4)).position;
            // Negative positions are counted from the end
            if (i5 < 0) {
                i5 += i2;
            }
            int compareInts = Objects2.compareInts(i5, i);
            if (compareInts < 0) {
                i3 = i4 + 1;
            } else {
                if (compareInts <= 0) {
                    return i4;
                }
                size = i4 - 1;
            }
        }
        // On a miss, returns -(insertion point + 1), so the result is always negative. An empty
        // list returns -1.
        return -(i3 + 1);
    }

    // Each entry takes five ints
    public static final int getSetBitCount(int[] iArr, int i) {
        // Entry i occupies slots 5i to 5i+4. For example, i = 2 reads slot 14 and the top bits of
        // slot 11.
        int i2 = (i * 5) + 4;
        return iArr[i2] + Integer.bitCount(iArr[i2 - 3] >> 28);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setIndexBits(int i, int i2, int[] iArr) {
        int i3 = (i * 5) + 1;
        // The mask keeps the top six bits of slot 5i+1 and clears the low 26 before OR-ing in i2.
        // i2 must fit in 26 bits to leave the top bits intact.
        iArr[i3] = (iArr[i3] & (-67108864)) | i2;
    }
}
