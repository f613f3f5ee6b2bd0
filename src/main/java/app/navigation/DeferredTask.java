/*
 * Wraps one of several deferred actions as a no-argument Kotlin function. The kind chosen at
 * construction picks the branch that invoke runs, and each branch casts the three untyped args
 * back to its own types. Kind 0 walks the back-stack entries of a navigation state, and kinds 1
 * and 2 return certificate lists from a checker's d method. Kinds 3 and 4 pass a view and a
 * controller to handlers. Every other kind parses a JSON ad response inside a trace, which is
 * closed on success and on failure alike.
 */
package app.navigation;

import dramerex.ac3;
import dramerex.aq1;
import dramerex.b01;
import dramerex.ds1;
import dramerex.ex0;
import dramerex.hs3;
import dramerex.i2;
import dramerex.i21;
import dramerex.p9;
import dramerex.rr3;
import dramerex.s11;
import dramerex.tx0;
import dramerex.w01;
import dramerex.wz0;
import dramerex.yb3;
import dramerex.zy;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentNavigator;

import app.ads2.B1_2;
import app.ads2.O4_2;
import app.ads2.e_2;
import app.ads2.x6_2;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import r8.G_2;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.flow.StateFlow;

public final class DeferredTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: kinds 0 to 4 each have their own case, and any other value
     * falls to the JSON parsing branch.
     */
    public final int kind;
    /**
     * The meaning of arg1 to arg3 depends on kind. A type that does not match the kind throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DeferredTask(int kind, Object arg1, Object arg2, Object arg3) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Builds a kind 0 task. The entry argument is not stored, because the branch walks every entry
     * in the state's flow value instead.
     */
    public DeferredTask(androidx.navigation.NavBackStackEntry entry, D0.l state, FragmentNavigator navigator, Fragment fragment) {
        super(0);
        this.kind = 0;
        this.arg1 = state;
        this.arg2 = navigator;
        this.arg3 = fragment;
    }

    /**
     * Builds a parsing task whose kind 5 lands in the default branch. The scope is stored as a
     * JobSupport and cast back to G_2 when each ad config is parsed.
     */
    public DeferredTask(ex0 adRequest, JsonObject rootObject, G_2 scope) {
        super(0);
        this.kind = 5;
        this.arg1 = rootObject;
        this.arg2 = adRequest;
        this.arg3 = (JobSupport) scope;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {
                D0.l state = (D0.l) this.arg1;
                Fragment fragment = (Fragment) this.arg3;

                // The current value of the StateFlow at state.f.b must be iterable as back-stack
                // entries. Each entry is logged when verbose logging is on and then passed to
                // state.b.
                for (androidx.navigation.NavBackStackEntry entry : (Iterable<androidx.navigation.NavBackStackEntry>) ((StateFlow) state.f.b).getValue()) {
                    if (FragmentNavigator.isLoggingEnabled()) {
                        Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared"
                        );
                    }
                    state.b(entry);
                }

                return Unit.INSTANCE;
            }

            case 1: {
                F8.d_2 thiz = (F8.d_2) this.arg1;
                List<Certificate> pins = (List<Certificate>) this.arg2;
                String hostname = (String) this.arg3;
                H6.b_2 checker = thiz.b_3;
                // If there is no checker, or the checker returns null, the pinned list is used
                // unchanged.
                List<Certificate> peerCertificates = checker != null ? checker.d(hostname, pins) : null;

                if (peerCertificates == null) peerCertificates = pins;

                Iterable<Certificate> peerCertificatesList = peerCertificates;

                // collectionSizeOrDefault presizes the list to the source size, or to 10 when the
                // iterable is not a Collection. Every element must be an X509Certificate, or the
                // cast throws.
                List<X509Certificate> peerCertificatesList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(peerCertificatesList, 10));

                for (Certificate item : peerCertificatesList) peerCertificatesList2.add((X509Certificate) item);

                return peerCertificatesList2;
            }

            case 2: {
                F8.d_2 thiz = (F8.d_2) this.arg1;
                F8.k_2 tls = (F8.k_2) this.arg2;
                F8.a_2 address = (F8.a_2) this.arg3;
                H6.b_2 checker = thiz.b_3;

                // Unlike kind 1 there is no fallback here. b_3 must be non-null, and whatever d
                // returns is passed back as it is, including null.
                return checker.d(address.h.d, tls.a());
            }

            case 3: {
                p9 thiz = (p9) this.arg1;
                View composeView = (View) this.arg2;
                tx0 assetManagerController = (tx0) this.arg3;

                // When the f flag is set, the handler call is skipped, but the task still returns
                // Unit.
                if (!thiz.f) {
                    thiz.b.a(composeView, assetManagerController);
                }

                return Unit.INSTANCE;
            }

            case 4: {
                aq1 thiz = (aq1) this.arg1;
                View composeView = (View) this.arg2;
                tx0 assetManagerController = (tx0) this.arg3;

                // Entries of e whose f flag is set are skipped. The handler in thiz.f is called
                // after the loop in every case, even when e is empty.
                for (p9 item : (Iterable<p9>) thiz.e.values()) {
                    if (!item.f) {
                        item.b.a(composeView, assetManagerController);
                    }
                }

                thiz.f.a(composeView, assetManagerController);

                return Unit.INSTANCE;
            }

            default: {
                s11 cuiName = s11.CUI_NAME_ADREQUEST_PARSERESPONSE;
                kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                JsonObject rootObject = (JsonObject) this.arg1;
                ex0 adRequest = (ex0) this.arg2;
                JobSupport appsAdsScope = (JobSupport) this.arg3;
                // The trace is opened before parsing so every failure below can be reported to it.
                // It is closed at the end on success, or by closeFinally on failure.
                rr3 adRequestTrace = hs3.a(cuiName, emptyList, true);

                ac3 parseResponseResult;

                try {
                    // When "responses" is absent, getAsJsonArray yields null and the isEmpty call
                    // then throws into the outer catch. An empty array instead leaves rootResponse
                    // null, which gives an empty config list.
                    JsonArray responses = rootObject.getAsJsonArray("responses");
                    JsonObject rootResponse = responses.isEmpty() ? null : ((JsonElement) responses.get(0)).getAsJsonObject();
                    ds1 adHelper = ds1.a;
                    JsonArray configs = rootResponse != null ? rootResponse.getAsJsonArray("ad_configs") : null;
                    ArrayList<i2> configList = new ArrayList<>();
                    int configIdx = 0;

                    if (configs != null) {
                        for (Object item : configs) {
                            // Index-overflow guard: the index only goes negative after passing
                            // Integer.MAX_VALUE, and then throwIndexOverflow throws, so throw null
                            // is never reached.
                            int checkOverflow = configIdx + 1;

                            if (configIdx < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            JsonElement configIt = (JsonElement) item;
                            List sharedList = i2.J0;

                            // The index counts every array element, including those whose parse
                            // returns null. With configs [a, b, c] and b yielding null, the list
                            // holds the results built with indices 0 and 2.
                            i2 configResult = O4_2.g(configIt.getAsJsonObject(), configIdx, (G_2) appsAdsScope);

                            if (configResult != null) {
                                configList.add(configResult);
                            }

                            configIdx = checkOverflow;
                        }
                    }

                    // If the "common" object or the whole response is missing, B1_2.h receives
                    // null along with the request.
                    zy adResponseCommon = B1_2.h(rootResponse != null ? rootResponse.getAsJsonObject("common") : null, adRequest);

                    ds1 adHelper2 = ds1.a;

                    JsonElement rootActions = rootObject.get("actions");
                    // Actions are read from the root object, not from the first response. A
                    // missing "actions" member leaves the action list empty, while a value that is
                    // not an array throws into the outer catch.
                    JsonArray actions = rootActions != null ? rootActions.getAsJsonArray() : null;
                    ArrayList<yb3> actionList = new ArrayList<>();
                    int actionIdx = 0;

                    if (actions != null) {
                        for (Object item : actions) {
                            int checkOverflow = actionIdx + 1;
                            if (actionIdx < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            JsonElement actionIt = (JsonElement) item;
                            JsonObject inObject = actionIt.getAsJsonObject();
                            yb3 actionParsedDetails = null;

                            // Each action is parsed in its own try, so one bad entry is dropped
                            // while later ones still parse. A missing "info" member gives yb3 a
                            // null object.
                            try {
                                String actionName = ds1.a(inObject, "name");
                                JsonElement infoObject = inObject.get("info");
                                JsonObject innerObject = infoObject != null ? infoObject.getAsJsonObject() : null;
                                actionParsedDetails = new yb3(innerObject, actionName);
                            } catch (Exception parseError) {
                                // Record the failure and skip this action
                                e_2.g(parseError).s.add(parseError.getMessage() != null ? parseError.getMessage() : parseError.getClass().getName());
                            }

                            if (actionParsedDetails != null) {
                                actionList.add(actionParsedDetails);
                            }

                            actionIdx = checkOverflow;
                        }
                    }

                    // Reached only when all parsing above succeeded; the configs, the common part
                    // and the actions go into one ac3 result.
                    parseResponseResult = new ac3(configList, adResponseCommon, actionList);
                } catch (Throwable th) {
                    try {
                        // b receives every throwable, before any rethrow or wrapping.
                        adRequestTrace.b(th);

                        // An x6_2 is rethrown unwrapped, and it skips the call to a below.
                        if (th instanceof x6_2) {
                            throw th;
                        }

                        // a only receives throwables that are neither a timeout nor another
                        // cancellation.
                        if (!(th instanceof TimeoutCancellationException) && !(th instanceof CancellationException)) {
                            adRequestTrace.a(th);
                        }

                        // TimeoutCancellationException is a subclass of CancellationException, so
                        // it must be tested first. Swapping these checks would wrap timeouts in
                        // wz0 instead of i21.
                        if (th instanceof TimeoutCancellationException) {
                            throw new i21((TimeoutCancellationException) th);
                        }

                        if (th instanceof CancellationException) {
                            throw new wz0((CancellationException) th);
                        }

                        // A w01 has already been passed to a and is rethrown unwrapped. Anything
                        // else becomes the cause of a new b01.
                        if (th instanceof w01) {
                            throw th;
                        }

                        throw new b01(th);
                    } catch (Throwable thrown) {
                        // Rethrowing inside try lets closeFinally close the trace with the
                        // throwable as the pending cause. An exception from close is then added as
                        // suppressed rather than replacing that throwable.
                        try {
                            throw thrown;
                        } finally {
                            // The trace and the error go to closeFinally whatever the catch block
                            // threw.
                            kotlin.io.CloseableKt.closeFinally(adRequestTrace, thrown);
                        }
                    }
                }

                // Only the success path reaches this line, because every failure leaves through
                // the catch, so the trace is closed once either way.
                adRequestTrace.close();

                return parseResponseResult;
            }
        }
    }
}
