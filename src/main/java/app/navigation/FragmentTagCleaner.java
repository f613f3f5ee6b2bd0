package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import v0.z_2;

public final class FragmentTagCleaner implements z_2 {
    public final DialogFragmentNavigator navigator;

    public FragmentTagCleaner(
            DialogFragmentNavigator navigator
    ) {
        this.navigator = navigator;
    }

    @Override
    public final void a(v_2 source, Fragment fragment) {
        DialogFragmentNavigator thiz = this.navigator;
        LinkedHashSet restoredTagsSetHash = thiz.restoredTags;
        String tagInEntriesToDelete = fragment.getTag();

        // The observer is added only for a restored tag, and only once, since the tag is removed
        // here.
        if (restoredTagsSetHash.remove(tagInEntriesToDelete)) {
            fragment.getLifecycle().a(thiz.observer);
        }

        LinkedHashMap entriesToDeleteHash = thiz.entriesByTag;
        String fragmentTag = fragment.getTag();

        // Runs whether or not the tag was restored; a null tag removes a null key if present.
        entriesToDeleteHash.remove(fragmentTag);
    }
}
