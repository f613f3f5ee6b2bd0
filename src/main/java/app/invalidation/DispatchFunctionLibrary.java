/*
 * Runs one of two behaviours picked by caseId, with the receiver kept by the function-reference
 * base. Case 0 takes a set of changed table ids and copies the observer map's values while holding
 * the holder's lock. For each observer it works out which of its table names were touched and
 * passes those names to the invalidation service through the observer's client session, unless
 * that session is stopped. Any other caseId hands a Throwable to the receiver's l method. Both
 * paths return Unit.
 */
package app.invalidation;

import android.os.RemoteException;
import android.util.Log;

import com.android.launcher3.settings.ui.language.LanguageActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.language.LanguageInfo;
import app.library.db.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Each case casts receiver to its own type, so caseId must match the receiver passed in.
 */
// Library cases of DispatchFunction (Room invalidation observers, a coroutine job), moved out unchanged.
public final class DispatchFunctionLibrary extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public final int caseId;

    /**
     * The first six arguments go unchanged to the function-reference base, which keeps obj as the
     * receiver; only i3 selects the case.
     */
    public DispatchFunctionLibrary(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter(set, "p0");
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.receiver;
                ReentrantLock reentrantLock = itemViewHolder.lock;
                reentrantLock.lock();
                List list;
                try {
                    // The values are copied into a list while the lock is held, and the lock is
                    // released before any observer is called, so broadcasting never runs under the
                    // lock and entries added or removed meanwhile do not disturb the loop.
                    list = kotlin.collections.CollectionsKt.toList((Iterable) itemViewHolder.observerMap.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (ObserverEntry observerEntry : (List<ObserverEntry>) list) {
                    observerEntry.getClass();
                    int[] iArr = observerEntry.tableIds;
                    int length = iArr.length;
                    // Starts as the empty set, so an entry with no table ids never produces a
                    // broadcast.
                    Object list2 = kotlin.collections.EmptySet.INSTANCE;
                    if (length != 0) {
                        // With several ids, tableNames is read at the same position as each
                        // matching id, so both arrays must line up; ids {3, 7}, names {a, b} and a
                        // changed set {7} give {b}. A single matching id yields allTables as a
                        // whole.
                        if (length != 1) {
                            kotlin.collections.builders.SetBuilder invalidated = new kotlin.collections.builders.SetBuilder();
                            int index = 0;
                            for (int tableId : iArr) {
                                if (set.contains(tableId)) {
                                    invalidated.add(observerEntry.tableNames[index]);
                                }
                                index++;
                            }
                            list2 = kotlin.collections.SetsKt.build(invalidated);
                        } else if (set.contains(iArr[0])) {
                            list2 = observerEntry.allTables;
                        }
                    }
                    if (!((Collection) list2).isEmpty()) {
                        Observer observer = observerEntry.observer;
                        observer.getClass();
                        Intrinsics.checkNotNullParameter(list2, "tables");
                        ClientSession clientSession = (ClientSession) observer.client;
                        // A stopped session drops the invalidation, and a null service skips it. A
                        // RemoteException is only logged, so one failing observer does not stop
                        // the loop over the rest.
                        if (!clientSession.stopped.get()) {
                            try {
                                MultiInstanceInvalidationService multiInstanceInvalidationService = clientSession.service;
                                if (multiInstanceInvalidationService != null) {
                                    multiInstanceInvalidationService.broadcastInvalidation((String[]) ((Collection) list2).toArray(new String[0]), clientSession.clientId);
                                }
                            } catch (RemoteException e) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                ((r8.i0_2) this.receiver).l(th);
                return Unit.INSTANCE;
            }
        }
    }
}
