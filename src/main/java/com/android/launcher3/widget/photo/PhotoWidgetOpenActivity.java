/*
 * Shows the photos of one photo widget full screen, opening at the file named by the "photo_file"
 * extra. onCreate loads the widget's files and closes when there are none. It resolves the start
 * index, then builds a FrameLayout with a horizontal snapping pager and three overlays: a back
 * button, a position counter and an open-in-gallery button. updateCounter refreshes the counter
 * text and the gallery button's visibility for currentIndex. It needs counter, openInGallery and a
 * non-empty photos list already set.
 */
package com.android.launcher3.widget.photo;

import androidx.recyclerview.widget.PagerSnapHelper;

import adapters.PhotoAdapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.UiCallback;

import com.android.launcher3.R;

import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.photo.viewer.PhotoOpenClickListener;
import app.photo.viewer.PhotoWidgetUtils;

import scroll.ScrollListener;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public final class PhotoWidgetOpenActivity extends Activity {
    public static final int DEFAULT_WIDGET_ID = 0;
    public int widgetId;
    /**
     * updateCounter calls photos.get with this index, so it must stay within the list's bounds.
     */
    public int currentIndex;
    public List photos;
    public TextView counter;
    public ImageView openInGallery;

    /**
     * The icon is tinted white over an oval of 0x66000000, a black at alpha 102 of 255 (about
     * 40%).
     */
    public final ImageView createIconButton(int iconResId) {
        ImageView button = new ImageView(this);
        button.setImageResource(iconResId);
        button.setColorFilter(-1);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x66000000);
        button.setBackground(bg);
        return button;
    }

    public final void updateCounter() {
        TextView counter = this.counter;
        List photos = this.photos;
        String str = "";
        // With 5 photos and currentIndex 2 this gives "3 / 5". A single photo gives an empty
        // counter.
        if (photos.size() > 1) {
            StringBuilder currentIndexPlusOne = new StringBuilder().append(this.currentIndex + 1).append(" / ");
            List photos2 = this.photos;
            str = currentIndexPlusOne.append(photos2.size()).toString();
        }
        counter.setText(str);

        int id = this.widgetId;
        List photos3 = this.photos;
        Uri originalUri = PhotoWidgetUtils.getOriginalUri(this, id, (File) photos3.get(this.currentIndex));
        ImageView imageView = this.openInGallery;
        // The gallery button is shown only when the original can still be opened and read
        boolean originalReadable = false;
        if (originalUri != null) {
            try {
                // Reading one byte proves the original can still be opened. Any exception on the
                // way leaves the button hidden.
                InputStream is = getContentResolver().openInputStream(originalUri);
                if (is != null) {
                    try {
                        is.read();
                    } catch (Throwable t) {
                        // closeFinally closes the stream while keeping the read failure as the
                        // exception that propagates.
                        CloseableKt.closeFinally(is, t);
                        throw t;
                    }
                    is.close();
                }
                originalReadable = true;
            } catch (Exception e) {
                originalReadable = false;
            }
        }
        imageView.setVisibility(originalReadable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("appWidgetId", 0);
        String photoFileName = getIntent().getStringExtra("photo_file");
        // Widget id 0 yields an empty list, so the finish just below handles a missing id too.
        photos = widgetId == 0 ? EmptyList.INSTANCE : PhotoWidgetUtils.loadPhotos(this, widgetId);
        if (photos.isEmpty()) {
            finish();
            return;
        }
        List photos = this.photos;
        Iterator it = photos.iterator();
        int index = 0;
        // Linear search by file name that leaves index at -1 when nothing matches.
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((File) it.next()).getName(), photoFileName))
                break;
            else
                index++;
        }
        int foundIndex = index;
        // A missing "photo_file" extra compares null against each name, never matches, and so
        // starts at the first photo.
        currentIndex = foundIndex >= 0 ? foundIndex : 0;

        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);

        ImageView backButton = createIconButton(R.drawable.ic_arrow_back);
        // Sizes are in dp. At density 2 this padding is 28, 22, 16 and 22 pixels.
        backButton.setPadding((int) (14 * density), (int) (11 * density), (int) (8 * density), (int) (11 * density));
        backButton.setContentDescription(getString(android.R.string.cancel));
        backButton.setOnClickListener(new PhotoOpenClickListener(this, 0));

        ImageView openInGallery = createIconButton(R.drawable.ic_browse);
        // The gallery icon keeps its own colours instead of the white tint from createIconButton.
        openInGallery.clearColorFilter();
        openInGallery.setPadding((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        openInGallery.setOnClickListener(new PhotoOpenClickListener(this, 1));
        this.openInGallery = openInGallery;

        TextView counterView = new TextView(this);
        counterView.setTextColor(-1);
        counterView.setTextSize(15.0f);
        counterView.setGravity(Gravity.CENTER);
        this.counter = counterView;

        RecyclerView pager = new RecyclerView(this, null);
        pager.setLayoutManager(new LinearLayoutManager(this, 0, false));
        pager.setAdapter(new PhotoAdapter(this, 2, new UiCallback(root, backButton, this, 2)));
        // PagerSnapHelper makes a fling stop on exactly one photo, so the list acts as a pager.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.scrollToPosition(currentIndex);
        pager.addOnScrollListener(new ScrollListener(5, this));
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));

        int buttonSize = (int) (40 * density);
        int buttonMargin = (int) (16 * density);
        // 8388659 is Gravity.TOP | START, putting the back button in the top-start corner.
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388659);
        backParams.setMargins(buttonMargin, buttonMargin, buttonMargin, 0);
        root.addView(backButton, backParams);

        TextView counterView2 = counter;
        // 49 is TOP | CENTER_HORIZONTAL, with wrap-content width and the buttons' height.
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(-2, buttonSize, 49);
        counterParams.topMargin = buttonMargin;
        root.addView(counterView2, counterParams);

        ImageView galleryButton = this.openInGallery;
        // 8388661 is TOP | END, placing the gallery button opposite the back button.
        FrameLayout.LayoutParams galleryParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388661);
        galleryParams.setMargins(buttonMargin, buttonMargin, buttonMargin, 0);
        root.addView(galleryButton, galleryParams);

        setContentView(root);
        // It runs last because it reads counter and openInGallery, which are only assigned above.
        updateCounter();
    }

}
