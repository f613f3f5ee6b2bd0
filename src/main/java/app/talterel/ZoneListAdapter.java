/*
 * Fills a RecyclerView from the activity's filtered zone list, one row per ZoneEntry. Each bind
 * shows the city, the country when it is not empty, the current time in that zone in the device's
 * time format, and the zone's GMT offset. It also marks the selected zone and sets a click
 * listener that carries the entry. The list belongs to the activity and is read fresh on every
 * count and bind, so the adapter has to be notified whenever the activity changes it.
 */
package app.talterel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ads2.StringUtils;
import app.settings.ui.GenericClickListener;

import com.android.launcher3.R;
import com.android.launcher3.widget.clock.TalteRelActivity;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.locale.LocaleUtils;

public final class ZoneListAdapter extends Adapter {
    public final TalteRelActivity activity;
    public final DateFormat timeFormat;
    public final Locale locale;
    /**
     * One Date and one DateFormat are reused for every bind and overwritten each time, so binding
     * has to stay on one thread.
     */
    public final Date date;

    public ZoneListAdapter(TalteRelActivity talteRelActivity) {
        this.activity = talteRelActivity;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(talteRelActivity);
        this.locale = LocaleUtils.getLocale(talteRelActivity);
        this.date = new Date();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return ((List) this.activity.filteredZones).size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        ZoneItemViewHolder zoneItemViewHolder = (ZoneItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(zoneItemViewHolder, "holder");
        TalteRelActivity talteRelActivity = this.activity;
        ZoneEntry zoneEntry = (ZoneEntry) ((List) talteRelActivity.filteredZones).get(position);
        String id = zoneEntry.zoneId;
        // A null zone ID stands for the device's current default zone.
        if (id == null) {
            id = TimeZone.getDefault().getID();
        }
        zoneItemViewHolder.cityText.setText(zoneEntry.city);
        TextView countryText = zoneItemViewHolder.countryText;
        String country = zoneEntry.country;
        countryText.setText(country);
        // GONE hides the country entirely so an empty one takes no space.
        countryText.setVisibility(country.length() != 0 ? View.VISIBLE : View.GONE);
        Date date = this.date;
        date.setTime(System.currentTimeMillis());
        TimeZone timeZone = TimeZone.getTimeZone(id);
        DateFormat dateFormat = this.timeFormat;
        // Setting the zone on the shared formatter before formatting makes the same instant show
        // as the local time of this row's zone.
        dateFormat.setTimeZone(timeZone);
        zoneItemViewHolder.timeText.setText(dateFormat.format(date));
        Intrinsics.checkNotNull(id);
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(this.locale, "locale");
        // This offset is measured from UTC, not from the device zone as in getOffsetLabel, and it
        // includes daylight saving now in effect: 330 minutes shows "GMT+5:30", and zero shows a
        // plain "GMT".
        int rawOffset = TimeZone.getTimeZone(id).getOffset(currentTimeMillis) / 60000;
        String gmtLabel = rawOffset != 0 ? StringUtils.prepend("GMT", TimeZoneFormatter.formatOffset(rawOffset, this.locale)) : "GMT";
        zoneItemViewHolder.gmtText.setText(gmtLabel);
        // The check mark only shows on the zone that is currently chosen.
        zoneItemViewHolder.checkView.setVisibility(Intrinsics.areEqual(zoneEntry.zoneId, talteRelActivity.widgetLabel) ? View.VISIBLE : View.INVISIBLE);
        // The listener gets the activity and this row's entry, so a tap acts on the zone that was
        // bound, not on the current position.
        zoneItemViewHolder.itemView.setOnClickListener(new GenericClickListener(talteRelActivity, 6, zoneEntry));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i5) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zone, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new ZoneItemViewHolder(viewInflate);
    }
}
