/*
 * Groups a work owner, a scheduler helper and an initially empty map of pending work, all set once
 * in the constructor.
 */
package app.work;

import app.logging.LogTags;
import app.ui4.TaggedHelper;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = LogTags.createTag("DelayedWorkTracker");

    public final TaggedHelper scheduler;
    public final WorkOwner owner;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkOwner owner, TaggedHelper scheduler) {
        this.owner = owner;
        this.scheduler = scheduler;
        pendingWork = new HashMap<>();
    }
}
