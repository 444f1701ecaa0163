/*
 * Looks up the com.google.android.gsf package and throws the result away. The only outcome is
 * whether NameNotFoundException is thrown.
 */
package app.invokers;

import android.content.pm.PackageManager;

public final class GsfPackageChecker {
    public static void checkGsfPackage(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", flags);
    }
}
