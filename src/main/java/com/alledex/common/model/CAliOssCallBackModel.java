/*
 * Result holder for an upload callback: a code, a text value s and, when the upload fails, an
 * error code.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CAliOssCallBackModel extends CBaseModel {
    public int code;
    public int errCode;
    public String s;
    public boolean isSuccess = true;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }


    /**
     * Success form: isSuccess keeps its default of true and errCode stays 0.
     */
    public CAliOssCallBackModel(int code, String s) {
        this.code = code;
        this.s = s;
    }

    /**
     * Failure form: passing errCode is what marks the result as unsuccessful.
     */
    public CAliOssCallBackModel(int code, int errCode, String s) {
        this.code = code;
        this.s = s;
        this.errCode = errCode;
        isSuccess = false;
    }
}
