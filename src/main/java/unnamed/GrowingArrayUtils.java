package unnamed;

import java.lang.reflect.Array;

/**
 * Helpers that append an element to an array, growing the array when it is full.
 */
public final class GrowingArrayUtils {

    /**
     * The returned array may be a new one, so callers must keep it. currentSize must not exceed
     * array.length.
     */
    static public <T> T[] appendElement(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            @SuppressWarnings("unchecked") T[] newArray =
                    (T[]) Array.newInstance(array.getClass().getComponentType(), idealArraySize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    static public int[] appendInt(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[idealArraySize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    /**
     * Given the current size of an array, returns the size to which the array should grow:
     * 8 for small arrays, otherwise double the given size.
     */
    static public int idealArraySize(int need) {
        // For example, size 3 grows to 8 and size 10 grows to 20.
        return need <= 4 ? 8 : need * 2;
    }
}
