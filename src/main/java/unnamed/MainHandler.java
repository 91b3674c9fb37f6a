package unnamed;

import android.os.Handler;

/**
 * Shared access to a Handler on the main looper, produced by MainHandlerInitializer through the
 * delegate.
 */
public final class MainHandler {
    public static final MainHandler INSTANCE = new MainHandler();

    public static final LazyValue mainHandler$delegate = LazyFactory.create(MainHandlerInitializer.instance);

    public final Handler getMainHandler() {
        LazyValue lazy = mainHandler$delegate;
        return (Handler) lazy.getValue();
    }
}
