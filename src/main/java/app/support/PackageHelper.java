/*
 * Wraps a Context's PackageManager for application and package lookups, each of which throws
 * NameNotFoundException for an unknown package, and decides whether the current binder caller is
 * an instant app.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.PlatformUtil;

public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A caller with this same uid, including a call made outside any binder transaction, gets
        // AppUtil's cached answer for this app.
        if (Binder.getCallingUid() == Process.myUid()) {
            return AppUtil.isInstantApp2(context);
        }
        if (PlatformUtil.isAtLeastOreo()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // An unresolvable uid, or a platform where PlatformUtil.isAtLeastOreo() is false,
            // yields false.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

}
