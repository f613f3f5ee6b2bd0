/*
 * Static one-call wrappers over newer framework APIs for blur render effects, ContentInfo
 * building, expedited jobs and RemoteViews layout sizing, so callers reach each API through a
 * single method. Each forwards its arguments unchanged apart from the fixed values it adds.
 */
package app.dispatch;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.RemoteViews;

import com.android.launcher3.R;

/// Thin wrappers around framework APIs.
public abstract class WidgetCompat {
    public static RenderEffect blurEffect(float r, float r2) {
        // Edges are sampled with CLAMP, so the blur repeats the border pixels instead of fading to
        // transparent.
        return RenderEffect.createBlurEffect(r, r2, Shader.TileMode.CLAMP);
    }

    public static ContentInfo.Builder contentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void expedite(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void applyFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setViewWidth(RemoteViews remoteViews, float f) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so f is in dp. This variant always targets the
        // workspace view id, while the ById variants take any id.
        remoteViews.setViewLayoutWidth(R.id.workspace, f, 1);
    }

    public static void setViewWidthById(RemoteViews remoteViews, int i, float f) {
        remoteViews.setViewLayoutWidth(i, f, 1);
    }

    public static void setViewHeight(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutHeight(R.id.workspace, f, 1);
    }

    public static void setViewHeightById(RemoteViews remoteViews, int i, float f) {
        remoteViews.setViewLayoutHeight(i, f, 1);
    }

    public static void setAltViewWidth(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutWidth(R.id.delete, f, 1);
    }

    public static void setAltViewHeight(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutHeight(R.id.delete, f, 1);
    }

    public static void setViewMargin(RemoteViews remoteViews, float f) {
        // Sets margin type 1 of the view with id original to f, again in dp.
        remoteViews.setViewLayoutMargin(R.id.original, 1, f, 1);
    }
}
