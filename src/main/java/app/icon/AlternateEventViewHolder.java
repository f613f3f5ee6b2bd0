package app.icon;

/** One colour entry of the edit-widget screen: its label and its colour. */
public final class AlternateEventViewHolder {
    public final String label;
    public final int color;

    public AlternateEventViewHolder(String label, int color) {
        this.label = label;
        this.color = color;
    }
}
