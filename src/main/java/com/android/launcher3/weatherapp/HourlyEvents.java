package com.android.launcher3.weatherapp;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.core.math.MathUtils;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Turns a list of timed events into positions on the hourly-forecast blocks, so each event
 * can be drawn where its hour block sits. Works on epoch seconds only.
 */
public final class HourlyEvents {
    public static final HourlyEvents INSTANCE = new HourlyEvents();

    private HourlyEvents() {}

    /**
     * A timed event, in epoch seconds.
     *
     * @property time   Unix seconds
     * @property rising true for a rising event (e.g. sunrise), false for a setting one
     */
    public static final class Event {
        private final long time;
        private final boolean rising;

        public Event(long time, boolean rising) {
            this.time = time;
            this.rising = rising;
        }

        public final long getTime() {
            return this.time;
        }

        public final boolean getRising() {
            return this.rising;
        }
    }

    /**
     * Where an event sits on the hour blocks: in which block, and how far along that span.
     *
     * @property afterHour the forecast-block index the event falls inside
     * @property fraction  0..1 across that span
     * @property event     the original event
     */
    public static final class Slot {
        private final int afterHour;
        private final float fraction;
        private final Event event;

        public Slot(int afterHour, float fraction, Event event) {
            this.afterHour = afterHour;
            this.fraction = fraction;
            this.event = event;
        }

        public final int getAfterHour() {
            return this.afterHour;
        }

        public final float getFraction() {
            return this.fraction;
        }

        public final Event getEvent() {
            return this.event;
        }
    }

    /**
     * Place each event on the hourly-forecast blocks.
     *
     * @param hours    start of each hour-block, Unix seconds ascending
     * @param events   the events to place
     * @return one Slot per distinct event time that lies inside the window, ordered by time
     */
    public static List<Slot> place(long[] hours, List<Event> events) {
        // With no hour blocks there is no window, so nothing is placed.
        if (hours.length == 0) return (List) EmptyList.INSTANCE;
        if (hours.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // The window ends one hour after the last block starts. Example: blocks at 0, 3600 and
        // 7200 give an end of 10800, and an event at exactly 10800 is dropped.
        long end = hours[hours.length - 1] + 3600;
        ArrayList result = new ArrayList();
        // Sorting before removing duplicates makes the result come out in time order.
        Iterable<Event> sorted = (Iterable<Event>) CollectionsKt.sortedWith(events, new Comparator<Event>() {
            @Override
            public final int compare(Event first, Event second) {
                return ComparisonsKt.compareValues(Long.valueOf(first.getTime()), Long.valueOf(second.getTime()));
            }
        });
        HashSet seen = new HashSet();
        ArrayList<Event> unique = new ArrayList();
        // Only the first event of each moment is kept
        for (Event element : sorted) {
            // HashSet.add returns false for a time already seen.
            boolean add = seen.add(Long.valueOf(element.getTime()));
            if (add) unique.add(element);
        }
        for (Event event : unique) {
            if (hours.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            // Skip events before the first block or after the end of the last one
            if (event.getTime() < hours[0] || event.getTime() >= end) continue;
            // 找到伴随的区间
            int afterHour = 0;
            // afterHour ends on the last block starting at or before the event. Example: with
            // blocks 0, 3600 and 7200, an event at 5400 gives block 1, span 3600 and fraction 0.5.
            while (true) {
                int next = afterHour + 1;
                if (next >= hours.length || hours[next] > event.getTime()) {
                    break;
                }
                afterHour = next;
            }
            // Length of that block; the last block is taken as one hour long
            long nextHir = (afterHour + 1 < hours.length ? hours[afterHour + 1] : hours[afterHour] + 3600) - hours[afterHour];
            // A span of at least 1 keeps equal or descending block starts from dividing by zero or
            // going negative.
            long span = (long) nextHir < 1 ? 1 : (long) nextHir;
            float fraction = (float) (event.getTime() - hours[afterHour]) / span;
            // The clamp keeps the fraction in 0..1 even when the block starts are not ascending.
            fraction = MathUtils.clamp(fraction, 0.0F, 1.0F);
            result.add(new Slot(afterHour, fraction, event));
        }
        return result;
    }
}
