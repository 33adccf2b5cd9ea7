/*
 * Picks a class-reference factory once, at class load: the full reflection implementation is
 * instantiated by name when present, otherwise the basic ClassReferenceFactory is used.
 */
package unnamed;

public abstract class Reflection {
    public static final ClassReferenceFactory factory;

    static {
        Object loaded = null;

        // Only the four caught exceptions fall back; any other throwable escapes the static
        // initializer.
        try {
            Class implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            loaded = (ClassReferenceFactory) implClass.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // fall back to the basic factory below
        }

        if (loaded == null) {
            loaded = new ClassReferenceFactory();
        }

        factory = (ClassReferenceFactory) loaded;
    }

    public static KotlinClassRef createKotlinClass(Class jClass) {
        return new KotlinClassRef(jClass);
    }
}
