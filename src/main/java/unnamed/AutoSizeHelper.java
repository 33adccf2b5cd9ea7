/*
 * Holds auto-size text settings for one TextView, capturing the view's context when built. The
 * static helper turns a list of preset text sizes in pixels into a sorted array of distinct
 * positive sizes.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AutoSizeHelper {
    public final TextView mTextView;
    public final Context mContext;

    public int mAutoSizeTextType = 0;
    public float mMinTextSize = -1.0f;
    public float mMaxTextSize = -1.0f;
    public float mAutoSizeStepGranularity = -1.0f;
    public int[] mAutoSizeTextSizesInPx = new int[0];
    public boolean mHasPresetAutoSizeValues = false;

    public AutoSizeHelper(TextView textView) {
        this.mTextView = textView;
        this.mContext = textView.getContext();
        new AutoSizeTracker();
    }

    /**
     * True for any view that is not a CompatEditText, including views that subclass neither.
     */
    public final boolean isNotEditText() {
        return !(this.mTextView instanceof CompatEditText);
    }

    /**
     * Sorts the caller's array in place, then keeps each positive value once; binarySearch is
     * valid because values are added in ascending order. Example: {8, 0, 4, 8} sorts to {0, 4, 8,
     * 8}, which leaves [4, 8] and returns the new array {4, 8}. An empty array is returned as is.
     */
    public static int[] normalizePresetSizes(int[] presetSizes) {
        int size = presetSizes.length;
        if (size == 0) {
            return presetSizes;
        }
        Arrays.sort(presetSizes);
        List<Integer> uniqueSizesList = new ArrayList<>();
        for (int sizeInPx : presetSizes) {
            if (sizeInPx > 0 && Collections.binarySearch(uniqueSizesList, sizeInPx) < 0) {
                uniqueSizesList.add(sizeInPx);
            }
        }
        // When nothing was dropped, the input array itself comes back, now sorted.
        if (size == uniqueSizesList.size()) {
            return presetSizes;
        }
        int uniqueSizesArrayLength = uniqueSizesList.size();
        int[] uniqueSizesArray = new int[uniqueSizesArrayLength];
        for (int i = 0; i < uniqueSizesArrayLength; ++i) {
            uniqueSizesArray[i] = uniqueSizesList.get(i);
        }
        return uniqueSizesArray;
    }
}
