/*
 * Single-method factory: create returns a pp0 from a long, a je1 and an aj0.
 */
package unnamed;

public interface MeasureFactory {

    public pp0 create(long initialSize, je1 layoutDirection, aj0 density);
}
