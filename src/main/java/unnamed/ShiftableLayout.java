/*
 * Measurement result for a list of lines: it delegates size, layout, extras and metrics to the
 * wrapped measureResult and keeps the visible lines, viewport bounds and first-line offset
 * alongside. shiftLines lets a small scroll move the already-measured lines in place and returns a
 * new instance with the updated offset, or null when the shift cannot be done that way. getSize
 * packs the wrapped height and width into one long.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ShiftableLayout implements MeasureResult {
   public final MeasuredLine firstLine;
   public final int firstLineOffset;
   public final boolean canScrollForward;
   public final float consumedDelta;
   public final MeasureResult measureResult;
   public final float scrollBackAmount;
   public final boolean remeasureNeeded;
   public final CoroutineScope scope;
   public final Density density;
   public final long constraints;
   public final List visibleLines;
   public final int viewportStart;
   public final int viewportEnd;
   public final int totalCount;
   public final Config config;
   public final int paddingAfter;
   public final int spacing;

   public ShiftableLayout(MeasuredLine firstLine, int firstLineOffset, boolean canScrollForward, float consumedDelta, MeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope scope, Density density, long constraints, List visibleLines, int viewportStart, int viewportEnd, int totalCount, Config config, int paddingAfter, int spacing) {
      this.firstLine = firstLine;
      this.firstLineOffset = firstLineOffset;
      this.canScrollForward = canScrollForward;
      this.consumedDelta = consumedDelta;
      this.measureResult = measureResult;
      this.scrollBackAmount = scrollBackAmount;
      this.remeasureNeeded = remeasureNeeded;
      this.scope = scope;
      this.density = density;
      this.constraints = constraints;
      this.visibleLines = visibleLines;
      this.viewportStart = viewportStart;
      this.viewportEnd = viewportEnd;
      this.totalCount = totalCount;
      this.config = config;
      this.paddingAfter = paddingAfter;
      this.spacing = spacing;
   }

   @Override
   public final int getWidth() {
      return this.measureResult.getWidth();
   }

   @Override
   public final int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   public final void layout() {
      this.measureResult.layout();
   }

   @Override
   public final Map getExtras() {
      return this.measureResult.getExtras();
   }

   @Override
   public final Function1 getMetrics() {
      return this.measureResult.getMetrics();
   }

   /**
    * Returns null unless every check passes: no remeasure pending, lines present, a first line
    * known, the new first-line offset still inside that line, neither the first nor the last line
    * fixed, and enough room at both ends for the delta.
    */
   public final ShiftableLayout shiftLines(int delta, boolean updateAnimations) {
      if (!this.remeasureNeeded) {
         List lines = this.visibleLines;
         if (!lines.isEmpty()) {
            MeasuredLine first = this.firstLine;
            if (first != null) {
               int size = first.mainAxisSize;
               // For example, offset 40, line size 100 and delta 30 give 10, which is still
               // inside; delta 50 would give -10 and return null.
               int newOffset = this.firstLineOffset - delta;
               if (newOffset >= 0 && newOffset < size) {
                  MeasuredLine head = (MeasuredLine)ListUtils.first(lines);
                  MeasuredLine tail = (MeasuredLine)ListUtils.last(lines);
                  if (!head.fixed && !tail.fixed) {
                     int headOffset = head.offset;
                     int end = this.viewportEnd;
                     int start = this.viewportStart;
                     // For a positive delta, the first line's distance past viewportStart and the
                     // last line's distance before viewportEnd must both exceed delta; with start
                     // 0, end 1000, head at -40 and tail at 950, min(40, 50) = 40 > 30, so 30
                     // passes. For a negative delta, the ends of the first and last lines past the
                     // viewport edges are checked against -delta instead.
                     if (delta < 0 ? Math.min(headOffset + head.mainAxisSize - start, tail.offset + tail.mainAxisSize - end) > -delta : Math.min(start - headOffset, end - tail.offset) > delta) {
                        int count = lines.size();

                        for(int i = 0; i < count; ++i) {
                           MeasuredLine line = (MeasuredLine)lines.get(i);
                           int[] positions = line.positions;
                           if (!line.fixed) {
                              // Lines are changed in place and the same list goes into the result,
                              // so the receiver's lines move as well; only unfixed lines are
                              // shifted.
                              line.offset += delta;
                              int length = positions.length;

                              // odd entries hold the main-axis coordinate
                              for(int j = 0; j < length; ++j) {
                                 if ((j & 1) != 0) {
                                    positions[j] += delta;
                                 }
                              }

                              if (updateAnimations) {
                                 int itemCount = line.items.size();

                                 for(int j = 0; j < itemCount; ++j) {
                                    ItemAnimation animation = line.animator.getAnimation(j, line.key);
                                    if (animation != null) {
                                       long packed = animation.rawOffset;
                                       // Keeps the high 32 bits and adds delta to the low 32 bits,
                                       // wrapping within them; for example, (5 << 32) | 100 with
                                       // delta -30 becomes (5 << 32) | 70.
                                       animation.rawOffset = (long)(int)(packed >> 32) << 32 | (long)((int)(packed & 4294967295L) + delta) & 4294967295L;
                                    }
                                 }
                              }
                           }
                        }

                        // Forward scrolling stays possible if it already was or if delta is
                        // positive; consumedDelta records delta.
                        boolean scrolled = this.canScrollForward || delta > 0;
                        return new ShiftableLayout(this.firstLine, newOffset, scrolled, (float)delta, this.measureResult, this.scrollBackAmount, this.remeasureNeeded, this.scope, this.density, this.constraints, lines, this.viewportStart, this.viewportEnd, this.totalCount, this.config, this.paddingAfter, this.spacing);
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   public final long getSize() {
      MeasureResult result = this.measureResult;
      // Puts height in the high 32 bits and width in the low 32 bits; for example, width 3 and
      // height 2 give 0x0000000200000003.
      return (long)result.getHeight() << 32 | (long)result.getWidth() & 4294967295L;
   }
}
