/*
 * Builds a bottom-sheet dialog that shows a fixed set of widget previews in a two-column grid. The
 * constructor inflates the layout and checks that three required child views exist. It then builds
 * ten preview models from device data and gives them to a WidgetPageAdapter, with the span of each
 * item coming from SpanSizeProvider. A CardStyler on the RecyclerView gives each card a 3dp
 * elevation and a shared background color as items attach.
 */
package dialog;

import app.allapps.SpanSizeProvider;
import app.allapps.WidgetPageAdapter;
import app.contacts.AppItem;
import kotlin.collections.CollectionsKt;
import app.dialogs.BottomSheetShowListener;
import app.dispatch.ThemeUtils;
import app.helpers.Preconditions;
import app.tornedor.SwitchingFunction2;
import app.invalidation.QueryFunction;
import app.prefs.LauncherPrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.DeviceStatus;
import app.widget.model.BatteryItem;
import app.widget.model.BatterySquareItem;
import app.widget.model.CalendarEventMediumItem;
import app.widget.model.CalendarEventSquareItem;
import app.widget.model.CalendarSquareItem;
import app.widget.model.ClockSquareItem;
import app.widget.model.FavoriteContactMediumItem;
import app.widget.model.SuggestionItem;
import app.widget.model.WeatherMediumItem;
import app.widget.model.WeatherSquareItem;
import app.widget.model.WidgetModel;
import app.widgets.ClickHandler;
import widgetpage.WidgetSelectionCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;

import java.util.Calendar;
import java.util.List;

public final class PredictionDialog extends BottomSheetDialog {
    public static final int DEFAULT_FLAGS = 0;
    public final WidgetSelectionCallback model;

    public PredictionDialog(Context context, WidgetSelectionCallback model) {
        super((Context) context);
        this.model = model;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params are not resolved here; the root
        // must be a LinearLayout, because it is cast below.
        View view = inflater.inflate(2131558488, null, false);
        // i always holds the ID being checked, so the exception at the end names the first
        // required view that was missing.
        int i = 2131361908;
        RecyclerView recyclerView = (RecyclerView) Preconditions.findChildViewById(2131361908, view);
        if (recyclerView != null) {
            LinearLayout root = (LinearLayout) view;
            i = 2131361989;
            ImageButton imageButton = (ImageButton) Preconditions.findChildViewById(2131361989, view);
            if (imageButton != null) {
                i = 2131362923;
                // The text view is only checked for presence and is not used further.
                if ((AppCompatTextView) Preconditions.findChildViewById(2131362923, view) != null) {
                    setContentView(root);
                    imageButton.setOnClickListener(new ClickHandler(2, this));
                    // Each preview is built once from the state at construction time, such as the
                    // current battery level, the last saved weather data and the launcher's
                    // predicted apps, so the sheet does not update while it is open. Calendar
                    // field 2 is MONTH, which is zero-based, hence the +1 (January gives 1);
                    // fields 1 and 5 are YEAR and DAY_OF_MONTH.
                    List widgetItems = CollectionsKt.listOf(new WidgetModel[]{
                            new WidgetModel(new BatterySquareItem(DeviceStatus.getBatteryLevel(getContext()), false), false, getContext().getString(2132017809), 2),
                            new WidgetModel(new WeatherSquareItem(((LauncherPrefs) ThemeUtils.getPrefs(getContext())).getLastWeatherData()), false, getContext().getString(2132017824), 2),
                            new WidgetModel(new WeatherMediumItem(((LauncherPrefs) ThemeUtils.getPrefs(getContext())).getLastWeatherData()), false, getContext().getString(2132017824), 2),
                            new WidgetModel(new BatteryItem(DeviceStatus.getBatteryLevel(getContext()), false), false, getContext().getString(2132017809), 2),
                            new WidgetModel(new SuggestionItem(Launcher.getLauncher(getContext()).predictionModel.getPredictedApps()), false, getContext().getString(2132017823), 2),
                            new WidgetModel(new CalendarSquareItem(Calendar.getInstance().get(2) + 1, Calendar.getInstance().get(1), Calendar.getInstance().get(5)), false, getContext().getString(2132017811), 2),
                            new WidgetModel(new CalendarEventSquareItem(Calendar.getInstance().get(2) + 1, Calendar.getInstance().get(1), Calendar.getInstance().get(5)), false, getContext().getString(2132017811), 2),
                            new WidgetModel(new CalendarEventMediumItem(Calendar.getInstance().get(2) + 1, Calendar.getInstance().get(1), Calendar.getInstance().get(5)), false, getContext().getString(2132017811), 2),
                            new WidgetModel(new FavoriteContactMediumItem(CollectionsKt.listOf(new AppItem[]{new AppItem("Dad", 61), new AppItem("Mom", 61), new AppItem("Sister", 61), new AppItem("Brother", 61)})), false, getContext().getString(2132017704), 2),
                            new WidgetModel(new ClockSquareItem(true), false, getContext().getString(2132017812), 2)});
                    WidgetPageAdapter adapter = new WidgetPageAdapter(widgetItems, new QueryFunction(9), new SwitchingFunction2(4, this), 3);
                    int spanCount = 2;
                    getContext();
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
                    // With two spans, an item the lookup sizes at 2 fills a full row, and one
                    // sized at 1 takes half a row.
                    layoutManager.setSpanSizeLookup(new SpanSizeProvider(spanCount, adapter));
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    // Caching as many views as there are items keeps each preview that has been
                    // built, so scrolling back to it does not rebind it.
                    recyclerView.setItemViewCacheSize(adapter.items.size());
                    recyclerView.setHasFixedSize(true);
                    // Converts 3dp to pixels; at a density of 2.75 this gives 8.25px.
                    float elevation = (getContext().getResources().getDisplayMetrics().density * 3.0F);
                    int color = getContext().getColor(2131099976);
                    // Clipping is also off on the RecyclerView itself, so card shadows near its
                    // edges can draw outside the item bounds.
                    recyclerView.setClipChildren(false);
                    recyclerView.addOnChildAttachStateChangeListener(new CardStyler(elevation, color));
                    setOnShowListener(new BottomSheetShowListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the ID
        // in i into its package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
