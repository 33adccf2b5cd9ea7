/*
 * Single shared instance holding a handler, two counters, two flags that start true, a
 * StateRegistry owned by itself and a DispatchRunnable bound to it.
 */
package unnamed;

import android.os.Handler;

public final class Dispatcher2 implements BroadcastRegistry {
  public static final Dispatcher2 INSTANCE = new Dispatcher2();
  public Handler handler;
  public int ticks;
  public int pendingCount;
  public boolean enabled = true;
  public boolean active = true;
  public final StateRegistry stateMachine = new StateRegistry(this, true);
  public final DispatchRunnable tickAction = new DispatchRunnable(this, (byte) 12);

  @Override
  public final StateRegistry getStateMachine() {
    return stateMachine;
  }
}
