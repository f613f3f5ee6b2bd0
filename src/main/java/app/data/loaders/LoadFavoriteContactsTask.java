/*
 * Coroutine body that builds up to four favorite contacts from the phone rows of starred contacts,
 * each with its distinct numbers and their type labels. Rows arrive sorted by display name, with
 * super-primary rows first. Three maps keyed by contact id gather the item, its phone list and the
 * keys of numbers already seen. After the cursor is read, each item gets its phone list and the
 * first entry as its main number. It runs synchronously in invokeSuspend and does not catch query
 * errors.
 */
package app.data.loaders;

import app.contacts.AppItem;
import app.contacts.ContactPhone;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.library.db.ContextHolder;
import kotlin.ResultKt;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class LoadFavoriteContactsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder holder;

    public LoadFavoriteContactsTask(ContextHolder contextHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = contextHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFavoriteContactsTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFavoriteContactsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ContextHolder contextHolder = this.holder;
        Log.d("LoadFavoriteContactTask", "loadFavoriteContacts");
        // Insertion order follows the cursor, so the returned list is in display-name order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // In the Phone table, data1 is the number, data4 the normalized number, data2 the type and
        // data3 the custom label.
        String[] strArr = {"contact_id", "display_name", "data1", "data4", "data2", "data3", "is_super_primary", "photo_thumb_uri"};
        // Sorting super-primary rows first within a name makes the preferred number the first one
        // kept for that contact.
        Cursor query = ((Context) contextHolder.context).getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, strArr, "starred='1'", null, "display_name ASC, is_super_primary DESC");
        if (query != null) {
            try {
                Cursor cursor = query;
                Log.d("LoadFavoriteContactTask", "count = " + cursor.getCount());
                int columnIndex = cursor.getColumnIndex("contact_id");
                int columnIndex2 = cursor.getColumnIndex("display_name");
                int columnIndex3 = cursor.getColumnIndex("data1");
                int columnIndex4 = cursor.getColumnIndex("data4");
                int columnIndex5 = cursor.getColumnIndex("data2");
                int columnIndex6 = cursor.getColumnIndex("data3");
                int columnIndex7 = cursor.getColumnIndex("photo_thumb_uri");
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(columnIndex);
                    if (contactId == null) {
                        continue;
                    }
                    String number = cursor.getString(columnIndex3);
                    // Null or blank numbers are skipped, so a starred contact with no usable
                    // number never takes one of the four places.
                    if (number != null && !StringsKt.isBlank(number)) {
                        // At most four favorite contacts are collected.
                        if (linkedHashMap.containsKey(contactId) || linkedHashMap.size() != 4) {
                            if (!linkedHashMap.containsKey(contactId)) {
                                AppItem appItem = new AppItem(null, 63);
                                appItem.id = contactId;
                                appItem.displayName = cursor.getString(columnIndex2);
                                appItem.photoUri = cursor.getString(columnIndex7);
                                linkedHashMap.put(contactId, appItem);
                            }
                            Object arrayList = hashMap.get(contactId);
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                                hashMap.put(contactId, arrayList);
                            }
                            List list = (List) arrayList;
                            // The dedup key is the normalized number, or else the raw number
                            // reduced to digits and '+'. For example, '(555) 123-4567' gives
                            // '5551234567'. Keys from the two sources are compared as they are.
                            String dedupKey = cursor.getString(columnIndex4);
                            if (dedupKey == null) {
                                StringBuilder sb = new StringBuilder();
                                int length = number.length();
                                for (int i = 0; i < length; i++) {
                                    char cCharAt = number.charAt(i);
                                    if (Character.isDigit(cCharAt) || cCharAt == '+') {
                                        sb.append(cCharAt);
                                    }
                                }
                                dedupKey = sb.toString();
                            }
                            Object obj2 = hashMap2.get(contactId);
                            if (obj2 == null) {
                                obj2 = new LinkedHashSet();
                                hashMap2.put(contactId, obj2);
                            }
                            // Skip numbers already added for this contact.
                            if (((Set) obj2).add(dedupKey)) {
                                list.add(new ContactPhone(number, ContactsContract.CommonDataKinds.Phone.getTypeLabel(((Context) contextHolder.context).getResources(), cursor.getInt(columnIndex5), cursor.getString(columnIndex6)).toString()));
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            query.close();
        } else {
            // A null cursor is only logged, and the result is then an empty list.
            Log.d("LoadFavoriteContactTask", "Cursor is null");
        }
        Collection collectionValues = linkedHashMap.values();
        Iterator it = collectionValues.iterator();
        while (it.hasNext()) {
            AppItem item = (AppItem) it.next();
            List list2 = (List) hashMap.get(item.id);
            if (list2 == null) {
                list2 = EmptyList.INSTANCE;
            }
            // The main number is the first collected phone, which follows the sort order of the
            // query.
            item.phones = list2;
            ContactPhone contactPhone = (ContactPhone) CollectionsKt.firstOrNull(list2);
            item.number = contactPhone != null ? contactPhone.number : null;
        }
        // Copies the items into a list in insertion order.
        return CollectionsKt.toList(collectionValues);
    }
}
