/*
 * Shows the built-in wallpapers as a horizontal row of thumbnails above a large preview, and lets
 * the user choose one of them or an image from the system content picker. onCreate copies
 * WallpaperItems into wallpapers, marks the stored choice, hands the list to OptionAdapter and
 * shows the marked item in the preview. A thumbnail tap reaches selectOption through the adapter's
 * DispatchFunction, and the buttons run WallpaperActivityAction variants. showSetWallpaperDialog
 * confirms, then runs action 3 after an interstitial or at once. storeUriWallpaper keeps a reduced
 * JPEG copy of a picked image, and the blur switch writes pref_enableBlur directly.
 */
package com.android.launcher3.settings.ui.wallpaper;

import app.activity.BaseActivity;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import app.settings.wiring.ActivityInjector;
import app.settings.wiring.ViewBindingFactory;
import app.actions.CallbackDispatcher;
import app.invalidation.DispatchFunction;
import app.ui5.ViewAnimations;
import app.wallpaper.WallpaperActivityAction;
import app.wallpaper.WallpaperActivityClickListener;
import app.wallpaper.WallpaperItem;
import app.wallpaper.WallpaperItems;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ui.binding.WallpaperBinding;

/**
 * Wallpaper screen: the permission screen opens it at the end of the intro ("start_from_intro"), and the
 * settings open it. One of the built-in wallpapers or a picked image is applied through WallpaperManager
 * (WallpaperActivityAction 3), and the choice is stored as pref_wallpaperId / pref_wallpaperUri.
 */
public final class WallpaperActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateProvider;
    public final Object bindingLazy;

    public static int INIT_MARKER;
    /** The built-in wallpapers, each a copy, so picking one never changes WallpaperItems. */
    public ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    /** A picked image; while set, it is applied instead of a built-in wallpaper. */
    public Uri selectedUri;
    /**
     * Registered in the constructor because registerForActivityResult must run before the activity
     * starts; the picked content URI goes to CallbackDispatcher 13.
     */
    public final ActivityResultLauncher<String> pickImageLauncher;
    /**
     * A field initializer, so it runs before the constructor body; each tap calls selectOption
     * with the tapped WallpaperItem.
     */
    public final OptionAdapter adapter = new OptionAdapter(new DispatchFunction(1, this, WallpaperActivity.class, "selectOption",
            "selectOption(Lapp/wallpaper/WallpaperItem;)V", 0, 2));

    public WallpaperActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 6));
        // NONE means the lazy value has no locking, so the binding must only be read on the main
        // thread; the first read, in onCreate, creates it.
        bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 6));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackDispatcher(13, this));
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads from each creating a manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final WallpaperBinding binding() {
        return (WallpaperBinding) ((kotlin.Lazy) this.bindingLazy).getValue();
    }

    public final WallpaperBinding getBinding() {
        return binding();
    }

    public final LauncherPrefsBase prefs() {
        return ThemeUtils.getPrefs(this);
    }

    /**
     * Runs the base onCreate before any view is set. The Hilt saved-state holder gets the default
     * creation extras only while it is still invalid.
     */
    public final void initialize(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHolder = componentManager().getSavedStateHandleHolder();
            savedStateProvider = savedStateHolder;
            if (savedStateHolder.isInvalid()) {
                savedStateProvider.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initialize(savedInstanceState);
        setContentView(binding().rootView);
        WallpaperBinding binding = binding();

        // The stored built-in wallpaper starts picked, unless a picked image is the current wallpaper.
        LauncherPrefs prefs = (LauncherPrefs) prefs();
        // The empty default means "no image stored", so imageStored is false unless a picked
        // image's URI was saved.
        boolean imageStored = !prefs.sharedPreferences.getString("pref_wallpaperUri", "").isEmpty();
        int storedId = prefs.getWallpaperId2();
        for (Object item : WallpaperItems.items) {
            WallpaperItem option = (WallpaperItem) item;
            // With stored id 3 and no stored URI, only the option with id 3 is selected. With a
            // stored URI, none is selected, so showPreview leaves the preview as the layout set
            // it.
            wallpapers.add(new WallpaperItem(option.id, option.resId, !imageStored && option.id == storedId));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // ListAdapter ignores a later submitList of this same list instance, so a changed
        // selection must be submitted as a new list.
        adapter.submitList(wallpapers);
        showPreview();

        ViewAnimations.setOnClickAction(binding.backButton, new WallpaperActivityAction(this, 4));
        ViewAnimations.setOnClickAction(binding.pickButton, new WallpaperActivityAction(this, 2));
        ViewAnimations.setOnClickAction(binding.applyButton, new WallpaperActivityAction(this, 5));
        // With the list visible, a tap passes true and hides the controls; with it hidden, the tap
        // passes false and brings them back.
        binding.previewImage.setOnClickListener(v -> setPreviewMode(binding.recyclerView.getVisibility() == View.VISIBLE));
        binding.loadingView.setOnClickListener(new WallpaperActivityClickListener(this, 1));
        binding.switchView.setChecked(prefs.sharedPreferences.getBoolean("pref_enableBlur", true));
        binding.switchView.setOnCheckedChangeListener((button, checked) ->
                prefs.sharedPreferences.edit().putBoolean("pref_enableBlur", checked).apply());
    }

    /**
     * Does not stop at the first match. If several options were marked, the last one ends up in
     * the preview; if none is marked, the preview keeps its current image.
     */
    private void showPreview() {
        for (WallpaperItem option : wallpapers) {
            if (option.selected) {
                binding().previewImage.setImageResource(option.resId);
            }
        }
    }

    /** Asks before applying; applying runs after an interstitial, or at once when none is ready. */
    public final void showSetWallpaperDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.wallpaper_set_question)
                .setPositiveButton(R.string.wallpaper_set, (dialog, which) ->
                        getAdmobUtils().showInterstitialOrRun(this, new WallpaperActivityAction(this, 3)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The full-screen preview hides the list and the buttons; a tap on it comes back. */
    public final void setPreviewMode(boolean preview) {
        // The same value drives both the list and the apply row, so they are always hidden or
        // shown together.
        int controls = preview ? View.GONE : View.VISIBLE;
        binding().recyclerView.setVisibility(controls);
        binding().applyLayout.root.setVisibility(controls);
        // The loading cover is hidden in both modes; only setInteractive(false) shows it.
        binding().loadingView.setVisibility(View.GONE);
    }

    /** While a wallpaper is applied, the list and the buttons take no clicks and the loading cover shows. */
    public final void setInteractive(boolean interactive) {
        // Disabling the RecyclerView itself does not disable its thumbnails. The loading cover
        // shown below sits over them while this screen is not interactive.
        binding().recyclerView.setEnabled(interactive);
        binding().applyLayout.root.setEnabled(interactive);
        binding().backButton.setEnabled(interactive);
        binding().pickButton.setEnabled(interactive);
        binding().applyButton.setEnabled(interactive);
        binding().loadingView.setVisibility(interactive ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps a copy of a picked wallpaper as files/my_wallpaper.jpeg, at most the screen's size: the
     * home screen's blur reads it there when it cannot read the system wallpaper.
     */
    public static void storeUriWallpaper(WallpaperActivity activity, Context context, Uri uri, int width, int height) throws Exception {
        // First pass: inJustDecodeBounds reads only the image's size into outWidth and outHeight
        // and allocates no pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers the target. For example,
        // 4320×7680 with a 1080×1920 target goes 1, 2, 4 and stops because 540 < 1080, so it
        // decodes at 1080×1920.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        // A fresh stream is opened because the bounds pass has already consumed and closed the
        // first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode, and the exception reaches the
        // caller through the throws clause.
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + uri);
        }
        // Always the same file in the app's files directory, so each picked image replaces the
        // previous copy; JPEG quality is 90.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), "my_wallpaper.jpeg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only set in initialize when the application is a Hilt component manager, so it can still
        // be null here.
        SavedStateHandleHolder savedStateHolder = savedStateProvider;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    /** The built-in wallpapers as thumbnails; the picked one is marked, a tap hands its option to onItemClick. */
    public static final class OptionAdapter extends ListAdapter<WallpaperItem, RecyclerView.ViewHolder> {
        public final Function1 onItemClick;

        public OptionAdapter(Function1 onItemClick) {
            super(new DiffUtil.ItemCallback<WallpaperItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull WallpaperItem oldItem, @NonNull WallpaperItem newItem) {
                    // Identity is the wallpaper id, so DiffUtil can tell a moved item from a new
                    // one.
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(@NonNull WallpaperItem oldItem, @NonNull WallpaperItem newItem) {
                    // Only a change of selected counts as changed content and triggers a rebind.
                    return oldItem.selected == newItem.selected;
                }
            });
            this.onItemClick = onItemClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView thumb = new ImageView(parent.getContext());
            // 72 dp wide and twice that tall; at density 2.0 this gives 144×288 px.
            int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
            thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size * 2));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // thumbnail.
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WallpaperItem option = getItem(position);
            ImageView thumb = (ImageView) holder.itemView;
            thumb.setImageResource(option.resId);
            // Unselected thumbnails are dimmed to 60% opacity, and setSelected lets state-based
            // drawables mark the picked one.
            thumb.setAlpha(option.selected ? 1f : 0.6f);
            thumb.setSelected(option.selected);
            // The listener is set again on every bind, so a recycled thumbnail passes the option
            // now at its position, not the one it first showed.
            thumb.setOnClickListener(v -> onItemClick.invoke(option));
        }
    }
}
