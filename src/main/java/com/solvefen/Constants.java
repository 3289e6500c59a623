/*
 * Holds the key strings used to read a version update's download path, update message, version
 * number and forced-update flag.
 */
package com.solvefen;

public class Constants {
    /* APK版本下载路径*/
    public static final String APK_DOWNLOAD_URL = "VersionPath";
    /* APK版本更新内容*/
    public static final String APK_UPDATE_CONTENT = "VersionMsg";
    /* APK版本版本号*/
    public static final String APK_VERSION_CODE = "VersionNumber";
    /* APK是否强制更新*/
    public static final String APK_VERSION_FORCE_UPDATE = "VersionForceUpdate";

}
