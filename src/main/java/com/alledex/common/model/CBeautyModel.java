/*
 * Plain holder for eleven float adjustment values and one int filter type. Access is through
 * getters and setters that perform no checks, and no logic ties the fields together.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CBeautyModel extends CBaseModel {

    /**
     * The fields are public, so callers may read them directly or through the accessors; both
     * paths reach the same value. No range is enforced, so any float, including a negative value
     * or NaN, is stored as given.
     */
    public float SMOOTH_FACE;
    public float BEAUTY_ALL;
    public float BRIGHT_WHITE;
    public float SMALL_FACE;
    public float BIG_EYE;
    public float DETAIL_EYE;
    public float BRIGHT_EYE;
    public float BIG_NOSE;
    public float DETAIL_NOSE;
    public float BEAUTY_FILTER;
    /**
     * FILTER_TYPE is the only int field; BEAUTY_FILTER is a separate float, so the two are set
     * independently. A fresh model holds 0 in every field.
     */
    public int FILTER_TYPE;
    public float AI_LIGHT;

    public float getSMOOTH_FACE() {
        return SMOOTH_FACE;
    }

    public void setSMOOTH_FACE(float SMOOTH_FACE) {
        this.SMOOTH_FACE = SMOOTH_FACE;
    }

    public float getBEAUTY_ALL() {
        return BEAUTY_ALL;
    }

    public void setBEAUTY_ALL(float BEAUTY_ALL) {
        this.BEAUTY_ALL = BEAUTY_ALL;
    }

    public float getBRIGHT_WHITE() {
        return BRIGHT_WHITE;
    }

    public void setBRIGHT_WHITE(float BRIGHT_WHITE) {
        this.BRIGHT_WHITE = BRIGHT_WHITE;
    }

    public float getSMALL_FACE() {
        return SMALL_FACE;
    }

    public void setSMALL_FACE(float SMALL_FACE) {
        this.SMALL_FACE = SMALL_FACE;
    }

    public float getBIG_EYE() {
        return BIG_EYE;
    }

    public void setBIG_EYE(float BIG_EYE) {
        this.BIG_EYE = BIG_EYE;
    }

    public float getDETAIL_EYE() {
        return DETAIL_EYE;
    }

    public void setDETAIL_EYE(float DETAIL_EYE) {
        this.DETAIL_EYE = DETAIL_EYE;
    }

    public float getBRIGHT_EYE() {
        return BRIGHT_EYE;
    }

    public void setBRIGHT_EYE(float BRIGHT_EYE) {
        this.BRIGHT_EYE = BRIGHT_EYE;
    }

    public float getBIG_NOSE() {
        return BIG_NOSE;
    }

    public void setBIG_NOSE(float BIG_NOSE) {
        this.BIG_NOSE = BIG_NOSE;
    }

    public float getDETAIL_NOSE() {
        return DETAIL_NOSE;
    }

    public void setDETAIL_NOSE(float DETAIL_NOSE) {
        this.DETAIL_NOSE = DETAIL_NOSE;
    }

    public float getBEAUTY_FILTER() {
        return BEAUTY_FILTER;
    }

    public void setBEAUTY_FILTER(float BEAUTY_FILTER) {
        this.BEAUTY_FILTER = BEAUTY_FILTER;
    }

    public int getFILTER_TYPE() {
        return FILTER_TYPE;
    }

    public void setFILTER_TYPE(int FILTER_TYPE) {
        this.FILTER_TYPE = FILTER_TYPE;
    }

    public float getAI_LIGHT() {
        return AI_LIGHT;
    }

    public void setAI_LIGHT(float AI_LIGHT) {
        this.AI_LIGHT = AI_LIGHT;
    }
}
