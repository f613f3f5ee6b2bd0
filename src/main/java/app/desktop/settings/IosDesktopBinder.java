/*
 * Binds the inflated desktop settings layout. A singleton Kotlin function reference takes the root
 * View, looks up thirty child views by resource ID one after another, and packs twenty-one of them
 * into a SettingsPanelBinding. Nine lookups only confirm that a view exists, and one view is
 * wrapped with ListFooterBinding.bind. The first lookup that yields null stops the chain and ends
 * in a NullPointerException naming that ID, so a layout that lacks any of these views fails at
 * bind time rather than later.
 */
package app.desktop.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.Preconditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListFooterBinding;
import ui.binding.SettingsPanelBinding;

/**
 * Extends FunctionReferenceImpl so the binder can be handed around as a one-argument Kotlin
 * function, with a View in and a binding out.
 */
public final class IosDesktopBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance built with arity 1, SettingsPanelBinding as owner, the name bind and a JVM
     * signature string. These values only describe the function reference; the actual binding is
     * done in invoke.
     */
    public static final IosDesktopBinder bindingFactory = new IosDesktopBinder(1, SettingsPanelBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentSettingsIosDesktopBinding;", 0);

    /**
     * Passes all five arguments straight to FunctionReferenceImpl without checks.
     */
    public IosDesktopBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * Each lookup sits inside the previous one's null check. The views are therefore found
     * strictly in the written order, and no later view is searched once an earlier one comes back
     * null.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a View; anything else fails this cast with ClassCastException
        // before any lookup.
        View view = (View) obj;
        // A null root is rejected here, reported under the parameter name p0.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i holds the ID of the lookup in progress, so when the chain breaks it is the ID the
        // error message reports.
        int i = 2131361996;
        // Each result is cast to its widget type before the null check, so a view of an unexpected
        // class throws ClassCastException instead of the missing-view error.
        AppCompatTextView appCompatTextView = (AppCompatTextView) Preconditions.findChildViewById(2131361996, view);
        if (appCompatTextView != null) {
            i = 2131362034;
            // The two check boxes are looked up back to back and passed to the binding in that
            // same order; swapping them here would swap the fields they fill.
            CheckBox checkBox = (CheckBox) Preconditions.findChildViewById(2131362034, view);
            if (checkBox != null) {
                i = 2131362035;
                CheckBox checkBox2 = (CheckBox) Preconditions.findChildViewById(2131362035, view);
                if (checkBox2 != null) {
                    i = 2131362255;
                    LinearLayout linearLayout = (LinearLayout) Preconditions.findChildViewById(2131362255, view);
                    if (linearLayout != null) {
                        i = 2131362260;
                        // Presence check only: this view must exist for binding to succeed, but no
                        // reference to it is kept.
                        if (((LinearLayout) Preconditions.findChildViewById(2131362260, view)) != null) {
                            i = 2131362261;
                            // Also only checked for presence; the text view is not passed on.
                            if (((AppCompatTextView) Preconditions.findChildViewById(2131362261, view)) != null) {
                                i = 2131362324;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) Preconditions.findChildViewById(2131362324, view);
                                if (appCompatImageView != null) {
                                    i = 2131362385;
                                    // Of the six ConstraintLayout lookups that follow, five are
                                    // kept and one is only checked for presence.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) Preconditions.findChildViewById(2131362385, view);
                                    if (constraintLayout != null) {
                                        i = 2131362388;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) Preconditions.findChildViewById(2131362388, view);
                                        if (constraintLayout2 != null) {
                                            i = 2131362399;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) Preconditions.findChildViewById(2131362399, view);
                                            if (constraintLayout3 != null) {
                                                i = 2131362400;
                                                // Checked but not stored, unlike the
                                                // ConstraintLayouts around it.
                                                if (((ConstraintLayout) Preconditions.findChildViewById(2131362400, view)) != null) {
                                                    i = 2131362403;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) Preconditions.findChildViewById(2131362403, view);
                                                    if (constraintLayout4 != null) {
                                                        i = 2131362406;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) Preconditions.findChildViewById(2131362406, view);
                                                        if (constraintLayout5 != null) {
                                                            i = 2131362578;
                                                            // The card and the seek bar are kept and take their
                                                            // place in the binding's argument list in this
                                                            // lookup order.
                                                            CardView cardView = (CardView) Preconditions.findChildViewById(2131362578, view);
                                                            if (cardView != null) {
                                                                i = 2131362724;
                                                                SeekBar seekBar = (SeekBar) Preconditions.findChildViewById(2131362724, view);
                                                                if (seekBar != null) {
                                                                    i = 2131362793;
                                                                    LinearLayout linearLayout2 = (LinearLayout) Preconditions.findChildViewById(2131362793, view);
                                                                    if (linearLayout2 != null) {
                                                                        i = 2131362794;
                                                                        LinearLayout linearLayout3 = (LinearLayout) Preconditions.findChildViewById(2131362794, view);
                                                                        if (linearLayout3 != null) {
                                                                            i = 2131362845;
                                                                            // Six ToggleButtons follow, and each is kept and
                                                                            // passed on in lookup order.
                                                                            ToggleButton toggleButton = (ToggleButton) Preconditions.findChildViewById(2131362845, view);
                                                                            if (toggleButton != null) {
                                                                                i = 2131362846;
                                                                                ToggleButton toggleButton2 = (ToggleButton) Preconditions.findChildViewById(2131362846, view);
                                                                                if (toggleButton2 != null) {
                                                                                    i = 2131362850;
                                                                                    ToggleButton toggleButton3 = (ToggleButton) Preconditions.findChildViewById(2131362850, view);
                                                                                    if (toggleButton3 != null) {
                                                                                        i = 2131362851;
                                                                                        ToggleButton toggleButton4 = (ToggleButton) Preconditions.findChildViewById(2131362851, view);
                                                                                        if (toggleButton4 != null) {
                                                                                            i = 2131362852;
                                                                                            ToggleButton toggleButton5 = (ToggleButton) Preconditions.findChildViewById(2131362852, view);
                                                                                            if (toggleButton5 != null) {
                                                                                                i = 2131362853;
                                                                                                ToggleButton toggleButton6 = (ToggleButton) Preconditions.findChildViewById(2131362853, view);
                                                                                                if (toggleButton6 != null) {
                                                                                                    i = 2131362939;
                                                                                                    // This child is fetched as a plain View rather than
                                                                                                    // cast to a widget, because it is handed to
                                                                                                    // ListFooterBinding.bind instead of being stored
                                                                                                    // directly.
                                                                                                    View findChildViewById = Preconditions.findChildViewById(2131362939, view);
                                                                                                    if (findChildViewById != null) {
                                                                                                        // The nested bind runs before the six text-view
                                                                                                        // checks that follow, so anything it throws surfaces
                                                                                                        // before those views are looked for.
                                                                                                        ListFooterBinding bind = ListFooterBinding.bind(findChildViewById);
                                                                                                        i = 2131362981;
                                                                                                        // Six text views are only checked for presence from
                                                                                                        // here on; none of them appears in the returned
                                                                                                        // binding.
                                                                                                        if (((AppCompatTextView) Preconditions.findChildViewById(2131362981, view)) != null) {
                                                                                                            i = 2131362986;
                                                                                                            if (((AppCompatTextView) Preconditions.findChildViewById(2131362986, view)) != null) {
                                                                                                                i = 2131363004;
                                                                                                                if (((AppCompatTextView) Preconditions.findChildViewById(2131363004, view)) != null) {
                                                                                                                    i = 2131363005;
                                                                                                                    if (((AppCompatTextView) Preconditions.findChildViewById(2131363005, view)) != null) {
                                                                                                                        i = 2131363008;
                                                                                                                        if (((AppCompatTextView) Preconditions.findChildViewById(2131363008, view)) != null) {
                                                                                                                            i = 2131363010;
                                                                                                                            if (((AppCompatTextView) Preconditions.findChildViewById(2131363010, view)) != null) {
                                                                                                                                // Casting the root requires it to be a
                                                                                                                                // ConstraintLayout; any other root type throws
                                                                                                                                // ClassCastException even after every child was
                                                                                                                                // found.
                                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) view;
                                                                                                                                // Twenty-one values go to the constructor by
                                                                                                                                // position, so their order here must match its
                                                                                                                                // parameter list exactly.
                                                                                                                                return new SettingsPanelBinding(appCompatTextView, checkBox, checkBox2, linearLayout, appCompatImageView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, cardView, seekBar, linearLayout2, linearLayout3, toggleButton, toggleButton2, toggleButton3, toggleButton4, toggleButton5, toggleButton6, bind);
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
        // Reached only when some lookup returned null; getResourceName turns the ID held in i into
        // its resource name for the message.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        // Thrown as a NullPointerException, so callers see a missing layout view as that exception
        // type.
        throw new NullPointerException(concat);
    }
}
