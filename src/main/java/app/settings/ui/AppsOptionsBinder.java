/*
 * Builds a DoubleCardBinding from an inflated root view by looking up four required children and
 * wrapping three of them in their own bindings. Lookups run in a fixed order and stop at the first
 * missing child, which is reported by resource name in a NullPointerException. The shared static
 * instance serves as a Function1 from View to binding.
 */
package app.settings.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.helpers.Preconditions;
import ui.binding.ListFooterBinding;
import ui.binding.DoubleCardBinding;
import ui.binding.HeaderLayoutBinding;

public final class AppsOptionsBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final AppsOptionsBinder binder = new AppsOptionsBinder(1, DoubleCardBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentAppsOptionsBinding;", 0);

    public AppsOptionsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        // i always holds the id being looked up, so the error below names the first child that was
        // missing; for example, a root without quoteCard fails with that id's resource name.
        int i = com.android.launcher.R.id.dateandtime_card;
        View dateandtime_card = Preconditions.findChildViewById(com.android.launcher.R.id.dateandtime_card, p0);
        if (dateandtime_card != null) {
            HeaderLayoutBinding bind = HeaderLayoutBinding.bind(dateandtime_card);
            i = com.android.launcher.R.id.quicktime_card;
            View quicktime_card = Preconditions.findChildViewById(com.android.launcher.R.id.quicktime_card, p0);
            if (quicktime_card != null) {
                HeaderLayoutBinding bind2 = HeaderLayoutBinding.bind(quicktime_card);
                i = com.android.launcher.R.id.quoteCard;
                CardView quoteCard = (CardView) Preconditions.findChildViewById(com.android.launcher.R.id.quoteCard, p0);
                if (quoteCard != null) {
                    i = com.android.launcher.R.id.show_text;
                    View show_text = Preconditions.findChildViewById(com.android.launcher.R.id.show_text, p0);
                    if (show_text != null) {
                        ListFooterBinding bind3 = ListFooterBinding.bind(show_text);
                        // The cast requires the root itself to be a LinearLayout; any other root
                        // throws ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) p0;
                        return new DoubleCardBinding(bind, bind2, quoteCard, bind3);
                    }
                }
            }
        } else {
            i = com.android.launcher.R.id.dateandtime_card;
        }
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
