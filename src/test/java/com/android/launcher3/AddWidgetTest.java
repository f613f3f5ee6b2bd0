/*
 * Covers adding app widgets to the launcher. Provider infos are registered with the shadow
 * AppWidgetManager. Widgets are then added from an app's long-press popup, from the widgets list
 * opened by long-pressing a page, or through addAppWidget without bind permission. findWidget
 * scans every workspace layout for a child tagged LauncherAppWidgetInfo, which is how each test
 * checks whether a widget landed. Several tests destroy the activity and clear
 * LauncherApp.instance before a second startHome, so the asserted id, cell and span come from what
 * the model saved. Resizing and dragging use DragAndDropTest's touch helpers.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.android.launcher3.widget.HomeClockWidgetProvider;
import com.android.launcher3.widget.clock.TalteRelActivity;

import app.dispatch.LauncherApp;
import app.dispatch.LauncherAppWidgetInfo;

@RunWith(RobolectricTestRunner.class)
public class AddWidgetTest {

    @Before
    public void freshModel() {
        // Clears the LauncherApp singleton so each test builds a fresh model.
        LauncherApp.instance = null;
    }

    /** A widget provider of this app, as the system lists it. */
    static AppWidgetProviderInfo provider(String className, String label, int minWidth, int minHeight) {
        // Uses the running application's own package name as the provider's package.
        return provider(RuntimeEnvironment.getApplication().getPackageName(), className, label, minWidth, minHeight);
    }

    /**
     * Fills only the provider component, the minimum size and an ActivityInfo whose label becomes
     * the provider's list text. The uid is set to this process's own. The info is returned so
     * callers can set more fields, such as configure, before the launcher reads it.
     */
    static AppWidgetProviderInfo provider(String pkg, String className, String label, int minWidth, int minHeight) {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(pkg, className);
        info.minWidth = minWidth;
        info.minHeight = minHeight;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = pkg;
        info.providerInfo.name = className;
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = pkg;
        info.providerInfo.applicationInfo.uid = Process.myUid();
        // Registering with the shadow manager is what puts the provider in the installed list the
        // launcher reads.
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info);
        return info;
    }

    /**
     * Returns the first widget view found, page by page, or null when none is placed. If several
     * widgets are placed, only the first is returned.
     */
    static View findWidget(Launcher launcher) {
        for (CellLayout layout : launcher.workspace.getAllLayouts()) {
            for (int i = 0; i < layout.getShortcutsAndWidgets().getChildCount(); i++) {
                View child = layout.getShortcutsAndWidgets().getChildAt(i);
                if (child.getTag() instanceof LauncherAppWidgetInfo) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    public void theAppsPopupOpensItsWidgetsSheet() throws Exception {
        installApp("org.example.weather", "Weather");
        provider("org.example.weather", "org.example.weather.TodayWidget", "Today", 100, 100);
        // Without this the bind needs the user's consent, as the next test shows.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAllowedToBindAppWidgets(true);
        Launcher launcher = (Launcher) startHome().get();
        com.android.launcher3.popup.PopupContainerWithArrow popup = PopupTest.longPress(launcher,
                LauncherTest.findIcon(launcher, "org.example.weather"));
        // Clicks the popup row whose text is the widgets list title.
        PopupTest.row(popup, launcher.getString(R.string.widgets_list_title)).performClick();
        assertNotNull(launcher.widgetsSheet);
        // The sheet holds two children, and the entry clicked next is at index 1.
        assertEquals(2, launcher.widgetsSheet.getChildCount());
        launcher.widgetsSheet.getChildAt(1).performClick();
        settle();
        // Picking the entry closes the sheet and places the widget.
        assertNull(launcher.widgetsSheet);
        assertNotNull(findWidget(launcher));
    }

    @Test
    public void withoutBindPermissionTheUserIsAskedFirst() throws Exception {
        // Bind permission is never granted in this test.
        provider("com.android.launcher3.widget.HomeClockWidgetProvider", "Clock", 300, 100);
        Launcher launcher = (Launcher) startHome().get();
        // Index 0 is the clock, the only provider registered here.
        LauncherAppWidgetProviderInfo clock = launcher.getWidgetProviders().get(0);
        launcher.addAppWidget(clock);
        // Instead of binding, the launcher starts the system's ACTION_APPWIDGET_BIND request, and
        // no widget is placed.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, shadowOf(launcher).getNextStartedActivity().getAction());
        assertNull(findWidget(launcher));
    }

    @Test
    public void widgetFromTheListIsHostedOnAPageAndComesBackAfterRestart() throws Exception {
        installApp("org.example.one", "One");
        provider("com.android.launcher3.widget.BatteryWidgetProvider", "Battery", 100, 100);
        provider("com.android.launcher3.widget.HomeClockWidgetProvider", "Clock", 300, 100);
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAllowedToBindAppWidgets(true);
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();

        // Every provider gets a 2x2 span, so the placement and the one-cell resize below start
        // from a known size.
        for (LauncherAppWidgetProviderInfo info : launcher.getWidgetProviders()) {
            info.spanX = info.spanY = 2;
        }
        // A long click on screen 0 opens the widgets list view.
        launcher.workspace.getScreenWithId(0).performLongClick();
        assertNotNull(launcher.widgetsView);
        TextView battery = null;
        // Keeps the row whose text starts with Battery. If no row matches, battery stays null and
        // the click below fails.
        for (int i = 0; i < launcher.widgetsView.list.getChildCount(); i++) {
            TextView row = (TextView) launcher.widgetsView.list.getChildAt(i);
            if (row.getText().toString().startsWith("Battery")) {
                battery = row;
            }
        }
        // Two providers are registered, and the list holds one row more than that.
        assertEquals(2, launcher.widgetsView.list.getChildCount() - 1);
        battery.performClick();
        settle();
        assertNull(launcher.widgetsView);

        View widget = findWidget(launcher);
        LauncherAppWidgetInfo item = (LauncherAppWidgetInfo) widget.getTag();
        // The bound id resolves back to the Battery provider's label.
        assertEquals("Battery", AppWidgetManager.getInstance(launcher).getAppWidgetInfo(item.appWidgetId)
                .loadLabel(launcher.getPackageManager()));
        // -100 is the container that the place strings in the other tests start with for items on
        // pages.
        assertEquals(-100L, item.container);

        // Long-pressed and let go in place, the 2x2 widget stays and gets the resize frame; its right
        // edge dragged one cell further makes it one cell wider.
        String cell = item.cellX + "," + item.cellY;
        PopupTest.longPress(launcher, widget);
        settle();
        // A long press with no movement leaves the same view at the same cell and shows the resize
        // frame.
        assertEquals(widget, findWidget(launcher));
        assertEquals(cell, item.cellX + "," + item.cellY);
        assertNotNull(launcher.resizeFrame);
        int spanX = item.spanX;
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(widget, r);
        // The cell width is read from the CellLayout two parents above the widget.
        int cellWidth = ((CellLayout) widget.getParent().getParent()).cellWidth;
        // Down on the right edge, move half a cell, then up a whole cell to the right: the span
        // grows by one, from 2 to 3.
        DragAndDropTest.touch(launcher, android.view.MotionEvent.ACTION_DOWN, r.right, r.centerY());
        DragAndDropTest.touch(launcher, android.view.MotionEvent.ACTION_MOVE, r.right + cellWidth / 2, r.centerY());
        DragAndDropTest.touch(launcher, android.view.MotionEvent.ACTION_UP, r.right + cellWidth, r.centerY());
        assertEquals(spanX + 1, item.spanX);
        settle();

        first.pause().stop().destroy();
        LauncherApp.instance = null;
        // After the restart, the same appWidgetId comes back at the same cell with the widened
        // span.
        Launcher again = (Launcher) startHome().get();
        LauncherAppWidgetInfo restored = (LauncherAppWidgetInfo) findWidget(again).getTag();
        assertEquals(item.appWidgetId, restored.appWidgetId);
        assertEquals(item.cellX + "," + item.cellY + " " + (spanX + 1), restored.cellX + "," + restored.cellY + " " + restored.spanX);
    }

    @Test
    public void aClockConfiguredFromTheSheetStaysOnHomeWithItsZone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting configure on the returned info makes adding this clock wait for its configure
        // activity.
        provider(HomeClockWidgetProvider.class.getName(), "Clock", 300, 100).configure =
                new ComponentName(context, TalteRelActivity.class);
        shadowOf(AppWidgetManager.getInstance(context)).setAllowedToBindAppWidgets(true);
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        // The next allocated widget id is fixed at 7, so the configure intent and the checks can
        // name it.
        shadowOf(launcher.appWidgetHost).setAppWidgetIdToAllocate(7);
        launcher.workspace.getScreenWithId(0).performLongClick();
        // Index 1 is clicked, as in the list tests above.
        launcher.widgetsView.list.getChildAt(1).performClick();
        settle();
        // Nothing is placed yet: the widget waits for the configure result.
        assertNull(findWidget(launcher));

        // The system starts the clock's configure screen for the new widget (Robolectric's host starts none);
        // Tokyo is picked, and its result goes back to the launcher.
        TalteRelActivity picker = Robolectric.buildActivity(TalteRelActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
        // Polls up to 200 times, 50 ms apart (about ten seconds), until the picker has loaded its
        // zones, running queued main-thread work on each pass.
        for (int i = 0; i < 200 && picker.allZones.isEmpty(); i++) {
            Thread.sleep(50);
            settle();
        }
        ((android.widget.EditText) picker.findViewById(R.id.search)).setText("Tokyo");
        settle();
        RecyclerView zones = picker.findViewById(R.id.zones_list);
        // Measures and lays out the list at 1080x1920 by hand, so position 0, the first zone
        // matching Tokyo, has a view holder to click.
        zones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        zones.layout(0, 0, 1080, 1920);
        zones.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The picker's result code and intent go to onActivityResult as REQUEST_CREATE_APPWIDGET,
        // which places the pending widget 7.
        launcher.onActivityResult(Launcher.REQUEST_CREATE_APPWIDGET, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals(7, ((LauncherAppWidgetInfo) findWidget(launcher).getTag()).appWidgetId);
        // The system's update of the placed widget draws it in the picked zone.
        new HomeClockWidgetProvider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // The shadow manager keeps the views the provider last pushed for id 7; their digital
        // TextClock carries the picked zone.
        assertEquals("Asia/Tokyo", ((android.widget.TextClock) shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7)
                .findViewById(R.id.widget_clock_digital)).getTimeZone());
        // Handed to the launcher's hosted view, the provider's views draw there: the dial is its bitmap.
        Object hosted = ((java.util.Map<?, ?>) ReflectionHelpers.getField(shadowOf(AppWidgetManager.getInstance(context)), "widgetInfos")).get(7);
        AppWidgetHostView widget = (AppWidgetHostView) findWidget(launcher);
        // widgetInfos and lastRemoteViews are private fields of the shadow, read by reflection.
        // The RemoteViews are then applied to the launcher's own host view.
        widget.updateAppWidget(ReflectionHelpers.getField(hosted, "lastRemoteViews"));
        // A drawable on the clock-face ImageView shows the dial bitmap was applied.
        assertNotNull(((android.widget.ImageView) widget.findViewById(R.id.widget_clock_face)).getDrawable());

        first.pause().stop().destroy();
        LauncherApp.instance = null;
        // The restart restores the widget with the same id, 7.
        assertEquals(7, ((LauncherAppWidgetInfo) findWidget((Launcher) startHome().get()).getTag()).appWidgetId);
    }

    @Test
    public void aWidgetDroppedPartlyOnAnAppStaysWhereItWas() throws Exception {
        // The first four go to the dock, e to the first page.
        for (char c = 'a'; c <= 'e'; c++) {
            // Apps a to e are installed.
            installApp("org.example." + c, String.valueOf(c));
        }
        provider("com.android.launcher3.widget.BatteryWidgetProvider", "Battery", 100, 100);
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAllowedToBindAppWidgets(true);
        Launcher launcher = (Launcher) startHome().get();
        // The only provider is made 2x2 before the list is opened.
        launcher.getWidgetProviders().get(0).spanX = launcher.getWidgetProviders().get(0).spanY = 2;
        CellLayout page = launcher.workspace.getScreenWithId(0);
        page.performLongClick();
        launcher.widgetsView.list.getChildAt(1).performClick();
        settle();
        View widget = findWidget(launcher);
        LauncherAppWidgetInfo item = (LauncherAppWidgetInfo) widget.getTag();
        // e is at 0,0, so the 2x2 widget goes in at 1,0.
        assertEquals("1,0", item.cellX + "," + item.cellY);

        // e moved two rows down; the 2x2 widget, held by its middle, dropped with its corner on the free cell above e.
        int[] to = DragAndDropTest.cellCenter(launcher, page, 0, 2);
        // cellCenter gives the point at the centre of cell 0,2, and e is dragged there.
        DragAndDropTest.drag(launcher, LauncherTest.findIcon(launcher, "org.example.e"), to[0], to[1]);
        assertEquals("-100/0/0,2", LauncherTest.place(LauncherTest.findIcon(launcher, "org.example.e")));
        to = DragAndDropTest.cellCenter(launcher, page, 1, 2);
        // Held by its middle and dropped on cell 1,2, the widget's corner falls on 0,1, so it
        // would cover e's new cell 0,2.
        DragAndDropTest.drag(launcher, widget, to[0], to[1]);
        settle();
        // The widget keeps 1,0, and the page still maps that cell to the same view.
        assertEquals("1,0", item.cellX + "," + item.cellY);
        assertEquals(widget, page.getChildAt(1, 0));
    }
}
