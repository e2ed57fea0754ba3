/*
 * Reads the running app's label, version code and version name from the package manager into a
 * holder with getters only; the private constructor leaves fromContext as the only way to build
 * one.
 */
package org.garlaro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

  private String appName;
  private int versionCode;
  private String versionName;

  private AppInfo() {}

  public static AppInfo fromContext(Context ctx) {
    PackageInfo pi = null;
    PackageManager pm = ctx.getPackageManager();

    ApplicationInfo ai = null;
    try {
      // Both lookups use the context's own package name; a NameNotFoundException from either is
      // swallowed, and whichever reference was not yet set stays null for the reads below.
      ai = pm.getApplicationInfo(ctx.getApplicationInfo().packageName, 0);
      pi = pm.getPackageInfo(ctx.getApplicationInfo().packageName, 0);
    } catch (final PackageManager.NameNotFoundException e) {
    }

    AppInfo appInfo = new AppInfo();
    appInfo.appName = pm.getApplicationLabel(ai).toString();
    appInfo.versionCode = pi.versionCode;
    appInfo.versionName = pi.versionName;
    return appInfo;
  }

  public String getAppName() {
    return appName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

}
