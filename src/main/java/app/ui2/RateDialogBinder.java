/*
 * Stateless Kotlin function reference that turns the rate dialog's inflated root view into a
 * FragmentRateDialogBinding. It looks up each required child by resource ID in a fixed order and
 * stops at the first one that is absent. When a lookup fails, it throws a NullPointerException
 * naming that view's resource. Only when every lookup succeeds is the binding built. The single
 * static instance is handed to the rate dialog's view-binding delegate.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.binding.FragmentRateDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialogBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the bind signature describe the referenced function for Kotlin reflection; the
     * class has no fields, so one shared instance serves all callers.
     */
    public static final RateDialogBinder instance = new RateDialogBinder(1, FragmentRateDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentRateDialogBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId is reassigned just before each lookup, so when a lookup returns null it still
        // holds the ID that was not found. For example, if both text views are found but the check
        // box is not, missingId is 2131362033 when the throw runs.
        int missingId = 2131361997;
        TextView textView = (TextView) app.helpers.Preconditions.findChildViewById(2131361997, view);
        if (textView != null) {
            missingId = 2131362006;
            TextView textView2 = (TextView) app.helpers.Preconditions.findChildViewById(2131362006, view);
            if (textView2 != null) {
                missingId = 2131362033;
                CheckBox checkBox = (CheckBox) app.helpers.Preconditions.findChildViewById(2131362033, view);
                if (checkBox != null) {
                    missingId = 2131362823;
                    ImageView imageView = (ImageView) app.helpers.Preconditions.findChildViewById(2131362823, view);
                    if (imageView != null) {
                        missingId = 2131362824;
                        ImageView imageView2 = (ImageView) app.helpers.Preconditions.findChildViewById(2131362824, view);
                        if (imageView2 != null) {
                            missingId = 2131362825;
                            ImageView imageView3 = (ImageView) app.helpers.Preconditions.findChildViewById(2131362825, view);
                            if (imageView3 != null) {
                                missingId = 2131362826;
                                ImageView imageView4 = (ImageView) app.helpers.Preconditions.findChildViewById(2131362826, view);
                                if (imageView4 != null) {
                                    missingId = 2131362827;
                                    ImageView imageView5 = (ImageView) app.helpers.Preconditions.findChildViewById(2131362827, view);
                                    if (imageView5 != null) {
                                        missingId = 2131363018;
                                        TextView textView3 = (TextView) app.helpers.Preconditions.findChildViewById(2131363018, view);
                                        if (textView3 != null) {
                                            FrameLayout frameLayout = (FrameLayout) view;
                                            // Arguments follow the constructor's order: the first
                                            // two text views, then the five image views in the
                                            // order they were looked up.
                                            return new FragmentRateDialogBinding(textView, textView2, imageView, imageView2, imageView3, imageView4, imageView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message identifies
        // the absent view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Passes the reflection metadata straight to FunctionReferenceImpl without adding anything of
     * its own.
     */
    public RateDialogBinder(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
