/*
 * Function object that turns a fragment's inflated root View into a FragmentEditAppListBinding.
 * invoke looks up five required children by id in a fixed order: empty label, progress bar,
 * recycler view, search field and title layout. The title layout is wrapped in its own
 * ListFooterBinding. BINDER is the shared instance; as a FunctionReferenceImpl it describes itself
 * as a reference to FragmentEditAppListBinding.bind with arity 1.
 */
package app.launcher.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.Preconditions;

import com.android.launcher3.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListFooterBinding;
import ui.binding.FragmentEditAppListBinding;

public final class EditAppListBinder extends FunctionReferenceImpl implements Function1 {
    public static final EditAppListBinder BINDER = new EditAppListBinder(1, FragmentEditAppListBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentEditAppListBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View p0 = (View) o;
        // A null root throws at once, before any lookup.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i always holds the id being looked up. When a lookup fails the nested checks fall
        // through, so the error names the first missing child.
        int i = R.id.emptyLabel;
        TextView emptyLabel = (TextView) Preconditions.findChildViewById(R.id.emptyLabel, p0);
        if (emptyLabel != null) {
            i = R.id.progress;
            ProgressBar progress = (ProgressBar) Preconditions.findChildViewById(R.id.progress, p0);
            if (progress != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) Preconditions.findChildViewById(R.id.recyclerView, p0);
                if (recyclerView != null) {
                    i = R.id.searchEditText;
                    EditText searchEditText = (EditText) Preconditions.findChildViewById(R.id.searchEditText, p0);
                    if (searchEditText != null) {
                        i = R.id.settings_title_layout;
                        View findChildViewById = Preconditions.findChildViewById(R.id.settings_title_layout, p0);
                        if (findChildViewById != null) {
                            ListFooterBinding titleBinding = ListFooterBinding.bind(findChildViewById);
                            ConstraintLayout layout = (ConstraintLayout) p0;
                            return new FragmentEditAppListBinding(emptyLabel, progress, recyclerView, searchEditText, titleBinding);
                        }
                    }
                }
            }
        }
        // For example, if the recycler view is absent, i still holds R.id.recyclerView and the
        // message ends with that id's resource name.
        String missingId = "Missing required view with ID: ".concat(p0.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    public EditAppListBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
