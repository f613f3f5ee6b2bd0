/*
 * Binds one RecyclerView row per Daily entry: the weekday label, rounded min and max, a range bar
 * drawn on a scale shared by all rows, a precipitation chance, and an icon loaded with Glide. The
 * scale, unit and current temperature come from setScale and are read again at each bind. The list
 * is held by reference, so changes to it show up on the next bind.
 */
package com.android.launcher3.weatherapp;

import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.weatherapp.modelcustom.Daily;
import com.android.launcher3.weatherapp.ui.TempRangeBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeatherRowAdapter extends RecyclerView.Adapter<WeatherRowAdapter.MyViewHolder> {
    private Context mContext;
    private WeatherYahooIconProvider iconProvider;
    private List<Daily> mDailyList;

    private float mScaleMin = 0f;
    private float mScaleMax = 1f;
    private boolean mCelsius = true;
    private Float mCurrentTemp;

    public WeatherRowAdapter(Context context, List<Daily> dailyList) {
        mContext = context;
        iconProvider = new WeatherYahooIconProvider(context);
        mDailyList = dailyList;
    }

    /**
     * The argument is treated as epoch seconds and multiplied by 1000. The full weekday name is
     * formatted in the app's locale, and its first letter is uppercased with that same locale.
     */
    private String getDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis * 1000);
        Locale defaultLocale = LocaleUtils.DEFAULT_LOCALE;
        Locale locale = LocaleUtils.getLocale(mContext);
        String day = new SimpleDateFormat("EEEE", locale).format(calendar.getTime());
        return day.isEmpty() ? day : (day.substring(0, 1).toUpperCase(locale) + day.substring(1));
    }

    /**
     * Compares year and day of year in the device's default time zone, so a timestamp counts as
     * today only on the same calendar day.
     */
    private static boolean isToday(long millis) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis * 1000);
        Calendar today = Calendar.getInstance();
        return target.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     *  获取dailyList数量
     */
    @Override
    public int getItemCount() {
        return mDailyList.size();
    }

    /** Sets the temperature scale shared by the range bars and today's current temperature. */
    public void setScale(float min, float max, boolean celsius, @Nullable Float currentTemp) {
        // setScale does not notify the adapter, so rows already bound keep the old scale until
        // they are bound again.
        mScaleMin = min;
        mScaleMax = max;
        mCelsius = celsius;
        mCurrentTemp = currentTemp;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Daily daily = mDailyList.get(position);

        boolean today = isToday(daily.getDay().intValue());
        // The today row shows a fixed string resource instead of a weekday name.
        holder.txtDay.setText(today
                ? mContext.getString(2132017825)
                : getDate(daily.getDay().intValue()));
        // "%.0f" rounds to a whole number in the default locale, so 21.6 shows as "22".
        holder.txtMin.setText(String.format("%.0f", daily.getDailyTemp().getMin()));
        holder.txtMax.setText(String.format("%.0f", daily.getDailyTemp().getMax()));

        // Only today's row receives the current temperature. Every other row passes null, so it
        // draws just its min-to-max span on the shared scale.
        holder.bar.setRange(mScaleMin, mScaleMax,
                daily.getDailyTemp().getMin(), daily.getDailyTemp().getMax(),
                today ? mCurrentTemp : null, mCelsius);

        // Precipitation chance, shown only from 20% up.
        Float popFrac = daily.getPop();
        // Example: a pop of 0.25 becomes 25 and is shown as "25%"; 0.19 becomes 19 and the view is
        // hidden; null counts as 0. The text is set even while the view is hidden.
        int popPct = popFrac == null ? 0 : Math.round(popFrac * 100f);
        holder.txtPop.setVisibility(popPct >= 20 ? View.VISIBLE : View.GONE);
        holder.txtPop.setText(popPct + "%");

        // Loading the image of the respective weather state
        @DrawableRes int iconRes = (daily.getWeather() == null || daily.getWeather().isEmpty()
                || daily.getWeather().get(0) == null)
                ? 2131231029
                : iconProvider.getIcon(daily.getWeather().get(0).getIcon());
        // Each icon is requested at a 26dp square, converted to pixels for this device.
        RequestOptions requestOptions = new RequestOptions().override(ThemeUtils.dpToPx(mContext, 26), ThemeUtils.dpToPx(mContext, 26));
        Glide.with(mContext)
                .load(iconRes)
                .apply(requestOptions)
                .into(holder.imageItem);

    }


    /**
     *  定义viewHolder
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are looked up once per inflated row and reused each time the holder is
         * rebound.
         */
        TextView txtDay, txtMin, txtMax, txtPop;
        ImageView imageItem;
        TempRangeBarView bar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDay = (TextView) itemView.findViewById(R.id.txtDay);
            imageItem = (ImageView) itemView.findViewById(R.id.imageItem);
            txtMin = (TextView) itemView.findViewById(R.id.txtMin);
            txtMax = (TextView) itemView.findViewById(R.id.txtMax);
            txtPop = (TextView) itemView.findViewById(R.id.txtPop);
            bar = (TempRangeBarView) itemView.findViewById(R.id.bar);
        }
    }

    /**
     *  填充view布局
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131558580, parent, false);
        return new MyViewHolder(itemView);
    }
}
