/*
 * Loads the apps offered on the lock screen in a two-argument Kotlin suspend lambda. It collects
 * the launchable activities for the current user profile, drops those of this app's own package,
 * and keeps the first activity seen for each package. The survivors are returned sorted by an
 * AppComparator built from the fragment, code 1 and the context. invoke creates a fresh instance
 * through create and runs the body once with Unit. The body has no suspension point, so the list
 * is built in one pass on whatever dispatcher the caller uses.
 */
package app.settings.ui;

import android.content.Context;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.settings.ui.applock.LockAppFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.sort.AppComparator;

public final class LoadLauncherAppsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final LockAppFragment fragment;
  public final Context context;

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    Context context = this.context;
    // Launcher activities of other apps, one per package, sorted
    List<LauncherActivityInfoCompat> activityList = LauncherAppsCompat.getInstance(context).getActivityList(null, android.os.Process.myUserHandle());
    Iterable iterable = (Iterable) activityList;
    ArrayList arrayList = new ArrayList();
    for (Object item : iterable) {
      Object activity = item;
      // An activity is kept only when its package differs from this app's package.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(((LauncherActivityInfoCompat) activity).getComponentName().getPackageName(), context.getPackageName())) {
        arrayList.add(activity);
      }
    }
    // HashSet.add returns false for a package already seen. For example, if package p lists
    // activities A then B, only A survives.
    HashSet hashSet = new HashSet();
    ArrayList arrayList2 = new ArrayList();
    for (Object item : arrayList) {
      Object activity = item;
      if (hashSet.add(((LauncherActivityInfoCompat) activity).getComponentName().getPackageName())) {
        arrayList2.add(activity);
      }
    }
    // sortedWith returns a new list and leaves the filtered list unchanged.
    return kotlin.collections.CollectionsKt.sortedWith(arrayList2, new AppComparator(this.fragment, 1, context));
  }

  public LoadLauncherAppsCoroutine(Context context, LockAppFragment fragment, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.context = context;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((LoadLauncherAppsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
    // The scope argument is ignored, and the copy keeps the same context and fragment.
    return new LoadLauncherAppsCoroutine(context, fragment, completion);
  }
}
