/*
 * Kotlin function object that turns an inflated confirm-dialog view into a CardTextBinding by
 * finding its card and title-text children. It is exposed as the singleton BINDER, which
 * ConfirmDialogFragment passes to its view-binding delegate.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function1;
import app.helpers.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.CardTextBinding;

public final class ConfirmDialogBinder extends FunctionReferenceImpl implements Function1 {
    public static final ConfirmDialogBinder BINDER;

    @Override
    public final Object invoke(Object p0) {
        View viewInflate = (View) p0;
        Intrinsics.checkNotNullParameter(viewInflate, "p0");
        // i always holds the id of the lookup being tried, so when either view is missing the
        // exception names that id's resource.
        int i = 2131362578;
        CardView cardView = (CardView) Preconditions.findChildViewById(i, viewInflate);
        if (cardView != null) {
            i = 2131362899;
            AppCompatTextView appCompatTextView = (AppCompatTextView) Preconditions.findChildViewById(i, viewInflate);
            if (appCompatTextView != null) {
                // The root view must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                LinearLayoutCompat rootLayout = (LinearLayoutCompat) viewInflate;
                return new CardTextBinding(cardView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    static {
        // Arity 1 matches Function1, and owner, name and signature describe the bind function
        // being referenced.
        ConfirmDialogBinder confirmDialogBinder = new ConfirmDialogBinder(1, CardTextBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentConfirmDialogBinding;", 0);
        BINDER = confirmDialogBinder;
    }

    public ConfirmDialogBinder(int arity, Class owner, String name, String signature, int i) {
        super(arity, owner, name, signature, i);
    }
}
