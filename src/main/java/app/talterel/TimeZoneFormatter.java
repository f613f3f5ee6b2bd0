/*
 * Turns time zone IDs into short display text for a zone picker: an ICU exemplar city, an
 * uppercase abbreviation of up to three letters, and signed hour or hour:minute offsets. It also
 * builds accent-folded lowercase keys for searching. toAbbreviation builds on getExemplarCity and
 * stripAccents, and getOffsetLabel measures a zone against the device default and passes the
 * minutes to formatOffset. getSavedZoneId reads a per-widget zone from the clock_widget
 * preferences.
 */
package app.talterel;

import android.content.Context;
import android.icu.text.TimeZoneNames;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import app.ads2.StringUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import app.invalidation.QueryFunction;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class TimeZoneFormatter {
    /**
     * The city is taken in English and stripped of accents before letters are picked, so a city of
     * "Tokyo" gives "Tok" and then "TOK".
     */
    public static String toAbbreviation(String zoneId) {
        String string;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        String strStripAccents = stripAccents(getExemplarCity(zoneId, locale));
        char[] cArr = {' ', '-', '.', '\''};
        // Splitting on space, hyphen, dot and apostrophe and then keeping only pieces that start
        // with a letter drops empty pieces and ones that begin with digits or symbols.
        Iterable iterable = (Iterable) StringsKt.split(strStripAccents, cArr, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            String word = (String) obj;
            if (word.length() > 0 && Character.isLetter(word.charAt(0))) {
                arrayList.add(obj);
            }
        }
        // Up to three letters: the start of a single word, or the initials of several words.
        if (arrayList.isEmpty()) {
            // With no usable word, the text after the last slash of the raw ID is used, or the
            // whole ID if it has no slash.
            string = StringsKt.take(StringsKt.substringAfterLast(zoneId, '/', zoneId), 3);
        } else {
            if (arrayList.size() == 1) {
                string = StringsKt.take((String) arrayList.get(0), 3);
            } else {
                string = CollectionsKt.joinToString((Iterable) CollectionsKt.take(arrayList, 3), "", "", "", -1, "...", new QueryFunction(5));
            }
        }
        Locale locale2 = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale2, "ENGLISH");
        // Uppercasing with the English locale avoids locale-specific case rules such as the
        // Turkish dotted i.
        String upperCase = string.toUpperCase(locale2);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    /**
     * Looks up ICU's localized exemplar city for the canonical form of the ID, so aliases resolve
     * to the same entry. When ICU has none, it uses the last path segment of the ID with
     * underscores turned into spaces, so a segment "Port_Moresby" becomes "Port Moresby".
     */
    public static String getExemplarCity(String zoneId, Locale locale) {
        String tmpString;
        ULocale uLocaleForLocale = ULocale.forLocale(locale);
        TimeZoneNames timeZoneNames = TimeZoneNames.getInstance(uLocaleForLocale);
        String canonicalID = TimeZone.getCanonicalID(zoneId);
        // getCanonicalID returns null for an ID it does not know, and the raw ID is used instead.
        if (canonicalID == null) {
            canonicalID = zoneId;
        }
        String exemplarLocationName = timeZoneNames.getExemplarLocationName(canonicalID);
        if (exemplarLocationName != null) {
            return exemplarLocationName;
        }
        tmpString = StringsKt.substringAfterLast(zoneId, '/', zoneId);
        return StringsKt.replace(tmpString, '_', ' ', false);
    }

    /**
     * Writes a minute offset as a sign, the whole hours in the locale's digits without grouping,
     * and two-digit minutes only when they are non-zero: 330 gives "+5:30" and -120 gives "-2".
     * The result starts with a left-to-right mark.
     */
    public static String formatOffset(int offsetMinutes, Locale locale) {
        NumberFormat integerInstance = NumberFormat.getIntegerInstance(locale);
        integerInstance.setGroupingUsed(false);
        String sign = offsetMinutes > 0 ? "+" : "-";
        String strFormat = integerInstance.format(Integer.valueOf(Math.abs(offsetMinutes) / 60));
        int minutes = Math.abs(offsetMinutes) % 60;
        if (minutes == 0) {
            strFormat = StringUtils.concat(sign, strFormat);
        } else {
            // Padding to two digits turns 5 minutes into "05", so 305 minutes gives "+5:05".
            integerInstance.setMinimumIntegerDigits(2);
            strFormat = sign + strFormat + ":" + integerInstance.format(Integer.valueOf(minutes));
        }
        // Left-to-right mark keeps the sign in front in right-to-left layouts.
        return StringUtils.prepend("\u200e", strFormat);
    }

    /**
     * Reads key "tz_" plus the widget ID (widget 42 reads "tz_42") and returns null when no zone
     * has been stored for it.
     */
    public static final String getSavedZoneId(Context context, int widgetId) {
        return context.getSharedPreferences("clock_widget", 0).getString("tz_" + widgetId, null);
    }

    /**
     * Returns the zone's offset from the device's default zone at this instant, formatted by
     * formatOffset, or null when the two agree. A zone at UTC+9 seen from UTC+1 gives 480 minutes,
     * shown as "+8".
     */
    public static String getOffsetLabel(String zoneId, Locale locale, int mask) {
        // Bit 2 of the mask means the locale argument was left out.
        if ((mask & 2) != 0) {
            locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        // getOffset at the current time includes daylight saving on both sides, so the difference
        // for the same pair of zones can change through the year.
        int rawOffset = (java.util.TimeZone.getTimeZone(zoneId).getOffset(jCurrentTimeMillis) - java.util.TimeZone.getDefault().getOffset(jCurrentTimeMillis)) / 60000;
        if (rawOffset == 0) {
            return null;
        }
        return formatOffset(rawOffset, locale);
    }

    /**
     * Folding accents and lowercasing with the root locale makes typed queries and zone names
     * compare alike whatever the device language, so "Zürich" becomes "zurich".
     */
    public static String toSearchKey(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        String strStripAccents = stripAccents(str);
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = strStripAccents.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * NFD decomposition splits accented letters into a base letter plus combining marks, and the
     * \p{Mn} pattern deletes those marks. Two specific characters are then replaced with plain d
     * and D.
     */
    public static String stripAccents(String str) {
        Normalizer.Form form = Normalizer.Form.NFD;
        String strNormalize = Normalizer.normalize(str, form);
        Intrinsics.checkNotNullExpressionValue(strNormalize, "normalize(...)");
        Pattern patternCompile = Pattern.compile("\\p{Mn}+");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        String strReplaceAll = patternCompile.matcher(strNormalize).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        return StringsKt.replace(StringsKt.replace(strReplaceAll, (char) 273, 'd', false), (char) 272, 'D', false);
    }
}
