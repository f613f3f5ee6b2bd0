/*
 * Turns an inflated lock-app layout into a FragmentLockAppBinding through a one-argument Kotlin
 * function object, with BIND as its shared instance. invoke looks up six child views by id under
 * the given root in a fixed order. It stops with a NullPointerException naming the resource of the
 * first view that is missing. The last view found is wrapped in a ListFooterBinding, and the root
 * itself is cast to LinearLayout, so the layout's root must be a LinearLayout.
 */
package app.settings.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ListFooterBinding;
import ui.binding.FragmentLockAppBinding;

public final class LockAppBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
  /**
   * Arity 1 with the name and JVM signature of the referenced bind method, which Kotlin reports
   * when the reference is inspected.
   */
  public static final LockAppBindingFunction BIND = new LockAppBindingFunction(1, FragmentLockAppBinding.class, "bind", "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentLockAppBinding;", 0);

  @Override
  public final Object invoke(Object argument) {
    View view = (View) argument;
    int i = 2131362457;
    LinearLayout linearLayout = (LinearLayout) app.helpers.Preconditions.findChildViewById(2131362457, view);
    if (linearLayout == null) {
      // getResourceName turns the id into its package:type/entry name for the message; it throws
      // Resources.NotFoundException if the id is unknown.
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    int i2 = 2131362482;
    ProgressBar progressBar = (ProgressBar) app.helpers.Preconditions.findChildViewById(2131362482, view);
    if (progressBar == null) {
      String resourceName = view.getResources().getResourceName(i2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    int i3 = 2131362642;
    FrameLayout frameLayout = (FrameLayout) app.helpers.Preconditions.findChildViewById(2131362642, view);
    if (frameLayout == null) {
      String resourceName = view.getResources().getResourceName(i3);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    int i4 = 2131362681;
    RecyclerView recyclerView = (RecyclerView) app.helpers.Preconditions.findChildViewById(2131362681, view);
    if (recyclerView == null) {
      String resourceName = view.getResources().getResourceName(i4);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    int i5 = 2131362750;
    EditText editText = (EditText) app.helpers.Preconditions.findChildViewById(2131362750, view);
    if (editText == null) {
      String resourceName = view.getResources().getResourceName(i5);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    int i9 = 2131362939;
    View actionRow = app.helpers.Preconditions.findChildViewById(2131362939, view);
    if (actionRow == null) {
      String resourceName = view.getResources().getResourceName(i9);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The footer is a nested binding built from its own root view, so it is bound only after that
    // view is found.
    ListFooterBinding actionRowBinding = ListFooterBinding.bind(actionRow);
    // The order of the constructor arguments must match the binding's fields: root, then the five
    // views, then the footer binding.
    return new FragmentLockAppBinding((LinearLayout) view, linearLayout, progressBar, frameLayout, recyclerView, editText, actionRowBinding);
  }

  public LockAppBindingFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
