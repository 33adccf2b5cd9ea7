/*
 * Supplies items for a lazy list. Count and keys come from the items source. getItem first looks
 * in a window of cached content held by the interval holder, and indexOf is answered by that
 * holder. bind renders one item inside its own replace group. Two providers are equal when their
 * items sources are equal.
 */
package unnamed;

public final class LazyListItemProvider implements ItemProvider {
    public final SelectionModel state;
    public final LazyItemsBuilder itemsSource;
    public final BoxScope lambdaProvider;
    public final IntervalHolder intervalHolder;

    public LazyListItemProvider(SelectionModel state, LazyItemsBuilder itemsSource, BoxScope lambdaProvider, IntervalHolder intervalHolder) {
        this.state = state;
        this.itemsSource = itemsSource;
        this.lambdaProvider = lambdaProvider;
        this.intervalHolder = intervalHolder;
    }

    @Override
    public final int size() {
        return this.itemsSource.getItems().size;
    }

    @Override
    public final Object getItem(int index) {
        IntervalHolder intervalHolder = this.intervalHolder;
        Object[] content = (Object[]) intervalHolder.content;
        // The window starts at startIndex. For example, startIndex 10 with a 5-element array
        // covers indices 10 to 14: index 12 reads content[2], while 9 or 15 find nothing.
        int i = index - intervalHolder.startIndex;
        Object obj;
        if (i >= 0) {
            // Throws NullPointerException if the holder's content array is null.
            content.getClass();
            if (i <= content.length - 1) {
                obj = content[i];
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // fall back to the items source when no cached entry exists
        if (obj == null) {
            // A null slot inside the window also falls through to the items source.
            return this.itemsSource.getItemAt(index);
        }
        return obj;
    }

    @Override
    public final Object getItemKey(int index) {
        return this.itemsSource.getKeyAt(index);
    }

    @Override
    public final void bind(int i, Composer composer, Object obj) {
        composer.startReplaceGroup(-462424778);
        // The item, its index, the state's source and a composable lambda wrapping
        // ItemContentLambda for this index are passed to renderItem.
        ReactionParser.renderItem(obj, i, this.state.source, ComposableLambdas.create(-824725566, new ItemContentLambda(this, i, (byte) 1), composer), composer, 3072);
        // Pairs with the startReplaceGroup above so each bound item occupies one group.
        composer.endReplaceGroup(false);
    }

    @Override
    public final int indexOf(Object obj) {
        return this.intervalHolder.getIndex(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || LazyListItemProvider.class != obj.getClass()) {
            return false;
        }
        return Objects2.areEqual(this.itemsSource, ((LazyListItemProvider) obj).itemsSource);
    }

    @Override
    public final int hashCode() {
        // Hashes only the items source, consistent with equals.
        return this.itemsSource.hashCode();
    }
}
