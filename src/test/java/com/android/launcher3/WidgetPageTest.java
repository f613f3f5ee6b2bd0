/*
 * Exercises the launcher's widget page after a home start. The tests cover the default cards with
 * their battery and month contents, and edit mode adding, removing and reordering cards, with the
 * order saved in default preferences and restored after a restart. They also cover the top bar's
 * search, taps on the contacts, weather and clock cards, and cards filled from content providers.
 * openPage opens the page and idles the looper, cardTypes lists each model's view type in page
 * order to find a card's position, and card lays out the list so the holder at a position is
 * bound.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dispatch.LauncherApp;
import app.weather.widget.ContainerViewHolder;
import app.weather.widget.DailyViewHolder;
import app.weather.widget.ForecastViewHolder;
import app.widget.model.WidgetModel;
import app.widgets.ItemDragCallback;
import com.android.launcher3.widgetpage.view.SmallMonthView;

/** The widget page's cards, its edit mode and its top bar, from the HOME intent. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPageTest {

    @Before
    public void fresh() {
        // Nulls the app instance and zeroes the click guard time, so no test inherits another's
        // page or click timing.
        LauncherApp.instance = null;
        app.click.ClickGuard.lastClickTime = 0;
    }

    /** The launcher's widget page, opened as the swipe opens it. */
    static WidgetPageContainerView openPage(Launcher launcher) {
        launcher.openWidgetPage(null, false);
        idle();
        // The page field is read only after the looper has run the opening work.
        return launcher.widgetPageView;
    }

    static void idle() {
        // Advances the paused main looper 2 s of virtual time, running every task posted within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static List<Integer> cardTypes(WidgetPageContainerView page) {
        List<Integer> types = new ArrayList<>();
        // The view type -1 in these lists is the edit row that follows the cards.
        for (WidgetModel m : page.items) types.add(m.getViewType());
        return types;
    }

    /** The bound card at position, the list laid out at a phone's size around it. */
    static RecyclerView.ViewHolder card(WidgetPageContainerView page, int position) {
        RecyclerView list = page.appLibraryRecyclerView;
        // Scrolling first, then an exact 1080 by 2000 px measure and layout, brings the position
        // into the laid-out area so findViewHolderForAdapterPosition returns its holder instead of
        // null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void click(View view) {
        // Idles a second before the click as well as after, so consecutive clicks are at least a
        // second apart in looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    static String saved() {
        // The saved card order is read from the app's default preferences; it is null until the
        // page writes it.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("com.android.launcher3.KEY_WIDGET_ITEM", null);
    }

    @Test
    public void theCardsShowTheDevicesBatteryAndTheMonth() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Capacity 45 and an AC plug extra on the sticky ACTION_BATTERY_CHANGED broadcast are what
        // the battery card reads for its percent text and charging icon.
        shadowOf((BatteryManager) app.getSystemService(android.content.Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 45);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        WidgetPageContainerView page = openPage((Launcher) startHome().get());
        assertEquals(View.VISIBLE, page.getVisibility());
        // Nothing saved: the battery square and the month, then the edit row.
        assertEquals(Arrays.asList(2, 5, -1), cardTypes(page));
        ForecastViewHolder battery = (ForecastViewHolder) card(page, 0);
        // startsWith leaves room for a suffix after the number.
        assertTrue(battery.binding.percent.getText().toString().startsWith("45"));
        assertEquals(View.VISIBLE, battery.binding.chargingIcon.getVisibility());
        DailyViewHolder month = (DailyViewHolder) card(page, 1);
        SmallMonthView monthView = (SmallMonthView) month.binding.content;
        // The expected day comes from the JVM's default calendar, so the month card must mark the
        // current date.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH), monthView.getTodaysId());
    }

    @Test
    public void editModeAddsRemovesAndReordersCardsAndTheOrderComesBack() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        WidgetPageContainerView page = openPage(launcher);
        ContainerViewHolder editRow = (ContainerViewHolder) card(page, 2);
        // The edit row's first view turns edit mode on and shows the top card used to add cards.
        click(editRow.binding.firstView);
        assertTrue(page.editMode);
        assertEquals(View.VISIBLE, page.topCard.getVisibility());

        // Add: the sheet offers every card; picking the clock adds it before the edit row.
        click(page.topCard);
        assertNotNull(page.pickerDialog);
        assertTrue(page.pickerDialog.isShowing());
        app.allapps.WidgetPageAdapter sheet = (app.allapps.WidgetPageAdapter) ((RecyclerView) page.pickerDialog
                .findViewById(R.id.widget_picker_list)).getAdapter();
        ((kotlin.jvm.functions.Function2) sheet.host).invoke(9, sheet.items.get(9));
        idle();
        assertEquals(Arrays.asList(2, 5, 10, -1), cardTypes(page));
        // Only card types are saved, without the edit row's -1.
        assertEquals("[2,5,10]", saved());

        // Remove the battery card with its button: it goes once the question is confirmed.
        ForecastViewHolder battery = (ForecastViewHolder) card(page, 0);
        assertEquals(View.VISIBLE, battery.binding.settingButton.getVisibility());
        click(battery.binding.settingButton);
        // Unchanged after the first click, because the button only asks.
        assertEquals("[2,5,10]", saved());
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.shortcut_dialog_confirm));
        // Confirming the latest dialog removes type 2 from the saved order.
        assertEquals("[5,10]", saved());

        // Reorder: the clock dragged over the month.
        RecyclerView list = page.appLibraryRecyclerView;
        // After the removal the list is [5, 10, -1]; moving position 1 (type 10) onto position 0
        // (type 5) through the drag callback's onMove saves [10,5].
        new ItemDragCallback(page.adapter).onMove(list, card(page, 1), card(page, 0));
        assertEquals("[10,5]", saved());

        // After a restart the page comes back in that order.
        LauncherApp.instance = null;
        WidgetPageContainerView again = openPage((Launcher) startHome().get());
        assertEquals(Arrays.asList(10, 5, -1), cardTypes(again));
    }

    @Test
    public void theTopBarOpensTheWebSearch() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        WidgetPageContainerView page = openPage(launcher);
        // The content group is the top bar; clicking it starts a web search intent bound to one
        // package.
        click(page.contentGroup);
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("com.google.android.googlequicksearchbox", search.getPackage());
    }

    @Test
    public void aContactWithTwoNumbersAsksWhichOneToDial() throws Exception {
        // With READ_CONTACTS granted, the contacts card is not held back by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Launcher launcher = (Launcher) startHome().get();
        WidgetPageContainerView page = openPage(launcher);
        page.addItem(8, false);
        app.contacts.AppItem mum = new app.contacts.AppItem("Mum", 0);
        mum.phones = Arrays.asList(new app.contacts.ContactPhone("111", "Home"), new app.contacts.ContactPhone("222", "Work"));
        // Hands the page one contact with two numbers, Home 111 and Work 222, as a picker result
        // would.
        new widgetpage.WidgetSelectionCallback(page, 1).invoke(Arrays.asList(mum));
        app.weather.widget.FavoriteContactMediumViewHolder contacts =
                (app.weather.widget.FavoriteContactMediumViewHolder) card(page, cardTypes(page).indexOf(8));
        click(((ui.binding.DayCellBinding) contacts.getBinding().firstContact).contentLayout);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        android.view.ViewGroup rows = (android.view.ViewGroup) chooser.findViewById(android.R.id.content);
        // The chooser's content root wraps one group whose child 0 is the name header; child 2 is
        // the second number, so tapping it dials 222.
        rows = (android.view.ViewGroup) rows.getChildAt(0);
        assertEquals("Mum", ((android.widget.TextView) rows.getChildAt(0)).getText().toString());
        click(rows.getChildAt(2));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:222", dial.getData().toString());
    }

    @Test
    public void tappingTheWeatherCardOpensTheWeatherScreen() throws Exception {
        android.app.Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.android.launcher3.weatherapp.modelcustom.LastWeatherData data = new com.android.launcher3.weatherapp.modelcustom.LastWeatherData();
        // Weather data is built from the local weather server's one-call response for the given
        // coordinates, the current time in seconds and metric units, and is stored as Gson JSON
        // under last_weather_data_new for the weather card to show.
        data.setOpenWeatherModel(new com.google.gson.Gson().fromJson(weatherservice.LocalWeatherServer.oneCall(47.05, 8.31,
                System.currentTimeMillis() / 1000L, "metric"), com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel.class));
        data.setCity("Lucerne");
        ((app.prefs.LauncherPrefs) app.dispatch.ThemeUtils.getPrefs(context)).putString2("last_weather_data_new", new com.google.gson.Gson().toJson(data));
        Launcher launcher = (Launcher) startHome().get();
        WidgetPageContainerView page = openPage(launcher);
        page.addItem(3, false);
        app.weather.widget.YahooWeatherViewHolder weather = (app.weather.widget.YahooWeatherViewHolder) card(page, cardTypes(page).indexOf(3));
        assertEquals("Lucerne", ((android.widget.TextView) weather.binding.location).getText().toString());
        click(weather.binding.background);
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.android.launcher3.weatherapp.WeatherDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void longPressingTheClockCardOpensTheTimeZonePicker() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        WidgetPageContainerView page = openPage(launcher);
        page.addItem(10, false);
        // The clock card is found by its view type 10, wherever addItem placed it.
        app.weather.widget.WeekViewHolder clock = (app.weather.widget.WeekViewHolder) card(page, cardTypes(page).indexOf(10));
        // The long press returns true and shows a popup window.
        assertTrue(clock.binding.container.performLongClick());
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(((android.view.ViewGroup) menu.getContentView()).getChildAt(0));
        assertTrue(!menu.isShowing());
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.android.launcher3.widget.clock.TalteRelActivity.class.getName(), picker.getComponent().getClassName());
        // The default 0 in getIntExtra keeps a missing extra from matching the expected -2.
        assertEquals(-2, picker.getIntExtra("appWidgetId", 0));
    }

    /** Provider rows: a starred contact with a number and an event that starts now. */
    static final android.content.ContentProvider PROVIDERS = new android.content.ContentProvider() {
        @Override public boolean onCreate() { return true; }
        // Ignores selection and sort order and returns one row: queries on the contacts authority
        // get a contact, any other authority an event from now to one hour ahead (3600000 ms).
        // Values are added by column name, so columns the caller did not project are skipped.
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String s, String[] a, String o) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(columns);
            if (uri.getAuthority().equals("com.android.contacts")) {
                rows.newRow().add("contact_id", "1").add("display_name", "Mum").add("data1", "111").add("data2", 2);
            } else {
                rows.newRow().add("_id", "1").add("title", "Dentist").add("dtstart", System.currentTimeMillis()).add("dtend", System.currentTimeMillis() + 3600000L);
            }
            return rows;
        }
        // Writes are not supported: insert returns null, and delete and update report zero rows.
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    };

    @Test
    public void aContactAndAnEventFromTheProvidersShowOnTheirCards() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_CALENDAR);
        // One provider serves both authorities, and query branches on the authority.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.android.contacts", PROVIDERS);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.android.calendar", PROVIDERS);
        WidgetPageContainerView page = openPage((Launcher) startHome().get());
        // Taken off the window and put back: the cards still load.
        android.view.ViewGroup parent = (android.view.ViewGroup) page.getParent();
        parent.removeView(page);
        parent.addView(page);
        page.addItem(8, false);
        page.addItem(7, false);
        // The providers are read off the main thread.
        for (int i = 0; i < 50 && (((app.widget.model.CalendarEventMediumItem) page.items.get(cardTypes(page).indexOf(7)).item).events.isEmpty()
                || ((app.widget.model.FavoriteContactMediumItem) page.items.get(cardTypes(page).indexOf(8)).item).contacts.isEmpty()); i++) {
            Thread.sleep(20);
            idle();
        }
        // One more idle runs whatever the last result posted before the cards are bound.
        idle();
        app.weather.widget.FavoriteContactMediumViewHolder contacts =
                (app.weather.widget.FavoriteContactMediumViewHolder) card(page, cardTypes(page).indexOf(8));
        assertEquals("Mum", ((android.widget.TextView) ((ui.binding.DayCellBinding) contacts.getBinding().firstContact).nameView).getText().toString());
        app.weather.widget.CalendarEventMediumViewHolder events =
                (app.weather.widget.CalendarEventMediumViewHolder) card(page, cardTypes(page).indexOf(7));
        assertEquals("Dentist", ((android.widget.TextView) events.getBinding().eventRow.titleText).getText().toString());
    }

    @Test
    public void theContactsCardsPromptAsksAndAGrantFillsTheCard() throws Exception {
        // The provider is registered but READ_CONTACTS is not granted, so the card shows its
        // permission prompt.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.android.contacts", PROVIDERS);
        Launcher launcher = (Launcher) startHome().get();
        WidgetPageContainerView page = openPage(launcher);
        page.addItem(8, false);
        app.weather.widget.FavoriteContactMediumViewHolder contacts =
                (app.weather.widget.FavoriteContactMediumViewHolder) card(page, cardTypes(page).indexOf(8));
        android.widget.TextView prompt = contacts.getBinding().permissionView.findViewById(R.id.tvContactsHeader);
        assertEquals(launcher.getString(R.string.widget_contacts_permission), prompt.getText().toString());
        click(contacts.getBinding().permissionView);
        // 668 is the request code used again when the launcher's callback is fed below.
        assertEquals(668, shadowOf(launcher).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // The grant is made on the shadow and then the result is passed to the launcher by hand,
        // since the recorded request does not call back on its own.
        launcher.onRequestPermissionsResult(668, new String[] {android.Manifest.permission.READ_CONTACTS},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 50 && ((app.widget.model.FavoriteContactMediumItem) page.items.get(cardTypes(page).indexOf(8)).item).contacts.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The holder is fetched again because the card rebinds once the contacts have loaded.
        contacts = (app.weather.widget.FavoriteContactMediumViewHolder) card(page, cardTypes(page).indexOf(8));
        assertEquals(View.GONE, contacts.getBinding().permissionView.getVisibility());
        assertEquals("Mum", ((android.widget.TextView) ((ui.binding.DayCellBinding) contacts.getBinding().firstContact).nameView).getText().toString());
    }

    @Test
    public void theOpenPagesCardsAndEditButtonsAreOnScreen() throws Exception {
        WidgetPageContainerView page = openPage((Launcher) startHome().get());
        // Edit mode is turned on directly rather than through the edit row.
        page.setEditing(true);
        idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when a view is entirely off screen or not shown, so
        // both the first card and the bottom card must be at least partly visible in edit mode.
        assertTrue(page.appLibraryRecyclerView.getChildAt(0).getGlobalVisibleRect(shown));
        assertTrue(page.bottomCard.getGlobalVisibleRect(shown));
    }
}
