/*
 * Coroutine body that reads today's events from the Android calendar provider through the
 * EventSource's context and returns them as a sorted list of CacheRecord. create copies the task
 * with a new continuation and invoke runs it at once. invokeSuspend never suspends and does the
 * query synchronously. Any Exception, including a SecurityException when calendar access is not
 * granted, is printed and yields an empty list rather than a partial one.
 */
package app.data.loaders;

import app.events.EventSource;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.tornedor.FunctionComparator;
import kotlin.ResultKt;
import app.model.CacheRecord;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;

import kotlinx.coroutines.CoroutineScope;

public final class LoadCalendarEventsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventSource dataSource;

    public LoadCalendarEventsTask(EventSource eventSource, Continuation continuation) {
        super(2, continuation);
        this.dataSource = eventSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCalendarEventsTask(this.dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCalendarEventsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any query runs.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            ContentResolver contentResolver = this.dataSource.context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            String[] strArr = {"_id", "title", "eventLocation", "dtstart", "organizer", "dtend", "allDay", "eventColor"};
            Uri uri = CalendarContract.Events.CONTENT_URI;
            // Today's events: from local midnight to the next midnight.
            Calendar instance = Calendar.getInstance();
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
            // zeroes the time in the default zone and timeInMillis is today's local midnight.
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            long timeInMillis = instance.getTimeInMillis();
            // Field 5 is DAY_OF_MONTH, and add keeps the wall-clock time while rolling over
            // months. For example, 31 January becomes 1 February, and across a daylight-saving
            // change the window is 23 or 25 hours.
            instance.add(5, 1);
            // The lower bound is inclusive and the upper bound exclusive, so an event starting
            // exactly at the next midnight is not returned. Events that began before today are
            // not returned, even if still running.
            query = contentResolver.query(uri, strArr, "dtstart >= ? AND dtstart < ? AND deleted != 1", new String[]{String.valueOf(timeInMillis), String.valueOf(instance.getTimeInMillis())}, null);
            // A null cursor leaves the list empty, and the empty list is still sorted and
            // returned.
            if (query != null) {
                try {
                    Cursor cursor = query;
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws if the provider lacks a column, which
                        // reaches the outer catch and yields an empty list.
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        String string2 = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        String string3 = cursor.getString(cursor.getColumnIndexOrThrow("eventLocation"));
                        long j = cursor.getLong(cursor.getColumnIndexOrThrow("dtstart"));
                        long j2 = cursor.getLong(cursor.getColumnIndexOrThrow("dtend"));
                        int i = cursor.getInt(cursor.getColumnIndexOrThrow("allDay"));
                        String string4 = cursor.getString(cursor.getColumnIndexOrThrow("eventColor"));
                        // The CacheRecord fields carry event data: name holds the id, summary the
                        // title, url the location, lastModified the start, size the end, count the
                        // all-day flag and path the color string.
                        CacheRecord record = new CacheRecord();
                        record.name = string;
                        record.summary = string2;
                        record.url = string3;
                        record.lastModified = j;
                        record.size = j2;
                        record.count = i;
                        record.path = string4;
                        arrayList.add(record);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(query, th);
                    }
                }
                query.close();
            }
            // Sorts the list in place with the comparator built here before returning it.
            CollectionsKt.sortWith(arrayList, new FunctionComparator(new ComparatorFactory(5), 2));
            return arrayList;
        } catch (Exception e3) {
            e3.printStackTrace();
            return EmptyList.INSTANCE;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }
}
