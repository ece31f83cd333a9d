/*
 * STAND-IN for Baidu's auto-update SDK (com.baidu.autoupdatesdk), which no registry serves. There
 * is no update server: every check answers "no update".
 */
package com.baidu.autoupdatesdk;

/** A newer version offered for download; the stand-in never offers one. */
public class AppUpdateInfo {
}
