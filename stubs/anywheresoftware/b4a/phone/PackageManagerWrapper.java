// Replacement for the B4A Phone library's PackageManager (stubs/).
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
    /** The versionName of an installed package; fails when no such package is installed. */
    public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }
}
