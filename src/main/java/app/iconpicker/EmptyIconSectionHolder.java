/*
 * Section holder for rows with no content; its bind does nothing.
 */
package app.iconpicker;

import android.view.View;

public class EmptyIconSectionHolder extends IconSectionHolder {

    public EmptyIconSectionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position) {
    }
}
