/*
 * A grid node whose apply step reads its first argument as an object array and writes each element
 * to the writer in index order. DEFAULT passes mask 1, so its width becomes 0 and its height stays
 * 1.
 */
package unnamed;

public final class ArrayValueNode extends GridSpec {
   public static final ArrayValueNode DEFAULT = new ArrayValueNode(0, 1, 1);

   public ArrayValueNode(int width, int height, int defaultMask) {
      super(width, height, defaultMask);
   }

   public void apply(ArgumentReader reader, ObjectWriter writer, LayoutSlotTable stack, ComposeContext context, ChildReader attrs) {
      // An empty array writes nothing. A null or non-array argument fails at the cast or the
      // length read.
      Object[] values = (Object[])reader.argument(0);
      int count = values.length;
      int index = 0;

      while(index < count) {
         writer.write(values[index]);
         ++index;
      }

   }
}
