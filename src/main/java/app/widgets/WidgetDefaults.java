package app.widgets;

import java.util.ArrayList;

/**
 * Defaults of the widget settings list, which is saved as a JSON array of ids under
 * "pref_widgetDataList".
 */
public final class WidgetDefaults {

    /**
     * The list used while nothing is saved: ColumnPresets.columnOrder, that is 1, 5, -1, 2, 3, 4,
     * 0, where -1 marks the label row between the added widgets and the available ones.
     */
    public static final ArrayList<Integer> widgetDataList = ColumnPresets.columnOrder;

    private WidgetDefaults() {
    }
}
