/*
 * Gathers signals from every SignalContributor in the owner's registry into a fresh map, merges
 * them into a caller-supplied output map, calls the owner's a with that map, then records its own
 * inputs. Mode 0 collects view signals from the context and view and tags the map "f"="v". Any
 * other mode collects context signals only and tags it "f"="c". Both modes then store the context,
 * view, activity and signal string under "ctx", "view", "act" and "bds".
 */
package app.ads2;

import dramerex.hl3;
import dramerex.mf3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class SignalCollectTask implements Runnable {
        /**
         * 0 selects view signals; every other value selects context signals.
         */
        public final int mode;
        public final mf3 owner;
        /**
         * Mutated in place by run; it is a plain HashMap, so concurrent access needs outside
         * coordination.
         */
        public final HashMap outputMap;
        public final Context context;
        public final View view;
        public final Activity activity;
        public final String signalData;

        public SignalCollectTask(mf3 owner, HashMap outputMap, Context context, View view, Activity activity, String signalData, int mode) {
                this.mode = mode;
                this.owner = owner;
                this.outputMap = outputMap;
                this.context = context;
                this.view = view;
                this.activity = activity;
                this.signalData = signalData;
        }

        @Override
        public final void run() {
                switch (this.mode) {
                        case 0: {
                                mf3 collector = this.owner;
                                hl3 registry = collector.g;
                                // getClass() here only forces a NullPointerException when the
                                // registry is null, before its set is read.
                                registry.getClass();
                                // Contributors write into a scratch map, so they cannot see
                                // entries already in outputMap; the putAll below then lets their
                                // keys overwrite existing ones.
                                HashMap hashMap = new HashMap();
                                // registry.a is cast to a Set without checking, so a wrong element
                                // type fails with ClassCastException inside the loop.
                                for (SignalContributor viewSignalListener : (Set<SignalContributor>) registry.a) {
                                        viewSignalListener.addViewSignals(hashMap, this.context, this.view);
                                }
                                this.outputMap.putAll(hashMap);
                                // The owner's a receives the map before the f, ctx, view, act and
                                // bds entries are added, so it sees only contributor signals and
                                // entries that were already there.
                                collector.a(this.outputMap);
                                // These puts run last, so they overwrite any contributor signal
                                // that used the same key.
                                this.outputMap.put("f", "v");
                                this.outputMap.put("ctx", this.context);
                                this.outputMap.put("view", this.view);
                                this.outputMap.put("act", this.activity);
                                this.outputMap.put("bds", this.signalData);
                                return;
                        }
                        // Contributors get only the scratch map here, yet context, view and
                        // activity are still recorded afterwards.
                        default: {
                                mf3 collector = this.owner;
                                hl3 registry = collector.g;
                                registry.getClass();
                                HashMap hashMap = new HashMap();
                                for (SignalContributor contextSignalListener : (Set<SignalContributor>) registry.a) {
                                        contextSignalListener.addContextSignals(hashMap);
                                }
                                this.outputMap.putAll(hashMap);
                                collector.a(this.outputMap);
                                this.outputMap.put("f", "c");
                                this.outputMap.put("ctx", this.context);
                                this.outputMap.put("view", this.view);
                                this.outputMap.put("act", this.activity);
                                this.outputMap.put("bds", this.signalData);
                        }
                }
        }
}
