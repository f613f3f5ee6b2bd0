/*
 * Wraps a Resources object, sharing its assets, display metrics and configuration, and replaces
 * the string for one resource id.
 */
package app.icon2;

import android.content.res.Resources;

public final class OverrideStringResources extends Resources {
    public final int overrideId;
    public final String overrideString;

    public OverrideStringResources(Resources resources, int overrideId, String overrideString) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.overrideId = overrideId;
        this.overrideString = overrideString;
    }

    @Override
    public final String getString(int id) {
        // Only the single overridden id is answered locally; every other id goes to the normal
        // lookup.
        return id == this.overrideId ? this.overrideString : super.getString(id);
    }
}
