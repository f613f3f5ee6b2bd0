/*
 * Subtype of SliceList that adds no methods of its own.
 */
package app.ads2;

public interface SortedList extends SliceList {
}
