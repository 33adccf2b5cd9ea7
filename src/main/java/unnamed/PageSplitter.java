/*
 * Splits a grid's items into lines of slotsPerLine items, each item spanning 1, and answers which
 * line an item is on and which items a line holds. slotsPerLine must be non-zero before
 * getLineIndexOfItem is called on a non-empty grid, because that method divides by it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PageSplitter {
   public final GridIntervalContent provider;
   public final ArrayList buckets;
   public final ArrayList cachedBuckets;
   public List defaultSpans;
   public int slotsPerLine;

   public PageSplitter(GridIntervalContent provider) {
      this.provider = provider;
      ArrayList list = new ArrayList();
      list.add(new CoroutineScopeHolder(0, 0));
      this.buckets = list;
      this.cachedBuckets = new ArrayList();
      this.defaultSpans = EmptyValues.emptyList;
   }

   public final LineConfiguration getLineConfiguration(int lineIndex) {
      int slots = this.slotsPerLine;
      int firstIndex = lineIndex * slots;
      int count = this.getTotalSize() - firstIndex;
      if (slots <= count) {
         count = slots;
      }

      if (count < 0) {
         count = 0;
      }

      List spans;
      // The span list is cached and reused whenever a line needs the same count, so consecutive
      // full lines share one list.
      if (count == this.defaultSpans.size()) {
         spans = this.defaultSpans;
      } else {
         ArrayList list = new ArrayList(count);

         for(int i = 0; i < count; ++i) {
            list.add(new GridItemSpan(1L));
         }

         this.defaultSpans = list;
         spans = list;
      }

      LineConfiguration configuration = new LineConfiguration();
      configuration.firstItemIndex = firstIndex;
      configuration.spans = spans;
      return configuration;
   }

   public final int getLineIndexOfItem(int itemIndex) {
      if (this.getTotalSize() <= 0) {
         return 0;
      } else {
         if (itemIndex >= this.getTotalSize()) {
            // Reports the error but carries on, so the index is still divided below.
            Checks.reportError("ItemIndex > total count");
         }

         return itemIndex / this.slotsPerLine;
      }
   }

   public final int getTotalSize() {
      return this.provider.intervals.size;
   }

   public final int spanOf(int itemIndex) {
      IntervalEntry entry = this.provider.intervals.get(itemIndex);
      int startIndex = entry.startIndex;
      GridInterval interval = (GridInterval)entry.value;
      return (int)(new GridItemSpan(1L)).packedValue;
   }
}
