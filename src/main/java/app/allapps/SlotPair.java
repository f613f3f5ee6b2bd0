/*
 * Groups two AppEntry references with an integer index; all start unset.
 */
package app.allapps;

public final class SlotPair {
    public AppEntry first;

    public AppEntry second;

    public int index;

    public SlotPair() {}
}
