/*
 * Fills a lazy list: invoked with a LazyListScope, it adds one interval covering every item of the
 * captured list. The interval pairs a collector over the items with cached item content. That
 * content captures the content type, the item provider and the header and footer states.
 */
package unnamed;

import java.util.List;

public final class LazyItemsBuilder2 implements Function1 {
    public final List items;
    public final int contentType;
    public final CalendarMonthBuilder itemProvider;
    public final MutableState headerContent;
    public final MutableState footerContent;

    public LazyItemsBuilder2(List list, int i, CalendarMonthBuilder calendarMonthBuilder, MutableState mutableState, MutableState mutableState2) {
        this.items = list;
        this.contentType = i;
        this.itemProvider = calendarMonthBuilder;
        this.headerContent = mutableState;
        this.footerContent = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        List items = this.items;
        int size = items.size();
        ListCollector listCollector = new ListCollector(items, (byte) 0);
        ItemContent itemContent = new ItemContent(items, this.contentType, this.itemProvider, this.headerContent, this.footerContent);
        // The content is wrapped in a CacheKey with a fixed key and true flag, so the same key is
        // used for this builder's content on each invocation.
        CacheKey composableLambdaInstance = new CacheKey(699646206, true, itemContent);

        // The interval's size is items.size(), so an empty list adds an interval of size 0.
        lazyListScope.intervals.addInterval(size, new LazyItemsInterval(listCollector, composableLambdaInstance));
        return Unit.INSTANCE;
    }
}
