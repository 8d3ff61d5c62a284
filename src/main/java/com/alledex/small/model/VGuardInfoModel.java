/*
 * Model class declaring no members; it only extends CBaseModel.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class VGuardInfoModel extends CBaseModel {
}
