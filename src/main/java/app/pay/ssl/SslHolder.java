package app.pay.ssl;

/**
 * What an SSL error dialog needs: the SslErrorHandler, the pay container and the activity.
 */
public final class SslHolder {
    public final Object handler;
    public final Object layout;
    public final Object activity;

    /**
     * No argument is checked or copied; each field keeps the reference exactly as passed.
     */
    public SslHolder(Object handler, Object layout, Object activity) {
        this.handler = handler;
        this.layout = layout;
        this.activity = activity;
    }
}
