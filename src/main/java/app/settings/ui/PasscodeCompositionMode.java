package app.settings.ui;

/**
 * The step of the app-lock passcode screen. ActionHandler(3) switches on the ordinal: CREATE takes
 * the first entry of a new passcode, CONFIRM its repeat, VERIFY checks the stored one.
 */
public enum PasscodeCompositionMode {
    CREATE,
    CONFIRM,
    VERIFY
}
