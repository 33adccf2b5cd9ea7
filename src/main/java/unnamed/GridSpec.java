/*
 * Base for grid nodes that carry a width and height, where a mask can zero either value at
 * construction. Its default apply pushes the reader's first argument onto the slot table.
 * createItem returns null unless a subclass overrides it, and toString reports the simple class
 * name.
 */
package unnamed;

public abstract class GridSpec {
   public final int height;
   public final int width;

   // Each set bit of defaultMask replaces the matching value with 0.
   public GridSpec(int width, int height, int defaultMask) {
      // For example, mask 3 zeroes both values, while mask 2 keeps width and zeroes height. Bits
      // above the second are ignored.
      this((defaultMask & 1) != 0 ? 0 : width, (defaultMask & 2) != 0 ? 0 : height);
   }

   public GridSpec(int width, int height) {
      super();
      this.width = width;
      this.height = height;
   }

   public void apply(ArgumentReader reader, ObjectWriter writer, LayoutSlotTable stack, ComposeContext context, ChildReader attrs) {
      stack.add(reader.get(0));
   }

   public GridItem createItem(ArgumentReader reader) {
      return null;
   }

   public String toString() {
      String simpleName = Reflection.createKotlinClass(this.getClass()).getSimpleName();
      String name = simpleName;
      // A class with no simple name yields null here, and that becomes an empty string.
      if (simpleName == null) {
         name = "";
      }

      return name;
   }
}
