package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The actions stored in one bar's preferences: for each gesture type and zone, the action id
 * stored under GestureType.keyFor(zone) (NavAction.serialize()), parsed by ActionCatalog.fromId (the none action when nothing is
 * stored). Listeners hear of every action that changes.
 */
public class ActionResolver {

    public interface ActionListenerInterface {
        void onGestureAction(GestureType type, LabelPosition label, NavAction action, boolean isDoubleTapDown);
    }

    public final GestureType[] types;
    public final LabelPosition[] labels;
    public final NavAction none;
    public final PrefsStore preferences;
    public final HashMap<String, NavAction> actions = new HashMap<>();
    public final HashSet<ActionListenerInterface> listeners = new HashSet<>();

    public ActionResolver(GestureType[] types, LabelPosition[] labels, NavAction none, PrefsStore preferences) {
        this.types = types;
        this.labels = labels;
        this.none = none;
        this.preferences = preferences;
    }

    public void addListener(ActionListenerInterface listener) {
        listeners.add(listener);
    }

    public void removeListener(ActionListenerInterface listener) {
        listeners.remove(listener);
    }

    public final NavAction read(String key, Context context) {
        String value = preferences.getString(key, null);
        NavAction action = value == null ? null : ActionCatalog.fromId(value, context);
        return action != null ? action : none;
    }

    public void loadActions(Context context) {
        actions.clear();
        for (GestureType type : types) {
            for (LabelPosition label : labels) {
                actions.put(type.keyFor(label), read(type.keyFor(label), context));
            }
        }
    }

    /**
     * A key that names one of the stored actions is read again and reported to the listeners.
     */
    public void onPreferenceChanged(String key, Context context) {
        if (key == null) return;
        for (GestureType type : types) {
            for (LabelPosition label : labels) {
                if (key.equals(type.keyFor(label))) {
                    NavAction action = read(key, context);
                    actions.put(key, action);
                    for (ActionListenerInterface listener : new HashSet<>(listeners)) {
                        listener.onGestureAction(type, label, action, false);
                    }
                    return;
                }
            }
        }
    }

    /**
     * A touch outside any zone (null) counts as the default zone.
     */
    public NavAction getAction(GestureType type, LabelPosition label) {
        NavAction action = actions.get(type.keyFor(label != null ? label : LabelPosition.DEFAULT));
        return action != null ? action : none;
    }

    public boolean hasAction(GestureType type, LabelPosition label) {
        return getAction(type, label) != none;
    }

    public boolean hasAnyAction(LabelPosition label, GestureType... types) {
        for (GestureType type : types) {
            if (hasAction(type, label)) return true;
        }
        return false;
    }

    /**
     * True when the action is stored for any gesture of this bar.
     */
    public boolean isAvailable(NavAction action) {
        return actions.containsValue(action);
    }
}
