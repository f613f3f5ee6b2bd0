/*
 * Bottom-anchored dialog fragment that, once its view exists, loads a compact native ad into its
 * card, sets a click handler on the title text and starts a ConfirmDialogJob. Its AdManager
 * arrives through HiltBaseFragment's injection during attach. Its views come from the binding
 * delegate backed by ConfirmDialogBinder, keyed by PROPERTIES[0]. Dismissing it finishes the host
 * activity unless setActive(false) cleared finishOnDismiss. When the view is torn down, any
 * NativeAdView that is the card's first child is destroyed.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;

import app.ads.ActionHandler;
import app.ads.AdManager;
import app.binding.ViewClickHandler;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.reflect.KProperty;
import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;
import app.screens.ClosableFragment;
import app.util.CloseableUtils;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import ui.binding.CardTextBinding;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class ConfirmDialogFragment extends HiltBaseFragment implements ClosableFragment {
    /**
     * Holds the binding property reference that binding.getValue takes as its key.
     */
    public static final KProperty[] PROPERTIES;
    public final ViewFragment binding;
    public View rootView;
    public boolean finishOnDismiss;
    /** The ad shown in the card, set by ActionHandler kind 5 once it is loaded. */
    public NativeAd nativeAd;

    public ConfirmDialogFragment() {
        // Variant 0 makes HiltBaseFragment pick its variant-0 layout and inject this object as a
        // ConfirmDialogFragment.
        super(0);
        this.binding = CloseableUtils.viewBinding(this, ConfirmDialogBinder.BINDER);
        this.finishOnDismiss = true;
    }

    @Override
    public final void onDestroyView() {
        // 2131362578 is the same id the binder resolves as the card, and CardView is a
        // FrameLayout, so the cast holds for it.
        FrameLayout frameLayout2 = this.rootView != null ? (FrameLayout) this.rootView.findViewById(2131362578) : null;
        if (frameLayout2 == null) {
            frameLayout2 = null;
        }
        View next = null;
        if (frameLayout2 != null) {
            Iterator<View> children = ViewGroupKt.iterator(frameLayout2);
            // Only the card's first child is examined, so an ad view elsewhere in the card is not
            // destroyed here.
            next = !children.hasNext() ? null : (View) children.next();
        }
        NativeAdView container = next instanceof NativeAdView ? (NativeAdView) next : null;
        if (container != null) {
            // The SDK stand-in's destroy releases the ad, its asset views and the views in it.
            container.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // With the default true, closing the dialog also finishes the host activity. If the
        // fragment is detached, getActivity is null and nothing is finished.
        if (finishOnDismiss) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /** ClosableFragment's flag is finishOnDismiss: cleared, a dismiss no longer finishes the activity. */
    @Override
    public final boolean isActive() {
        return finishOnDismiss;
    }

    @Override
    public final void setActive(boolean active) {
        finishOnDismiss = active;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Settings: a fully transparent background; full width with wrapped height (−1 is
                // MATCH_PARENT, −2 WRAP_CONTENT); gravity 80, which is Gravity.BOTTOM; and 65%
                // dimming behind.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
                window.setGravity(80);
                window.setDimAmount(0.65f);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Kept so onDestroyView can find the card.
        this.rootView = view;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.windowAnimations = 2132082994;
                }
            }
        }
        // admobUtils is set by HiltBaseFragment.inject during onAttach; reaching here without it
        // throws UninitializedPropertyAccessException.
        AdManager adUtils = this.admobUtils;
        if (adUtils == null) {
            Intrinsics.throwUninitializedProperty("admobUtils");
            throw null;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        CardView cardView = ((CardTextBinding) binding.getValue(this, PROPERTIES[0])).card;
        String string = getString(2132017845);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        adUtils.loadCompactNativeAd(requireActivity, cardView, string, new ActionHandler(5, this));
        View titleText = ((CardTextBinding) binding.getValue(this, PROPERTIES[0])).titleText;
        ViewClickHandler clickListener = new ViewClickHandler(5, this);
        WeakHashMap weakHashMap = ViewAnimations.animatorSets;
        titleText.setOnClickListener(clickListener);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched in the view lifecycle's scope, so the job is cancelled when the view is
        // destroyed, not when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmDialogJob(this, null));
    }

    static {
        KProperty[] prefKeyArr = new KProperty[1];
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(ConfirmDialogFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentConfirmDialogBinding;", 0);
        Reflection.property1(propertyRef);
        prefKeyArr[0] = propertyRef;
        PROPERTIES = prefKeyArr;
    }
}
