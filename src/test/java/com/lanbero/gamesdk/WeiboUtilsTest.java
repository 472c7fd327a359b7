/*
 * Checks that Weibo counts as installed only after com.sina.weibo is added to Robolectric's shadow
 * package manager. The prefix com.sina alone must not count as an installed package.
 */
package com.lanbero.gamesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.alipay.weibo.WeiboUtils;

import org.junit.Test;

public class WeiboUtilsTest extends GameTestBase {

    @Test
    public void weiboCountsAsInstalledOnlyWhenItsPackageIs() {
        assertFalse(WeiboUtils.isWeiboInstalled(activity));
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(activity.getPackageManager()).installPackage(weibo);
        assertTrue(WeiboUtils.isWeiboInstalled(activity));
        assertFalse(WeiboUtils.isPackageInstalled(activity, "com.sina"));
    }
}
