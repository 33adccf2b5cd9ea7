/*
 * Declares one argument-free callback action that returns nothing to callers.
 */
package unnamed;

public interface Callback {
    void onAction();
}
