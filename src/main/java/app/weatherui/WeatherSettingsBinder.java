/*
 * Turns a root view into a FragmentSettingsIosWeatherBinding by finding each required child view
 * by id. It is a Kotlin function reference to that binding's bind method, exposed as the single
 * BINDING_FACTORY instance so it can be passed wherever a one-argument function is expected. A
 * missing child ends binding with a NullPointerException that names that child's resource.
 */
package app.weatherui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.Preconditions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentSettingsIosWeatherBinding;
import ui.binding.ListFooterBinding;

public final class WeatherSettingsBinder extends FunctionReferenceImpl implements Function1 {
    public static final WeatherSettingsBinder BINDING_FACTORY;

    static {
        // Arity 1 matches Function1; the name and JVM signature describe the referenced bind
        // method.
        BINDING_FACTORY = new WeatherSettingsBinder(1, FragmentSettingsIosWeatherBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentSettingsIosWeatherBinding;", 0);
    }

    public WeatherSettingsBinder(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }


    @Override
    public final Object invoke(Object view) {
        View p0 = (View) view;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // n always holds the id being looked up, so when a lookup returns null the error below
        // names exactly that view. For example, if both layouts are found but the card is not, n
        // still holds the card's id.
        int n = 2131362416;
        final ConstraintLayout constraintLayout = (ConstraintLayout)Preconditions.findChildViewById(2131362416, p0);
        if (constraintLayout != null) {
            n = 2131362425;
            final ConstraintLayout constraintLayout2 = (ConstraintLayout)Preconditions.findChildViewById(2131362425, p0);
            if (constraintLayout2 != null) {
                n = 2131362578;
                final CardView cardView = (CardView)Preconditions.findChildViewById(2131362578, p0);
                if (cardView != null) {
                    n = 2131362692;
                    final AppCompatTextView appCompatTextView = (AppCompatTextView)Preconditions.findChildViewById(2131362692, p0);
                    if (appCompatTextView != null) {
                        n = 2131362939;
                        final View footerView = Preconditions.findChildViewById(2131362939, p0);
                        if (footerView != null) {
                            // The footer subtree is wrapped in its own ListFooterBinding rather
                            // than kept as a plain view.
                            final ListFooterBinding footerBinding = ListFooterBinding.bind(footerView);
                            n = 2131363024;
                            final AppCompatTextView appCompatTextView2 = (AppCompatTextView)Preconditions.findChildViewById(2131363024, p0);
                            if (appCompatTextView2 != null) {
                                n = 2131363033;
                                // This view must exist for binding to succeed, but it is only
                                // checked and is not passed to the binding.
                                if ((AppCompatTextView)Preconditions.findChildViewById(2131363033, p0) != null) {
                                    n = 2131363034;
                                    final AppCompatTextView appCompatTextView3 = (AppCompatTextView)Preconditions.findChildViewById(2131363034, p0);
                                    if (appCompatTextView3 != null) {
                                        // The root is cast to LinearLayout, so a root of any other
                                        // class fails with ClassCastException before the binding
                                        // is built.
                                        final LinearLayout linearLayout = (LinearLayout)p0;
                                        return new FragmentSettingsIosWeatherBinding(constraintLayout, constraintLayout2, cardView, appCompatTextView, footerBinding, appCompatTextView2, appCompatTextView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        // getResourceName turns the stored id into its resource name for the message.
        sb.append(p0.getResources().getResourceName(n));
        throw new NullPointerException(sb.toString());
    }
}
