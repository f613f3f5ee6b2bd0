/*
 * Binds an inflated library fragment view to a FragmentAppLibraryBinding through a Kotlin function
 * reference. Its invoke method looks up each required child view in a fixed order and stops at the
 * first one that is absent. When a lookup fails, it throws a NullPointerException naming that
 * view. Otherwise it builds the binding from the found views and a nested footer binding. INSTANCE
 * lets callers share one reference instead of building new ones.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.Preconditions;

import com.android.launcher3.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentAppLibraryBinding;
import ui.binding.ListFooterBinding;

/**
 * Function reference to {@code FragmentAppLibraryBinding.bind(View)}.
 */
public final class BindFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments are the arity 1, the owner class, the name, the JVM signature and flags 0, all
     * handed to FunctionReferenceImpl.
     */
    public static final BindFunction INSTANCE = new BindFunction(1, FragmentAppLibraryBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentAppLibraryBinding;", 0);

    public BindFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails this cast with a ClassCastException, and a null argument is
        // rejected by the next check.
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Each step sets i just before its lookup, so when a lookup returns null, i still holds
        // the id reported in the thrown message.
        int i = 2131362162;
        // This first view is only checked for presence and is not kept.
        if (Preconditions.findViewById(2131362162, view) != null) {
            i = 2131362395;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) Preconditions.findViewById(R.id.container, view);
            if (constraintLayout2 != null) {
                i = 2131362481;
                ProgressBar progressBar2 = (ProgressBar) Preconditions.findViewById(R.id.empty_progress_bar, view);
                if (progressBar2 != null) {
                    i = 2131362578;
                    CardView cardView2 = (CardView) Preconditions.findViewById(R.id.group_layout, view);
                    if (cardView2 != null) {
                        i = 2131362681;
                        RecyclerView recyclerView2 = (RecyclerView) Preconditions.findViewById(R.id.list_view, view);
                        if (recyclerView2 != null) {
                            i = 2131362849;
                            ToggleButton toggleButton2 = (ToggleButton) Preconditions.findViewById(R.id.reverse_button, view);
                            if (toggleButton2 != null) {
                                i = 2131362923;
                                // The sort type and suggest button views are required to exist but
                                // are not passed into the binding.
                                if (((AppCompatTextView) Preconditions.findViewById(R.id.sort_type, view)) != null) {
                                    i = 2131362939;
                                    View findViewById = Preconditions.findViewById(R.id.sort_type_group, view);
                                    if (findViewById != null) {
                                        // The sort type group child is bound on its own as a
                                        // ListFooterBinding and becomes the binding's last
                                        // argument.
                                        ListFooterBinding listFooterBinding = ListFooterBinding.bind(findViewById);
                                        i = 2131363001;
                                        if (((AppCompatTextView) Preconditions.findViewById(R.id.suggest_btn, view)) != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // This point is reached only after every lookup above
                                            // succeeded.
                                            return new FragmentAppLibraryBinding(constraintLayout2, progressBar2,
                                                    cardView2, recyclerView2, toggleButton2, listFooterBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, the message uses the full resource name for i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
