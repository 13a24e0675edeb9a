/*
 * Exercises the support package's runtime helpers directly: the priority heap, the growable array,
 * the main dispatcher loader, the continuation wrapper, and the printed text of tasks and removed
 * markers. The nested classes are minimal partners for these helpers. Node is a heap element that
 * keeps the index and heap the heap assigns it. Factory, High and Low are service-registered
 * dispatcher factories that differ only in priority, and Made remembers which factory built it.
 * Resumed and Frame record what a continuation is resumed with.
 */
package support;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.junit.Test;

public final class SupportRuntimeTest {
    static final class Node implements HeapNode, Comparable<Node> {
        final int key;
        /**
         * Written by the heap through setIndex and setHeap; the test reads them to confirm that a
         * removed node is detached.
         */
        int index;
        PriorityHeap<?> heap;
        Node(int key) { this.key = key; }
        @Override public void setIndex(int index) { this.index = index; }
        @Override public int getIndex() { return index; }
        @Override public void setHeap(PriorityHeap<?> heap) { this.heap = heap; }
        @Override public PriorityHeap<?> getHeap() { return heap; }
        /**
         * Orders nodes by key, so the heap hands out the smallest key first.
         */
        @Override public int compareTo(Node other) { return Integer.compare(key, other.key); }
    }

    /** Registered in META-INF/services as Factory, High, Low. */
    public static class Factory implements MainDispatcherFactory {
        /**
         * Priority 1 sits between Low's 0 and High's 2, so Factory, which is registered first,
         * would win only if the loader ignored priority.
         */
        @Override public int getLoadPriority() { return 1; }
        /**
         * Ignores the factory list and tags the dispatcher with its maker, so the test can see
         * which factory was picked.
         */
        @Override public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) { return new Made(this); }
        @Override public String hintOnError() { return null; }
    }

    public static final class High extends Factory {
        @Override public int getLoadPriority() { return 2; }
    }

    public static final class Low extends Factory {
        @Override public int getLoadPriority() { return 0; }
    }

    static final class Made extends MainCoroutineDispatcher {
        final MainDispatcherFactory by;
        Made(MainDispatcherFactory by) { this.by = by; }
        @Override public MainCoroutineDispatcher getImmediate() { return this; }
        /**
         * Runs the block at once on the calling thread.
         */
        @Override public void dispatch(CoroutineContext context, Runnable block) { block.run(); }
    }

    static class Resumed implements Continuation<Object> {
        Object result;
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        /**
         * Keeps only the latest result, so each resume in the test overwrites the previous one.
         */
        @Override public void resumeWith(Object result) { this.result = result; }
    }

    /**
     * A continuation that is also a stack frame, for the case where the wrapper's getCallerFrame
     * returns its delegate.
     */
    static final class Frame extends Resumed implements CoroutineStackFrame {
        @Override public CoroutineStackFrame getCallerFrame() { return null; }
        @Override public StackTraceElement getStackTraceElement() { return null; }
    }

    static final class Task extends AbstractTask {
        /**
         * Returns its argument unchanged; only toString is tested.
         */
        @Override public Object execute(Object obj) { return obj; }
    }

    @Test
    public void priorityHeapGivesSmallestFirstAndDetachesRemoved() {
        PriorityHeap<Node> heap = new PriorityHeap<>();
        Node two = new Node(2);
        for (Node node : new Node[] {new Node(5), new Node(1), new Node(4), two, new Node(6), new Node(3)}) heap.add(node);
        // Node 2 is removed at the index the heap recorded in it, wherever the sifting left it;
        // removal then sets its heap to null and its index to -1.
        assertSame(two, heap.removeAt(two.getIndex()));
        assertNull(two.getHeap());
        assertEquals(-1, two.getIndex());
        // The remaining keys come out in the order 1, 3, 4, 5, 6, and an empty heap gives null.
        for (int key : new int[] {1, 3, 4, 5, 6}) assertEquals(key, heap.removeFirstOrNull().key);
        assertNull(heap.removeFirstOrNull());
    }

    @Test
    public void growableArrayGrowsAndGivesNullPastTheEnd() {
        GrowableArray<String> array = new GrowableArray<>(4);
        array.set(1, "a");
        // Index 5 is past capacity 4, so the array grows to 8.
        array.set(5, "b");
        assertEquals(8, array.size());
        // Index 20 is past 8, and doubling to 16 still falls short, so the size becomes 21, the
        // index plus one.
        array.set(20, "c");
        assertEquals(21, array.size());
        assertEquals("a", array.get(1));
        assertEquals("b", array.get(5));
        // Index 21 is past the end and gives null rather than an exception.
        assertNull(array.get(21));
    }

    @Test
    public void mainDispatcherComesFromTheHighestPriorityFactory() throws Exception {
        // Reading the static field loads MainDispatcherLoader through the normal class path, where
        // all three factories are registered, and High has the highest priority.
        assertTrue(((Made) MainDispatcherLoader.dispatcher).by instanceof High);
        // Main classes and the Kotlin libraries alone, with a parent that sees no registrations
        URL[] classes = new URL[3];
        int i = 0;
        // Each location is the directory or jar the class was loaded from.
        for (Class<?> type : new Class<?>[] {MainDispatcherLoader.class, MainDispatcherFactory.class, SequencesKt.class}) classes[i++] = type.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader own = new URLClassLoader(classes, ClassLoader.getPlatformClassLoader())) {
            // Initializing the class in the isolated loader runs its static setup with no factory
            // found, which fails; the error's cause carries the missing-module message.
            Throwable e = assertThrows(ExceptionInInitializerError.class, () -> Class.forName("support.MainDispatcherLoader", true, own));
            assertTrue(e.getCause().getMessage().startsWith("Module with the Main dispatcher is missing"));
        }
    }

    @Test
    public void continuationWrapperResumesItsDelegate() {
        ContinuationWrapper<Object> wrapper = new ContinuationWrapper<>(EmptyCoroutineContext.INSTANCE);
        Resumed plain = new Resumed();
        // delegate is set directly, so the wrapper's resume calls go to this Resumed.
        wrapper.delegate = plain;
        wrapper.afterResume("k");
        assertEquals("k", plain.result);
        // Completion also resumes the delegate, with the final value.
        wrapper.afterCompletion("o");
        assertEquals("o", plain.result);
        // A delegate that is not a CoroutineStackFrame gives no caller frame.
        assertNull(wrapper.getCallerFrame());
        Frame frame = new Frame();
        wrapper.delegate = frame;
        assertSame(frame, wrapper.getCallerFrame());
    }

    @Test
    public void taskAndRemovedMarkerPrintTheirTexts() {
        Task task = new Task();
        // The expected text is the simple class name, then @, then the identity hash in hex.
        assertEquals("Task@" + Integer.toHexString(System.identityHashCode(task)), task.toString());
        LockFreeLinkedListNode node = new LockFreeLinkedListNode() {
            @Override public String toString() { return "node"; }
        };
        // The marker prints Removed[ and ] around its node's own text.
        assertEquals("Removed[node]", new RemovedMarker(node).toString());
    }
}
