package unnamed;

import java.io.Closeable;

public class IoUtils {

    /**
     * Closes each non-null stream in the given order; a failure to close one is ignored and the
     * rest are still closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null)
                continue;
            try {
                closeable.close();
            } catch (Throwable ignore) {
            }
        }
    }
}
