/*
 * Gathers lazy list items into an IntervalList. The constructor runs the content function with the
 * builder itself, so all items are added during construction and are read back through getItems.
 */
package unnamed;

public final class LazyItemsBuilder extends Flow {
    public final IntervalList items = new IntervalList();

    public LazyItemsBuilder(Function1 content) {
        content.invoke(this);
    }

    @Override
    public final IntervalList getItems() {
        return items;
    }

    /**
     * Wraps the key, content type and factory in a LazyItem and inserts it at position `i` of the
     * interval list.
     */
    public final void addItemAt(int i, Function1 key, Function1 contentType, CacheKey itemFactory) {
        LazyItem item = new LazyItem(key, contentType, itemFactory);
        items.add(i, item);
    }

    public static void addHeader(LazyItemsBuilder builder, Function1 header, CacheKey content) {
        // Headers are always added at position 8 with the shared header content type.
        builder.addItemAt(8, header, HeaderDefaults.CONTENT_TYPE, content);
    }

    public static void addSpacer(LazyItemsBuilder list, CacheKey spacer, int i) {
        String str;
        // Bit 0 of `i` chooses the key: i = 0 gives the key "spacer" and i = 1 gives no key.
        if ((i & 1) != 0) {
            str = null;
        } else {
            str = "spacer";
        }
        IntervalList items = list.items;

        ItemKey itemKey;
        if (str != null) {
            itemKey = new ItemKey(str, (byte) 1);
        } else {
            itemKey = null;
        }
        ItemContent contentType = new ItemContent(1, (byte) 15);
        ComposeLambda content = new ComposeLambda(spacer, (byte) 1);
        CacheKey itemFactory = new CacheKey(-1010194746, true, content);
        // Every spacer is added at position 1 with the same fixed content type.
        items.add(1, new LazyItem(itemKey, contentType, itemFactory));
    }
}
