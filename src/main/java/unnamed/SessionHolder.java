/*
 * Builds one qj from the three constructor arguments and keeps it in session.
 */
package unnamed;

public final class SessionHolder {
    public final qj session;

    public SessionHolder(yj3 first, ak3 second, bc2 clock) {
        this.session = new qj(first, second, clock);
    }
}
