package app.launcher.util;

/** The shape of the crop window. */
public enum CropShape {
    RECTANGLE,
    OVAL
}
