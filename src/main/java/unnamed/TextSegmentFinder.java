package unnamed;

import android.text.SegmentFinder;

/**
 * Defines methods that help locate text boundaries.
 */
public final class TextSegmentFinder extends SegmentFinder {

    /**
     * Every boundary query is passed unchanged to this delegate. android.text.SegmentFinder exists
     * only from API level 34.
     */
    public final TextBoundaryFinder delegate;

    /**
     * Creates a new text segment finder, backed by a delegate.
     */
    public TextSegmentFinder(TextBoundaryFinder delegate) {
        this.delegate = delegate;
    }

    @Override
    public int nextEndBoundary(int offset) {
        return delegate.nextEndBoundary(offset);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return delegate.nextStartBoundary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return delegate.previousEndBoundary(offset);
    }

    @Override
    public int previousStartBoundary(int offset) {
        return delegate.previousStartBoundary(offset);
    }

}
