/*
 * Fills the first of the intro pages that share the ShortcutListBinding layout, binding it lazily
 * through IntroBindFunction. Once the view exists, it starts a native ad load into the card and
 * mirrors the animation for right-to-left layouts. It also sets the title click action and loads
 * the fourth icon with Glide. It sets the title and footer text and the three icon drawables,
 * where only the first icon uses the different drawable.
 */
package app.onboarding;

import app.ads.ActionHandler;
import app.ads.ActionRunner;
import app.binding.HiltFragmentBase;
import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import app.util.CloseableUtils;

import ui.binding.ShortcutListBinding;


public final class IntroPageOneFragment extends HiltFragmentBase {
    public static final KProperty[] properties;
    public static final Object Companion;
    public final ViewFragment bindingDelegate;

    static {
        // Property handle the binding delegate needs on each getBinding call.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(IntroPageOneFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentIntroBinding;", 0);
        properties = new KProperty[]{bindingProperty};
        Companion = new Object();
    }

    public IntroPageOneFragment() {
        super(6);
        this.bindingDelegate = CloseableUtils.viewBinding(this, IntroBindFunction.INSTANCE);
    }

    public final ShortcutListBinding getBinding() {
        return (ShortcutListBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    @Override // app.binding.HiltFragmentBase, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Unlike the ad page, the native ad is requested directly through loadNativeAd, into the
        // binding's card, with an ActionHandler for the result.
        getAdmobUtils().loadNativeAd(requireActivity(), getBinding().card, getString(2132017433), new ActionHandler(10, this));
        // 1 is LAYOUT_DIRECTION_RTL. Both branches set the scale, so the animation faces the
        // layout direction.
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            getBinding().animationView.setScaleX(-1.0f);
        } else {
            getBinding().animationView.setScaleX(1.0f);
        }
        ViewAnimations.setOnClickAction(getBinding().titleText, new ActionRunner(7, this));
        // Glide loads the drawable into the fourth icon, tied to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(2131231145).into(getBinding().fourthIcon);
        getBinding().titleText.setText(getString(2132017737));
        getBinding().footerText.setText(getString(2132017765));
        // Across the three intro pages the different drawable sits in a different slot: first
        // here, second on page two and third on page three.
        getBinding().firstIcon.setImageResource(2131230870);
        getBinding().secondIcon.setImageResource(2131230871);
        getBinding().thirdIcon.setImageResource(2131230871);
    }
}
