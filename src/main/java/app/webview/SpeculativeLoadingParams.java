/*
 * Supplies fixed speculative-loading parameters to the WebView support library: an empty header
 * map, no No-Vary-Search data, and JavaScript off. It also holds two unrelated helpers. One reads
 * a package's signing signatures, and the other syncs a CardView's drawable with the card's
 * settings and then sets the card's padding.
 */
package app.webview;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.Map;

import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface;

import app.core2.ObjectHolder;

public class SpeculativeLoadingParams implements SpeculativeLoadingParametersBoundaryInterface {
    public static SpeculativeLoadingParams instance;

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override // org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface
    public Map getAdditionalHeaders() {
        return new HashMap();
    }

    @Override // org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface
    public InvocationHandler getNoVarySearchData() {
        return null;
    }

    @Override // org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface
    public boolean isJavaScriptEnabled() {
        return false;
    }

    /**
     * The holder's first field must hold an x.a_2 drawable and its second field the CardView, or
     * the casts throw ClassCastException.
     */
    public void updateCardPadding(ObjectHolder objectHolder, float f) {
        int verticalPadding;
        x.a_2 drawable = (x.a_2) ((Drawable) objectHolder.first);
        CardView cardView = (CardView) objectHolder.second;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is rewritten and invalidated only when f or one of the card's two flags has
        // changed, so repeated calls with the same values do no redraw.
        if (f != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = f;
            drawable.f = useCompatPadding;
            drawable.g = preventCornerOverlap;
            drawable.b(null);
            drawable.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            objectHolder.setCardPadding(0, 0, 0, 0);
            return;
        }
        // first is read again here, so the padding uses the value just stored. Math.ceil rounds
        // fractional padding up, so 4.2 becomes 5.
        x.a_2 drawable2 = (x.a_2) ((Drawable) objectHolder.first);
        float shadowSize = drawable2.e;
        float radius = drawable2.a;
        int horizontalPadding = (int) Math.ceil(x.b_2.a(shadowSize, radius, cardView.getPreventCornerOverlap()));
        verticalPadding = (int) Math.ceil(x.b_2.b(shadowSize, radius, cardView.getPreventCornerOverlap()));
        objectHolder.setCardPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
