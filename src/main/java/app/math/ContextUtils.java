package app.math;

/**
 * Base type of the widget-page items (battery, weather, calendar, clock, suggestions, edit). Each
 * item is a value: subclasses define equals, hashCode and toString over their own fields.
 */
public abstract class ContextUtils {
}
