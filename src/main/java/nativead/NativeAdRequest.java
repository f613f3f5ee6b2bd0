/*
 * Mutable native-ad request. The constructor passes the first argument to BaseAdRequest and keeps
 * the asset list. It presets images to an empty list, media type to UNKNOWN and AdChoices to the
 * top right, so callers only set what differs from these.
 */
package nativead;

import adbase.AdChoicesPosition;
import adbase.BaseAdRequest;

import collections.EmptyList;

import java.util.List;

import media.MediaExtras;

public final class NativeAdRequest extends BaseAdRequest {
    public final EmptyList emptyList;

    public boolean mediaEnabled;
    public MediaExtras mediaExtras;
    public MediaType mediaType;
    public final List assets;
    public AdChoicesPosition adChoicesPosition;
    public List images;
    public boolean refreshing;

    public NativeAdRequest(String str, List list) {
        super(str);
        this.assets = list;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.images = emptyList;
        this.mediaType = MediaType.UNKNOWN;
        this.adChoicesPosition = AdChoicesPosition.TOP_RIGHT;
        this.emptyList = emptyList;
    }

    @Override // BaseAdRequest
    public final BaseAdRequest self() {
        return this;
    }
}
