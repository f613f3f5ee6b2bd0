/*
 * Keeps only the visible page of a fragment-backed ViewPager2 fully resumed.
 * updateFragmentVisibility reads the adapter's fragment map, which is keyed by item id. It caps
 * every other added fragment at STARTED, raises the current one to RESUMED, sets menu visibility
 * to match and runs the resulting transaction. currentId remembers the last page handled so that
 * repeated calls for the same page can be skipped, and viewPager must be set before the first
 * call.
 */
package app.pager;

import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.StringUtils;

import app.allapps.AdapterDataObserver;

import f5.X_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.Lifecycle;

public final class MaxLifecycleEnforcer {
    public final O2.a_2 fragmentAdapter;
    public PageChangeCallback stateAdapter;
    public ViewPager2 viewPager;
    public long currentId;
    public AdapterDataObserver fragmentManager;
    public W0.b_2 callbackHolder;

    public MaxLifecycleEnforcer( O2.a_2 fragmentAdapter) {
        // -1 never equals a page position, so the first update is never skipped as a repeat.
        this.currentId = -1L;
        this.fragmentAdapter = fragmentAdapter;
    }

    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (!(parent instanceof ViewPager2)) {
            // Throws when the RecyclerView is not a direct child of a ViewPager2.
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
        return (ViewPager2) parent;
    }

    public  void updateFragmentVisibility( boolean forceNow) {
        O2.a_2 adapter = this.fragmentAdapter;
        FragmentManager manager = adapter.b_3;
        // Skipped while manager.isStateSaved() is true or the pager is not idle (scroll state 0), so
        // lifecycles change only when the pager is at rest.
        if (manager.isStateSaved() || this.viewPager.getScrollState() != 0) {
            return;
        }
        androidx.collection.LongSparseArray fragments = adapter.c_2;
        if (fragments.size() == 0 || adapter.j.size() == 0) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem >= adapter.j.size()) {
            return;
        }
        // The current position is used directly as the key into the fragment map.
        long itemId = currentItem;
        // forceNow re-applies the limits even when the page is unchanged.
        if (itemId == this.currentId && !forceNow) {
            return;
        }
        androidx.fragment.app.Fragment currentFragment = (androidx.fragment.app.Fragment) fragments.get(itemId);
        // A page whose fragment is missing or not yet added leaves currentId unchanged, so a later
        // call tries again.
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        this.currentId = itemId;
        manager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        androidx.fragment.app.Fragment primaryFragment = null;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < fragments.size(); i++) {
            long key = fragments.keyAt(i);
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragments.valueAt(i);
            if (fragment.isAdded()) {
                // Example: with fragments keyed 0, 1 and 2 and page 1 current, fragments 0 and 2
                // get STARTED, and only fragment 1 is later raised to RESUMED.
                if (key != this.currentId) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                    X_2 dispatcher = adapter.g;
                    dispatcher.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = ((CopyOnWriteArrayList) dispatcher.a).iterator();
                    if (it.hasNext()) {
                        throw StringUtils.unexpectedElement(it);
                    }
                    arrayList.add(arrayList2);
                } else {
                    primaryFragment = fragment;
                }
                // Only the current fragment has its menu visible.
                fragment.setMenuVisibility(key == this.currentId);
            }
        }
        if (primaryFragment != null) {
            transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
            X_2 primaryDispatcher = adapter.g;
            primaryDispatcher.getClass();
            ArrayList arrayList3 = new ArrayList();
            Iterator it2 = ((CopyOnWriteArrayList) primaryDispatcher.a).iterator();
            if (it2.hasNext()) {
                throw StringUtils.unexpectedElement(it2);
            }
            arrayList.add(arrayList3);
        }
        if (transaction.a.isEmpty()) {
            return;
        }
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.h = false;
        transaction.q.y(transaction, false);
        // The collected lists run in reverse order of collection, so the current fragment's list,
        // added last, comes first.
        Collections.reverse(arrayList);
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            adapter.g.getClass();
            X_2.e((List) it3.next());
        }
    }
}
