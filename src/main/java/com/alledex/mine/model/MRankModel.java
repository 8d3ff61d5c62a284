/*
 * Adds no members to CDeployModel; everything it holds comes from that parent.
 */
package com.alledex.mine.model;

import com.alledex.common.model.CDeployModel;

public class MRankModel extends CDeployModel {
}
