/*
 * Checked exception for ad load failures, built from a message, optionally with a cause.
 */
package app.ads2;

public final class AdLoadException extends Exception {
    public AdLoadException(String str, int i) {
        super(str);
    }

    public AdLoadException(String str) {
        super(str);
    }

    public AdLoadException(String str, Throwable th) {
        super(str, th);
    }

    /**
     * The cause argument is passed as a Throwable, so AdErrorCause must be one.
     */
    public AdLoadException(String str, AdErrorCause cause) {
        super(str, cause);
    }
}
