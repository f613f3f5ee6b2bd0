package app.weatherui;

/**
 * The injector interface Hilt generates for WeatherSettingsFragment: the fragment component implements it, and the
 * Hilt base of WeatherSettingsFragment casts its component to it before reading the ad manager.
 */
public interface WeatherSettingsComponent {
}
