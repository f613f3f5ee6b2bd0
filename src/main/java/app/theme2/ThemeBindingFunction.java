/*
 * Function object that binds an inflated theme settings layout. Given the root view, it looks up
 * each required child by id and builds a ThemeSettingsBinding from them. INSTANCE is the shared
 * reference, created once with the description of a one-argument bind method. The lookups run in a
 * fixed order and stop at the first one that yields null, which ends in a NullPointerException
 * naming that id's resource.
 */
package app.theme2;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.Preconditions;

import kotlin.jvm.functions.Function1;

import ui.binding.ThemeSettingsBinding;
import ui.binding.ListFooterBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThemeBindingFunction extends FunctionReferenceImpl implements Function1 {

    public static final ThemeBindingFunction INSTANCE;

    static {
        ThemeBindingFunction themeBindingFunction = new ThemeBindingFunction(1, ThemeSettingsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentSettingsIosThemeBinding;", 0);
        INSTANCE = themeBindingFunction;
    }

    /**
     * The arguments go straight to FunctionReferenceImpl: arity, owner class, method name, JVM
     * signature and flags.
     */
    public ThemeBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeSettingsBinding fragmentSettingsIosThemeBinding;
        final View view = (View) obj;
        // i is set to each id just before it is looked up, so the final message names exactly the
        // view that was missing. For example, if the first CheckBox lookup yields null, i is
        // 2131362036 at the throw. A view of an unexpected class fails sooner, with
        // ClassCastException at its cast.
        int i = 2131361944;
        if (((AppCompatImageView) Preconditions.findRequiredView(2131361944, view)) != null) {
            i = 2131362036;
            CheckBox checkBox = (CheckBox) Preconditions.findRequiredView(2131362036, view);
            if (checkBox != null) {
                i = 2131362037;
                CheckBox checkBox2 = (CheckBox) Preconditions.findRequiredView(2131362037, view);
                if (checkBox2 != null) {
                    i = 2131362401;
                    ConstraintLayout constraintLayout = (ConstraintLayout) Preconditions.findRequiredView(2131362401, view);
                    if (constraintLayout != null) {
                        i = 2131362578;
                        CardView cardView = (CardView) Preconditions.findRequiredView(2131362578, view);
                        if (cardView != null) {
                            i = 2131362907;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) Preconditions.findRequiredView(2131362907, view);
                            if (linearLayoutCompat != null) {
                                i = 2131362909;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) Preconditions.findRequiredView(2131362909, view);
                                if (linearLayoutCompat2 != null) {
                                    i = 2131362939;
                                    // This child is a nested layout, so it is wrapped in its own
                                    // ListFooterBinding rather than kept as a raw view.
                                    View footerView = Preconditions.findRequiredView(2131362939, view);
                                    if (footerView != null) {
                                        final ListFooterBinding bind = ListFooterBinding.bind(footerView);
                                        i = 2131362992;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) Preconditions.findRequiredView(2131362992, view);
                                        if (appCompatTextView != null) {
                                            i = 2131363007;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) Preconditions.findRequiredView(2131363007, view);
                                            if (appCompatTextView2 != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // Reached only when every lookup has returned a
                                                // view.
                                                fragmentSettingsIosThemeBinding = new ThemeSettingsBinding(checkBox, checkBox2, constraintLayout, cardView, linearLayoutCompat, linearLayoutCompat2, bind, appCompatTextView);
                                                return fragmentSettingsIosThemeBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message is readable.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
