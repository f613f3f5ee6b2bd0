/*
 * Holds one of several unrelated kinds of state in five untyped fields, and kind records which
 * constructor filled them and so which methods match that layout. The int constructor, for any
 * value but 3, sets up an HTTP request builder: setUrl, setMethod, addHeader and setHeader fill
 * the fields, and buildRequest turns them into an HttpRequest. The launcher methods read owner as
 * the Launcher; queue, extra and secondary as the all-apps, app-library and widget-page transition
 * controllers; and holder as the running AnimatorSet, which each start method replaces after
 * cancelAnimation stops the previous one. The Context constructor connects a service client on its
 * own HandlerThread, and the connection callbacks put a response or a fallback into a blocking
 * queue. The other constructors store font-request details printed by toString, image-asset state
 * taken from a view's context, or a coordinator with four components.
 */
package app.image;

import app.http.HeaderBuilder;
import app.http.HeaderSet;
import app.http.HttpRequest;
import app.http.ParsedUrl;
import app.http.RequestPayload;
import app.http.UrlBuilder;

import app.netutil.HttpUtil;
import kotlin.collections.MapsKt;

import app.connection.ServiceClient;
import app.connection.ServiceConnectionCallbacks;
import app.connection.ServiceFailureListener;

import app.dispatch.AnimatedProperty;
import app.dispatch.AnimationEndListener2;
import app.dispatch.AnimationStrategy;
import app.dispatch.AnimatorFactory;
import app.dispatch.Composition;
import app.dispatch.ConstantStrategy;
import app.dispatch.DeferredStart;
import app.dispatch.DispatchTask;
import app.dispatch.EasingInterpolator;
import app.dispatch.FocusAnimatorListener;
import app.dispatch.LauncherCallbacks;
import app.dispatch.LauncherEndListener;
import app.dispatch.LauncherState;
import app.dispatch.OverlayHelper;
import app.dispatch.PropertyAnimatorSet;
import app.dispatch.QsbBlocker;
import app.dispatch.StrategyImpl;
import app.dispatch.ThemeUtils;
import app.dispatch.TransitionState;
import app.dispatch.TransitionUpdateListener;
import app.dispatch.ViewFadeEndListener;
import app.dispatch.WorkspaceEndListener;
import app.dispatch.WorkspaceStateListener;

import app.callbacks.AnimatorEndListener;
import app.components.Component;
import app.components.Coordinator;
import app.core2.ObjectHolder;
import app.helpers.Preconditions;
import app.utils.CalendarUtils;
import app.ipc.BaseRemoteProxy;
import app.ui.AnimatorUpdateHandler;
import app.ads2.BinderProxyA;
import app.ads2.ClassLoaderHolder;
import app.ads2.ResponseBuilder;
import app.ads2.RemoteService;
import app.ads2.StringUtils;
import com.airbnb.lottie.utils.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import dramerex.er0;
import dramerex.fh;
import dramerex.lz0;
import dramerex.np1;
import dramerex.pz0;
import dramerex.rz0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import asynctask.CircularReveal;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.QsbBlockerView;
import com.android.launcher3.Workspace;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.applibrary.AppLibraryTransitionController;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.widget.WidgetsContainerView;
import com.android.launcher3.widgetpage.WidgetPageContainerView;
import com.android.launcher3.widgetpage.WidgetTransitionController;
import com.google.android.gms.common.ConnectionResult;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import widgetpage.ElasticOutInterpolator;
import widgetpage.ItemViewHolder;

/**
 * The connection callbacks cast the fields to the layout set by the Context constructor, so they
 * only fit an instance built that way.
 */
public final class LauncherTransitionHolder implements ServiceConnectionCallbacks, ServiceFailureListener {
    // Selects which of the roles below this instance plays; the generic fields are reused per role.
    public final int kind;

    /**
     * Request body in the HTTP role, response queue in the service-client role, certificate groups
     * in the font role, map in the image role, and the all-apps transition controller for the
     * launcher methods.
     */
    public Object queue;
    /**
     * HeaderBuilder in the HTTP role, query string in the font and service-client roles, a map in
     * the image role, and the running AnimatorSet for the launcher methods, which cancelAnimation
     * clears.
     */
    public Object holder;
    /**
     * Parsed URL in the HTTP role, Launcher for the transition methods, ServiceClient in the
     * service-client role, provider package in the font role, coordinator in kind 2, and an
     * ObjectHolder in the image role.
     */
    public Object owner;
    /**
     * Request method in the HTTP role, widget-page transition controller for the launcher methods,
     * request package in the service-client role, provider authority in the font role, and the
     * ".ttf" suffix in the image role.
     */
    public Object secondary;
    /**
     * Tag map in the HTTP role, app-library transition controller for the launcher methods, the
     * HandlerThread in the service-client role, the joined identifier in the font role, and the
     * view's AssetManager, or null, in the image role.
     */
    public Object extra;

    /**
     * Kind 1 sets nothing else, so all five fields stay null; the boolean only picks this overload
     * and is never read.
     */
    public LauncherTransitionHolder(boolean unused) {
        this.kind = 1;
    }

    /**
     * The components go into the fields in a fixed mapping: first to holder, second to queue,
     * third to extra and fourth to secondary, with the coordinator in owner.
     */
    public LauncherTransitionHolder(Coordinator coordinator, Component firstComponent, Component secondComponent,
            Component thirdComponent, Component fourthComponent) {
        this.kind = 2;
        this.owner = coordinator;
        this.holder = firstComponent;
        this.queue = secondComponent;
        this.extra = thirdComponent;
        this.secondary = fourthComponent;
    }

    /**
     * The two maps start empty. When the callback is not a View there is no Context to reach
     * assets from, so only a warning is logged and extra stays null; with a View, extra holds that
     * view's AssetManager.
     */
    public LauncherTransitionHolder(Drawable.Callback callback) {
        this.kind = 0;
        this.owner = new ObjectHolder(2, false);
        this.holder = new HashMap();
        this.queue = new HashMap();
        this.secondary = ".ttf";
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.extra = null;
            return;
        }
        this.extra = ((View) callback).getContext().getAssets();
    }

    /**
     * The getClass calls throw NullPointerException for a null authority, package or certificate
     * list; query is not checked, so a null query is stored and shows up as "null" in the
     * identifier. For example, authority "auth", package "pkg" and query "q" give the identifier
     * "auth-pkg-q".
     */
    public LauncherTransitionHolder(String providerAuthority, String providerPackage, String query, List certificates) {
        this.kind = 4;
        providerAuthority.getClass();
        this.secondary = providerAuthority;
        providerPackage.getClass();
        this.owner = providerPackage;
        this.holder = query;
        certificates.getClass();
        this.queue = certificates;
        this.extra = providerAuthority + "-" + providerPackage + "-" + query;
    }

    /**
     * Only views that implement LauncherCallbacks are touched: they get the active flag and then
     * progress 1, the end value. The non-animated paths call this after resetTransition, so such a
     * view ends at progress 1.
     */
    public static void prepareForTransition(View view, boolean active) {
        if (view instanceof LauncherCallbacks) {
            ((LauncherCallbacks) view).setActive(active);
        }
        if (view instanceof LauncherCallbacks) {
            ((LauncherCallbacks) view).setProgress(1.0f);
        }
    }

    /**
     * The flag goes to setLocked; views without LauncherCallbacks ignore it. The callers pass
     * false when a panel opens and the target state's multiplePagesVisible when returning to the
     * workspace.
     */
    public static void setTransitionEnabled(View view, boolean locked) {
        if (view instanceof LauncherCallbacks) {
            ((LauncherCallbacks) view).setLocked(locked);
        }
    }

    /**
     * Calls reset and then rewinds progress to 0. In the non-animated paths prepareForTransition
     * follows right away, so the 0 only lasts until that call.
     */
    public static void resetTransition(View view) {
        if (view instanceof LauncherCallbacks) {
            ((LauncherCallbacks) view).reset();
        }
        if (view instanceof LauncherCallbacks) {
            ((LauncherCallbacks) view).setProgress(0.0f);
        }
    }

    /**
     * Appends without removing earlier values, so repeated names are kept; setHeader is the
     * replacing variant. The getClass call makes a null builder throw before any check, and the
     * name is checked before the value, with the name passed along to the value check.
     */
    public final void addHeader(String name, String value) {
        HeaderBuilder headerBuilder = (HeaderBuilder) this.holder;
        headerBuilder.getClass();
        Preconditions.checkName(name);
        Preconditions.checkValue(value, name);
        headerBuilder.add(name, value);
    }

    /**
     * setUrl must have run first, or this throws IllegalStateException. The headers are built from
     * the builder on each call. A non-empty tag map is copied in insertion order and wrapped
     * read-only, so later changes to extra don't reach a request already built; an empty map
     * becomes the shared empty map instead.
     */
    public final HttpRequest buildRequest() {
        ParsedUrl url = (ParsedUrl) this.owner;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.secondary;
        HeaderSet headers = ((HeaderBuilder) this.holder).build();
        RequestPayload body = (RequestPayload) this.queue;
        Map tags = (LinkedHashMap) this.extra;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new HttpRequest(url, method, headers, body, immutableTags);
    }

    /**
     * The duration is cut to zero before cancel, as setupWorkspaceTransition does for the previous
     * state animator. holder ends up null in both branches, so a second call, or a call with
     * nothing running, only stores null.
     */
    public final void cancelAnimation() {
        AnimatorSet animatorSet;
        AnimatorSet current = (AnimatorSet) this.holder;
        if (current != null) {
            current.setDuration(0);
            ((AnimatorSet) this.holder).cancel();
            animatorSet = null;
        } else {
            animatorSet = null;
        }
        this.holder = animatorSet;
    }

    /**
     * Removes every existing value for the name before adding the new one. For example, with X: 1
     * and X: 2 present, setHeader("X", "3") leaves only X: 3. The name and value are checked
     * before anything is removed, so a rejected header leaves the builder unchanged.
     */
    public final void setHeader(String name, String value) {
        HeaderBuilder headerBuilder = (HeaderBuilder) this.holder;
        headerBuilder.getClass();
        Preconditions.checkName(name);
        Preconditions.checkValue(value, name);
        headerBuilder.removeAll(name);
        headerBuilder.add(name, value);
    }

    /**
     * The checks run before any field changes, so a rejected call keeps the previous method and
     * body. An empty method always throws, and a null method throws NullPointerException on
     * length(). With no body, POST, PUT, PATCH, PROPPATCH and REPORT are rejected; the comparison
     * is case-sensitive, so "post" with no body passes. With a body, the method must pass
     * CalendarUtils.permitsRequestBody.
     */
    public final void setMethod(String method, RequestPayload body) {
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        } else if (body == null) {
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT")) {
                throw new IllegalArgumentException(StringUtils.join("method ", method, " must have a request body.").toString());
            }
        } else if (!CalendarUtils.permitsRequestBody(method)) {
            throw new IllegalArgumentException(StringUtils.join("method ", method, " must not have a request body.").toString());
        }
        this.secondary = method;
        this.queue = body;
    }

    // Web socket schemes are rewritten before the URL is parsed.
    public final void setUrl(String url) {
        if (StringsKt.startsWith(url, "ws:", true)) {
            String rest = url.substring(3);
            url = Intrinsics.stringPlus("http:", rest);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            String rest = url.substring(4);
            url = Intrinsics.stringPlus("https:", rest);
        }
        // Parsing gets a null base, so the string must be a full URL on its own; the built result
        // replaces any earlier URL in owner.
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, url);
        this.owner = urlBuilder.build();
    }

    /**
     * Kind 3 leaves every field null. Any other value, including the kinds used by the other
     * constructors, gets HTTP defaults: an empty tag map, method GET and an empty header builder.
     * The body stays null and there is no URL until setUrl runs.
     */
    public LauncherTransitionHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                return;
            default:
                this.extra = new LinkedHashMap();
                this.secondary = "GET";
                this.holder = new HeaderBuilder(0);
                return;
        }
    }

    /**
     * Works out the final page alpha, background, hotseat, overview panel, search bar, scale,
     * translation and dim for toState, then either adds animators to the transition state's
     * stateAnimator or applies the values at once, and stores toState in the workspace. Views that
     * need layers during the animation go into layerViews with value 1. fromView and toView are
     * only handed to TransitionUpdateListener, and the caller's animation is only filled when
     * animated and hasSourceView are both true.
     */
    public final void setupWorkspaceTransition(LauncherState toState, View fromView, View toView, boolean animated,
            boolean hasSourceView, AnimatorSet animation, HashMap layerViews) {
        Workspace workspace = ((Launcher) this.owner).workspace;
        LauncherState fromState = workspace.state;
        TransitionState transitionState = workspace.stateTransition;
        Launcher launcher = transitionState.launcher;
        boolean accessibilityEnabled = ((AccessibilityManager) launcher.getSystemService("accessibility")).isEnabled();
        boolean fromNormal = fromState == LauncherState.NORMAL;
        boolean fromOverview = fromState == LauncherState.OVERVIEW;
        boolean toNormal = toState == LauncherState.NORMAL;
        boolean toSpringLoaded = toState == LauncherState.SPRING_LOADED;
        boolean toNormalHidden = toState == LauncherState.NORMAL_HIDDEN;
        boolean toOverviewHidden = toState == LauncherState.OVERVIEW_HIDDEN;
        boolean toOverview = toState == LauncherState.OVERVIEW;
        boolean normalToOverview = fromNormal && toOverview;
        boolean normalToHidden = fromNormal && toNormalHidden;
        boolean overviewToNormal = fromOverview && toNormal;
        int duration;
        // Hidden transitions (normal to normal-hidden, overview to overview-hidden) use
        // hiddenDuration; normal to overview and back use overviewDuration; launcher stateCode 3
        // or normal to spring-loaded use springLoadedDuration; everything else uses
        // defaultDuration. For example, from OVERVIEW to NORMAL sets overviewToNormal and picks
        // overviewDuration.
        if (!normalToHidden && !(fromOverview && toOverviewHidden)) {
            if (!normalToOverview && !overviewToNormal) {
                if (launcher.stateCode != 3 && !(fromNormal && toSpringLoaded)) {
                    duration = transitionState.defaultDuration;
                } else {
                    duration = transitionState.springLoadedDuration;
                }
            } else {
                duration = transitionState.overviewDuration;
            }
        } else {
            duration = transitionState.hiddenDuration;
        }
        // Any unfinished state animation is cut short so it cannot keep writing the same
        // properties. stateAnimator is only rebuilt when animated, so in the immediate path it
        // stays null and every later use of it sits behind the animated flag or a null check.
        AnimatorSet previousAnimator = transitionState.stateAnimator;
        if (previousAnimator != null) {
            previousAnimator.setDuration(0);
            transitionState.stateAnimator.cancel();
        }
        transitionState.stateAnimator = null;
        if (animated) {
            transitionState.stateAnimator = AnimatorFactory.createAnimatorSet();
        }
        float finalBackgroundAlpha;
        // Final values by target state: page backgrounds show in spring-loaded and overview; the
        // hotseat shows in normal, spring-loaded and normal-hidden; the overview panel only in
        // overview; the search bar in normal and normal-hidden.
        if (toSpringLoaded || toOverview) {
            finalBackgroundAlpha = 1.0f;
        } else {
            finalBackgroundAlpha = 0.0f;
        }
        float finalHotseatAlpha;
        if (toNormal || toSpringLoaded || toNormalHidden) {
            finalHotseatAlpha = 1.0f;
        } else {
            finalHotseatAlpha = 0.0f;
        }
        float finalOverviewPanelAlpha;
        if (toOverview) {
            finalOverviewPanelAlpha = 1.0f;
        } else {
            finalOverviewPanelAlpha = 0.0f;
        }
        float finalQsbAlpha;
        if (toNormal || toNormalHidden) {
            finalQsbAlpha = 1.0f;
        } else {
            finalQsbAlpha = 0.0f;
        }
        Workspace animatedWorkspace = transitionState.workspace;
        float finalTranslationY;
        // Both overview states share the overview offset, spring-loaded has its own offset, and
        // the rest return to 0.
        if (toOverview || toOverviewHidden) {
            finalTranslationY = animatedWorkspace.getOverviewModeTranslationY();
        } else if (toSpringLoaded) {
            finalTranslationY = animatedWorkspace.getSpringLoadedTranslationY();
        } else {
            finalTranslationY = 0.0f;
        }
        int childCount = animatedWorkspace.getChildCount();
        int firstRegularPage;
        // A custom-content page sits at index 0, so firstRegularPage keeps it out of the hiding of
        // adjacent pages below.
        if (animatedWorkspace.hasCustomContent()) {
            firstRegularPage = 1;
        } else {
            firstRegularPage = 0;
        }
        // Scale starts at 1 and only spring-loaded and the two overview states change it, so
        // normal and normal-hidden end at full size. Leaving overview is checked first, so
        // overview to overview calls onLeaveOverview only.
        transitionState.newScale = 1.0f;
        if (fromOverview) {
            animatedWorkspace.onLeaveOverview();
        } else if (toOverview) {
            animatedWorkspace.onEnterOverview();
        }
        if (!toNormal) {
            if (toSpringLoaded) {
                transitionState.newScale = transitionState.springLoadedScale;
            } else if (toOverview || toOverviewHidden) {
                transitionState.newScale = transitionState.overviewScale;
            }
        }
        int pageNearestToCenterOfScreen = animatedWorkspace.getPageNearestToCenterOfScreen();
        // Page alpha rules: overview-hidden hides every page; normal-hidden shows only the next
        // page; normal with hideAdjacentPages hides each regular page except the one nearest the
        // centre; all others show. For example, with custom content at 0, three pages and centre
        // page 2, pages 0 and 2 show and page 1 is hidden.
        for (int page = 0; page < childCount; page++) {
            CellLayout cellLayout = (CellLayout) animatedWorkspace.getChildAt(page);
            float currentAlpha = cellLayout.getShortcutsAndWidgets().getAlpha();
            float finalPageAlpha;
            if (!toOverviewHidden) {
                if (toNormalHidden) {
                    if (page != animatedWorkspace.getNextPage()) {
                        finalPageAlpha = 0.0f;
                    } else {
                        finalPageAlpha = 1.0f;
                    }
                } else if (toNormal && transitionState.hideAdjacentPages && page != pageNearestToCenterOfScreen && page >= firstRegularPage) {
                    finalPageAlpha = 0.0f;
                } else {
                    finalPageAlpha = 1.0f;
                }
            } else {
                finalPageAlpha = 0.0f;
            }
            if (animated) {
                float backgroundAlpha = cellLayout.getBackgroundAlpha();
                // An alpha animator is only added when the page's alpha changes, and a background
                // animator is skipped only when both the current and final background are 0, which
                // keeps unchanged pages out of the animation.
                if (currentAlpha != finalPageAlpha) {
                    PropertyAnimatorSet alphaAnimator = new PropertyAnimatorSet(cellLayout.getShortcutsAndWidgets());
                    alphaAnimator.properties.add(AnimatedProperty.ALPHA);
                    alphaAnimator.alpha = finalPageAlpha;
                    alphaAnimator.setDuration(duration);
                    alphaAnimator.setInterpolator(transitionState.interpolator);
                    transitionState.stateAnimator.play(alphaAnimator);
                }
                if (backgroundAlpha != 0.0f || finalBackgroundAlpha != 0.0f) {
                    ValueAnimator backgroundAnimator = ObjectAnimator.ofFloat(cellLayout, "backgroundAlpha", new float[]{backgroundAlpha, finalBackgroundAlpha});
                    backgroundAnimator.setInterpolator(transitionState.interpolator);
                    backgroundAnimator.setDuration(duration);
                    transitionState.stateAnimator.play(backgroundAnimator);
                }
            } else {
                cellLayout.setBackgroundAlpha(finalBackgroundAlpha);
                cellLayout.setShortcutAndWidgetAlpha(finalPageAlpha);
            }
            // Page index 1 drives slot 2 of the search-bar alpha controller: animated, it fades to
            // that page's alpha; immediate, it is set to finalQsbAlpha.
            if (page == 1) {
                if (animated) {
                    Animator qsbAnimator = animatedWorkspace.qsbAlphaController.animateAlphaAtIndex(finalPageAlpha, 2);
                    qsbAnimator.setDuration(duration);
                    qsbAnimator.setInterpolator(transitionState.interpolator);
                    transitionState.stateAnimator.play(qsbAnimator);
                } else {
                    animatedWorkspace.qsbAlphaController.setAlphaAtIndex(finalQsbAlpha, 2);
                }
            }
        }
        ViewGroup overviewPanel = launcher.overviewPanel;
        View hotseat = launcher.hotseat;
        Animator qsbAlphaAnimator = animatedWorkspace.qsbAlphaController.animateAlphaAtIndex(finalQsbAlpha, 0);
        // One property animator carries scale X, scale Y and translation Y for the whole
        // workspace, so all three share the chosen duration and the transition interpolator.
        if (animated) {
            PropertyAnimatorSet scaleAnimator = new PropertyAnimatorSet(animatedWorkspace);
            AbstractCollection properties = scaleAnimator.properties;
            float scaleX = transitionState.newScale;
            properties.add(AnimatedProperty.SCALE_X);
            scaleAnimator.scaleX = scaleX;
            float scaleY = transitionState.newScale;
            properties.add(AnimatedProperty.SCALE_Y);
            scaleAnimator.scaleY = scaleY;
            properties.add(AnimatedProperty.TRANSLATION_Y);
            scaleAnimator.translationY = finalTranslationY;
            long animationDuration = duration;
            scaleAnimator.setDuration(animationDuration);
            scaleAnimator.setInterpolator(transitionState.interpolator);
            transitionState.stateAnimator.play(scaleAnimator);
            Animator hotseatAlphaAnimator = animatedWorkspace.createHotseatAlphaAnimator(finalHotseatAlpha);
            PropertyAnimatorSet overviewPanelAnimator = new PropertyAnimatorSet(overviewPanel);
            overviewPanelAnimator.properties.add(AnimatedProperty.ALPHA);
            overviewPanelAnimator.alpha = finalOverviewPanelAlpha;
            overviewPanelAnimator.addListener(new OverlayHelper(overviewPanel, accessibilityEnabled));
            // The overview panel, hotseat, drop target bar and page indicator are recorded for
            // layering while the animation runs.
            layerViews.put(overviewPanel, 1);
            layerViews.put(hotseat, 1);
            layerViews.put(launcher.dropTargetBar, 1);
            layerViews.put(animatedWorkspace.getPageIndicator(), 1);
            // Normal to overview gives the hotseat fade a decelerating curve and the panel a null
            // interpolator; overview to normal does the opposite. Other transitions keep each
            // animator's own default.
            if (normalToOverview) {
                hotseatAlphaAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
                overviewPanelAnimator.setInterpolator(null);
            } else if (overviewToNormal) {
                hotseatAlphaAnimator.setInterpolator(null);
                overviewPanelAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
            }
            overviewPanelAnimator.setDuration(animationDuration);
            hotseatAlphaAnimator.setDuration(animationDuration);
            qsbAlphaAnimator.setDuration(animationDuration);
            transitionState.stateAnimator.play(overviewPanelAnimator);
            transitionState.stateAnimator.play(hotseatAlphaAnimator);
            transitionState.stateAnimator.play(qsbAlphaAnimator);
            transitionState.stateAnimator.addListener(new FocusAnimatorListener(transitionState, accessibilityEnabled, overviewPanel));
        } else {
            // The immediate path sets the same end values directly; ending the hotseat animator at
            // once jumps it to its final alpha. Custom content is VISIBLE (0) only for NORMAL and
            // otherwise INVISIBLE (4).
            overviewPanel.setAlpha(finalOverviewPanelAlpha);
            OverlayHelper.updateAccessibility(overviewPanel, accessibilityEnabled);
            animatedWorkspace.qsbAlphaController.setAlphaAtIndex(finalQsbAlpha, 0);
            animatedWorkspace.createHotseatAlphaAnimator(finalHotseatAlpha).end();
            animatedWorkspace.setCustomContentVisibility(toState == LauncherState.NORMAL ? 0 : 4);
            animatedWorkspace.setScaleX(transitionState.newScale);
            animatedWorkspace.setScaleY(transitionState.newScale);
            animatedWorkspace.setTranslationY(finalTranslationY);
            // With accessibility on and the overview panel visible, its first child receives
            // ACTION_ACCESSIBILITY_FOCUS (64).
            if (accessibilityEnabled && overviewPanel.getVisibility() == 0) {
                overviewPanel.getChildAt(0).performAccessibilityAction(64, null);
            }
        }
        DragLayer dragLayer = launcher.dragLayer;
        float dragLayerAlpha = dragLayer.getBackgroundAlpha();
        float finalDragLayerAlpha;
        // Every state but normal and normal-hidden dims the drag layer to backgroundDim. The dim
        // uses its own fixed 350 ms and decelerate 1.5 curve, apart from the state duration, and
        // is skipped when the value does not change.
        if (!toNormal && !toNormalHidden) {
            finalDragLayerAlpha = transitionState.backgroundDim;
        } else {
            finalDragLayerAlpha = 0.0f;
        }
        if (finalDragLayerAlpha != dragLayerAlpha) {
            if (animated) {
                ValueAnimator dimAnimator = ValueAnimator.ofFloat(dragLayerAlpha, finalDragLayerAlpha);
                dimAnimator.addUpdateListener(new AnimatorUpdateHandler(10, dragLayer));
                dimAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
                dimAnimator.setDuration(350);
                transitionState.stateAnimator.play(dimAnimator);
            } else {
                dragLayer.setBackgroundAlpha(finalDragLayerAlpha);
            }
        }
        AnimatorSet stateAnimator = transitionState.stateAnimator;
        // Computed before the state is overwritten: true only when the old state blocked widget
        // updates and the new one allows them. Widgets are refreshed only if the workspace still
        // reports that flag after the state is applied.
        boolean notifyWidgetChange = !workspace.state.widgetUpdates && toState.widgetUpdates;
        // The new state is stored now, even when animated, so code reading workspace.state during
        // the animation already sees the target.
        workspace.state = toState;
        Launcher workspaceLauncher = workspace.launcher;
        workspaceLauncher.transitionManager.applyWorkspaceState(workspace.isInteractive());
        workspace.refreshAfterStateChange();
        if (notifyWidgetChange && workspaceLauncher.workspace.getState().widgetUpdates) {
            workspaceLauncher.refreshWidgets(null);
        }
        // The blocker view gets the state animator only when animated; with null it applies the
        // state directly.
        QsbBlocker qsbBlocker = workspace.qsbBlocker;
        if (qsbBlocker != null) {
            AnimatorSet blockerAnimation = animated ? stateAnimator : null;
            ((QsbBlockerView) qsbBlocker).applyState(toState, blockerAnimation);
        }
        WorkspaceStateListener workspaceStateListener = new WorkspaceStateListener(workspace);
        // WorkspaceStateListener is driven by a 0 to 1 animator plus the set's start and end
        // events, or, without animation, has its start and end called at once with null.
        if (animated) {
            ValueAnimator stepAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            stepAnimator.addUpdateListener(workspaceStateListener);
            stateAnimator.play(stepAnimator);
            stateAnimator.addListener(workspaceStateListener);
        } else {
            workspaceStateListener.onAnimationStart(null);
            workspaceStateListener.onAnimationEnd(null);
        }
        // Only with both flags set are the state animator and a progress animator nested into the
        // caller's animation, where TransitionUpdateListener gets this holder and the two views.
        if (animated && hasSourceView) {
            if (stateAnimator != null) {
                animation.play(stateAnimator);
            }
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            progressAnimator.addUpdateListener(new TransitionUpdateListener(this, fromView, toView));
            animation.play(progressAnimator);
        }
    }

    /**
     * The state check only logs; the transition still runs for any toState. The branches are
     * tested in order, so an all-apps transition in progress wins even when fromScreen is 8. Each
     * pair of fromScreen values, or a running controller, picks a panel and a type; the widgets
     * panel uses the circular reveal with a constant 0.3 strategy, and only the last branch is
     * workspace-only.
     */
    public final void startAnimationToWorkspace(int fromScreen, LauncherState fromState, LauncherState toState, boolean animated, Runnable onComplete) {
        if (!(toState == LauncherState.NORMAL || toState == LauncherState.SPRING_LOADED || toState == LauncherState.OVERVIEW)) {
            Log.e("LSTAnimation", "Unexpected call to startAnimationToWorkspace");
        }
        Launcher launcher = (Launcher) this.owner;
        if (fromScreen == 4 || fromScreen == 5 || ((AllAppsTransitionController) this.queue).isTransitioning()) {
            AllAppsContainerView appsView = launcher.appsView;
            startTransition(fromState, toState, launcher.workspace.getPageIndicator(), appsView, animated, 1, onComplete, new StrategyImpl(this, 0));
        } else if (fromScreen == 6 || fromScreen == 7) {
            WidgetsContainerView widgetsView = launcher.widgetsView;
            startTransition(fromState, toState, launcher.widgetsButton, widgetsView, animated, 0, onComplete, new ConstantStrategy(0.3f));
        } else if (fromScreen == 8 || fromScreen == 9 || ((AppLibraryTransitionController) this.extra).isTransitioning()) {
            AppLibraryContainerView appLibraryView = launcher.appLibraryView;
            startTransition(fromState, toState, launcher.workspace.getPageIndicator(), appLibraryView, animated, 2, onComplete, new StrategyImpl(this, 1));
        } else if (fromScreen == 10 || fromScreen == 11 || ((WidgetTransitionController) this.secondary).swipeDetector.isSwiping()) {
            WidgetPageContainerView widgetPageView = launcher.widgetPageView;
            startTransition(fromState, toState, launcher.workspace.getPageIndicator(), widgetPageView, animated, 3, onComplete, new StrategyImpl(this, 2));
        } else {
            // Workspace-only return: the workspace is the from view, there is no to view, and
            // hasSourceView follows animated, so the state animator joins the animation whenever
            // it is animated.
            View workspace = launcher.workspace;
            HashMap layerViews = new HashMap<>();
            AnimatorSet animation = AnimatorFactory.createAnimatorSet();
            cancelAnimation();
            setupWorkspaceTransition(toState, workspace, null, animated, animated, animation, layerViews);
            boolean multiplePagesVisible = toState.multiplePagesVisible;
            // Animated, the start is posted to the workspace so it runs on a later turn of the
            // message loop, and AnimatorEndListener runs onComplete at the end. holder keeps the
            // set so cancelAnimation can stop it.
            if (animated) {
                setTransitionEnabled(workspace, multiplePagesVisible);
                DispatchTask startTask = new DispatchTask(this, animation, workspace, layerViews, 8);
                animation.addListener(new AnimatorEndListener(this, workspace, onComplete, layerViews));
                workspace.post(startTask);
                this.holder = animation;
                return;
            }
            // Without animation the lock, reset and prepare sequence runs at once, onComplete runs
            // synchronously when given, and holder is cleared because nothing is running.
            setTransitionEnabled(workspace, multiplePagesVisible);
            resetTransition(workspace);
            prepareForTransition(workspace, true);
            if (onComplete != null) {
                onComplete.run();
            }
            this.holder = null;
        }
    }

    /**
     * Opens a panel over the workspace; type chooses circular reveal (0), all apps (1), app
     * library (2) or widget page (3), and any other type adds no panel animation. Durations and
     * delay come from integer resources shared with startTransition. The target goes to
     * setupWorkspaceTransition as the to view, and holder keeps the new set for the animated
     * types.
     */
    public final void startLauncherTransition(LauncherState toState, View sourceView, Composition target, boolean animated, int type, AnimationStrategy animationStrategy) {
        AnimatorSet animation = AnimatorFactory.createAnimatorSet();
        Launcher launcher = (Launcher) this.owner;
        Resources resources = launcher.getResources();
        int revealDuration = resources.getInteger(2131427351);
        int transitionDuration = resources.getInteger(2131427352);
        int revealDelay = resources.getInteger(2131427350);
        Workspace workspace = launcher.workspace;
        HashMap layerViews = new HashMap<>();
        boolean hasSourceView = sourceView != null;
        cancelAnimation();
        View contentView = target.getContentView();
        setupWorkspaceTransition(toState, workspace, target, animated, hasSourceView, animation, layerViews);
        AppLibraryTransitionController appLibraryController = (AppLibraryTransitionController) this.extra;
        AllAppsTransitionController allAppsController = (AllAppsTransitionController) this.queue;
        // Without animation or a source view, the panel snaps to rest: NORMAL_HIDDEN first
        // finishes both pull-ups, the target gets an identity transform, full alpha and
        // visibility, both views are unlocked, reset and left inactive, and the strategy is told
        // the animations ended.
        if (!animated || !hasSourceView) {
            if (toState == LauncherState.NORMAL_HIDDEN) {
                allAppsController.finishPullUp();
                appLibraryController.finishPullUp();
            }
            target.setTranslationX(0.0f);
            target.setTranslationY(0.0f);
            target.setScaleX(1.0f);
            target.setScaleY(1.0f);
            target.setAlpha(1.0f);
            target.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            setTransitionEnabled(workspace, false);
            resetTransition(workspace);
            prepareForTransition(workspace, false);
            setTransitionEnabled(target, false);
            resetTransition(target);
            prepareForTransition(target, false);
            animationStrategy.onAnimationsEnded();
        } else if (type == 0) {
            View revealView = target.getRevealView();
            int measuredWidth = revealView.getMeasuredWidth();
            int measuredHeight = revealView.getMeasuredHeight();
            // The reveal circle is centred in the view with a radius reaching its corners, and
            // integer division drops half pixels. For example, 1080 by 1920 gives centre (540,
            // 960) and radius about 1101.5.
            int centerX = measuredWidth / 2;
            int centerY = measuredHeight / 2;
            float revealRadius = (float) Math.hypot(centerX, centerY);
            revealView.setVisibility(View.VISIBLE);
            revealView.setAlpha(0.0f);
            revealView.setTranslationY(0.0f);
            revealView.setTranslationX(0.0f);
            // The reveal view starts offset to the source view's position and at the strategy's
            // alpha, then slides back to zero offset while fading to full alpha.
            int[] offset = ThemeUtils.getOffsetToView(revealView, sourceView);
            float offsetY = (float) offset[1];
            float offsetX = (float) offset[0];
            ObjectAnimator panelAnimator = ObjectAnimator.ofPropertyValuesHolder(revealView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, animationStrategy.alpha, 1.0f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, offsetY, 0.0f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, offsetX, 0.0f));
            panelAnimator.setDuration((long) revealDuration);
            panelAnimator.setInterpolator(new EasingInterpolator(1));
            layerViews.put(revealView, 1);
            animation.play(panelAnimator);
            // Content starts invisible at the source's vertical offset; its slide and fade both
            // wait revealDelay, so the panel background leads the content in.
            contentView.setVisibility(View.VISIBLE);
            contentView.setAlpha(0.0f);
            contentView.setTranslationY(offsetY);
            layerViews.put(contentView, 1);
            ObjectAnimator contentSlide = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{offsetY, 0.0f});
            contentSlide.setDuration((long) revealDuration);
            contentSlide.setInterpolator(new EasingInterpolator(1));
            contentSlide.setStartDelay((long) revealDelay);
            animation.play(contentSlide);
            ObjectAnimator contentFade = ObjectAnimator.ofFloat(contentView, "alpha", new float[]{0.0f, 1.0f});
            contentFade.setDuration((long) revealDuration);
            contentFade.setInterpolator(new AccelerateInterpolator(1.5f));
            contentFade.setStartDelay((long) revealDelay);
            animation.play(contentFade);
            float targetAlpha = animationStrategy.getTargetAlpha();
            AnimatorListenerAdapter createListener = animationStrategy.createListener(revealView, sourceView);
            Animator revealAnimator = new CircularReveal(centerX, centerY, targetAlpha, revealRadius).createRevealAnimator(revealView, false);
            revealAnimator.setDuration((long) revealDuration);
            revealAnimator.setInterpolator(new EasingInterpolator(1));
            if (createListener != null) {
                revealAnimator.addListener(createListener);
            }
            animation.play(revealAnimator);
            animation.addListener(new ViewFadeEndListener(this, workspace, target, revealView, layerViews, animationStrategy));
            setTransitionEnabled(workspace, false);
            setTransitionEnabled(target, false);
            // The target is raised and shown before the posted start, so the reveal runs on a
            // visible, front-most view once the post runs.
            DeferredStart deferredStart = new DeferredStart(this, animation, workspace, target, layerViews, 4);
            target.bringToFront();
            target.setVisibility(View.VISIBLE);
            target.post(deferredStart);
            this.holder = animation;
        } else if (type == 1) {
            layerViews.put(contentView, 1);
            animation.addListener(new AnimationEndListener2(this, workspace, target, layerViews, animationStrategy, 0));
            // The controller adds its own animators to the set and returns whether to start on a
            // later post; when false, the start runs synchronously. The app-library branch follows
            // the same pattern.
            boolean animateToAllApps = allAppsController.animateToAllApps(animation, transitionDuration);
            setTransitionEnabled(workspace, false);
            setTransitionEnabled(target, false);
            DeferredStart deferredStart2 = new DeferredStart(this, animation, workspace, target, layerViews, 5);
            this.holder = animation;
            if (animateToAllApps) {
                target.post(deferredStart2);
            } else {
                deferredStart2.run();
            }
        } else if (type == 2) {
            layerViews.put(contentView, 1);
            animation.addListener(new AnimationEndListener2(this, workspace, target, layerViews, animationStrategy, 1));
            boolean animateToAppLibrary = appLibraryController.animateToAppLibrary(animation, transitionDuration);
            setTransitionEnabled(workspace, false);
            setTransitionEnabled(target, false);
            DeferredStart deferredStart3 = new DeferredStart(this, animation, workspace, target, layerViews, 6);
            this.holder = animation;
            if (animateToAppLibrary) {
                target.post(deferredStart3);
            } else {
                deferredStart3.run();
            }
        } else if (type == 3) {
            layerViews.put(contentView, 1);
            animation.addListener(new AnimationEndListener2(this, workspace, target, layerViews, animationStrategy, 2));
            long duration = (long) transitionDuration;
            WidgetTransitionController widgetController = (WidgetTransitionController) this.secondary;
            TimeInterpolator timeInterpolator;
            boolean deferStart;
            // Swipe state 1 starts a fresh settle with the full duration and the default curve,
            // and start is posted. Otherwise the fling continues: speed over 10 adds extra bounce,
            // and progress jumps ahead by velocity times 16 over shiftRange only if that stays at
            // or below 0 (or at or above 0 when reversed). For example, progress -0.5, velocity 2
            // and shiftRange 64 give 0, which is accepted.
            if (widgetController.swipeDetector.state == 1) {
                widgetController.prepareAnimation(true);
                widgetController.animationDuration = duration;
                widgetController.scrollRange = widgetController.getScrollRange();
                timeInterpolator = widgetController.defaultInterpolator;
                deferStart = true;
            } else {
                float speed = Math.abs(widgetController.velocity);
                ElasticOutInterpolator bounceInterpolator = widgetController.bounceInterpolator;
                bounceInterpolator.getClass();
                bounceInterpolator.extraBounce = speed > 10.0f;
                float progress = widgetController.progress;
                float nextProgress = (widgetController.velocity * 16.0f) / widgetController.shiftRange + progress;
                if (!widgetController.reversed) {
                    if (nextProgress <= 0.0f) {
                        widgetController.progress = nextProgress;
                    }
                } else if (nextProgress >= 0.0f) {
                    widgetController.progress = nextProgress;
                }
                timeInterpolator = bounceInterpolator;
                deferStart = false;
            }
            // Progress always animates to 0, the open position for this direction, over the
            // controller's stored duration; the set is stored on the controller as its current
            // animation.
            ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(widgetController, "progress", new float[]{widgetController.progress, 0.0f});
            progressAnimator.setDuration(widgetController.animationDuration);
            progressAnimator.setInterpolator(timeInterpolator);
            animation.play(progressAnimator);
            animation.addListener(new ItemViewHolder(widgetController, 0));
            widgetController.currentAnimation = animation;
            setTransitionEnabled(workspace, false);
            setTransitionEnabled(target, false);
            DeferredStart deferredStart4 = new DeferredStart(this, animation, workspace, target, layerViews, 7);
            this.holder = animation;
            if (deferStart) {
                target.post(deferredStart4);
            } else {
                deferredStart4.run();
            }
        }
    }

    /**
     * Closes a panel back to the workspace, mirroring startLauncherTransition: the panel is the
     * from view and the workspace the to view. Both views are locked according to the target
     * state's multiplePagesVisible, and onComplete is passed to the end listener, or run at once
     * when nothing animates.
     */
    public final void startTransition(LauncherState fromState, LauncherState toState, View sourceView, Composition source, boolean animated, int type, Runnable onComplete, AnimationStrategy animationStrategy) {
        AnimatorSet animation = AnimatorFactory.createAnimatorSet();
        Launcher launcher = (Launcher) this.owner;
        Resources resources = launcher.getResources();
        int revealDuration = resources.getInteger(2131427351);
        int transitionDuration = resources.getInteger(2131427352);
        int revealDelay = resources.getInteger(2131427350);
        Workspace workspace = launcher.workspace;
        View revealView = source.getRevealView();
        View contentView = source.getContentView();
        HashMap layerViews = new HashMap<>();
        boolean hasSourceView = sourceView != null;
        cancelAnimation();
        setupWorkspaceTransition(toState, source, workspace, animated, hasSourceView, animation, layerViews);
        WidgetTransitionController widgetController = (WidgetTransitionController) this.secondary;
        AppLibraryTransitionController appLibraryController = (AppLibraryTransitionController) this.extra;
        AllAppsTransitionController allAppsController = (AllAppsTransitionController) this.queue;
        boolean multiplePagesVisible = toState.multiplePagesVisible;
        // Without animation or a source view: coming from NORMAL_HIDDEN, all three controllers
        // finish their pull-down, the panel is removed from layout with GONE, and both views are
        // reset and prepared active before onComplete runs synchronously.
        if (!animated || !hasSourceView) {
            if (fromState == LauncherState.NORMAL_HIDDEN) {
                allAppsController.finishPullDown();
                appLibraryController.finishPullDown();
                widgetController.finishPullDown();
            }
            source.setVisibility(View.GONE);
            setTransitionEnabled(source, multiplePagesVisible);
            resetTransition(source);
            prepareForTransition(source, true);
            setTransitionEnabled(workspace, multiplePagesVisible);
            resetTransition(workspace);
            prepareForTransition(workspace, true);
            animationStrategy.onAnimationsEnded();
            if (onComplete != null) {
                onComplete.run();
            }
        } else if (type == 0) {
            // The reveal animators are only built when the panel is visible (0); otherwise the set
            // has only the end listener and is still posted, so cleanup and onComplete still run.
            if (source.getVisibility() == 0) {
                int measuredWidth = revealView.getMeasuredWidth();
                int measuredHeight = revealView.getMeasuredHeight();
                int centerX = measuredWidth / 2;
                int centerY = measuredHeight / 2;
                float revealRadius = (float) Math.hypot(centerX, centerY);
                revealView.setVisibility(View.VISIBLE);
                revealView.setAlpha(1.0f);
                revealView.setTranslationY(0.0f);
                layerViews.put(revealView, 1);
                int[] offset = ThemeUtils.getOffsetToView(revealView, sourceView);
                float offsetY = (float) offset[1];
                float offsetX = (float) offset[0];
                EasingInterpolator easingInterpolator = new EasingInterpolator(1);
                ObjectAnimator slideY = ObjectAnimator.ofFloat(revealView, "translationY", new float[]{0.0f, offsetY});
                // Slides start 16 ms later but run 16 ms shorter, so they end with the reveal. For
                // example, duration 300 and delay 100 give slides from 116 to 400 ms, and the
                // reveal runs from 100 to 400 ms.
                long shortenedDuration = (long) (revealDuration - 16);
                slideY.setDuration(shortenedDuration);
                long delayedStart = (long) (revealDelay + 16);
                slideY.setStartDelay(delayedStart);
                slideY.setInterpolator(easingInterpolator);
                animation.play(slideY);
                ObjectAnimator slideX = ObjectAnimator.ofFloat(revealView, "translationX", new float[]{0.0f, offsetX});
                slideX.setDuration(shortenedDuration);
                slideX.setStartDelay(delayedStart);
                slideX.setInterpolator(easingInterpolator);
                animation.play(slideX);
                float strategyAlpha = animationStrategy.alpha;
                // The reveal view only fades when the strategy's alpha differs from 1; otherwise
                // it stays opaque as it shrinks.
                if (strategyAlpha != 1.0f) {
                    ObjectAnimator revealFade = ObjectAnimator.ofFloat(revealView, "alpha", new float[]{1.0f, strategyAlpha});
                    revealFade.setDuration((long) revealDuration);
                    revealFade.setStartDelay(0);
                    revealFade.setInterpolator(easingInterpolator);
                    animation.play(revealFade);
                }
                layerViews.put(contentView, 1);
                ObjectAnimator contentSlide = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{0.0f, offsetY});
                contentView.setTranslationY(0.0f);
                contentSlide.setDuration(shortenedDuration);
                contentSlide.setInterpolator(easingInterpolator);
                contentSlide.setStartDelay(delayedStart);
                animation.play(contentSlide);
                contentView.setAlpha(1.0f);
                // Content fades out in a fixed 100 ms from the start, well before the slide ends,
                // so it is gone before the panel reaches the source view.
                ObjectAnimator contentFade = ObjectAnimator.ofFloat(contentView, "alpha", new float[]{1.0f, 0.0f});
                contentFade.setDuration(100);
                contentFade.setInterpolator(easingInterpolator);
                animation.play(contentFade);
                ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                progressAnimator.addUpdateListener(new AnimatorUpdateHandler(8, this));
                animation.play(progressAnimator);
                float targetAlpha = animationStrategy.getTargetAlpha();
                AnimatorListenerAdapter createListener = animationStrategy.createListener(revealView, sourceView);
                Animator revealAnimator = new CircularReveal(centerX, centerY, revealRadius, targetAlpha).createRevealAnimator(revealView, false);
                revealAnimator.setInterpolator(new EasingInterpolator(1));
                revealAnimator.setDuration((long) revealDuration);
                revealAnimator.setStartDelay((long) revealDelay);
                if (createListener != null) {
                    revealAnimator.addListener(createListener);
                }
                animation.play(revealAnimator);
            }
            setTransitionEnabled(source, multiplePagesVisible);
            setTransitionEnabled(workspace, multiplePagesVisible);
            animation.addListener(new WorkspaceEndListener(this, source, workspace, onComplete, layerViews, contentView, animationStrategy));
            DeferredStart deferredStart = new DeferredStart(this, animation, source, workspace, layerViews, 0);
            this.holder = animation;
            source.post(deferredStart);
        } else if (type == 1) {
            layerViews.put(contentView, 1);
            animation.addListener(new LauncherEndListener(this, source, workspace, onComplete, layerViews, animationStrategy, 0));
            boolean animateToWorkspace = allAppsController.animateToWorkspace(animation, transitionDuration);
            setTransitionEnabled(source, multiplePagesVisible);
            setTransitionEnabled(workspace, multiplePagesVisible);
            DeferredStart deferredStart2 = new DeferredStart(this, animation, source, workspace, layerViews, 1);
            this.holder = animation;
            if (animateToWorkspace) {
                source.post(deferredStart2);
            } else {
                deferredStart2.run();
            }
        } else if (type == 2) {
            layerViews.put(contentView, 1);
            animation.addListener(new LauncherEndListener(this, source, workspace, onComplete, layerViews, animationStrategy, 1));
            boolean animateToWorkspace2 = appLibraryController.animateToWorkspace(animation, transitionDuration);
            setTransitionEnabled(source, multiplePagesVisible);
            setTransitionEnabled(workspace, multiplePagesVisible);
            DeferredStart deferredStart3 = new DeferredStart(this, animation, source, workspace, layerViews, 2);
            this.holder = animation;
            if (animateToWorkspace2) {
                source.post(deferredStart3);
            } else {
                deferredStart3.run();
            }
        } else if (type == 3) {
            layerViews.put(contentView, 1);
            animation.addListener(new LauncherEndListener(this, source, workspace, onComplete, layerViews, animationStrategy, 2));
            long duration = (long) transitionDuration;
            // Swipe state 1 settles from the current point with the full duration and the default
            // curve, and start is posted. A fling projects progress by velocity times 16 over
            // shiftRange, kept only if it does not pass the end: at least -1 normally, at most 1
            // when reversed. For example, progress -0.2, velocity -3 and shiftRange 48 give -1.2,
            // which is rejected.
            boolean settling = widgetController.swipeDetector.state == 1;
            float closedProgress = -1.0f;
            boolean reversed = widgetController.isReversed;
            TimeInterpolator timeInterpolator;
            if (settling) {
                widgetController.prepareAnimation(true);
                widgetController.animationDuration = duration;
                widgetController.scrollRange = widgetController.getScrollRange();
                timeInterpolator = widgetController.defaultInterpolator;
            } else {
                float speed = Math.abs(widgetController.velocity);
                ElasticOutInterpolator bounceInterpolator = widgetController.bounceInterpolator;
                bounceInterpolator.getClass();
                bounceInterpolator.extraBounce = speed > 10.0f;
                float progress = widgetController.progress;
                float nextProgress = (widgetController.velocity * 16.0f) / widgetController.shiftRange + progress;
                if (!reversed) {
                    if (nextProgress >= -1.0f) {
                        widgetController.progress = nextProgress;
                    }
                } else if (nextProgress <= 1.0f) {
                    widgetController.progress = nextProgress;
                }
                timeInterpolator = bounceInterpolator;
            }
            // The closed position is -1, or 1 when reversed; a fling start runs synchronously
            // while a settle is posted.
            ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(widgetController, "progress", new float[]{widgetController.progress, reversed ? 1.0f : closedProgress});
            progressAnimator.setDuration(widgetController.animationDuration);
            progressAnimator.setInterpolator(timeInterpolator);
            animation.play(progressAnimator);
            animation.addListener(new ItemViewHolder(widgetController, 1));
            widgetController.currentAnimation = animation;
            setTransitionEnabled(source, multiplePagesVisible);
            setTransitionEnabled(workspace, multiplePagesVisible);
            DeferredStart deferredStart4 = new DeferredStart(this, animation, source, workspace, layerViews, 3);
            this.holder = animation;
            if (settling) {
                source.post(deferredStart4);
            } else {
                deferredStart4.run();
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 4 gets the custom form; every other kind uses Object.toString.
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + ((String) this.secondary) + ", mProviderPackage: " + ((String) this.owner) + ", mQuery: " + ((String) this.holder) + ", mCertificates:");
                // Each inner list is one bracketed group, and each byte array in it is
                // Base64-encoded with DEFAULT flags, which ends every encoded value with a newline
                // inside its quotes. For example, bytes 1, 2, 3 print as "AQID" plus a newline.
                // The closing text is fixed and lists no array.
                for (int i = 0; i < ((List) this.queue).size(); i++) {
                    sb.append(" [");
                    List list = (List) ((List) this.queue).get(i);
                    for (int j = 0; j < list.size(); j++) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[]) list.get(j), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}mCertificatesArray: 0");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs once the client connects. It tries to get the remote service; if that fails, a fallback
     * goes into the queue and the request is skipped. Otherwise the package and query are sent
     * over the binder and the decoded response is queued. In every path that does not throw, the
     * client is disconnected if it is still connected or connecting, and the HandlerThread quits,
     * so each instance serves a single request.
     */
    @Override
    public final void onConnected() {
        HandlerThread handlerThread = (HandlerThread) this.extra;
        LinkedBlockingQueue responses = (LinkedBlockingQueue) this.queue;
        ServiceClient client = (lz0) this.owner;
        RemoteService remoteService = null;
        try {
            // If the service cannot be obtained, the request step is skipped and the fallback is
            // queued.
            remoteService = (RemoteService) client.getService();
        } catch (IllegalStateException | DeadObjectException ignored) {
            try {
                ResponseBuilder fallback = fh.D();
                fallback.setFlags(32768L);
                responses.put((fh) fallback.build());
            } catch (InterruptedException ignoredInterrupt) {
            }
        }
        if (remoteService != null) {
            try {
                pz0 request = new pz0(1, (String) this.secondary, (String) this.holder);
                BaseRemoteProxy proxy = (BinderProxyA) remoteService;
                Parcel data = Parcel.obtain();
                // Parcel layout: interface token, then 1 to mark that a request follows, then the
                // request itself; transaction code 1 sends it.
                data.writeInterfaceToken(proxy.descriptor);
                int flag = ClassLoaderHolder.FLAG;
                data.writeInt(1);
                request.writeToParcel(data, 0);
                Parcel reply = proxy.transact(data, 1);
                Parcelable.Creator<rz0> creator = rz0.CREATOR;
                // A leading 0 in the reply means no response object. A null response then fails on
                // the field access below, and the Throwable handler turns that into a fallback.
                rz0 response = (rz0) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
                reply.recycle();
                // When only the raw form is present it is parsed into the object form and cleared;
                // parse errors become IllegalStateException, which the outer handler also turns
                // into a fallback.
                if (response.b == null) {
                    try {
                        response.b = fh.a(response.c, er0.a());
                        response.c = null;
                    } catch (np1 | NullPointerException e) {
                        throw new IllegalStateException(e);
                    }
                }
                response.a();
                responses.put(response.b);
            } catch (Throwable unused) {
                // Any failure is reported to the waiting reader as a fallback response.
                try {
                    ResponseBuilder fallback = fh.D();
                    fallback.setFlags(32768L);
                    responses.put((fh) fallback.build());
                } catch (InterruptedException ignored) {
                } catch (Throwable th) {
                    if (client != null && (client.isConnected() || client.isConnecting())) {
                        client.disconnect();
                    }
                    handlerThread.quit();
                    throw th;
                }
            }
        }
        // Reached after success, a fallback, or an interrupted queue put; disconnecting only while
        // connected or connecting avoids acting on an already closed client.
        if (client != null && (client.isConnected() || client.isConnecting())) {
            client.disconnect();
        }
        handlerThread.quit();
    }

    /**
     * A failed connection never reaches onConnected, so the fallback is queued here for whoever
     * reads the queue; an interrupted put is dropped.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            LinkedBlockingQueue responses = (LinkedBlockingQueue) this.queue;
            ResponseBuilder fallback = fh.D();
            fallback.setFlags(32768L);
            responses.put((fh) fallback.build());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * A suspended connection also queues the fallback, with the same flag value as the other
     * fallback paths, so the reader gets a result either way.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            LinkedBlockingQueue responses = (LinkedBlockingQueue) this.queue;
            ResponseBuilder fallback = fh.D();
            fallback.setFlags(32768L);
            responses.put((fh) fallback.build());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * The HandlerThread starts before the client is built because the client needs its Looper, and
     * the queue is assigned before checkAvailabilityAndConnect, since the callbacks may run on
     * that thread and write to the queue as soon as connecting begins. This instance is passed as
     * both the connection and the failure callback.
     */
    public LauncherTransitionHolder(Context context, String requestPackage, String requestQuery) {
        this.kind = 5;
        this.secondary = requestPackage;
        this.holder = requestQuery;
        HandlerThread handlerThread = new HandlerThread("GassClient");
        this.extra = handlerThread;
        handlerThread.start();
        ServiceClient client = new lz0(9200000, this, this, context, handlerThread.getLooper());
        this.owner = client;
        this.queue = new LinkedBlockingQueue();
        client.checkAvailabilityAndConnect();
    }
}
