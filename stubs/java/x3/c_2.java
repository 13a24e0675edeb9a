// Stands in for Kotlin's Sequence.toList().
package x3;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static <T> List<T> H(Iterable<T> sequence) {
        List<T> list = new ArrayList<>();
        for (T item : sequence) list.add(item);
        return list;
    }
}
