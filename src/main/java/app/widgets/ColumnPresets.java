/*
 * Holds shared static state: a list of pending strings and a fixed order of seven column codes,
 * built once when the class loads.
 */
package app.widgets;

import java.util.ArrayList;

public abstract class ColumnPresets {

    public static ArrayList pendingItems = new ArrayList<String>();

    public static final IntegerList columnOrder;

    static {
        IntegerList integerList = new IntegerList();
        integerList.add(1);
        integerList.add(5);
        integerList.add(-1);
        integerList.add(2);
        integerList.add(3);
        integerList.add(4);
        integerList.add(0);
        columnOrder = integerList;
    }

}
