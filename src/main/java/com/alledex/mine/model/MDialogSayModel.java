/*
 * Holds a code string and a list of CDialogSayModel in to_user_id, with Lombok-made accessors; the
 * list is null until set.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CDialogSayModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MDialogSayModel extends CBaseModel {

    public String code;

    public List<CDialogSayModel> to_user_id;
}
