/*
 * Read-only view of native-ad content settings. It extends BannerInfo with media type, images,
 * video and playback flags, metadata, assets and AdChoices placement.
 */
package nativead;

import adbase.AdChoicesPosition;

import app.ads3.BannerInfo;

import java.util.List;

public interface NativeAdContentSpec extends BannerInfo {
    MediaType getMediaType();

    List getImages();

    boolean isVideoEnabled();

    boolean isAutoPlay();

    AdMetadata getMetadata();

    boolean isStartMuted();

    List getAssets();

    AdChoicesPosition adChoicesPosition();
}
