/*
 * Model class with no members of its own beyond extending CBaseModel.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SAtModel extends CBaseModel {
}
