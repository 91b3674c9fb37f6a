package unnamed;

public class ReportRunnable implements Runnable {
    public final NavigationService source;

    public ReportRunnable(NavigationService source) {
        this.source = source;
    }

    /**
     * When posted, migrates all profiles for the service's host context.
     */
    @Override
    public void run() {
        ProfileManager.migrateAllProfiles(source.getHostContext());
    }
}
