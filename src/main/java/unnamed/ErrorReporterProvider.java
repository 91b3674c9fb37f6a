package unnamed;

/**
 * The running NavigationService, which reports errors, for code outside the service.
 */
public final class ErrorReporterProvider {

    private ErrorReporterProvider() {
    }

    /**
     * The service of the connected accessibility service, or null.
     */
    public static NavigationService getReporter() {
        AppContext context = AppContext.instance;
        return context == null ? null : context.getController();
    }
}
