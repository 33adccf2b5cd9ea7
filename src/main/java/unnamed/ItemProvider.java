/*
 * Indexed item source giving the item, its key, a key's index, the count, and binding.
 */
package unnamed;

public interface ItemProvider {
   void bind(int index, Composer composer, Object key);

   Object getItem(int index);

   Object getItemKey(int index);

   int indexOf(Object key);

   int size();
}
