/*
 * Immutable native-ad settings object. The constructor forwards its first nine arguments to
 * BaseAdContent and stores the rest: requested assets, images, media type and extras, AdChoices
 * placement, metadata, playback flags and options. Each getter returns its stored field as is,
 * with no copying. The fields are also public and final, so they can be read directly.
 */
package nativead;

import android.os.Bundle;

import adbase.AdChoicesPosition;
import adbase.BaseAdContent;

import ads.AdOptions;
import app.ads3.BannerInfo;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import media.MediaExtras;

public final class NativeAdContent extends BaseAdContent implements BannerInfo, NativeAdContentSpec {
    public final List assets;
    public final AdChoicesPosition adChoicesPosition;
    public final MediaExtras mediaExtras;
    public final MediaType mediaType;
    public final AdMetadata metadata;
    public final List images;
    public final List mediaList;

    /**
     * Video playback flags, stored as given; startMuted, autoPlay and customControls are exposed
     * through getters below.
     */
    public final boolean startMuted, autoPlay, customControls, skippable;

    public final AdOptions options;

    public final boolean videoEnabled;

    /**
     * Several arguments share a type (three Lists and five booleans), so callers must pass them
     * strictly in the declared order; the compiler will not catch two swapped ones.
     */
    public NativeAdContent(
        String str, LinkedHashSet linkedHashSet, String otherStr, LinkedHashMap linkedHashMap, Bundle bundle, HashSet hashSet, HashSet otherHashSet, LinkedHashMap otherLinkedHashMap, String lastStr,
        List assets, List images, boolean videoEnabled, MediaType mediaType, AdChoicesPosition adChoicesPosition, MediaExtras mediaExtras, AdMetadata metadata, boolean startMuted, boolean autoPlay, AdOptions options, List mediaList, boolean customControls, boolean skippable) {
        super(str, linkedHashSet, otherStr, linkedHashMap, bundle, hashSet, otherHashSet, otherLinkedHashMap, lastStr);
        this.assets = assets;
        this.images = images;
        this.videoEnabled = videoEnabled;
        this.mediaType = mediaType;
        this.adChoicesPosition = adChoicesPosition;
        this.mediaExtras = mediaExtras;
        this.metadata = metadata;
        this.startMuted = startMuted;
        this.autoPlay = autoPlay;
        this.options = options;
        this.mediaList = mediaList;
        this.customControls = customControls;
        this.skippable = skippable;
    }

    @Override
    public final List getMediaList() {
        return this.mediaList;
    }

    @Override
    public final MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public final List getImages() {
        return this.images;
    }

    @Override
    public final boolean isVideoEnabled() {
        return this.videoEnabled;
    }

    @Override
    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    @Override
    public final AdMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final boolean isStartMuted() {
        return this.startMuted;
    }

    @Override
    public final MediaExtras getMediaExtras() {
        return this.mediaExtras;
    }

    @Override
    public final AdOptions getOptions() {
        return this.options;
    }

    @Override
    public final List getAssets() {
        return this.assets;
    }

    @Override
    public final boolean hasCustomControls() {
        return this.customControls;
    }

    @Override
    public final AdChoicesPosition adChoicesPosition() {
        return this.adChoicesPosition;
    }
}
