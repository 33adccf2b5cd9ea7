/*
 * Holds one frame's group offset; equality and toString rest on groupOffset alone.
 */
package unnamed;

public final class ComposeStackTraceFrame {
   public final Integer groupOffset;

   public ComposeStackTraceFrame(SourceInfo sourceInfo, Integer groupOffset) {
      this.groupOffset = groupOffset;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another ComposeStackTraceFrame whose
      // groupOffset Objects2.areEqual accepts counts as equal.
      if (this != other) {
         if (other instanceof ComposeStackTraceFrame) {
            ComposeStackTraceFrame frame = (ComposeStackTraceFrame) other;
            if (Objects2.areEqual(this.groupOffset, frame.groupOffset)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final String toString() {
      return "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
   }
}
