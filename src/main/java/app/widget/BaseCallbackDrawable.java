/*
 * Abstract Drawable that can also act as the host for child drawables.
 */
package app.widget;

import android.graphics.drawable.Drawable;

public abstract class BaseCallbackDrawable extends Drawable implements Drawable.Callback {

}
