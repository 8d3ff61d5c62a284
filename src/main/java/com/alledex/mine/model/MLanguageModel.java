package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * One supported language: its shown name and the locale saved as the user's language.
 */
public class MLanguageModel extends CBaseModel {
    public String language;
    public String locale;

    public String getLanguage() {
        return language;
    }

    public String getLocale() {
        return locale;
    }
}
