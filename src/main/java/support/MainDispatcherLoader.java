/*
 * Finds the main coroutine dispatcher once, when the class is initialised. Every
 * MainDispatcherFactory visible to ServiceLoader is loaded into a list. The one with the highest
 * load priority is picked, and it is asked to create the dispatcher, receiving the full list. If
 * no factory is found or creation throws, result stays null and the static block throws
 * IllegalStateException. The class then fails to initialise, and any later use of dispatcher fails
 * too.
 */
package support;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher;

    static {
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        MainCoroutineDispatcher result = null;
        // The factories are collected into a list rather than iterated once, because the same list
        // is passed to createDispatcher later.
        List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
        Iterator iterator = factories.iterator();
        // pick the factory with the highest load priority
        Object best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                int loadPriority = ((MainDispatcherFactory) best).getLoadPriority();
                do {
                    Object next = iterator.next();
                    int nextPriority = ((MainDispatcherFactory) next).getLoadPriority();
                    // The comparison is strict, so among equal priorities the earliest one found
                    // wins: with priorities 0, 2, 2 the second factory is chosen.
                    if (loadPriority < nextPriority) {
                        best = next;
                        loadPriority = nextPriority;
                    }
                } while (iterator.hasNext());
            }
        }
        MainDispatcherFactory factory = (MainDispatcherFactory) best;
        if (factory != null) {
            try {
                result = factory.createDispatcher(factories);
            } catch (Throwable e) {
                // The exception is not rethrown; result stays null and the check below raises the
                // error.
                factory.hintOnError();
            }
        }
        if (result == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        dispatcher = result;
    }
}
