/*
 * Wraps the WebView cookie store. setCookie and clearCookies change cookies through the shared
 * CookieManager and then persist them, using CookieSyncManager.sync before Lollipop and
 * CookieManager.flush from Lollipop on. The static initializer builds the sync manager from the
 * application instance, so the application must exist before this class is first touched.
 */
package app.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.common.basic.common.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CookieHelper {
   public static final CookieHelper INSTANCE;
   @NotNull
   private static CookieSyncManager syncManager;
   private static CookieManager cookieManager;

   /**
    * The version check picks the persistence call per platform level; syncManager is created in
    * every case, even when only flush is used.
    */
   private final void syncCookies() {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
         syncManager.sync();
      } else {
         CookieManager.getInstance().flush();
      }

   }

   @NotNull
   public final CookieSyncManager getSyncManager() {
      return syncManager;
   }

   public final void clearCookies() {
      // Session cookies go first, then all remaining cookies, and the removal is persisted right
      // away.
      cookieManager.removeSessionCookie();
      cookieManager.removeAllCookie();
      this.syncCookies();
   }

   public final void setSyncManager(@NotNull CookieSyncManager syncManager) {
      Intrinsics.checkParameterIsNotNull(syncManager, "<set-?>");
      CookieHelper.syncManager = syncManager;
   }

   public final void setCookie(@NotNull String domain, @NotNull String value) {
      Intrinsics.checkParameterIsNotNull(domain, "domain");
      Intrinsics.checkParameterIsNotNull(value, "value");
      // Cookie acceptance is switched on before every write, so a write goes through even if
      // acceptance was turned off elsewhere.
      cookieManager.setAcceptCookie(true);
      cookieManager.setCookie(domain, value);
      this.syncCookies();
   }

   private CookieHelper() {
   }

   static {
      INSTANCE = new CookieHelper();
      CookieSyncManager manager = CookieSyncManager.createInstance(BaseApplication.Companion.getInstance());
      Intrinsics.checkExpressionValueIsNotNull(manager, "CookieSyncManager.create\u2026(BaseApplication.context)");
      syncManager = manager;
      cookieManager = CookieManager.getInstance();
   }
}
