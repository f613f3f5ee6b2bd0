/*
 * Several unrelated two-argument callbacks share one class: kind picks the behaviour and state
 * holds the one captured value that behaviour needs. Kind 0 compares apps by blacklist membership
 * and then label, 1 compares ZoneEntry objects by city with a Collator, 2 and 3 find the next
 * delimiter in text and report its start and length, and 4 forwards a chosen widget model from a
 * PredictionDialog. Any other kind folds a coroutine context while checking that a flow emission
 * comes from the collecting coroutine. Each branch casts state without checking, so callers must
 * pair every kind with the matching state type.
 */
package app.tornedor;

import app.widget.model.WidgetModel;
import dialog.PredictionDialog;
import app.talterel.ZoneEntry;

import com.android.launcher3.compat.LauncherActivityInfoCompat;


import java.text.Collator;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class SwitchingFunction2 implements Function2 {
    /**
     * Selects the branch of invoke; every value other than 0 to 4 goes to the default branch.
     */
    public final int kind;
    /**
     * Type depends on kind: a HashSet of package names, a Collator, a List of delimiter strings, a
     * char array, a PredictionDialog, or a SafeCollector.
     */
    public final Object state;

    public SwitchingFunction2(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int index = 0;
        Object result = null;
        // Stays 1 in case 0 when only the second app is in the set, which puts the first app after
        // it.
        int order = 1;
        Object captured = this.state;
        switch (this.kind) {
            case 0: {
                // apps whose package is in the set sort before the others, each group by label
                LauncherActivityInfoCompat p0 = (LauncherActivityInfoCompat) obj;
                LauncherActivityInfoCompat p1 = (LauncherActivityInfoCompat) obj2;
                String packageName = p0.getComponentName().getPackageName();
                HashSet hashSet = (HashSet) captured;
                // Trace with set {com.b}: com.b against com.a gives -1, com.a against com.b keeps
                // the default 1, and two apps in the same group compare labels case-insensitively,
                // so "alpha" against "Beta" is negative.
                if (hashSet.contains(packageName) && hashSet.contains(p1.getComponentName().getPackageName())) {
                    order = kotlin.text.StringsKt.compareTo(p0.getLabel().toString(), p1.getLabel().toString(), true);
                } else if (!hashSet.contains(p0.getComponentName().getPackageName())
                        && !hashSet.contains(p1.getComponentName().getPackageName())) {
                    order = kotlin.text.StringsKt.compareTo(p0.getLabel().toString(), p1.getLabel().toString(), true);
                } else if (hashSet.contains(p0.getComponentName().getPackageName())
                        && !hashSet.contains(p1.getComponentName().getPackageName())) {
                    order = -1;
                }
                return order;
            }
            case 1: {
                ZoneEntry lhs = (ZoneEntry) obj;
                ZoneEntry rhs = (ZoneEntry) obj2;
                String lhsCity = lhs.city;
                String rhsCity = rhs.city;
                // Order follows the Collator's rules rather than raw char codes; the captured
                // Collator decides whether case and accents count.
                return ((Collator) captured).compare(lhsCity, rhsCity);
            }
            case 2: {
                CharSequence sequence = (CharSequence) obj;
                // The second argument is the index from which to search.
                int intValue = (Integer) obj2;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                Collection collection = (Collection) (List) captured;
                Pair match;
                search: {
                    // With exactly one delimiter, a plain case-sensitive indexOf from the start
                    // index is enough.
                    if (collection.size() == 1) {
                        Iterable iterable = (Iterable) collection;
                        Object single;
                        if (iterable instanceof List) {
                            List list = (List) iterable;
                            int size = list.size();
                            if (size == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (size != 1) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            single = list.get(0);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String delimiter = (String) single;
                        int found = kotlin.text.StringsKt.indexOf(sequence, delimiter, intValue, false);
                        if (found >= 0) {
                            Integer start = found;
                            match = new Pair(start, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // Scans positions from the start index up to and including the length,
                        // with negative starts clamped to 0. At each position the delimiters are
                        // tried in list order, and the first one that matches there wins, not the
                        // longest. Example: text "a,b;c", delimiters [";", ","], start 0: position
                        // 0 matches nothing, and position 1 matches "," and gives (1, ",").
                        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(index = intValue >= 0 ? intValue : index, sequence.length());
                        boolean isString = sequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        // Strings go through the String overload of regionMatches and other
                        // CharSequences through regionMatchesImpl; both compare case-sensitively
                        // here.
                        if (isString) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    Iterator iterator = ((Iterable) collection).iterator();
                                    Object candidate;
                                    String delimiter;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                        text = (String) sequence;
                                    } while (!kotlin.text.StringsKt.regionMatches(delimiter, 0, text, index, delimiter.length(), false));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        Integer start = index;
                                        match = new Pair(start, matched);
                                        break search;
                                    }
                                    // Ends the scan at the last position instead of stepping past
                                    // it.
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                                // Reached when no delimiter matched at any scanned position.
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Iterator iterator = ((Iterable) collection).iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    delimiter = (String) candidate;
                                } while (!kotlin.text.StringsKt.regionMatchesImpl(delimiter, 0, sequence, index, delimiter.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    Integer start = index;
                                    match = new Pair(start, matched);
                                    break search;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Turns (start, delimiter) into (start, delimiter length), so (1, ",") becomes (1,
                // 1); a null result means no further delimiter was found.
                if (match != null) {
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(match.getFirst(), length);
                }
                return result;
            }
            case 3: {
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Finds the first index at or after the start that holds any of the captured
                // chars, case-sensitively. A hit always has length 1: chars [',', ';'] in "a;b"
                // from index 0 give (1, 1).
                int found = kotlin.text.StringsKt.indexOfAny(sequence, (char[]) captured, intValue, false);
                if (found >= 0) {
                    Integer start = found;
                    Integer length = 1;
                    result = new Pair(start, length);
                }
                return result;
            }
            case 4: {
                ((Integer) obj).getClass();
                WidgetModel model = (WidgetModel) obj2;
                Intrinsics.checkNotNullParameter(model, "model");
                PredictionDialog predictionDialog = (PredictionDialog) captured;
                // The dialog is dismissed first, and then the chosen model is passed to the
                // dialog's model callback.
                predictionDialog.dismiss();
                predictionDialog.model.invoke(model);
                return Unit.INSTANCE;
            }
            default: {
                // Accumulator of a fold over the emitting context. Each element is compared with
                // the element under the same key in the collector's context.
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collected = ((SafeCollector) captured).collectContext.get(key);
                // Job elements get an ancestry check instead of an equality check, so an emission
                // from a scope coroutine nested under the collecting job is still accepted.
                if (key == Job.Key) {
                    Job collectJob = (Job) collected;
                    Job job = (Job) element;
                    // walk up through scope coroutines to the job that emits
                    while (job != null) {
                        // Stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine. A scope with no parent handle ends the walk with result
                        // still null.
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            result = job;
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) job;
                        ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Example: an emission from a launched child job that is not a ScopeCoroutine
                    // stops the walk at that job; because it differs from collectJob, the
                    // exception is thrown.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The count grows only when the collector has a Job. A null collectJob passes
                    // the check above only if the walk ended at null.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collected) {
                    // A mismatch under any other key sets the count to Integer.MIN_VALUE; later
                    // increments leave it far below zero, so it stays negative.
                    count = Integer.MIN_VALUE;
                } else {
                    // The same element under the same key counts as one more match.
                    count++;
                }
                return count;
            }
        }
    }
}
