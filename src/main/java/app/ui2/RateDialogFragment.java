/*
 * A rating dialog fragment whose view binding comes from a delegate keyed by a static KProperty
 * and whose PreferencesHolder is created lazily on first use. onStart adjusts the dialog window's
 * background, layout, gravity and dimming. onViewCreated attaches a StepClickListener to each of
 * five star views and RateButtonListener actions 0 and 1 to the rate and later buttons. Those
 * listeners read launchCount and preferences back from this fragment.
 */
package app.ui2;

import app.ads.ActionRunner;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import ui.binding.FragmentRateDialogBinding;

import kotlin.jvm.internal.Reflection;
import app.ui5.ViewFragment;
import app.ui5.ViewAnimations;
import app.util.CloseableUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;
import java.util.WeakHashMap;

public final class RateDialogFragment extends HiltBaseFragment {
    /**
     * Holds the KProperty for the binding property; getBinding passes entry 0 of this array to the
     * delegate on every access.
     */
    public static final KProperty[] propertyDelegates;
    /**
     * Starts at 0 by Java default; RateButtonListener action 0 compares it with 3 to choose
     * between the store and the feedback mail.
     */
    public int launchCount;
    public final ViewFragment bindingDelegate = CloseableUtils.viewBinding(this, RateDialogBinder.instance);
    /**
     * Lazy, so the PreferencesHolder is built by the ActionRunner initializer with code 5 only
     * when a listener first calls getValue.
     */
    public final kotlin.Lazy preferences;

    static {
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(RateDialogFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentRateDialogBinding;", 0);
        Reflection.property1(bindingProperty);
        propertyDelegates = new KProperty[]{bindingProperty};
    }

    public RateDialogFragment() {
        super(1);
        ActionRunner initializer = new ActionRunner(5, this);
        preferences = kotlin.LazyKt.lazy(initializer);
    }

    public final FragmentRateDialogBinding getBinding() {
        // The static initializer fills the array during class loading, so entry 0 is always
        // present before any instance can call this.
        KProperty property = propertyDelegates[0];
        return (FragmentRateDialogBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window can each be null, and then the styling is skipped; a dim
        // amount of 0.3 darkens the content behind the window by 30 percent.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
                window.setGravity(80);
                window.setDimAmount(0.3f);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = 2132082994;
                }
            }
        }
        // Stars are listed in the order star1 to star5, so each star's list index, from 0 to 4, is
        // what its StepClickListener receives along with the whole list.
        List list = kotlin.collections.CollectionsKt.listOf(new ImageView[]{getBinding().star1, getBinding().star2, getBinding().star3, getBinding().star4, getBinding().star5});
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            // index can only go negative through int overflow, which throwIndexOverflow reports;
            // with five stars it stays within 0 to 4.
            if (index >= 0) {
                ((ImageView) obj).setOnClickListener(new StepClickListener(this, index, list, 0));
                index = nextIndex;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        View view2 = getBinding().rateButton;
        RateButtonListener rateButtonListener = new RateButtonListener(this, 0);
        WeakHashMap weakHashMap = ViewAnimations.animatorSets;
        view2.setOnClickListener(rateButtonListener);
        // The code 1 is not 0, so the later button takes RateButtonListener's remind-later branch.
        getBinding().laterButton.setOnClickListener(new RateButtonListener(this, 1));
    }
}
