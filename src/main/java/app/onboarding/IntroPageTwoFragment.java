/*
 * Fills the second intro page on the shared ShortcutListBinding layout, bound through
 * IntroBindFunctionB. No ad is loaded here, so the card is hidden. Once the view exists, it
 * mirrors the animation for right-to-left layouts and sets the title click action. It loads the
 * fourth icon with Glide and sets the title, footer and icons, with the different drawable in the
 * middle slot.
 */
package app.onboarding;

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

public final class IntroPageTwoFragment extends HiltFragmentBase {
    public static final KProperty[] properties;
    public static final Object Companion;
    public final ViewFragment bindingDelegate;

    static {
        // Property handle passed to the binding delegate on each getBinding call.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(IntroPageTwoFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentIntroBinding;", 0);
        properties = new KProperty[]{bindingProperty};
        Companion = new Object();
    }

    public IntroPageTwoFragment() {
        super(7);
        this.bindingDelegate = CloseableUtils.viewBinding(this, IntroBindFunctionB.INSTANCE);
    }

    public final ShortcutListBinding getBinding() {
        return (ShortcutListBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    @Override // app.binding.HiltFragmentBase, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The unused ad card is GONE, so it takes no space in the layout.
        getBinding().card.setVisibility(View.GONE);
        // 1 is LAYOUT_DIRECTION_RTL. The scale is set in both branches, so it always matches the
        // layout direction.
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            getBinding().animationView.setScaleX(-1.0f);
        } else {
            getBinding().animationView.setScaleX(1.0f);
        }
        ViewAnimations.setOnClickAction(getBinding().titleText, new ActionRunner(8, this));
        // Glide loads this page's drawable into the fourth icon, tied to the fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(2131231147).into(getBinding().fourthIcon);
        // The title string is the same one page one uses, while the footer string is this page's
        // own.
        getBinding().titleText.setText(getString(2132017737));
        getBinding().footerText.setText(getString(2132017728));
        getBinding().firstIcon.setImageResource(2131230871);
        // The different drawable sits in the second slot here, between two uses of the common one.
        getBinding().secondIcon.setImageResource(2131230870);
        getBinding().thirdIcon.setImageResource(2131230871);
    }
}
