package com.android.launcher3.folder;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

import app.dispatch.DragObject;
import app.dispatch.DragSource;

/**
 * An open folder: its name over the pages of its items, shown on the drag layer above the home
 * screen. Items start apps on a tap; a long press drags an item out of the folder (the folder
 * closes and the item is dropped on the home screen).
 */
public class Folder extends LinearLayout implements DragSource, View.OnLongClickListener {
    public final Launcher launcher;
    public final FolderIcon folderIcon;
    public final TextView folderName;
    public final FolderPagedView content;
    public boolean isOpen;

    public Folder(Context context, FolderIcon folderIcon) {
        super(context);
        launcher = Launcher.getLauncher(context);
        this.folderIcon = folderIcon;
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC2C2C2E);
        setClickable(true);
        int pad = launcher.deviceProfile.edgeMarginPx * 2;
        setPadding(pad, pad, pad, pad);
        folderName = new TextView(context);
        folderName.setTextColor(0xFFFFFFFF);
        folderName.setTextSize(22);
        folderName.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(folderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = new FolderPagedView(context, null);
        int side = launcher.deviceProfile.contentHeight * FolderPagedView.GRID_ROWS;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, side));
    }

    /** Shows the folder over the home screen; a tap outside closes it. */
    public void open() {
        if (isOpen) {
            return;
        }
        folderName.setText(folderIcon.info.title);
        content.bindItems(folderIcon.info.contents, launcher, this);
        int width = Math.min(launcher.dragLayer.getWidth(), launcher.deviceProfile.contentHeight * 4);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width > 0 ? width : FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        launcher.dragLayer.addView(this, lp);
        launcher.openFolder = this;
        isOpen = true;
    }

    public void close() {
        if (!isOpen) {
            return;
        }
        isOpen = false;
        launcher.dragLayer.removeView(this);
        if (launcher.openFolder == this) {
            launcher.openFolder = null;
        }
    }

    /** A long press on an item drags it out: the folder closes, the home screen takes the drop. */
    @Override
    public boolean onLongClick(View v) {
        if (!(v.getTag() instanceof ShortcutInfo) || launcher.dragController.isDragging()) {
            return false;
        }
        Rect bounds = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(v, bounds);
        int x = launcher.dragLayer.lastDownX >= 0 ? launcher.dragLayer.lastDownX : bounds.centerX();
        int y = launcher.dragLayer.lastDownY >= 0 ? launcher.dragLayer.lastDownY : bounds.centerY();
        launcher.dragController.startDrag(v, (ShortcutInfo) v.getTag(), this, x, y);
        close();
        return true;
    }

    @Override
    public boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public void onFlingToDeleteCompleted() {
    }

    /** An item that left the folder (moved to the home screen, or removed) is taken out of it. */
    @Override
    public void onDropCompleted(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        if (success) {
            folderIcon.removeItem((ShortcutInfo) d.dragInfo);
        }
    }
}
