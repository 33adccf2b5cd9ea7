/*
 * Fills the static providers list once, during class initialisation, from a fixed one-element
 * array holding a DefaultServiceEntry. The array's iterator is wrapped in an IteratorSequence,
 * then in a OnceSequence, and collected into the list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderLoader {
    public static final List providers;

    static {
        Iterator it;
        try {
            it = Arrays.asList(new ServiceEntry[]{new DefaultServiceEntry()}).iterator();
        } catch (Throwable th) {
            // Any Throwable from building the array or its iterator, including one from the
            // DefaultServiceEntry constructor, is rethrown as a ServiceConfigurationError with the
            // same message and cause. Because that is an Error, it propagates from the static
            // initialiser as it is and the class fails to initialise.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        IteratorSequence sequence = new IteratorSequence(it, (byte) 1);
        providers = IterableToList.toList(new OnceSequence(sequence));
    }
}
