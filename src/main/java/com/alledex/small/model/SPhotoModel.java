/*
 * Holds one photo entry as mostly string fields, including id, img, photo_url, price, lock,
 * status, edit and isAdd, plus the int index_num. Flags such as lock and isAdd are kept as text
 * rather than booleans. The accessors read and write fields directly, and toString reports only
 * the id.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SPhotoModel extends CBaseModel {

    public String edit;
    public String id;
    public String img;
    /**
     * The only int field, so it reads as 0 when never set while the string fields read as null.
     */
    public int index_num;
    public String isAdd;
    public String lock;
    public String photo_url;
    public String price;
    public String status;

    public String getEdit() {
        return edit;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIndex_num() {
        return index_num;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public String getLock() {
        return lock;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex_num(int index_num) {
        this.index_num = index_num;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints only the id, e.g. id "7" gives {id='7'} and a null id gives {id='null'}; all
        // other fields are left out of the text.
        return "{" +
            "id='" + id + '\'' +
            '}';
    }
}
