/*
 * Adds an event listener and a tk0 configuration to the AdDataProvider contract.
 */
package app.ads2;

import dramerex.tk0;

public interface AdComponentProvider extends AdDataProvider {
        AdEventListener getListener();
        tk0 getConfig();
}
