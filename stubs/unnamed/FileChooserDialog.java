package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the file chooser library the app used (not served here): a plain dialog that
 * lists one folder, opens sub-folders, goes up with "..", and hands a picked file to the
 * listener. Only what BarOverviewFragment and SensorBarFragment call.
 */
public class FileChooserDialog {

    public interface OnFileSelectedListener {
        void onFileSelected(String path, File file);
    }

    public final Context context;
    public int titleRes, okRes, cancelRes;
    public boolean dirOnly, allowHidden;
    public String[] suffixes = new String[0];
    public File current;
    public OnFileSelectedListener listener;
    public AlertDialog dialog;

    public FileChooserDialog(Context context) {
        this.context = context;
    }

    public FileChooserDialog setTitleAndButtons(int title, int ok, int cancel) {
        titleRes = title;
        okRes = ok;
        cancelRes = cancel;
        return this;
    }

    /**
     * Lists folders only when dirOnly is set; hidden entries only when allowHidden is set; files
     * only when their name ends with one of the suffixes (all files when none is given).
     */
    public FileChooserDialog setSelectionOptions(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.suffixes = suffixes == null ? new String[0] : suffixes;
        return this;
    }

    public FileChooserDialog setStartDirectory(String path) {
        current = new File(path);
        return this;
    }

    public FileChooserDialog setOnFileSelected(OnFileSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public FileChooserDialog build() {
        if (current == null || !current.isDirectory())
            current = new File("/");

        final List<File> entries = listEntries(current);
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            File entry = entries.get(i);
            names[i] = entry == null ? ".." : entry.isDirectory() ? entry.getName() + "/" : entry.getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> onEntryClick(entries.get(which)));
        if (titleRes != 0)
            builder.setTitle(titleRes);
        if (cancelRes != 0)
            builder.setNegativeButton(cancelRes, null);
        // A folder is chosen with the positive button only when folders are what is asked for.
        if (dirOnly && okRes != 0)
            builder.setPositiveButton(okRes, (d, which) -> choose(current));
        dialog = builder.create();
        return this;
    }

    public FileChooserDialog show() {
        if (dialog == null)
            build();
        dialog.show();
        return this;
    }

    public final void onEntryClick(File entry) {
        if (entry == null) {
            File parent = current.getParentFile();
            current = parent == null ? current : parent;
            build().show();
        } else if (entry.isDirectory()) {
            current = entry;
            build().show();
        } else {
            choose(entry);
        }
    }

    public final void choose(File file) {
        if (listener != null)
            listener.onFileSelected(file.getAbsolutePath(), file);
    }

    /**
     * The parent entry (null) first when there is a parent, then folders, then the matching
     * files, each group sorted by name.
     */
    public final List<File> listEntries(File dir) {
        List<File> dirs = new ArrayList<>();
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (!allowHidden && child.isHidden())
                    continue;
                if (child.isDirectory())
                    dirs.add(child);
                else if (!dirOnly && matches(child.getName()))
                    files.add(child);
            }
        }

        List<File> entries = new ArrayList<>();
        if (dir.getParentFile() != null)
            entries.add(null);
        entries.addAll(dirs);
        entries.addAll(files);
        return entries;
    }

    public final boolean matches(String name) {
        if (suffixes.length == 0)
            return true;
        for (String suffix : suffixes) {
            if (suffix != null && name.toLowerCase().endsWith(suffix.toLowerCase()))
                return true;
        }
        return false;
    }
}
