/*
 * Completion callback that, by kind, cancels a JobDelegate, or sets a TimerListener's state to 5
 * and clears its pending value under its lock, or resumes an AwaitBase with Unit. The cause
 * argument is ignored in every case.
 */
package unnamed;

public final class CompletionCallback2 implements Function1 {
   public final byte kind;
   public final Object target;

   public CompletionCallback2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object cause) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((JobDelegate) target).cancel(null);
            return Unit.INSTANCE;
         case 1:
            TimerListener listener = (TimerListener) target;
            synchronized (listener.lock) {
               listener.state = 5;
               listener.pending = null;
            }
            return Unit.INSTANCE;
         default:
            ((AwaitBase) target).resumeWith(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
