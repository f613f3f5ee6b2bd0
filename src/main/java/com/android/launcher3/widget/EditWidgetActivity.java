/*
 * Screen for renaming a placed widget and choosing its background colour, opened with providerName
 * and appWidgetId extras and an optional widgetBitmap preview. onCreate records the saved name,
 * falling back to the provider's label, and the saved colour. It builds a five-entry colour list,
 * preselects the entry that matches the stored colour, and routes clicks to
 * WidgetEditClickListener instances keyed 0 to 3. saveChanges compares currentColor and the
 * trimmed name with the values captured in onCreate and writes only what changed. If anything was
 * written, it returns RESULT_OK with an alternateWidget extra, and it always finishes.
 * currentColor starts equal to originalColor; saveChanges uses whatever it holds when called.
 */
package com.android.launcher3.widget;

import com.bumptech.glide.RequestBuilder;

import app.math.WidgetHostUtils;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.compat.AppWidgetManagerCompat;

import launcher.wallpaper.BlurDrawable;

import launcher.wallpaper.WallpaperBlurManager;

import kotlin.jvm.internal.Intrinsics;

import app.icon.EditWidgetAdapter;
import app.icon.AlternateEventViewHolder;
import app.icon.WidgetEditClickListener;

import java.util.ArrayList;

import app.prefs.LauncherPrefsBase;
import app.prefs.LauncherPrefs;

import app.theme3.ThemeHelper;

public class EditWidgetActivity extends AppCompatActivity {
    public static final int RESULT_NONE = 0;
    /**
     * Preference key for the colour; the custom name is stored under this key plus "_newname".
     */
    public String providerName;
    public LauncherPrefsBase prefs;
    public EditWidgetAdapter colorAdapter;
    /**
     * Raw list of AlternateEventViewHolder entries, each a label and a colour, in the fixed order
     * built in onCreate.
     */
    public ArrayList colorItems;
    /**
     * Colour string at open, the baseline that saveChanges compares against.
     */
    public String originalColor;
    public String currentColor;
    public EditText nameInput;
    public ImageView widgetImage;
    public RelativeLayout backgroundLayout;
    /**
     * Stays null when the intent has no widgetBitmap extra.
     */
    public Bitmap widgetBitmap;
    /**
     * Saved custom name, or defaultName when none is stored.
     */
    public String originalName;
    public String defaultName;
    public ImageButton clearButton;

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context with LocaleUtils so that this activity's resources resolve
        // through the context it returns.
        super.attachBaseContext(LocaleUtils.wrapContext(context));
    }

    public final void saveChanges() {
        boolean hasChanges = false;
        // currentColor must be non-null here; onCreate initialises it from getThemeColor.
        if (!currentColor.equals(originalColor)) {
            // An empty colour clears the stored value
            if (currentColor.length() == 0) {
                ((LauncherPrefs) prefs).removePreference(providerName);
            } else {
                ((LauncherPrefs) prefs).putString2(providerName, currentColor);
            }
            hasChanges = true;
        }
        // Trimmed before comparing, so typing "Notes " over a stored "Notes" counts as unchanged.
        String newName = nameInput.getText().toString().trim();
        if (!newName.equals(originalName)) {
            // Choosing the provider's own label stores an empty name, which onCreate treats as
            // unset and replaces with the label.
            if (newName.equals(defaultName)) {
                ((LauncherPrefs) prefs).putString2(providerName.concat("_newname"), "");
            } else {
                ((LauncherPrefs) prefs).putString2(providerName.concat("_newname"), newName);
            }
            hasChanges = true;
        }
        if (hasChanges) {
            Intent intent = new Intent();
            intent.putExtra("alternateWidget", "-1");
            // -1 is RESULT_OK; when nothing changed no result is set, so the caller gets the
            // default RESULT_CANCELED.
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Theme and window style are applied before super.onCreate so that the first inflation
        // uses them.
        ThemeHelper.applyTheme(this);
        ThemeUtils.applyWindowStyle(this);
        this.prefs = ThemeUtils.getPrefs(this);
        ((LauncherPrefs) this.prefs).enableScreenRotation.getValue(LauncherPrefs.propertyDelegates[71]);
        super.onCreate(bundle);
        setContentView(2131558432);
        this.providerName = this.getIntent().getExtras().getString("providerName");
        int appWidgetId = this.getIntent().getExtras().getInt("appWidgetId");
        Log.d("EditWidget", "mProviderName = " + this.providerName);
        Log.d("EditWidget", "appWidgetId = " + appWidgetId);
        // getInt returns 0 for a missing id, so only an explicit -1 or a missing provider name
        // closes the screen here.
        if(this.providerName == null || appWidgetId == -1) {
            this.finish();
            return;
        }

        this.nameInput = this.findViewById(R.id.et_widget_name_input);
        this.clearButton = this.findViewById(R.id.clearImageButton);

        LauncherPrefsBase prefsBase = this.prefs;
        String label = this.providerName;
        LauncherPrefs launcherPrefs = (LauncherPrefs) prefsBase;
        launcherPrefs.getClass();
        Intrinsics.checkNotNullParameter(label, "id");
        // Custom name stored for this provider, "" when none.
        String label2 = launcherPrefs.getStringOrDefault((label.concat("_newname")), "");
        this.originalName = label2;

        AppWidgetProviderInfo widgetInfo = AppWidgetManagerCompat.getInstance(this).getAppWidgetInfo(appWidgetId);
        this.defaultName = widgetInfo.loadLabel(this.getPackageManager());
        if(TextUtils.isEmpty(this.originalName)) {
            this.originalName = this.defaultName;
        }

        this.nameInput.setText(this.originalName);
        this.clearButton.setOnClickListener(new WidgetEditClickListener(this, 0));

        // currentColor starts equal to this, so saving without picking a colour writes no colour.
        this.originalColor = ((LauncherPrefs) this.prefs).getThemeColor(this.providerName);
        this.currentColor = this.originalColor;

        this.setTitle(this.getResources().getString(R.string.edit_widget_title));
        if(WallpaperBlurManager.blurSupported) {
            // Themed colour with alpha 220 of 255, used as the overlay on the blur background.
            int animation = ColorUtils.setAlphaComponent(ThemeUtils.getAttrColor(this, 2130968717), 220);
            BlurDrawable blurDrawable = com.android.launcher3.Launcher.getLauncher(this).wallpaperBlurManager.createAnimator();
            blurDrawable.setOverlayColor(animation);
            this.findViewById(android.R.id.content).setBackground(blurDrawable);
        }

        if(this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }

        this.findViewById(R.id.bt_gvg_widget_color_edit_cancel).setOnClickListener(new WidgetEditClickListener(this, 1));
        this.findViewById(R.id.bt_gvg_widget_edit_done).setOnClickListener(new WidgetEditClickListener(this, 2));
        this.backgroundLayout = this.findViewById(R.id.rl_gvg_widget_image_layout_bg);
        ((GradientDrawable)this.backgroundLayout.getBackground()).setColor(Color.parseColor(((LauncherPrefs) this.prefs).getThemeColor(this.providerName)));
        if(this.getIntent().hasExtra("widgetBitmap")) {
            // Decodes the preview from the byte array extra.
            this.widgetBitmap = BitmapFactory.decodeByteArray(this.getIntent().getByteArrayExtra("widgetBitmap"), 0, this.getIntent().getByteArrayExtra("widgetBitmap").length);
        }

        this.widgetImage = this.findViewById(R.id.iv_gvg_widget_image);
        // Glide shows ic_widget_demo when the bitmap is missing or fails to load.
        RequestBuilder imageRequest = (RequestBuilder) com.bumptech.glide.Glide.with(this).load(this.widgetBitmap).error(R.drawable.ic_widget_demo);
        // The corner radius is taken from the qsb_host_view_height dimension.
        imageRequest.apply((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().transform(new RoundedCorners(this.getResources().getDimensionPixelSize(R.dimen.qsb_host_view_height)))).into(this.widgetImage);

        RecyclerView recyclerView = this.findViewById(R.id.rv_gvg_edit_widget_color_item_colours);
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.colorItems = new ArrayList<>();
        // Order matters for the preselection: 0 default, 1 transparent, 2 white, 3 black, 4
        // custom. The default colour depends on themeEnabled.
        this.colorItems.add(new AlternateEventViewHolder(this.getResources().getString(R.string.gvgwidgetcustomedefault), (ThemeHelper.themeEnabled ? ContextCompat.getColor(this, R.color.material_charcoal_grey_900) : ContextCompat.getColor(this, R.color.material_sage_grey_10))));
        this.colorItems.add(new AlternateEventViewHolder(this.getResources().getString(R.string.gvgwidgetcustometransparent), ContextCompat.getColor(this, R.color.material_transparent_background)));
        this.colorItems.add(new AlternateEventViewHolder(this.getResources().getString(R.string.gvgwidgetcustomewhite), ContextCompat.getColor(this, R.color.material_sage_grey_10)));
        this.colorItems.add(new AlternateEventViewHolder(this.getResources().getString(R.string.gvgwidgetcustomeblack), ContextCompat.getColor(this, R.color.material_charcoal_grey_900)));
        // The last entry shows the colour the screen opened with.
        this.colorItems.add(new AlternateEventViewHolder(this.getResources().getString(R.string.yourpickclaantitle), Color.parseColor(this.originalColor)));

        int initialSelection = 0;
        // Only an explicitly stored colour moves the selection off index 0.
        if(((LauncherPrefs) this.prefs).sharedPreferences.contains(this.providerName)) {
            // Select the matching preset, otherwise the last (custom) entry
            String selectedColor = ((LauncherPrefs) this.prefs).getThemeColor(this.providerName);
            int lastIndex = this.colorItems.size() - 1;
            initialSelection = 1;
            // Checks indices 1 up to lastIndex - 1 as hex strings with alpha, ignoring case.
            // Example: a saved white colour stops at 2; no match ends the loop at 4, the custom
            // entry.
            while(initialSelection < lastIndex) {
                if(selectedColor.equalsIgnoreCase(WidgetHostUtils.colorToHex(((AlternateEventViewHolder)this.colorItems.get(initialSelection)).color, true))) {
                    break;
                }
                ++initialSelection;
            }
            if(initialSelection >= lastIndex) {
                initialSelection = lastIndex;
            }
        }

        WidgetEditClickListener clickListener = new WidgetEditClickListener(this, 3);
        // Field names stand as declared: widgetEntries takes the list, colorEntries the listener,
        // and thumbnailSize the preselected index.
        EditWidgetAdapter adapter = new EditWidgetAdapter(0);
        adapter.host = this;
        adapter.widgetEntries = this.colorItems;
        adapter.colorEntries = clickListener;
        adapter.thumbnailSize = initialSelection;
        this.colorAdapter = adapter;
        recyclerView.setAdapter(this.colorAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.edit_widget_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // A null widgetBitmap (no extra) throws here and is caught and logged by the handler
            // below.
            if(!this.widgetBitmap.isRecycled()) {
                this.widgetBitmap.recycle();
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The done item saves and finishes; any other item goes to the default handling.
        if(item.getItemId() == R.id.done) {
            this.saveChanges();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
