/*
 * Wraps one long so it compares and hashes by value. Two spans are equal exactly when their packed
 * longs match, and both the hash and the text form come from that long alone.
 */
package unnamed;

public final class GridItemSpan {
   public final long packedValue;

   public GridItemSpan(long packedValue) {
      super();
      this.packedValue = packedValue;
   }

   public boolean equals(Object other) {
      boolean same;
      // A null or other-type argument fails instanceof and yields false.
      if (other instanceof GridItemSpan && this.packedValue == ((GridItemSpan)other).packedValue) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   public int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GridItemSpan(packedValue=");
      builder.append(this.packedValue);
      builder.append(')');
      return builder.toString();
   }
}
