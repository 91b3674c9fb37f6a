package unnamed;

import android.content.Context;

import java.util.Objects;

/**
 * Compares a stored value with the one expected; a difference is a compatibility issue.
 */
public class CompatibilityChecker {
    public final Context context;

    public CompatibilityChecker(Context context) {
        this.context = context;
    }

    public boolean check(Object current, Object expected) {
        return !Objects.equals(current, expected);
    }
}
