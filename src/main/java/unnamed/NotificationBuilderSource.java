package unnamed;

import android.app.Notification;

/**
 * Provides a {@link Notification.Builder}.
 */
public interface NotificationBuilderSource {

    /**
     * Returns a {@link Notification.Builder}.
     *
     * @return a notification-builder
     */
    public Notification.Builder createBuilder();

}
