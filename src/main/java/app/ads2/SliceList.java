/*
 * RandomAccess List whose slice(int) returns another SliceList.
 */
package app.ads2;

import java.util.List;
import java.util.RandomAccess;

public interface SliceList extends List, RandomAccess {
    SliceList slice(int i);
}
