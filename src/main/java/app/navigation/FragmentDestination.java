/*
 * Navigation destination for fragments that takes its class name from the XML attributes during
 * inflation. That name is added to equality, hashing and the string form. All three overrides read
 * the same field, so destinations equal under equals share a hash code and show the same class in
 * toString.
 */
package app.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentDestination extends NavDestination {
    public String className;

    @Override
    public final void onInflate(
            Context context,
            AttributeSet attrs
    ) {
        super.onInflate(context, attrs);
        TypedArray array = context.getResources().obtainAttributes(
                attrs, NavigatorStyleables.fragmentNavigator
        );

        // Only index 0 of the styleable is read. When the attribute is missing, the class name
        // already set stays as it is.
        String fragClass = array.getString(0);

        if (fragClass != null) {
            this.className = fragClass;
        }

        // The TypedArray is recycled once its single value has been copied out.
        array.recycle();
    }

    @Override
    public final boolean equals(Object any) {
        // Identity returns true at once. Otherwise equality needs both the base comparison and a
        // class-name match, where two nulls count as equal.
        if (this == any) {
            return true;
        } else if (any != null
                && any instanceof FragmentDestination
                && super.equals(any)) {
            String className = this.className;
            FragmentDestination anyThis = (FragmentDestination) any;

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
        // Uses the same field as equals, and a null name adds 0 to the multiplied base hash.
        int result = super.hashCode() * 31;
        String className = this.className;

        return result + (className != null ? className.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends the name after the base description. Before any name is inflated, this gives the
        // base text followed by " class=null"; afterwards it gives " class=" followed by the name.
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append(super.toString());
        mStringBuilder.append(" class=");
        String className = this.className;

        if (className == null) {
            mStringBuilder.append("null");
        } else {
            mStringBuilder.append(className);
        }

        String result = mStringBuilder.toString();

        return result;
    }

    public FragmentDestination(Navigator fragmentNavigator) {
        super(fragmentNavigator);
    }
}
