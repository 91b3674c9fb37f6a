package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.pridatia.navigation.gesture.control.bundle.SerializableBundle;
import com.pridatia.navigation.gesture.control.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A plugin's setting, as its edit screen returned it: running it sends the setting's bundle to the
 * plugin's package with the plugin fire action (the one PluginReceiver answers). Its argument is the
 * package, the bundle (serialized, Base64) and the plugin's description, joined by line breaks.
 */
public class PluginParams extends NavAction {

    public static final String TYPE = "plugin";
    public static final String PART_SEPARATOR = "\n";
    /**
     * The plugin fire action and its bundle extra (PluginReceiver's ids).
     */
    public static final String ACTION_FIRE = StringDecoder.decode(-65043529228463L);
    public static final String EXTRA_BUNDLE = StringDecoder.decode(-65271162495151L);

    public final String packageName;
    public final String blurb;
    public final SerializableBundle bundle;

    public PluginParams(String packageName, String blurb, SerializableBundle bundle) {
        super(0);
        this.packageName = packageName;
        this.blurb = blurb != null ? blurb : "";
        this.bundle = bundle;
    }

    public static PluginParams create(String packageName, String blurb, Bundle extras, Context context) {
        return new PluginParams(packageName, blurb, SerializableBundle.fromBundle(extras));
    }

    /**
     * @throws IllegalArgumentException when the argument is not a stored setting
     */
    public static PluginParams parse(String argument, Context context) {
        String[] parts = argument.split(PART_SEPARATOR, 3);
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(parts[1], Base64.NO_WRAP)));
            return new PluginParams(parts[0], parts.length > 2 ? parts[2] : "", (SerializableBundle) in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Whether every value of the bundle can be stored.
     */
    public boolean isSupported() {
        return bundle.isAllSerializable();
    }

    @Override
    public String getTypeId() {
        return TYPE;
    }

    @Override
    public String getArgument() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bundle);
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return packageName.concat(PART_SEPARATOR).concat(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                .concat(PART_SEPARATOR).concat(blurb);
    }

    @Override
    public String getTitle(Context context) {
        PackageManager pm = context.getPackageManager();
        String app = packageName;
        try {
            app = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return blurb.isEmpty() ? app : context.getString(R.string.plugin_action_title, app, blurb);
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        context.sendBroadcast(new Intent(ACTION_FIRE).setPackage(packageName).putExtra(EXTRA_BUNDLE, bundle.toBundle()));
        return true;
    }
}
