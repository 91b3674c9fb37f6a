/*
 * Wraps a named Android Intent as an item that starts enabled. parseIntent pulls a name and a URI
 * out of one text and parses the URI with Intent.parseUri. The title adds a formatted detail to
 * the base title, and the summary shows the plain base title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.URISyntaxException;

public class IntentItem extends IntentBase {
    public IntentItem(String name, Intent intent) {
        super(name, intent);
        setEnabled(true);
    }

    public static IntentItem parseIntent(String text) throws ShortcutException {

        try {
            return new IntentItem(extractName(text), Intent.parseUri(extractUri(text), 0));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Reached only after parseUri has thrown URISyntaxException and its trace has been
        // printed.
        throw new ShortcutException(StringDecoder.decode(-6236837011631L));
    }
    @Override
    public String getTitle(Context context) { return super.getTitle(context).concat(String.format(StringDecoder.decode(-6211067207855L), getDetail(context))); }
    @Override
    public String getSummary(Context context) { return super.getTitle(context); }
    @Override
    public String getType() { return StringDecoder.decode(-6198182305967L); }
}
