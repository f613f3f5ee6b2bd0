/*
 * Opens EditWidgetActivity for a placed battery widget as the launcher would, passing the provider
 * name, widget id and a PNG preview as intent extras. The test picks a colour row, renames the
 * widget and presses done. It then checks the result code, the values stored in LauncherPrefs
 * under the provider's flattened component name, and that a later battery broadcast redraws the
 * widget's percent text in the colour the provider picks for a dark background. WidgetHost
 * supplies the placed widget, the provider broadcast and the rendered widget view.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

/** The edit-widget screen: a widget's colour and label, saved under the provider's prefs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditWidgetTest {

    @Test
    public void savesAColourAndANameAndTheWidgetFollows() throws Exception {
        Context context = WidgetHost.context();
        int id = WidgetHost.place(BatteryWidgetProvider.class);
        ComponentName component = new ComponentName(context, BatteryWidgetProvider.class);
        // Registering this info with the shadow AppWidgetManager makes lookups of this widget id
        // return the battery provider's receiver, with the manifest's receiver info.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo(); // bound as the system binds it: the manifest's receiver
        info.provider = component;
        info.providerInfo = context.getPackageManager().getReceiverInfo(component, 0);
        shadowOf(AppWidgetManager.getInstance(context)).putWidgetInfo(id, info);
        // The flattened short component name is the key for every preference read below, so the
        // activity and the test must build it the same way.
        String provider = component.flattenToShortString();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The preview's pixels are never checked; any small valid PNG will do for the widgetBitmap
        // extra.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent edit = new Intent(context, EditWidgetActivity.class).putExtra("providerName", provider)
                .putExtra("appWidgetId", id).putExtra("widgetBitmap", png.toByteArray());
        EditWidgetActivity activity = Robolectric.buildActivity(EditWidgetActivity.class, edit).setup().get();
        EditText name = activity.findViewById(R.id.et_widget_name_input);
        // With no saved name yet, the field starts with the widget's default label.
        assertEquals("Battery", name.getText().toString());

        // the rows: default, transparent, white, black, your pick; black is picked
        RecyclerView list = activity.findViewById(R.id.rv_gvg_edit_widget_color_item_colours);
        // Measure and lay out the list so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The five rows are listed in the comment above, so position 3 is black.
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        int black = context.getColor(R.color.material_charcoal_grey_900);
        // The click must update the preview at once: the preview background's GradientDrawable
        // fill must equal the charcoal colour resource.
        assertEquals(black, ((GradientDrawable) activity.backgroundLayout.getBackground()).getColor().getDefaultColor());
        name.setText("My battery");
        // Done must both store the values and finish with RESULT_OK.
        activity.findViewById(R.id.bt_gvg_widget_edit_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        LauncherPrefs prefs = (LauncherPrefs) ThemeUtils.getPrefs(context);
        // The colour is stored as an eight-digit ARGB hex string. For example, an int 0xFF112233
        // formats as "#FF112233". Upper-casing the stored value makes the comparison ignore hex
        // letter case.
        assertEquals(String.format("#%08X", black), prefs.getThemeColor(provider).toUpperCase());
        // The custom label is stored under the provider key plus "_newname". The empty default
        // makes a missing key fail.
        assertEquals("My battery", prefs.getStringOrDefault(provider + "_newname", ""));
        // the widget redraws for the dark colour: black text, as the provider picks it
        WidgetHost.broadcast(BatteryWidgetProvider.class, new Intent("com.android.launcher3.UPDATE_BATTERY_PERCENT_WIDGET").putExtra("BATTERY_PERCENT_DATA", 50));
        // Reading getCurrentTextColor from the rendered widget view checks what the provider
        // applied after the update, not just what was saved.
        assertEquals(context.getColor(R.color.black), ((TextView) WidgetHost.view(id).findViewById(R.id.text_battery_percent)).getCurrentTextColor());
    }
}
