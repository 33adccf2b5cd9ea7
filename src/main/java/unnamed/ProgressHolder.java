/*
 * setProgress stores a new progress in the WorkDao's progressState and then resets its offsetState
 * to 0.
 */
package unnamed;

public final class ProgressHolder {
    public final WorkDao state;

    public ProgressHolder(WorkDao workDao) {
        this.state = workDao;
    }

    public static void setProgress(ProgressHolder holder, float progress) {
        WorkDao state = holder.state;
        ((i72) state.progressState).i(progress);
        ((i72) state.offsetState).i(0.0F);
    }
}
