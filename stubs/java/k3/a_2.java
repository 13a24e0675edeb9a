// Stands in for Kotlin's Iterator.asSequence().
package k3;

import java.util.Iterator;

public final class a_2 {
    public static <T> Iterable<T> D(Iterator<T> iterator) { return () -> iterator; }
}
