/*
 * Gives Crashlytics one object that is a breadcrumb source, an analytics event logger and a
 * breadcrumb sink. Every call is forwarded with its arguments to a static method of
 * AnalyticsDeferredProxy, together with the held proxy.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import app.breadcrumb.Breadcrumb;
import app.breadcrumb.BreadcrumbSink;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, BreadcrumbSink {
   public final AnalyticsDeferredProxy analyticsProxy;

   public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy proxy) {
      // Stored once and passed to every forwarded call.
      this.analyticsProxy = proxy;
   }

   @Override
   public void logBreadcrumb(Breadcrumb breadcrumb) {
      AnalyticsDeferredProxy.a(this.analyticsProxy, breadcrumb);
   }

   @Override
   public void logEvent(String name, Bundle params) {
      AnalyticsDeferredProxy.b(this.analyticsProxy, name, params);
   }

   @Override
   public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
      AnalyticsDeferredProxy.c(this.analyticsProxy, handler);
   }
}
