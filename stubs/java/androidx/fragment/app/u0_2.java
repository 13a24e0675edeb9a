// Stands in for kotlinx-coroutines' service loading of Main dispatcher factories.
package androidx.fragment.app;

import java.util.Iterator;
import java.util.ServiceLoader;

import support.l_2;

public final class u0_2 {
    /** Uses the loader of l_2, so a class loader of its own sees only its own registrations. */
    public static Iterator<l_2> h() {
        return ServiceLoader.load(l_2.class, l_2.class.getClassLoader()).iterator();
    }
}
