/*
 * Fills the last intro page on the shared ShortcutListBinding layout, bound through
 * IntroBindFunctionC. Once the view exists, it requests a native ad into the card and sets
 * mirroring on the animation, then hides it. It sets the title click action and loads the fourth
 * icon with Glide. It also sets its own title, footer and icon drawables, with the different
 * drawable in the third slot.
 */
package app.onboarding;

import app.ads.ActionHandler;
import app.ads.ActionRunner;
import app.binding.HiltFragmentBase;
import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import android.os.Bundle;
import android.view.View;


import ui.binding.ShortcutListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import app.util.CloseableUtils;

public final class IntroPageThreeFragment extends HiltFragmentBase {
    public static final KProperty[] properties;
    public static final Object Companion;
    public final ViewFragment bindingDelegate;

    static {
        // Property handle passed to the binding delegate on each getBinding call.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(IntroPageThreeFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentIntroBinding;", 0);
        properties = new KProperty[]{bindingProperty};
        Companion = new Object();
    }

    public IntroPageThreeFragment() {
        super(8);
        this.bindingDelegate = CloseableUtils.viewBinding(this, IntroBindFunctionC.INSTANCE);
    }

    public final ShortcutListBinding getBinding() {
        return (ShortcutListBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    @Override // app.binding.HiltFragmentBase, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The ad goes into the binding's card with this page's own ad unit string and handler.
        getAdmobUtils().loadNativeAd(requireActivity(), getBinding().card, getString(2132017435), new ActionHandler(11, this));
        // 1 is LAYOUT_DIRECTION_RTL; a scale of -1 mirrors the animation horizontally.
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            getBinding().animationView.setScaleX(-1.0f);
        } else {
            getBinding().animationView.setScaleX(1.0f);
        }
        ViewAnimations.setOnClickAction(getBinding().titleText, new ActionRunner(9, this));
        // Glide loads this page's drawable into the fourth icon, tied to the fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(2131231146).into(getBinding().fourthIcon);
        getBinding().titleText.setText(getString(2132017722));
        getBinding().footerText.setText(getString(2132017727));
        // The animation is hidden on this page, even though its mirroring is set
        // above.
        getBinding().animationView.setVisibility(View.GONE);
        // The different drawable sits in the third slot, and the other two share the common one.
        getBinding().firstIcon.setImageResource(2131230871);
        getBinding().secondIcon.setImageResource(2131230871);
        getBinding().thirdIcon.setImageResource(2131230870);
    }
}
