/*
 * Adapts a list layout's state to paging queries: page count is the total item count, the current
 * index follows the last visible item, and page size is how many average-sized items fit along the
 * scroll axis of the viewport.
 */
package unnamed;

public final class PagerStateAdapter implements PagedListInfo {
    public final SelectionModel stateHolder;

    public PagerStateAdapter(SelectionModel selectionModel) {
        this.stateHolder = selectionModel;
    }

    @Override
    public final int getPageCount() {
        return this.stateHolder.layoutInfo().totalCount;
    }

    @Override
    public final int getCurrentIndex() {
        return Math.min(getPageCount() - 1, ((VisibleItem) ListUtils.last(this.stateHolder.layoutInfo().visibleItems)).index);
    }

    @Override
    public final boolean hasItems() {
        return !this.stateHolder.layoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getPageSize() {
        SelectionModel selectionModel = this.stateHolder;
        if (selectionModel.layoutInfo().visibleItems.isEmpty()) {
            return 0;
        }
        ListLayoutInfo layoutInfo = selectionModel.layoutInfo();
        // Packed size: width in the high 32 bits, height in the low 32 bits
        int viewportSize = (int) (layoutInfo.measure == Config.Vertical ? layoutInfo.getPackedSize() & 4294967295L : layoutInfo.getPackedSize() >> 32);
        int itemSize = SearchIcons.averageItemSize(selectionModel.layoutInfo());
        // Example: a 1000-pixel viewport with 300-pixel items gives 3; a 200 viewport gives 0,
        // raised to 1, and a zero average gives 1 instead of dividing by zero.
        return itemSize == 0 ? 1 : Math.max(1, viewportSize / itemSize);
    }

    @Override
    public final int getOffset() {
        return Math.max(0, this.stateHolder.scrollOffset());
    }
}
