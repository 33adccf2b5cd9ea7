/*
 * Tracks timed motion samples: both try methods report success, and reset returns nothing.
 */
package unnamed;

public interface MotionTracker {

    boolean tryAdvance(long timeMillis, MotionSample sample);

    void reset();

    boolean tryFinish(long timeMillis, MotionSample sample);

}
