/*
 * Reads the available processor count once when the class is initialised.
 */
package support;

public final class ProcessorInfo {
    public static final int processorCount;

    static {
        processorCount = Runtime.getRuntime().availableProcessors();
    }
}
