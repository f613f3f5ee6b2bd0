/*
 * Sets up a screen with two option rows under a titled header. A native ad goes into the top card
 * and the header's action area is hidden. Each row gets its icon, title, badge state and click
 * action through setupOption. Each row's action is an AppsOptionsAction built with this fragment
 * and a distinct index, 0 or 1.
 */
package com.android.launcher3.settings.ui.applock;

import app.ads.ActionHandler;
import app.ads.ActionRunner;
import app.ads.AdManager;

import androidx.navigation.NavOptions;

import app.binding.HiltFragmentBase;
import app.binding.ViewClickHandler;

import app.settings.ui.AppsOptionsAction;
import app.settings.ui.AppsOptionsBinder;

import app.util.CloseableUtils;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import ui.binding.DoubleCardBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import kotlin.reflect.KProperty;

public final class AppsOptionsFragment extends HiltFragmentBase {
    public static final KProperty[] bindingProperties;
    public final ViewFragment binding = CloseableUtils.viewBinding(this, AppsOptionsBinder.binder);
    /**
     * Navigation options that carry the settings enter, exit, pop-enter and pop-exit animations,
     * built once per fragment instance.
     */
    public final NavOptions toggleStyle = new NavOptions.Builder().setEnterAnim(com.android.launcher3.R.anim.settings_enter).setExitAnim(com.android.launcher3.R.anim.settings_exit).setPopEnterAnim(com.android.launcher3.R.anim.settings_pop_enter).setPopExitAnim(com.android.launcher3.R.anim.settings_pop_exit).build();

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AppsOptionsFragment.class, "binding",
                "getBinding()Lcom/android/launcher3/databinding/FragmentAppsOptionsBinding;", 0);
        bindingProperties = new KProperty[]{bindingProperty};
    }

    public AppsOptionsFragment() {
        super(1);
    }

    /**
     * Fills one option row through its child view ids and wraps action in an ActionRunner for
     * clicks. The badge follows isPro inversely: the first row here passes false and shows its
     * badge, while the second passes true and hides it.
     */
    public static void setupOption(View option, int icon, int title, boolean isPro, Function0 action) {
        ((ImageView) option.findViewById(2131362716)).setImageResource(icon);
        ((TextView) option.findViewById(2131362718)).setText(title);
        // Hidden as INVISIBLE, so the badge still takes its layout space and the rows stay aligned.
        option.findViewById(2131362714).setVisibility(isPro ? View.INVISIBLE : View.VISIBLE);
        ViewAnimations.setOnClickAction(option, new ActionRunner(3, action));
    }

    public final DoubleCardBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (DoubleCardBinding) binding.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager admobUtils = getAdmobUtils();
        FragmentActivity activity = requireActivity();
        CardView adContainer = getBinding().card;
        String adUnit = getString(2132017420);
        admobUtils.loadNativeAd(activity, adContainer, adUnit, new ActionHandler(2, this));
        getBinding().switchRow.title.setText(getString(2132017253));
        // Only the title and back button of the header stay in use on this screen.
        getBinding().switchRow.actionLayout.setVisibility(View.GONE);
        View backButton = (LinearLayout) getBinding().switchRow.backButton;
        ViewClickHandler pressHandler = new ViewClickHandler(1, this);
        backButton.setOnClickListener(pressHandler);
        setupOption(getBinding().first.rootView, 2131231130, 2132017261, false, new AppsOptionsAction(this, 0));
        // The two rows differ only in icon, title, badge flag and action index.
        setupOption(getBinding().second.rootView, 2131231133, 2132017244, true, new AppsOptionsAction(this, 1));
    }
}
