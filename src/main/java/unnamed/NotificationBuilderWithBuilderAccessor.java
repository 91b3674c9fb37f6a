package unnamed;

import android.app.Notification;

/**
 * Provides a {@link Notification.Builder}.
 */
public interface NotificationBuilderWithBuilderAccessor {

    /**
     * Returns a {@link Notification.Builder}.
     *
     * @return a notification-builder
     */
    public Notification.Builder getBuilder();

}
