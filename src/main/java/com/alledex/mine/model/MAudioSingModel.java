/*
 * Holds one sound entry with Lombok-made accessors; every field is text except status, an int that
 * reads 0 until it is set.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MAudioSingModel extends CBaseModel {
    public String ct_id;//微窝id
    public String content;//声音内容
    public String sound_id;//声音唯一标识
    public String sound_url;//声音地址
    public String sound_time;//声音时长
    public int status;//声音状态

}
