package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * One country of the country list: its shown name and the locale saved as the user's country.
 */
public class MCountryModel extends CBaseModel {
    public String name;
    public String locale;

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }
}
