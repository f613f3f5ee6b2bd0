/*
 * Two constants, DECIMAL and HEX, with no fields or methods.
 */
package app.dialog;

public enum NumberBase {
    DECIMAL,
    HEX
}
