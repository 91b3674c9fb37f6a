package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

/**
 * What a plugin or shortcut action runs on: the service itself, or one bar (named by its id).
 * NavigationService.findPlugin finds the target by getName().
 */
public class PluginComponent implements Described {

    /**
     * The name NavigationService.findPlugin answers with the service itself.
     */
    public static final String SERVICE_NAME = StringDecoder.decode(-30022365896879L);

    public final String name;
    public final String label;

    public PluginComponent(String name, String label) {
        this.name = name;
        this.label = label;
    }

    /**
     * The service, then every stored bar.
     *
     * @throws IllegalStateException when no bar has been created yet
     */
    public static PluginComponent[] getAll(Context context) {
        List<PluginComponent> components = new ArrayList<>();
        for (String barId : PrefsStore.getDefaultInstance(context).getStringSetOrEmpty(CacheKeys.PROFILE_SET)) {
            components.add(forName(barId, context));
        }
        if (components.isEmpty()) {
            throw new IllegalStateException("no bars created");
        }
        components.add(0, forName(SERVICE_NAME, context));
        return components.toArray(new PluginComponent[0]);
    }

    public static PluginComponent forName(String name, Context context) {
        if (SERVICE_NAME.equals(name)) {
            return new PluginComponent(name, context.getString(R.string.plugin_component_service));
        }
        return new PluginComponent(name, PrefsStore.getInstance(context, name).getString(CacheKeys.BAR_NAME, name));
    }

    public String getName() {
        return name;
    }

    public boolean isService() {
        return SERVICE_NAME.equals(name);
    }

    @Override
    public String getTitle(Context context) {
        return label;
    }

    @Override
    public String getDescription(Context context) {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PluginComponent && name.equals(((PluginComponent) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
