/*
 * Attach listener that keeps a dialog navigator's tag bookkeeping up to date as fragments attach.
 * A fragment whose tag was waiting to be restored gets the navigator's lifecycle observer. Its tag
 * is then dropped from the entries-by-tag map in either case.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.fragment.app.FragmentOnAttachListener;
import androidx.navigation.fragment.DialogFragmentNavigator;

public final class FragmentTagCleaner implements FragmentOnAttachListener {
    public final DialogFragmentNavigator navigator;

    public FragmentTagCleaner(
            DialogFragmentNavigator navigator
    ) {
        this.navigator = navigator;
    }

    @Override
    public final void onAttachFragment(FragmentManager source, Fragment fragment) {
        DialogFragmentNavigator thiz = this.navigator;
        LinkedHashSet restoredTagsSetHash = thiz.restoredTags;
        String tagInEntriesToDelete = fragment.getTag();

        // remove returns true only the first time a restored tag is seen, so the observer is added
        // once per restored tag.
        if (restoredTagsSetHash.remove(tagInEntriesToDelete)) {
            fragment.getLifecycle().addObserver(thiz.observer);
        }

        LinkedHashMap entriesToDeleteHash = thiz.entriesByTag;
        String fragmentTag = fragment.getTag();

        // Runs whether or not the tag was restored, so a later attach with the same tag finds no
        // stale entry here.
        entriesToDeleteHash.remove(fragmentTag);
    }
}
