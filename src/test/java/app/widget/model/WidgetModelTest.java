package app.widget.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import app.contacts.AppItem;

/**
 * The widget page saves its cards as the list of their view types (KEY_WIDGET_ITEM) and rebinds a
 * card only when its stable key changes; these are the rules that order and refresh rest on.
 */
public class WidgetModelTest {

    /** Each card kind saves under the id that the page's addItem turns back into that card. */
    @Test
    public void savedIdsAreTheCardKinds() {
        Object[][] cards = {
                {new SuggestionItem(Collections.emptyList()), 0},
                {new BatteryItem(50, false), 1},
                {new BatterySquareItem(50, false), 2},
                {new WeatherSquareItem(""), 3},
                {new WeatherMediumItem(""), 4},
                {new CalendarSquareItem(1, 2026, 1), 5},
                {new CalendarEventSquareItem(1, 2026, 1), 6},
                {new CalendarEventMediumItem(1, 2026, 1), 7},
                {new FavoriteContactMediumItem(Collections.emptyList()), 8},
                {new ClockSquareItem(true), 10},
                {EditItem.INSTANCE, -1},
        };
        for (Object[] card : cards) {
            assertEquals(card[0].toString(), card[1], new WidgetModel((app.math.ContextUtils) card[0]).getViewType());
        }
    }

    /** Equal data keeps the key (no rebind); a new battery level or another contact changes it. */
    @Test
    public void stableKeyFollowsTheCardData() {
        String battery = new WidgetModel(new BatteryItem(80, true)).getStableKey();
        assertEquals(battery, new WidgetModel(new BatteryItem(80, true), true).getStableKey());
        assertNotEquals(battery, new WidgetModel(new BatteryItem(81, true)).getStableKey());

        String dad = new WidgetModel(new FavoriteContactMediumItem(Arrays.asList(new AppItem("Dad", 61)))).getStableKey();
        assertEquals(dad, new WidgetModel(new FavoriteContactMediumItem(Arrays.asList(new AppItem("Dad", 61)))).getStableKey());
        assertNotEquals(dad, new WidgetModel(new FavoriteContactMediumItem(Arrays.asList(new AppItem("Mom", 61)))).getStableKey());
    }
}
