/*
 * Array addressed by index that grows when a write lands past its end. Reads past the end return
 * null instead of throwing. Growth copies every slot into a new AtomicReferenceArray and then
 * publishes it through the volatile field.
 */
package support;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final T get(int index) {
        // The volatile field is read once so that the bounds check and the read both use the same
        // array.
        AtomicReferenceArray<T> current = this.array;
        if (index < current.length()) {
            return current.get(index);
        }
        return null;
    }

    public final int size() {
        return this.array.length();
    }

    public final void set(int index, T value) {
        AtomicReferenceArray<T> current = this.array;
        int length = current.length();

        if (index < length) {
            current.set(index, value);
        } else {
            // grow to at least index + 1, doubling the length where that is larger
            int needed = index + 1;
            int doubled = length * 2;
            // For example, a length of 4 with set(5) needs 6 and the doubled length is 8, so the
            // new length is 8; set(20) on the same array needs 21, which beats 8.
            AtomicReferenceArray<T> grown = new AtomicReferenceArray<>(needed < doubled ? doubled : needed);
            for (int i = 0; i < length; i++) {
                grown.set(i, current.get(i));
            }
            grown.set(index, value);
            this.array = grown;
        }
    }
}
