/*
 * Maps any input to a pending result taken from the providers of an AdLoadTask, with the branch
 * chosen by the caseIndex fixed at construction. Index 1 calls fetch on the loaderProvider's
 * object; every other index, out-of-range ones included, calls reload on the controllerProvider's
 * object. The providers are queried on each apply call, not at construction.
 */
package app.ads2;

import dramerex.AdLoadTask;
import app.future.AsyncTransform;
import app.future.PendingResult;

public final class ServiceMapper implements AsyncTransform {
    public final AdLoadTask providers;
    public final int caseIndex;

    @Override
    public PendingResult apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return ((AdViewController) this.providers.controllerProvider.get()).reload();
            case 1:
                return ((AsyncLoader) this.providers.loaderProvider.get()).fetch();
            case 2:
                return ((AdViewController) this.providers.controllerProvider.get()).reload();
            default:
                return ((AdViewController) this.providers.controllerProvider.get()).reload();
        }
    }

    public ServiceMapper(AdLoadTask loadTask, int i) {
        this.caseIndex = i;
        this.providers = loadTask;
    }
}
