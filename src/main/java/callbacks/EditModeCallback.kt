package callbacks

/**
 * What the widget-page adapter (mode 3) calls with true when the "edit" row is tapped: the page's
 * setEditing, or the add-widget sheet's no-op.
 */
typealias EditModeCallback = Function1<Boolean, Unit>
