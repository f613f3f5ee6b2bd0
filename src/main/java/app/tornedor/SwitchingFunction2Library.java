package app.tornedor;

import app.talterel.ZoneEntry;
import app.widget.model.WidgetModel;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.widget.clock.TalteRelActivity;
import dialog.PredictionDialog;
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

/**
 * Library cases of SwitchingFunction2 (Kotlin's delimited-ranges search, kotlinx.coroutines' flow
 * context check), moved out unchanged with their kinds.
 */
public final class SwitchingFunction2Library implements Function2 {
    public final int kind;
    public final Object state;

    public SwitchingFunction2Library(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int index = 0;
        Object result = null;
        int order = 1;
        Object captured = this.state;
        switch (this.kind) {
            case 2: {
                // Finds the earliest match of any captured string at or after the given index and
                // returns (start, matched length), or null when nothing matches.
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                Collection collection = (Collection) (List) captured;
                Pair match;
                search: {
                    // A single delimiter takes a direct search; the list is checked again for
                    // exactly one element and throws if it is empty or longer.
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
                        // A negative start index is clamped to 0.
                        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(index = intValue >= 0 ? intValue : index, sequence.length());
                        boolean isString = sequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        if (isString) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    // At each position the delimiters are tried in list order, so
                                    // when several are accepted at the same index the first one
                                    // listed wins.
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
                                    // Stops after the last position of the range has been checked.
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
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
                if (match != null) {
                    // The delimiter is replaced by its length; for example, a match of ", " at 5
                    // becomes (5, 2).
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(match.getFirst(), length);
                }
                return result;
            }
            case 3: {
                // Single-character delimiters, so the length in the result is always 1.
                CharSequence sequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                int found = kotlin.text.StringsKt.indexOfAny(sequence, (char[]) captured, intValue, false);
                if (found >= 0) {
                    Integer start = found;
                    Integer length = 1;
                    result = new Pair(start, length);
                }
                return result;
            }
            default: {
                // Fold step over a context's elements: it counts those that match the collector's
                // context, and MIN_VALUE marks a mismatch.
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collected = ((SafeCollector) captured).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collected;
                    Job job = (Job) element;
                    // walk up through scope coroutines to the job that emits
                    while (job != null) {
                        // Stops at the collecting job itself or at the first job that is not a
                        // scope coroutine.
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
                    // Emission from any job other than the collector's own throws; a null collect
                    // job with a null result passes.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A null collect job adds nothing to the count.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collected) {
                    // Later increments keep the value negative; for example, MIN_VALUE + 3 is
                    // still below zero.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }

        }
    }
}
