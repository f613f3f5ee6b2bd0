/*
 * Returns the lowest volume index AudioManager allows for stream 3.
 */
package app.ads2;

import android.media.AudioManager;

public abstract class AudioVolumeUtil {
    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }
}
