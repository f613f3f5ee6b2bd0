/*
 * Declares a single method, getHelper, through which implementers hand out their Y0.c instance.
 */
package app.invalidation;

public interface ProviderSource {
    Y0.c getHelper();
}
