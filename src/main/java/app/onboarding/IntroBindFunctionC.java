/*
 * Singleton function reference that turns a view into a ShortcutListBinding through
 * ShortcutListBinding.bind. IntroPageThreeFragment uses it as its view-binding factory.
 */
package app.onboarding;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import ui.binding.ShortcutListBinding;

public final class IntroBindFunctionC extends FunctionReferenceImpl implements Function1 {
    public static final IntroBindFunctionC INSTANCE = new IntroBindFunctionC(1, ShortcutListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentIntroBinding;", 0);

    public IntroBindFunctionC(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // app.functions.EditModeCallback
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        // A null view throws here, before bind is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ShortcutListBinding.bind(p0);
    }
}
