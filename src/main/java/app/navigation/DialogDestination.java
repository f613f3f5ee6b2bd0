/*
 * Navigation destination for dialogs that stores a class name read from its XML attributes when it
 * is inflated. That name takes part in equality and hashing. Implementing FloatingWindow marks it
 * as a destination that floats above the other destinations.
 */
package app.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDestination extends NavDestination implements androidx.navigation.FloatingWindow {
    public String className;

    @Override
    public final void onInflate(
            Context context,
            AttributeSet attrs
    ) {
        super.onInflate(context, attrs);
        TypedArray array = context.getResources().obtainAttributes(
                attrs, NavigatorStyleables.dialogFragmentNavigator
        );

        // Only index 0 of the styleable is read. An absent attribute keeps any earlier className
        // instead of clearing it.
        String className = array.getString(0);

        if (className != null) {
            this.className = className;
        }

        // Recycling returns the TypedArray to the resource system, so it must not be read after
        // this point.
        array.recycle();
    }

    @Override
    public final boolean equals(Object any) {
        // Equal only when the base class agrees and the class names match, with two null names
        // counting as equal.
        if (this == any) {
            return true;
        } else if (any != null
                && any instanceof DialogDestination
                && super.equals(any)) {
            String className = this.className;
            DialogDestination anyThis = (DialogDestination) any;

            return Intrinsics.areEqual(
                    className,
                    anyThis.className
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the base hash with a 31 multiplier, and a null name adds 0, so destinations
        // that are equal hash alike.
        int result = super.hashCode() * 31;
        String className = this.className;

        return result + (className != null ? className.hashCode() : 0);
    }

    public DialogDestination(Navigator navigator) {
        super(navigator);
    }
}
