/*
 * Marker subtype of BaseJob that adds no members.
 */
package app.ads2;

public interface SuspendableJob extends BaseJob {
}
