/*
 * An Intent for ServiceAction.ACTION aimed at one fixed component whose package and class names
 * come from encoded strings; TARGET_KEY and TARGET_VALUE hold a separate encoded key and value.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public class ServiceIntent extends Intent {

    public static final String TARGET_KEY = StringDecoder.decode(-77232646414511L);
    public static final String TARGET_VALUE = StringDecoder.decode(-77322840727727L);

    public ServiceIntent() {
        super(ServiceAction.ACTION);

        setComponent(new ComponentName(
                StringDecoder.decode(-76974948376751L),
                StringDecoder.decode(-77065142689967L)
        ));
    }
}
