/*
 * Shows an onboarding page with a native ad card and an animation that mirrors for right-to-left
 * layouts. The binding comes from bindingDelegate, built with IntroAdBindFunction and read through
 * the property handle in properties. Once the view exists, onViewCreated starts the ad load
 * through AdsInitializer, sets the mirroring, hides the container and sets the title click action.
 */
package app.onboarding;

import app.ads.ActionHandler;
import app.ads.ActionRunner;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.NativeAdLoader;
import app.binding.HiltFragmentBase;
import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;


import ui.binding.AnimationCardBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import app.util.CloseableUtils;

import app.ads.NativeAdInflater;

public final class IntroAdFragment extends HiltFragmentBase {
    /**
     * The property handle passed to the delegate on every getBinding call.
     */
    public static final KProperty[] properties;
    public static final Object Companion;
    public final ViewFragment bindingDelegate;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(IntroAdFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentIntroAdBinding;", 0);
        properties = new KProperty[]{bindingProperty};
        Companion = new Object();
    }

    public IntroAdFragment() {
        super(9);
        this.bindingDelegate = CloseableUtils.viewBinding(this, IntroAdBindFunction.INSTANCE);
    }

    public final AnimationCardBinding getBinding() {
        // Each call asks the delegate again, always with properties[0] as the property.
        return (AnimationCardBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    @Override // app.binding.HiltFragmentBase, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AdManager admobUtils = getAdmobUtils();
        FragmentActivity activity = requireActivity();
        CardView card = getBinding().card;
        String adUnitId = getString(2132017436);
        ActionHandler callback = new ActionHandler(12, this);
        NativeAdInflater adBinder = new NativeAdInflater(activity, admobUtils, 0);
        // The loader goes to AdsInitializer.runWhenInitialized rather than being run here. The ad
        // is bound into the binding's card, and callback is given the outcome.
        AdsInitializer.runWhenInitialized(activity, new NativeAdLoader(adUnitId, activity, adBinder, card, callback));
        // 1 is LAYOUT_DIRECTION_RTL. The scale is set in both branches, so the animation is
        // mirrored exactly when the layout runs right-to-left.
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            getBinding().animationView.setScaleX(-1.0f);
        } else {
            getBinding().animationView.setScaleX(1.0f);
        }
        // The container keeps its space in the layout but is not drawn.
        getBinding().container.setVisibility(View.INVISIBLE);
        ViewAnimations.setOnClickAction(getBinding().titleText, new ActionRunner(10, this));
    }
}
