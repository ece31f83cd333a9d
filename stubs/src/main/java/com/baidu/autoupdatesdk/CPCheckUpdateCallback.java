/*
 * STAND-IN for Baidu's auto-update SDK (com.baidu.autoupdatesdk), which no registry serves. There
 * is no update server: every check answers "no update".
 */
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    /** Both arguments are null when there is no update. */
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
