package support;

import androidx.fragment.app.u0_2;

import java.util.Iterator;
import java.util.List;

import support.l_2;
import t2.e_2;
import x3.c_2;
import k3.a_2;
import z3.q0_2;

/**
 * Holds the one Main dispatcher, chosen when the class is initialized. Any failure here fails
 * class initialization, so later uses of this class fail too.
 */
public final class MainDispatcherLoader {
    public static final q0_2 dispatcher;

    static {
        e_2.y("kotlinx.coroutines.fast.service.loader", true);
        q0_2 result = null;
        try {
            List factories = c_2.H(a_2.D(u0_2.h()));
            Iterator iterator = factories.iterator();
            // pick the factory with the highest load priority
            Object best;
            // An empty factory list leaves best null, which ends in the IllegalStateException
            // below.
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int loadPriority = ((l_2) best).getLoadPriority();
                    do {
                        Object next = iterator.next();
                        int nextPriority = ((l_2) next).getLoadPriority();
                        // Only a strictly higher priority replaces the current pick, so on a tie
                        // the earlier factory wins.
                        if (loadPriority < nextPriority) {
                            best = next;
                            loadPriority = nextPriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            l_2 factory = (l_2) best;
            if (factory != null) {
                try {
                    result = factory.createDispatcher(factories);
                } catch (Throwable e) {
                    // A factory that throws gets hintOnError and leaves result null, so the
                    // missing-module exception is raised.
                    factory.hintOnError();
                }
            }
            if (result == null) {
                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            }
        } catch (Throwable e) {
            throw e;
        }
        dispatcher = result;
    }
}
