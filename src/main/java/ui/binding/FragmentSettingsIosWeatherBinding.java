/*
 * Holds the weather settings screen's views as final fields, set once by the constructor. It looks
 * nothing up itself, so the caller supplies every view, with the toolbar already wrapped as a
 * ListFooterBinding.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

/**
 * The weather settings screen (fragment_settings_ios_weather): the unit and refresh-interval rows
 * with their value labels, the toolbar and the ad card. Built by WeatherSettingsBinder.
 */
public final class FragmentSettingsIosWeatherBinding implements LayoutBinding {
    public final ConstraintLayout refreshRow;
    public final ConstraintLayout unitRow;
    public final CardView adContainer;
    public final AppCompatTextView refreshTimeText;
    public final ListFooterBinding header;
    public final AppCompatTextView unitTitle;
    public final AppCompatTextView weatherUnitText;

    /**
     * Callers pass views by position in this order. The two rows share one type and the three
     * texts share another, so a swapped argument still compiles but binds the wrong view.
     */
    public FragmentSettingsIosWeatherBinding(ConstraintLayout refreshRow, ConstraintLayout unitRow, CardView adContainer,
            AppCompatTextView refreshTimeText, ListFooterBinding header, AppCompatTextView unitTitle,
            AppCompatTextView weatherUnitText) {
        this.refreshRow = refreshRow;
        this.unitRow = unitRow;
        this.adContainer = adContainer;
        this.refreshTimeText = refreshTimeText;
        this.header = header;
        this.unitTitle = unitTitle;
        this.weatherUnitText = weatherUnitText;
    }
}
