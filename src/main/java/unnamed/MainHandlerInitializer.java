/*
 * Zero-argument Kotlin function that builds a new Handler on the main looper each time invoke
 * runs; MainHandler's lazy delegate uses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerInitializer extends kotlin.jvm.internal.Lambda<Handler> implements kotlin.jvm.functions.Function0<Handler> {
    public static final MainHandlerInitializer instance = new MainHandlerInitializer();

    public MainHandlerInitializer() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
