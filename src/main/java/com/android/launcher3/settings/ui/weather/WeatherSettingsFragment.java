/*
 * Builds the weather settings screen once its view exists. It loads a native ad into the binding's
 * ad container, titles the header and wires its back button, shows the stored temperature unit and
 * refresh interval as text, and hands the unit and refresh rows to WeatherClickListener. The
 * binding is read through a Kotlin property delegate, so every access passes this fragment and the
 * property reference from bindingProperties.
 */
package com.android.launcher3.settings.ui.weather;

import app.ads.ActionHandler;

import app.ads.AdManager;

import app.binding.HiltFragmentBase;

import app.binding.ViewClickHandler;

import app.dispatch.ThemeUtils;

import app.prefs.LauncherPrefs;

import app.ui5.ViewAnimations;

import app.ui5.ViewFragment;

import app.util.CloseableUtils;

import app.weatherui.WeatherClickListener;

import app.weatherui.WeatherSettingsBinder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import ui.binding.FragmentSettingsIosWeatherBinding;

import com.android.launcher3.weatherapp.locationaddress.Constants;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import java.util.WeakHashMap;

public final class WeatherSettingsFragment extends HiltFragmentBase {
    /**
     * Holds the reflected reference to the binding property; index 0 is passed to binding.getValue
     * as the delegate's property key.
     */
    public static final KProperty[] bindingProperties;
    /**
     * Delegate that yields the binding built by WeatherSettingsBinder.BINDING_FACTORY; it is read
     * only through getValue with bindingProperties[0].
     */
    public final ViewFragment binding = CloseableUtils.viewBinding(this, WeatherSettingsBinder.BINDING_FACTORY);

    static {
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(WeatherSettingsFragment.class, "binding",
                "getBinding()Lcom/android/launcher3/databinding/FragmentSettingsIosWeatherBinding;", 0);
        Reflection.property1(bindingReference);
        bindingProperties = new KProperty[]{bindingReference};
    }

    public WeatherSettingsFragment() {
        super(12);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        AdManager admobUtils = getAdmobUtils();
        FragmentActivity requireActivity = requireActivity();
        CardView cardView = ((FragmentSettingsIosWeatherBinding) this.binding.getValue(this, bindingProperties[0])).adContainer;
        String string = getString(2132017845);
        admobUtils.loadNativeAd(requireActivity, cardView, string, new ActionHandler(20, this));

        final FragmentSettingsIosWeatherBinding streamReader = (FragmentSettingsIosWeatherBinding) this.binding.getValue(this, bindingProperties[0]);
        streamReader.header.title.setText(getString(2132017844));
        View view2 = streamReader.header.backButton;
        ViewClickHandler viewHandler = new ViewClickHandler(20, this);
        WeakHashMap animatorSets = ViewAnimations.animatorSets;
        view2.setOnClickListener(viewHandler);

        // The unit preference is matched exactly against the Celsius key; any other stored value,
        // including an unrecognised one, shows the second label.
        if (((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).getWeatherUnit2().equals(Constants.KEY_WEATHER_UNIT_C_DEGREE)) {
            streamReader.weatherUnitText.setText(getResources().getString(2132017834));
        } else {
            streamReader.weatherUnitText.setText(getResources().getString(2132017835));
        }

        // Label for the stored refresh interval; unknown values leave the text unchanged
        String refreshTime = ((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).weatherRefreshTime.getValue(LauncherPrefs.propertyDelegates[93]);
        // Switching on hashCode narrows the choice to one case, and the equals check in that case
        // confirms the exact string. For example "12" hashes to 49*31+50 = 1569 and is only then
        // compared, so a different string with the same hash sets nothing.
        switch (refreshTime.hashCode()) {
            case 49: if (refreshTime.equals("1")) { streamReader.refreshTimeText.setText(getString(2132017854)); } break;
            case 51: if (refreshTime.equals("3")) { streamReader.refreshTimeText.setText(getString(2132017855)); } break;
            case 54: if (refreshTime.equals("6")) { streamReader.refreshTimeText.setText(getString(2132017856)); } break;
            case 57: if (refreshTime.equals("9")) { streamReader.refreshTimeText.setText(getString(2132017857)); } break;
            case 1569: if (refreshTime.equals("12")) { streamReader.refreshTimeText.setText(getString(2132017858)); } break;
        }

        // Both rows get this fragment and the same binding; the last argument, 0 for the unit row
        // and 1 for the refresh row, is the only difference between the two listeners.
        streamReader.unitRow.setOnClickListener(new WeatherClickListener(this, streamReader, 0));
        streamReader.refreshRow.setOnClickListener(new WeatherClickListener(this, streamReader, 1));
    }
}
