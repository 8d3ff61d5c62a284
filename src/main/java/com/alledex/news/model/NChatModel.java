/*
 * Adds no members of its own, so instances carry only what CBaseModel defines.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

public class NChatModel extends CBaseModel {
}
