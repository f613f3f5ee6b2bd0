/*
 * Binds an inflated intro ad layout to an AnimationCardBinding. It looks up each required child
 * view in a fixed order, and the first one missing raises a NullPointerException naming that
 * view's resource. If every view is found, four of them are wrapped in the binding. The shared
 * INSTANCE is the factory IntroAdFragment passes to its view-binding delegate.
 */
package app.onboarding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.helpers.Preconditions;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import ui.binding.AnimationCardBinding;

public final class IntroAdBindFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The single shared instance. The arguments give arity 1, the owner class, the name "bind" and
     * the signature of the referenced function.
     */
    public static final IntroAdBindFunction INSTANCE = new IntroAdBindFunction(1, AnimationCardBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentIntroAdBinding;", 0);

    public IntroAdBindFunction(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // app.functions.EditModeCallback
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // missingId always holds the id about to be checked, so the message names the first view
        // that was not found. If the root check passes but the next text view is absent, the
        // message names 2131362000's resource.
        int missingId = 2131361973;
        // Some views, like this one and the second text view and three image views, are only
        // checked for presence and are not passed into the binding.
        if (((ConstraintLayout) Preconditions.findChildViewById(2131361973, p0)) != null) {
            missingId = 2131362000;
            AppCompatTextView appCompatTextView = (AppCompatTextView) Preconditions.findChildViewById(2131362000, p0);
            if (appCompatTextView != null) {
                missingId = 2131362011;
                if (((AppCompatTextView) Preconditions.findChildViewById(2131362011, p0)) != null) {
                    missingId = 2131362164;
                    if (((AppCompatImageView) Preconditions.findChildViewById(2131362164, p0)) != null) {
                        missingId = 2131362165;
                        if (((AppCompatImageView) Preconditions.findChildViewById(2131362165, p0)) != null) {
                            missingId = 2131362166;
                            if (((AppCompatImageView) Preconditions.findChildViewById(2131362166, p0)) != null) {
                                missingId = 2131362167;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) Preconditions.findChildViewById(2131362167, p0);
                                if (linearLayoutCompat != null) {
                                    missingId = 2131362493;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) Preconditions.findChildViewById(2131362493, p0);
                                    if (lottieAnimationView != null) {
                                        missingId = 2131362578;
                                        CardView cardView = (CardView) Preconditions.findChildViewById(2131362578, p0);
                                        if (cardView != null) {
                                            // The root is cast to ConstraintLayout, so a root of
                                            // another type throws ClassCastException here instead
                                            // of returning.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) p0;
                                            return new AnimationCardBinding(appCompatTextView, linearLayoutCompat, lottieAnimationView, cardView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(p0.getResources().getResourceName(missingId)));
    }
}
