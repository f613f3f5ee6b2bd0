package com.android.launcher3.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;

import app.dispatch.FolderInfo;
import app.dispatch.IconLayoutConfig;
import app.dispatch.ItemInfoUpdater;
import app.folder.shape.FolderIconBackground;

/**
 * A folder on the home screen: its shaped preview background (FolderIconBackground) with the first
 * items' icons drawn small on it in a grid, and its name below. A tap opens the Folder.
 */
public class FolderIcon extends FrameLayout {
    public static final int MAX_PREVIEW = 4;

    public final Launcher launcher;
    public FolderInfo info;
    public Folder folder;
    public final TextView folderName;
    public final FolderIconBackground background = new FolderIconBackground();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundWidth = -1;

    public FolderIcon(Context context) {
        super(context);
        launcher = Launcher.getLauncher(context);
        setWillNotDraw(false);
        folderName = new TextView(context);
        IconLayoutConfig profile = launcher.deviceProfile;
        folderName.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, profile.iconTextSizePx);
        folderName.setTextColor(0xFFFFFFFF);
        folderName.setGravity(Gravity.CENTER_HORIZONTAL);
        folderName.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = profile.iconSizePx + profile.iconDrawablePaddingPx;
        addView(folderName, lp);
    }

    public static FolderIcon fromInfo(Launcher launcher, FolderInfo info) {
        FolderIcon icon = new FolderIcon(launcher);
        icon.info = info;
        icon.setTag(info);
        icon.folderName.setText(info.title);
        icon.setContentDescription(info.title);
        icon.folder = new Folder(launcher, icon);
        icon.setOnClickListener(v -> icon.folder.open());
        icon.setOnLongClickListener(launcher);
        return icon;
    }

    /** Adds the item as the folder's last item and saves it as held by the folder. */
    public void addItem(ShortcutInfo item) {
        item.rank = info.contents.size();
        info.contents.add(item);
        ItemInfoUpdater.moveItem(launcher, item, info.id, 0,
                item.rank % FolderPagedView.GRID_COLUMNS, item.rank / FolderPagedView.GRID_COLUMNS, 1, 1);
        invalidate();
    }

    /** Takes the item out of the folder (it was moved elsewhere); the others keep their order. */
    public void removeItem(ShortcutInfo item) {
        info.contents.remove(item);
        ArrayList<ShortcutInfo> contents = info.contents;
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).rank = i;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && w != backgroundWidth) {
            backgroundWidth = w;
            background.initialize(getContext(), getResources().getDisplayMetrics(), launcher.deviceProfile, this, w, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (backgroundWidth > 0) {
            background.drawShadow(canvas, paint);
            drawPreviewItems(canvas);
            background.drawStroke(canvas, paint);
        }
        super.dispatchDraw(canvas);
    }

    /** The first items' icons, two by two, inside the background. */
    private void drawPreviewItems(Canvas canvas) {
        int size = background.iconSize;
        int cell = size / 2;
        int inset = cell / 6;
        for (int i = 0; i < Math.min(MAX_PREVIEW, info.contents.size()); i++) {
            ShortcutInfo item = info.contents.get(i);
            if (item.iconBitmap == null) {
                continue;
            }
            Drawable d = new FastBitmapDrawable(item.iconBitmap);
            int left = background.offsetX + (i % 2) * cell + inset;
            int top = background.offsetY + (i / 2) * cell + inset;
            d.setBounds(left, top, left + cell - 2 * inset, top + cell - 2 * inset);
            d.draw(canvas);
        }
    }
}
