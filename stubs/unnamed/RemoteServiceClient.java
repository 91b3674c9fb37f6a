package unnamed;

// Stand-in for the client of the licence service, which lives outside this app. It binds to
// nothing and always answers "not licensed"; no key, setting, date or class changes that answer.

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the licence service for this app's licence and reports the answer to a listener.
 */
public class RemoteServiceClient {

    /**
     * The result type of an answer that refuses the licence.
     */
    public static final int RESULT_REFUSED = 162;

    /**
     * The code of a refusal because the app is not licensed.
     */
    public static final int NOT_LICENSED = 561;

    public interface ResultListener {
        void onResult(int licenseStatusCode, int resultType, int errorCode, boolean restart);
    }

    public final Context context;

    public RemoteServiceClient(Context context) {
        this.context = context;
    }

    /**
     * Starts a check. The answer arrives later on the main thread, as a service's answer would.
     */
    public void connect(ResultListener listener, int attempt) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(NOT_LICENSED, RESULT_REFUSED, NOT_LICENSED, false));
    }

    /**
     * Nothing is bound, so there is nothing to release.
     */
    public void unbind(Context context) {
    }

    /**
     * The intent that starts the licence service, or null when no such service is installed.
     */
    public static Intent findServiceIntent(Context context) {
        return null;
    }
}
