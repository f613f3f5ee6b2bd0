/*
 * Implements o6.z_2 with behaviour chosen by kind, which is set once in the constructor along with
 * the manager and request it works on. Kinds 0 and 1 ignore apply's argument apart from a cast,
 * call a_3.a on the dm3 manager with the iv2 request, report the returned object to d.a under the
 * storage-metadata event id, and return it. Any other kind treats the manager as ia and the
 * request as a Context, and returns the result of the c5_2 supplied by b.f.
 */
package app.ads2;

import dramerex.dm3;
import dramerex.ia;
import dramerex.iv2;
import dramerex.lq0;

import android.content.Context;

import app.ads2.c5_2;

import java.util.List;

/**
 * Async step that updates metadata in storage (kinds 0 and 1) or loads a result for a context
 * (any other kind).
 */
public final class MetadataUpdateFunction implements o6.z_2 {

    /**
     * Picks the branch in apply; it must agree with the runtime types of manager and request, or
     * the casts throw ClassCastException.
     */
    public final int kind;
    public final Object manager;
    public final Object request;

    public MetadataUpdateFunction(Object manager, int kind, Object request) {
        this.kind = kind;
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final o6.P_2 apply(Object manager) {
        o6.Z_2 beginTime;
        switch (kind) {
            case 0:
                Void v = (Void) manager;
                dm3 originObject = (dm3) this.manager;
                originObject.getClass();
                lq0 i = lq0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                beginTime = originObject.a_3.a((iv2) this.request);
                // Passes the same object that apply returns, so the d.a call sees exactly what the
                // caller receives.
                originObject.d.a(i, (o6.F_2) beginTime);
                return beginTime;
            case 1:
                List list = (List) manager;
                dm3 originObject2 = (dm3) this.manager;
                originObject2.getClass();
                lq0 i2 = lq0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                beginTime = originObject2.a_3.a((iv2) this.request);
                originObject2.d.a(i2, (o6.F_2) beginTime);
                return beginTime;
            default:
                Void v2 = (Void) manager;
                ia iaVar = (ia) this.manager;
                return ((c5_2) iaVar.b.f.get()).a((Context) this.request);
        }
    }
}
