// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.helper;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public final class UtilsKt {
    private UtilsKt() {
    }

    /** The package name inside an APK file, or "" when the file is not an APK. */
    public static String getPackageName(Context context, File file) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
        return info == null || info.packageName == null ? "" : info.packageName;
    }
}
