/*
 * Looks up the five child views of one zone list row once, so ZoneListAdapter can fill them on
 * every bind without searching the row again. Each view is found by ID in the inflated row inside
 * the constructor. A layout without one of these IDs fails right there at the null check instead
 * of later while binding.
 */
package app.talterel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.launcher3.R;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneItemViewHolder extends ViewHolder {
    public final TextView cityText;
    public final TextView countryText;
    public final TextView timeText;
    public final TextView gmtText;
    /**
     * Kept as a plain View because the adapter only changes its visibility.
     */
    public final View checkView;

    public ZoneItemViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.cityName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.cityText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.countryName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.countryText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.currentTime);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.timeText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.gmtOffset);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.gmtText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.checkIcon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.checkView = viewFindViewById5;
    }
}
