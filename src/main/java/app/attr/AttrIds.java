/*
 * Groups constant arrays of attribute ids, one public static array per component kind such as
 * theme, dialog, button, toolbar and preference.
 */
package app.attr;

/**
 * Styleable attribute id arrays.
 */
public abstract class AttrIds {
    /**
     * Some ids appear in more than one array; the first entry here also opens the preference
     * array.
     */
    public static final int[] THEME_ATTRS = {16842960, 2130969049, 2130969119, 2130969132, 2130969368, 2130969694,
            2130969695, 2130969696, 2130969697, 2130969698, 2130969755};
    public static final int[] DIALOG_ATTRS = {16842755, 16843245, 2130968652, 2130969637};
    public static final int[] BUTTON_ATTRS = {16844014, 2130968579, 2130969561, 2130970111};
    public static final int[] TOOLBAR_ATTRS = {2130969875};
    public static final int[] PREFERENCE_ATTRS = {16842753, 16842960, 2130969768};
}
