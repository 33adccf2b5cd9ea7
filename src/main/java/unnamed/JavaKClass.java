/*
 * Wraps a Class as a KClassRef. Equality and hash come from the wrapped class, and toString
 * appends a note that Kotlin reflection is not available.
 */
package unnamed;

// Class reference used when Kotlin reflection is not available
public final class JavaKClass implements KClassRef {
    public final Class jClass;

    public JavaKClass(Class cls) {
        // Throws NullPointerException at construction when cls is null.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof JavaKClass) && Objects2.equal(this.jClass, ((JavaKClass) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
