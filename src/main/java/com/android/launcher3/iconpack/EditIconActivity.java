package com.android.launcher3.iconpack;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.iconpicker.EditIconClickListener;
import app.iconpicker.IconPack;
import app.iconpicker.IconPackAdapter;
import app.iconpicker.IconPackXml;
import app.iconpicker.PackageIconInfo;

import asynctask.GlassView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Edits one app's icon and title (started from the edit-app list with "itemInfo" and
 * "currentIcon"): the icon from each installed pack, any icon of a pack (IconPickerActivity), or
 * the app's own, or a square crop of an image (CropImageActivity, request 203). Saving returns
 * "alternateIcon" (or "imageUri" for a crop) and "title" (EditIconClickListener action 2).
 */
public class EditIconActivity extends AppCompatActivity {

    /** The request code of the icon picker (ResolveInfoHolder starts it with 0). */
    public static final int REQUEST_CODE = 0;

    public String iconName;
    public String iconType;
    public EditText titleEdit;
    public Toolbar toolbar;
    public CharSequence originalTitle;
    public ImageView iconPreview;
    public Drawable defaultIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo info = getIntent().getParcelableExtra("itemInfo");
        Bitmap currentIcon = getIntent().getParcelableExtra("currentIcon");
        LauncherActivityInfoCompat activityInfo = info == null ? null : findActivity(info);
        if (activityInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_edit_icon);
        toolbar = findViewById(R.id.toolbar);
        titleEdit = findViewById(R.id.title_edit);
        iconPreview = findViewById(R.id.icon_preview);

        toolbar.setTitle(info.title);
        originalTitle = info.defaultTitle != null ? info.defaultTitle : activityInfo.getLabel();
        titleEdit.setText(info.title);
        defaultIcon = activityInfo.getIcon(0);
        BitmapDrawable current = currentIcon == null ? null : new BitmapDrawable(getResources(), currentIcon);
        iconPreview.setImageDrawable(GlassView.scaledIcon(this, current != null ? current : defaultIcon));

        ArrayList packInfos = loadIconPacks();
        IconPackAdapter icons = new IconPackAdapter(this, activityInfo, packInfos, current);
        icons.editor = this;
        RecyclerView iconList = findViewById(R.id.icons);
        iconList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        iconList.setAdapter(icons);
        IconPackAdapter packs = new IconPackAdapter(this, packInfos);
        packs.editor = this;
        RecyclerView packList = findViewById(R.id.packs);
        packList.setLayoutManager(new LinearLayoutManager(this));
        packList.setAdapter(packs);

        findViewById(R.id.button_cancel).setOnClickListener(new EditIconClickListener(this, 0));
        findViewById(R.id.button_save).setOnClickListener(new EditIconClickListener(this, 2));
        findViewById(R.id.button_reset_icon).setOnClickListener(new EditIconClickListener(this, 3));
        findViewById(R.id.button_reset_title).setOnClickListener(new EditIconClickListener(this, 4));
        findViewById(R.id.button_crop_image).setOnClickListener(new EditIconClickListener(this, 5));
    }

    /** The app's launchable activity, looked up again by its component and user. */
    private LauncherActivityInfoCompat findActivity(AppInfo info) {
        for (LauncherActivityInfoCompat activity : LauncherAppsCompat.getInstance(this)
                .getActivityList(info.componentName.getPackageName(), info.user)) {
            if (activity.getComponentName().equals(info.componentName)) {
                return activity;
            }
        }
        return null;
    }

    /** The installed icon packs: what answers the four icon-pack intents, one entry a package. */
    private ArrayList loadIconPacks() {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> found = new ArrayList<>();
        found.addAll(pm.queryIntentActivities(new Intent("com.novalauncher.THEME"), 0));
        found.addAll(pm.queryIntentActivities(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"), 0));
        found.addAll(pm.queryIntentActivities(new Intent("com.dlto.atom.launcher.THEME"), 0));
        found.addAll(pm.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("com.anddoes.launcher.THEME"), 0));
        HashMap<String, ResolveInfo> byPackage = new HashMap<>();
        for (ResolveInfo resolveInfo : found) {
            byPackage.put(resolveInfo.activityInfo.packageName, resolveInfo);
        }
        ArrayList packInfos = new ArrayList();
        for (ResolveInfo resolveInfo : byPackage.values()) {
            IconPack pack = IconPackXml.load(this, resolveInfo.activityInfo.packageName);
            if (pack != null) {
                packInfos.add(new PackageIconInfo(pack, resolveInfo, pm));
            }
        }
        return packInfos;
    }

    /** The icon picker's answer: that icon of that pack becomes the choice. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropper's answer (request 203): the cropped image's file becomes the icon.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Drawable icon = IconPackXml.loadImage(this, data.getData().toString());
            if (icon != null) {
                iconType = "imageUri";
                iconName = data.getData().toString();
                iconPreview.setImageDrawable(GlassView.scaledIcon(this, icon));
            }
            return;
        }
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String packageName = data.getStringExtra("packageName");
        String resource = data.getStringExtra("resource");
        Drawable icon = IconPackXml.loadResource(this, packageName, resource);
        if (icon != null) {
            iconType = "alternateIcon";
            iconName = IconPackXml.RESOURCE_PREFIX + packageName + "/" + resource;
            iconPreview.setImageDrawable(GlassView.scaledIcon(this, icon));
        }
    }
}
