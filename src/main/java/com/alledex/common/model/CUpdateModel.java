/*
 * Holds update details and derives a file name for the downloaded package from apk_url and
 * versionCode; all other members are plain fields with pass-through accessors.
 */
package com.alledex.common.model;

import android.text.TextUtils;

import com.alledex.common.base.CBaseModel;

public class CUpdateModel extends CBaseModel {

    public int forced;
    public String version;
    public int versionCode;
    public String md5;
    public String apk_url;
    public String size;
    public String msg;

    public int reward;
    public String packages;

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Takes the text after the last slash of apk_url, drops everything from its last dot, and
     * appends an underscore and versionCode: a/b/app.apk with versionCode 7 gives app_7, and a
     * name with no dot is kept whole.
     */
    public String getUploadApkName() {
        String defaultName = "zhuanle";
        try {
            // A null or empty apk_url, or one with no slash, falls back to the default name; any
            // exception does too.
            if (!TextUtils.isEmpty(apk_url) && apk_url.contains("/")) {
                String name = apk_url.substring(apk_url.lastIndexOf("/") + 1);
                //去掉文件后缀
                if (name.contains(".")) {
                    // If apk_url ends in a slash, or the name starts with its only dot as in .apk,
                    // the name becomes empty, giving _7 for versionCode 7.
                    name = name.substring(0, name.lastIndexOf("."));
                }
                return name + "_" + versionCode;
            }
            return defaultName;
        } catch (Exception e) {
            return defaultName;
        }
    }
}
