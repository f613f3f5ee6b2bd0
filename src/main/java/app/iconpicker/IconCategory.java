/*
 * Titled group whose entry list starts empty and is filled after construction.
 */
package app.iconpicker;

import java.util.ArrayList;

public class IconCategory {

    public IconCategory(String title) {
        this.title = title;
        this.entries = new ArrayList();
    }

    public final String title;
    public final ArrayList entries;
}
