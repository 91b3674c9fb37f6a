/*
 * Singleton giving a main-looper Handler, built on the first getMainHandler call by a Kotlin Lazy
 * and then reused.
 */
package unnamed;

import android.os.Handler;

public final class MainHandler {
    public static final MainHandler INSTANCE = new MainHandler();

    public static final kotlin.Lazy mainHandler$delegate = kotlin.LazyKt.lazy(MainHandlerInitializer.instance);

    public final Handler getMainHandler() {
        kotlin.Lazy lazy = mainHandler$delegate;
        return (Handler) lazy.getValue();
    }
}
