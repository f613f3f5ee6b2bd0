package app.data.loaders;

import app.ads.ActionRunner;

public final class DataSourceHolder {
    public final ActionRunner source;

    // Initializes a new instance of the DataSourceHolder class.
    public DataSourceHolder(ActionRunner source) {
        // Holds the given ActionRunner; the reference never changes after construction.
        this.source = source;
    }
}
