/*
 * Returns the exception inside a Failure result; any other value, null included, gives null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
   public static final Throwable getFailureCause(Object result) {
      Throwable cause;
      if (result instanceof Failure) {
         cause = ((Failure)result).exception;
      } else {
         cause = null;
      }

      return cause;
   }
}
