/*
 * Gson-mapped holder for a server response. It carries temporary access credentials with their
 * expiry and security token, the bucket, directory and hosts to upload to, and error and status
 * values. The class only stores and exposes these values.
 */
package com.alledex.common.model;

import com.google.gson.annotations.SerializedName;
import com.alledex.common.base.CBaseModel;

public class CAliOssKeyModel extends CBaseModel {

    /**
     * The SerializedName values fix the JSON keys, which are capitalised unlike the Java fields. A
     * field can be renamed freely, but changing an annotation breaks parsing.
     */
    @SerializedName("AccessKeyId")
    public String accessKeyId;
    @SerializedName("AccessKeySecret")
    public String accessKeySecret;
    /**
     * The expiry is kept as the raw string from the response; it is never parsed here.
     */
    @SerializedName("Expiration")
    public String expiration;
    @SerializedName("SecurityToken")
    public String securityToken;
    @SerializedName("BUCKET")
    public String bucket;
    @SerializedName("Dir")
    public String dir;
    @SerializedName("OSS_HOST")
    public String oSS_HOST;
    @SerializedName("CDN_HOST")
    public String cdn_host;
    /**
     * errorCode and statusCode are primitive ints, so a response without these keys leaves them at
     * 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("ErrorCode")
    public int errorCode;
    @SerializedName("ErrorMessage")
    public String errorMessage;
    /**
     * statusCode is separate from errorCode; each is read from its own key and neither is derived
     * from the other.
     */
    @SerializedName("StatusCode")
    public int statusCode;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getOSS_HOST() {
        return oSS_HOST;
    }

    public void setOSS_HOST(String oSS_HOST) {
        this.oSS_HOST = oSS_HOST;
    }

    public String getCdn_host() {
        return cdn_host;
    }

    public void setCdn_host(String cdn_host) {
        this.cdn_host = cdn_host;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
