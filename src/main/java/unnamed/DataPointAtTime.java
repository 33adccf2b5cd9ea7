/*
 * Mutable pair of a time and a float value, with field-based equality, hashing and text.
 */
package unnamed;

public final class DataPointAtTime {
   public long time;
   public float dataPoint;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime point = (DataPointAtTime)other;
         if (this.time != point.time) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // Float.hashCode, so equal points hash alike.
            return Float.compare(this.dataPoint, point.dataPoint) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
      builder.append(this.time);
      builder.append(", dataPoint=");
      return StringUtils.appendAndBuild(builder, this.dataPoint, ')');
   }
}
