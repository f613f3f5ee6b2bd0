/*
 * Stateless row marker that the adapter binds to the biometric settings row.
 */
package app.settings.ui;

public final class BiometricHeader extends ListItem {
  public static final BiometricHeader INSTANCE = new BiometricHeader();
}
