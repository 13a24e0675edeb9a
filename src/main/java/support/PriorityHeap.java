/*
 * Binary min-heap stored in an array, where slot i has children 2i+1 and 2i+2. Each node is told
 * its heap and slot, and swap keeps every moved node's index current, so any node can be removed
 * by its index. add places a node at the end and sifts it up. removeAt moves the last node into
 * the hole, then sifts it up or down. removeFirstOrNull takes the heap's monitor around removeAt
 * for the root.
 */
package support;

import java.util.Arrays;

public class PriorityHeap<T extends HeapNode & Comparable<? super T>> {
    private volatile int _size = 0;

    public T[] items;

    public final void add(T node) {
        node.setHeap(this);
        T[] items = this.items;
        if (items == null) {
            // T erases to its first bound, HeapNode, so an array of HeapNode satisfies the cast to
            // T[]; it starts with 4 slots.
            items = (T[]) new HeapNode[4];
            this.items = items;
        } else if (_size >= items.length) {
            // Growth happens only when the array is full: 4 elements in 4 slots become 8 slots.
            items = Arrays.copyOf(items, _size * 2);
            this.items = items;
        }
        int index = _size;
        _size = index + 1;
        items[index] = node;
        // Set directly because swap only updates the nodes it moves, and a node that stays put
        // would keep a stale index.
        node.setIndex(index);
        siftUp(index);
    }

    public final T removeAt(int index) {
        T[] items = this.items;
        // After the decrement, _size is the slot of the last element, which is the slot to be
        // vacated.
        _size--;
        if (index < _size) {
            swap(index, _size);
            int parent = (index - 1) / 2;
            // The node moved into the hole goes up if it is smaller than its parent; otherwise it
            // may only need to go down, never both.
            if (index > 0 && items[index].compareTo(items[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                // sift down
                while (true) {
                    int child = index * 2 + 1;
                    if (child >= _size) {
                        break;
                    }
                    T[] current = this.items;
                    int right = child + 1;
                    // Follows the smaller child, so whichever child rises is no greater than its
                    // sibling.
                    if (right < _size && current[right].compareTo(current[child]) < 0) {
                        child = right;
                    }
                    if (current[index].compareTo(current[child]) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // The swap above parked the removed node in the last slot; when index was already the last
        // slot, it never moved.
        T removed = items[_size];
        removed.setHeap(null);
        // An index of -1 together with a null heap marks the node as no longer in any heap.
        removed.setIndex(-1);
        items[_size] = null;
        return removed;
    }

    public final T removeFirstOrNull() {
        T removed;
        synchronized (this) {
            removed = _size > 0 ? removeAt(0) : null;
        }
        return removed;
    }

    public final void swap(int i, int j) {
        T[] items = this.items;
        T first = items[j];
        T second = items[i];
        items[i] = first;
        items[j] = second;
        first.setIndex(i);
        second.setIndex(j);
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] items = this.items;
            int parent = (index - 1) / 2;
            T parentNode = items[parent];
            T node = items[index];
            if (parentNode.compareTo(node) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final T peek() {
        T[] items = this.items;
        // Gives null before the first add, and also after the heap is emptied, because removal
        // nulls the vacated slot.
        return items == null ? null : items[0];
    }

    public final boolean isEmpty() {
        return _size == 0;
    }
}
