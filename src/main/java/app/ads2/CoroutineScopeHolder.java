/*
 * Immutable holder that keeps one Scope reference for later use.
 */
package app.ads2;

import tasks.Scope;

public final class CoroutineScopeHolder {
        public final Scope scope;

        public CoroutineScopeHolder(final Scope scope) {
                this.scope = scope;
        }
}
