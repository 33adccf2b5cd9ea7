/*
 * Declares calling a reflected function positionally or by a parameter map, and querying its
 * signature, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface FunctionReflection extends AnnotatedElement {
    Object call(Object... objArr);
    Object callBy(Map map);
    List getParameters();
    TypeReference getReturnType();
    List getTypeParameters();
    Visibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
}
