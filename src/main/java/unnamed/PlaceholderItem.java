/*
 * Holds one shared instance of a ResourceMapper subclass that adds no members of its own.
 */
package unnamed;

public final class PlaceholderItem extends ResourceMapper {

    public static final PlaceholderItem INSTANCE;

    static {
        INSTANCE = new PlaceholderItem();
    }

}
