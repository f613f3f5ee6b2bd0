package app.ads2;

import java.util.Iterator;

import kotlin.Pair;

/**
 * Outlined string building and hashing steps shared by generated toString, hashCode and message
 * code. Methods that take a value and a prefix put the prefix first in the result.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** "widget_photos/" and 7 give "widget_photos/7". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The value goes between prefix and suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends both values to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concatStrings(String first, String second) {
        return concat(first, second);
    }

    public static String prepend(String prefix, String text) {
        return concat(prefix, text);
    }

    public static String combine(String first, String second) {
        return concat(first, second);
    }

    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static String concatInt(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String withPrefix(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String prefixedHash(int hash, String prefix) {
        return concat(hash, prefix);
    }

    public static String concatenate(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    /** Prefix, first hash, separator, second hash: for example "Item_12_34". */
    public static String combineHash(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** A builder holding the prefix and the value, ready for more text after the suffix. */
    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static Pair toPair(Object first, Object second) {
        return new Pair(first, second);
    }

    /**
     * Folds a float into a running hash: (hash of the float + result) times the multiplier, the
     * step generated hashCode methods repeat for each field.
     */
    public static int mixFloat(int result, float value, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    /** The same step for an int field, whose hash is the int itself. */
    public static int mixInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int combine(int value, int result, int multiplier) {
        return mixInt(value, result, multiplier);
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * Ordinal of an enum stored as an int, which holds the ordinal plus one; 0 stands for null,
     * so it throws as a null enum would.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int getMethodCode(int value) {
        return ordinal(value);
    }

    /**
     * Outlined step of a loop over elements of a type that is never created: the next element
     * fails the cast, so the caller throws what this returns.
     */
    public static ClassCastException unexpectedElement(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }
}
