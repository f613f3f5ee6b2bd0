package app.widgets;

import java.util.ArrayList;

/**
 * Defaults of the widget list (the widget page's cards and the widget settings screen), which is
 * saved as a JSON array of card ids under "com.android.launcher3.KEY_WIDGET_ITEM".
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
