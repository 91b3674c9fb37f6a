/*
 * Helpers that load font data into read-only memory-mapped ByteBuffers. createFromResource copies
 * a raw resource into a uniquely named cache file, maps it, then deletes the file. fetchFonts maps
 * the content URI of each successful font result once, through a ContentResolver file descriptor.
 * Failures return null rather than throwing, so callers must check for null buffers, including map
 * values.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {

    public static ByteBuffer createFromResource(Context context, Resources resources, int resId) {
        File tmpFile = createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!writeResourceToFile(tmpFile, resources, resId)) {
                return null;
            }
            return mapFile(tmpFile);
        } finally {
            // Runs on every path once the file exists, including the null returns. On Linux an
            // existing mapping keeps the data readable after the file is unlinked.
            tmpFile.delete();
        }
    }

    public static ByteBuffer mapFile(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel channel = fis.getChannel();
            long size = channel.size();
            // A FileChannel mapping stays valid after the channel is closed by the
            // try-with-resources.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public static boolean writeResourceToFile(File file,
            Resources resources, int resId) {
        InputStream is = null;
        try {
            is = resources.openRawResource(resId);
            return copyStream(file, is);
        } finally {
            // closeQuietly accepts null, which covers openRawResource throwing before is is set.
            closeQuietly(is);
        }
    }

    public static ByteBuffer mapUri(Context context, CancellationSignal cancellationSignal,
                                    Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            try (ParcelFileDescriptor parcelFileDescriptor =
                         ResolverCompat.openDescriptor(resolver, uri, "r", cancellationSignal)) {
                if (parcelFileDescriptor == null) {
                    return null;
                }
                try (FileInputStream fis =
                             new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                    FileChannel channel = fis.getChannel();
                    long size = channel.size();
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static class ResolverCompat {
        public static ParcelFileDescriptor openDescriptor(ContentResolver resolver,
                                                   Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }

    public static Map<Uri, ByteBuffer> fetchFonts(Context context,
                                                  androidx.core.provider.FontsContractCompat.FontInfo[] results,
                                                  CancellationSignal cancellationSignal) {
        Map<Uri, ByteBuffer> buffers = new HashMap<>();
        for (androidx.core.provider.FontsContractCompat.FontInfo result : results) {
            // FontsContractCompat uses result code 0 for success, so failed lookups are skipped
            // and never appear in the map.
            if (result.getResultCode() != 0) {
                continue;
            }
            Uri uri = result.getUri();
            // Each URI is mapped once. A failed mapping is stored as null, which containsKey still
            // finds, so it is not retried.
            if (!buffers.containsKey(uri)) {
                ByteBuffer buffer = mapUri(context, cancellationSignal, uri);
                buffers.put(uri, buffer);
            }
        }
        return Collections.unmodifiableMap(buffers);
    }

    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep names from clashing across threads, e.g.
        // ".font1234-1240-0".
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Tries suffixes 0 to 99 and returns the first file it creates; if none can be created,
        // null is returned.
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static boolean copyStream(File dest, InputStream is) {
        // Allows disk writes on a thread whose policy forbids them; the returned old policy is
        // restored in the finally block.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(dest, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies in 1 KB chunks until read returns -1.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            // The input stream is left open, and the caller closes it.
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
