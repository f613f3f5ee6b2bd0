/*
 * Wraps FragmentSelectableAppsBinding.bind as a Kotlin function reference. invoke casts its
 * argument to a View, throws on null and returns the binding made for that view.
 */
package app.tornedor;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentSelectableAppsBinding;

public final class SelectableAppsBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * One shared stateless instance. The name and signature strings only describe the referenced
     * method and have no effect on what invoke does.
     */
    public static final SelectableAppsBinder INSTANCE = new SelectableAppsBinder(1, FragmentSelectableAppsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentSelectableAppsBinding;", 0);

    public SelectableAppsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSelectableAppsBinding.bind(view);
    }
}
