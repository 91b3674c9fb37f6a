/*
 * Holds the processor count, read once at class load, and reads system properties, returning null
 * when the key is absent or access is denied.
 */
package unnamed;

public final class SystemInfo {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final String getSystemProperty(String key) {
        String property = null;

        try {
            property = System.getProperty(key);
        } catch (SecurityException e) {}

        return property;
    }

    public static final int getCpuCount() {
        return cpuCount;
    }
}
