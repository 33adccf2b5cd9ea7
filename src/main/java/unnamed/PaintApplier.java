/*
 * Abstract class whose subclasses implement paint, taking a float, a long and an oc.
 */
package unnamed;

public abstract class PaintApplier {
    public abstract void paint(
            float alpha,
            long rotation,
            oc icon
    );
}
