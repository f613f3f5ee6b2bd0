/*
 * Sets ImageDecoder's sample size from the header so large images decode smaller, then passes the
 * decoder to PlatformApi.setSoftwareAllocator.
 */
package app.photo.viewer;

import android.graphics.ImageDecoder;

import app.locale.PlatformApi;

/** Limits the decoded size of large images. */
public final class DownsampleListener implements ImageDecoder.OnHeaderDecodedListener {
  @Override
  public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    int shortSide = Math.min(info.getSize().getWidth(), info.getSize().getHeight());
    int maxSize = 1080 * 2;
    // E.g. a short side of 4000 exceeds 2160, giving sample size 4000 / 1080 = 3; at 2160 or below
    // no sampling is set.
    if (shortSide > maxSize) decoder.setTargetSampleSize(shortSide / 1080);
    PlatformApi.setSoftwareAllocator(decoder);
  }
}
