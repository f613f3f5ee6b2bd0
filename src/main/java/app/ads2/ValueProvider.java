/*
 * Single-method interface that returns an Object for an int index.
 */
package app.ads2;

public interface ValueProvider {

    Object getValue(int index);
}
