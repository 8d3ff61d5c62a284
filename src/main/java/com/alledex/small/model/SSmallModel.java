/*
 * Model class with no members of its own; it only extends CBaseModel.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SSmallModel extends CBaseModel {
}
