/*
 * Finds export locations, writes Serializable objects to plain files or to document URIs, reads
 * them back, names new export files and starts a file picker. The four read and write methods
 * share one scheme: when secret is non-null, a cipher from CipherFactory is keyed with the first
 * 16 bytes of secret. A file can therefore only be read with the same secret it was written with,
 * or with null if it was written with null. Reads go through ExportInputStream, so only
 * EXPORT_CLASSES can come back. Every read and write reports failure as null or false rather than
 * by throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.Fragment;
import androidx.documentfile.provider.DocumentFile;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.ei.base.BarData;
import com.pridatia.navigation.gesture.control.ei.base.EntryData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import unnamed.PrefKey.PreferenceKey;

public class FileStore {

    public static final String folderName = StringDecoder.decode(-41554353086639L);

    /**
     * The classes of what the app's export writes (BarProcessor.prepare): a BarData, its
     * EntryData maps and the stored values (string sets, boxed numbers and booleans).
     */
    public static final Set<String> EXPORT_CLASSES = new HashSet<>(Arrays.asList(
            BarData.class.getName(), EntryData.class.getName(), HashMap.class.getName(),
            HashSet.class.getName(), Boolean.class.getName(), Integer.class.getName(),
            Long.class.getName(), Float.class.getName(), Number.class.getName()));

    /**
     * Reads an object stream that may hold only EXPORT_CLASSES; any other class fails the read.
     */
    public static class ExportInputStream extends ObjectInputStream {

        public ExportInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            // resolveClass runs for each class descriptor in the stream, nested ones included. One
            // class outside the set ends the whole read with InvalidClassException before that
            // class is loaded, and the read methods below turn that into null.
            if (!EXPORT_CLASSES.contains(desc.getName()))
                throw new InvalidClassException(desc.getName());
            return super.resolveClass(desc);
        }
    }

    /**
     * Returns the folder whose tree URI is stored under pref. Returns null when nothing has been
     * stored, or when the folder no longer exists or cannot be written.
     */
    public static DocumentFile getSelectedDocument(final Context context, PreferenceKey pref) {
        String uriStr = PrefsStore.getDefaultInstance(context).getString(pref, StringDecoder.decode(-41545763152047L));
        // The stored value equals the same decoded default used on the line above only when the
        // key was never set.
        if (uriStr.equals(StringDecoder.decode(-41545763152047L)))
            return null;

        DocumentFile docFile = DocumentFile.fromTreeUri(context, Uri.parse(uriStr));
        if (!docFile.exists() || !docFile.canWrite())
            return null;

        return docFile;
    }

    public static File getExternalDir() {
        return new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-40441956556975L));
    }

    /**
     * Both this method and getExternalDir only build File paths, with the app data folder nested
     * in the external one; nothing is created on disk.
     */
    public static File getAppDataDir() {
        return new File(getExternalDir(), StringDecoder.decode(-40510676033711L));
    }

    public static File nextAvailableFile(PrefsStore prefs) {
        String name = prefs.getString(CacheKeys.name, StringDecoder.decode(-40532150870191L));
        // Characters matched by the regex are replaced in the stored name. If nothing is left, a
        // fixed fallback name is used.
        String fileName = name.replaceAll(StringDecoder.decode(-40549330739375L), StringDecoder.decode(-40570805575855L));
        if (fileName.isEmpty())
            fileName = StringDecoder.decode(-40575100543151L);

        String pattern = fileName + StringDecoder.decode(-40592280412335L) + StringDecoder.decode(-40605165314223L);

        // pattern is passed to String.format with a single argument, the varying suffix, so the
        // first candidate uses the plain suffix.
        File nextFile = new File(getAppDataDir(), String.format(pattern, StringDecoder.decode(-40622345183407L)));

        //return if target file does not exist
        if (!nextFile.exists())
            return nextFile;

        //find available file name
        for (int i = 1; i < 1000; i++) {
            nextFile = new File(getAppDataDir(), String.format(pattern,
                    StringDecoder.decode(-40626640150703L) + Integer.toString(i)));

            if (!nextFile.exists())
                return nextFile;
        }

        //fall back to a fixed name, replacing an existing file
        nextFile = new File(getAppDataDir(), String.format(pattern, StringDecoder.decode(-40635230085295L)));
        // Once all 999 suffixes are taken, the fixed name is reused and the old file there is
        // removed; the result of delete is ignored.
        nextFile.delete();

        return nextFile;
    }

    /**
     * Serializes obj into file, through the cipher when secret is non-null. FileOutputStream
     * truncates an existing file. Returns true on success and false on any Throwable, in which
     * case a partly written file is left in place.
     */
    public static boolean writeObjectToFile(Serializable obj, File file, byte[] secret) {
        FileOutputStream fileOutputStream = null;
        CipherOutputStream cipherOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);

            if (secret != null) {
                Cipher cipher = CipherFactory.getCipher();
                // Arrays.copyOf always yields 16 bytes: an 8-byte secret gets 8 zero bytes added,
                // and a 32-byte secret is cut to its first 16.
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 16),
                        StringDecoder.decode(-40351762243759L)));

                cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
            }

            objectOutputStream = new ObjectOutputStream(secret == null ? fileOutputStream : cipherOutputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            // Closing the object stream also closes the cipher stream under it, which writes the
            // cipher's final block; the encrypted output is only complete after this close.
            objectOutputStream.close();
            if (cipherOutputStream != null)
                cipherOutputStream.flush();

            fileOutputStream.flush();

            return true;

        } catch (Throwable t) {
            return false;

        } finally {
            IoUtils.closeQuietly(fileOutputStream, objectOutputStream, cipherOutputStream);
        }
    }

    /**
     * Works like writeObjectToFile, but writes through a descriptor opened on the document's URI.
     * Returns false when the content resolver gives no descriptor.
     */
    public static boolean writeObjectToDocument(Serializable obj, DocumentFile document,
                                                Context context, byte[] secret) {
        FileOutputStream fileOutputStream = null;
        CipherOutputStream cipherOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;

        try {
            parcelFileDescriptor = context.getContentResolver()
                    .openFileDescriptor(document.getUri(), StringDecoder.decode(-40368942112943L));
            if (parcelFileDescriptor == null)
                return false;

            fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

            if (secret != null) {
                Cipher cipher = CipherFactory.getCipher();
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 16),
                        StringDecoder.decode(-40381827014831L)));

                cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
            }

            objectOutputStream = new ObjectOutputStream(secret == null ? fileOutputStream : cipherOutputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            objectOutputStream.close();
            if (cipherOutputStream != null)
                cipherOutputStream.flush();

            fileOutputStream.flush();

            return true;

        } catch (Throwable t) {
            return false;

        } finally {
            // The descriptor is released here along with the streams, on success and failure
            // alike.
            IoUtils.closeQuietly(fileOutputStream, objectOutputStream, cipherOutputStream, parcelFileDescriptor);
        }
    }

    /**
     * Reads one object written by writeObjectToFile, using the same 16-byte key derivation.
     * Returns null on any Throwable, such as a missing file, a failed decryption or a class
     * outside EXPORT_CLASSES.
     */
    public static Serializable readObjectFromFile(File file, byte[] secret) {
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(file);
            CipherInputStream cipherInputStream = null;

            if (secret != null) {
                Cipher cipher = CipherFactory.getCipher();
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 16),
                        StringDecoder.decode(-40399006884015L)));

                cipherInputStream = new CipherInputStream(fileInputStream, cipher);
            }

            objectInputStream = new ExportInputStream(secret == null ? fileInputStream : cipherInputStream);

            return (Serializable) objectInputStream.readObject();
        } catch (Throwable t) {
            return null;

        } finally {
            // Closing the object stream closes the cipher stream chained beneath it, so that
            // stream needs no separate close.
            IoUtils.closeQuietly(objectInputStream, fileInputStream);
        }
    }

    public static Serializable readObjectFromDocument(DocumentFile document,
                                                      Context context, byte[] secret) {
        ObjectInputStream objectInputStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;

        try {
            // Null or unreadable documents are refused, as are documents of 16777216 bytes (16
            // MiB) or more, before any descriptor is opened.
            if (document == null || !document.canRead() || document.length() >= 16777216L)
                return null;

            parcelFileDescriptor = context.getContentResolver()
                    .openFileDescriptor(document.getUri(), StringDecoder.decode(-40416186753199L));
            if (parcelFileDescriptor == null)
                return null;

            FileInputStream fileInputStream =
                    new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            CipherInputStream cipherInputStream = null;

            if (secret != null) {
                Cipher cipher = CipherFactory.getCipher();
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 16),
                        StringDecoder.decode(-40424776687791L)));

                cipherInputStream = new CipherInputStream(fileInputStream, cipher);
            }

            objectInputStream = new ExportInputStream(secret == null ? fileInputStream : cipherInputStream);

            return (Serializable) objectInputStream.readObject();

        } catch (Throwable t) {
            return null;

        } finally {
            // Closing the descriptor also covers the FileInputStream built on it when the object
            // stream was never created.
            IoUtils.closeQuietly(objectInputStream, parcelFileDescriptor);
        }
    }

    /**
     * Creates a document in directory with a name that no existing child uses. The name comes from
     * the stored name in the same way as in nextAvailableFile, but the suffix has no upper bound.
     * Returns null when directory does not exist.
     */
    public static DocumentFile createUniqueDocument(PrefsStore prefs, DocumentFile directory) {
        if (!directory.exists())
            return null;

        String name = prefs.getString(CacheKeys.name, StringDecoder.decode(-40639525052591L));
        String fileName = name.replaceAll(StringDecoder.decode(-40656704921775L), StringDecoder.decode(-40678179758255L));
        if (fileName.isEmpty())
            fileName = StringDecoder.decode(-40682474725551L);

        String pattern = fileName + StringDecoder.decode(-40699654594735L) + StringDecoder.decode(-40605165314223L);

        DocumentFile[] children = directory.listFiles();
        // Child names are gathered once, so each candidate is checked against a set instead of
        // listing the directory again.
        Set<String> names = new HashSet<>();

        for (DocumentFile file : children) {
            names.add(file.getName());
        }

        String nextName = String.format(pattern, StringDecoder.decode(-40729719365807L));
        // With the base name and suffix 1 both taken, the loop ends at suffix 2. It always ends
        // because the set of names is finite.
        for (int i = 1; names.contains(nextName); i++) {
            nextName = String.format(pattern, StringDecoder.decode(-40734014333103L) + Integer.toString(i));
        }

        return directory.createFile(StringDecoder.decode(-40742604267695L), nextName);
    }

    /**
     * Starts an activity for result with requestCode, or shows a toast when no activity can handle
     * the intent. The intent carries a type and a two-entry string array extra, and also dir when
     * one is given.
     */
    public static void startFilePicker(Fragment fragment, int requestCode, Uri dir) {
        Intent intent = new Intent(StringDecoder.decode(-40807028777135L))
                .addCategory(StringDecoder.decode(-40961647599791L))
                .setType(StringDecoder.decode(-41103381520559L))
                .putExtra(StringDecoder.decode(-41120561389743L), new String[]{
                        StringDecoder.decode(-41258000343215L),
                        StringDecoder.decode(-41365374525615L)});

        // The extra carrying dir is added only on API 26 (O) or later and only when dir is
        // non-null.
        if (dir != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            intent.putExtra(StringDecoder.decode(-41395439296687L), dir);

        // resolveActivity returns null when no installed app handles the intent; calling
        // startActivityForResult then would throw ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.showToast(fragment.requireActivity(), R.string.no_file_chooser);
        }
    }
}
