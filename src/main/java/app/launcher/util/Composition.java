package app.launcher.util;

/**
 * When the crop window draws its rule-of-thirds guidelines (the cropper's Guidelines): never,
 * only while it is touched, or always.
 */
public enum Composition {
    OFF,
    ON_TOUCH,
    ON
}
