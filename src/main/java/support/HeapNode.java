package support;

/**
 * Elements of PriorityHeap record their owning heap and their current array slot.
 */
public interface HeapNode {
    void setIndex(int index);

    PriorityHeap<?> getHeap();

    void setHeap(PriorityHeap<?> priorityHeap);

    int getIndex();
}
