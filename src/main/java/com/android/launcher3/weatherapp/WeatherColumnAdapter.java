/*
 * Binds a list of hourly forecasts to RecyclerView columns, one column per Hourly entry. Columns
 * are inflated with an inflater built in the constructor from a themed context. Each bind writes
 * either the formatted hour or the localized "now" string, then the rounded temperature with a
 * unit suffix. It also loads, through Glide at 26dp, an icon that WeatherYahooIconProvider
 * resolves from the first weather entry. The list is stored as given, not copied, so later changes
 * to it are what the adapter counts and binds.
 */
package com.android.launcher3.weatherapp;

import utils.UiUtils;

import theme.Theme;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.theme3.ThemeHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.weatherapp.locationaddress.Constants;
import com.android.launcher3.weatherapp.modelcustom.Hourly;

import java.util.Calendar;
import java.util.List;

public class WeatherColumnAdapter extends RecyclerView.Adapter<WeatherColumnAdapter.ViewHolder>{

    private Context mContext;
    private List<Hourly> mHourlyList;
    private WeatherYahooIconProvider iconProvider;

    public WeatherColumnAdapter(Context context, List<Hourly> list) {
        mContext = context;
        iconProvider = new WeatherYahooIconProvider(mContext);
        this.mHourlyList = list;
        // Every column is inflated through this themed context, so the layout picks up that
        // theme's styles.
        mLayoutInflater = LayoutInflater.from(ThemeHelper.getThemedContext(context, 4));
        mTheme = UiUtils.getThemeManager().getTheme(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.weather_column_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Hourly hourlyWeather = mHourlyList.get(position);
        String hourlyTime = UiUtils.formatHour(hourlyWeather.getHour());
        Calendar calendar = Calendar.getInstance();
        // The current hour of day is compared as a plain decimal string, so the "now" label
        // appears only when formatHour returns the same form; for example, 14 matches "14" but not
        // "14:00".
        if ((calendar.get(Calendar.HOUR_OF_DAY) + "").equals(hourlyTime)) {
            holder.tvDay.setText(mContext.getResources().getString(R.string.now));
        } else {
            holder.tvDay.setText(hourlyTime);
        }
        // %.0f rounds to a whole number, so 21.6 shows as "22" followed by the TEMP suffix.
        holder.tvLow.setText(String.format("%.0f%s", hourlyWeather.getTemp(),
                Constants.TEMP));

        // Fallback icon when no weather data is available
        int icon = 2131230994;
        // Only the first weather entry picks the icon, and the fallback stays when the list or its
        // first element is null.
        if (hourlyWeather.getWeather() != null && hourlyWeather.getWeather().get(0) != null) {
            icon = iconProvider.getIcon(hourlyWeather.getWeather().get(0).getIcon());
        }
        RequestOptions requestOptions = new RequestOptions();
        // The icon is requested at 26dp square, converted to pixels for the device density before
        // Glide loads it.
        requestOptions.override(UiUtils.dpToPx(26, mContext),
                UiUtils.dpToPx(26, mContext));
        Glide.with(mContext).load(icon).apply(requestOptions).into(holder.imageAvatar);
    }

    @Override
    public int getItemCount() {
        return mHourlyList.size();
    }

    /**
     * Holds the views found once when a column is inflated, so each bind reuses them instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView tvHigh, tvLow;
        ImageView imageAvatar;
        TextView tvDay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvLow = (TextView) itemView.findViewById(R.id.tv_low);
            tvHigh = (TextView) itemView.findViewById(R.id.tv_high);
            imageAvatar = (ImageView) itemView.findViewById(R.id.imageAvatar);
        }
    }

    private final LayoutInflater mLayoutInflater;
    private final Theme mTheme;
}
