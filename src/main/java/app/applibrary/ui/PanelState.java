/*
 * Four states a panel can take; the constructor does nothing.
 */
package app.applibrary.ui;

public enum PanelState
{
    Locked, Free, Opened, Closed;

    PanelState(){

    };
}
