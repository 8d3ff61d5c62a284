package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * A banner of the diamond page; no field of it is read yet.
 */
public class MPropsBannerModel extends CBaseModel {
}
