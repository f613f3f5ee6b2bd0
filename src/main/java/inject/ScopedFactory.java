/*
 * Marker type for providers that ScopedProvider.of can wrap and cache.
 */
package inject;

import javax.inject.Provider;

public interface ScopedFactory extends Provider {
}
