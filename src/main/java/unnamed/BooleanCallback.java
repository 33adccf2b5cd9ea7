/*
 * Single-method callback interface that receives one boolean, the enabled state.
 */
package unnamed;

public interface BooleanCallback {
    void onToggled(boolean enabled);
}
