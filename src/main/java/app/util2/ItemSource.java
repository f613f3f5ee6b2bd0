/*
 * Base source whose getItems returns the shared immutable empty list unless a subclass overrides
 * it.
 */
package app.util2;

import java.util.Collections;
import java.util.List;

public abstract class ItemSource {
    public List getItems() {
        return Collections.EMPTY_LIST;
    }
}
