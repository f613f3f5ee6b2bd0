package app.motion;

/**
 * Exposes a single long timestamp; this interface sets no unit for it.
 */
public interface Timestamped {

  /**
   * Returns the timestamp associated with this object.
   */
  long getTimestamp();
}
