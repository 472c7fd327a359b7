/*
 * Checks whether an app is installed by scanning the package manager's installed-package list for
 * an exact name match. The Weibo check applies this test to a fixed package name.
 */
package com.alipay.weibo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class WeiboUtils {
    /**
     * 判断是否安装微博客户端
     *
     * @return 安装返回true，否则返回false
     */
    public static boolean isWeiboInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibo");
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pManager = context.getPackageManager();
        // A null package manager is treated as not installed, so the method returns false.
        if (null != pManager) {
            // The loop stops at the first package whose name equals the given one; if none
            // matches, the method returns false.
            for (PackageInfo packageInfo : pManager.getInstalledPackages(0)) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
