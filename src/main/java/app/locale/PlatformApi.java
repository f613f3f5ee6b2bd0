/*
 * Static one-line wrappers around newer platform APIs. They build a biometric prompt and set its
 * subtitle, create and build PrecomputedText params, let a window extend into the short-edge
 * display cutout, and force an ImageDecoder to allocate in software. None checks the SDK level
 * itself; PrecomputedTextParams guards its use with an API 29 check.
 */
package app.locale;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.hardware.biometrics.BiometricPrompt;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class PlatformApi {

    public static BiometricPrompt.Builder newBiometricPromptBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setBiometricSubtitle(BiometricPrompt.Builder builder, String subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * The built Params is not returned, so this only runs the builder's validation.
     */
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
