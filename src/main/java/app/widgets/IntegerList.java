/*
 * A plain ArrayList of Integer under its own type name.
 */
package app.widgets;

import java.util.ArrayList;

public final class IntegerList extends ArrayList<Integer> {

}
