package unnamed;

import java.util.RandomAccess;

/**
 * A random-access list base for lists that hold primitive values.
 */
public abstract class PrimitiveArrayList extends ListBase implements RandomAccess, GrowableList {
  public abstract void addDouble(double value);

  /**
   * Removes by position, not by value.
   */
  public abstract void removeAt(int index);

  protected PrimitiveArrayList() {
    super(false);
  }
}
