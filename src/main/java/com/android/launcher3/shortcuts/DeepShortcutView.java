package com.android.launcher3.shortcuts;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.ShortcutInfo;

import shortcuts.ShortcutInfoCompat;

/** One deep shortcut of an app in its long-press popup: the shortcut's icon and label on a row. */
public class DeepShortcutView extends FrameLayout {
    public ShortcutInfo info;
    public ShortcutInfoCompat detail;
    public final BubbleTextView bubbleText;
    public final View iconView;

    public DeepShortcutView(Context context) {
        super(context);
        int size = getResources().getDimensionPixelSize(com.android.launcher3.R.dimen.deep_shortcut_icon_size);
        bubbleText = new BubbleTextView(context);
        bubbleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        bubbleText.setPadding(size * 3 / 2, 0, size / 2, 0);
        addView(bubbleText, new LayoutParams(LayoutParams.MATCH_PARENT, size * 2));
        iconView = new View(context);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START);
        lp.leftMargin = size / 4;
        addView(iconView, lp);
    }

    public View getIconView() {
        return iconView;
    }

    public BubbleTextView getBubbleText() {
        return bubbleText;
    }

    /** A new home-screen item for this shortcut (its place is set when it is added). */
    public ShortcutInfo getFinalInfo() {
        ShortcutInfo item = new ShortcutInfo();
        item.itemType = info.itemType;
        item.title = info.title;
        item.intent = info.intent;
        item.iconBitmap = info.iconBitmap;
        item.user = info.user;
        return item;
    }
}
