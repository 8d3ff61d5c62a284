/*
 * Mutable record of many text values named for profile, balance, pricing and contact data, plus
 * one nested CUserWhatsAppModel. Each public field has a getter and setter that only read or write
 * it, so nothing here is validated, converted or derived, and field access and accessors are
 * interchangeable. Unset fields read as null. Numeric-looking values such as balances, ages and
 * prices stay as text, so callers must parse them before comparing: as strings "10" sorts before
 * "9", because '1' comes before '9'.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

/**
 * Adds only fields and accessors to CBaseModel and calls nothing in it.
 */
public class CImAnchorInfoModel extends CBaseModel {
    public String sex;//性别
    public String identity;
    /**
     * Balances are text: a balance of 150 arrives as "150", and adding two balances as strings
     * would concatenate them into "150150" instead of summing them.
     */
    public String coin_num;//金币
    public String diamond_num;//钻石
    public String points_num;//积分
    public String used_zyp;
    /**
     * The URL is kept as text and not checked, so an empty string and null stay distinct.
     */
    public String icon_url;//头像
    public String ct_id;//客户唯一id标识
    /**
     * Counts like this one and follow_num are text as well, so "0" and an empty string are
     * different stored values.
     */
    public String guest_num;//访客人数
    public String gift_num;
    public String level_star;//星级 等级
    public String account_name;//账户名称
    public String follow_num;
    public String fan_num;
    /**
     * Age is text, so "25" must be parsed; an unparsable value such as an empty string is stored
     * unchanged and would fail at parse time, not here.
     */
    public String age;//年龄
    public String is_certification;
    public String constellation;
    /**
     * Distance is text, so any unit or rounding is whatever was put in the string.
     */
    public String distance;//距离
    public String real_channel;
    public String offline_time;//离线时间
    public String user_introduce;//个性说明
    /**
     * A flag stored as text: checks against it are string comparisons, so "1", "true" and "TRUE"
     * are all different values.
     */
    public String is_online;
    public String video_type;
    /**
     * These are two separate language strings; setting one does not update the other.
     */
    public String user_language_name;
    public String user_language;
    public String last_login_time;//最后登录时间
    /**
     * need_diamond_num and voice_need_diamond_num are independent price strings; setting one
     * leaves the other unchanged.
     */
    public String need_diamond_num;
    public String big_price;
    public String yunxin_token;//云信的token
    public String yunxin_accid;//云信的accid
    public String password;
    public String state;
    public String disturb;
    public String voice_need_diamond_num; //语音通话价格
    public String need_minute;
    public String experience_img;
    public String facebook_id;//脸书id
    public String google_id;//google id
    public String hobbies;//兴趣爱好
    public String birthday;//生日
    public String country;//国家
    public String city;//城市
    public String user_id;
    public String phone;
    public String user_sign;
    /**
     * productId and productPrice use camelCase, while most fields use underscores. Accessor names
     * follow each field as written, giving getProductId here and getU_ct_id below.
     */
    public String productId;
    public String productPrice;//礼包价格
    /**
     * Separate from ct_id above; nothing here keeps the two in step, so setting one leaves the
     * other as it was.
     */
    public String u_ct_id;
    /**
     * A nested model held by reference: getWhats_app returns the same object that was set, so
     * changes made through it reach this record. It is null until set.
     */
    public CUserWhatsAppModel whats_app;//whats_app信息
    /**
     * Weight and height are text, with no unit or format checked here.
     */
    public String weight;//体重
    public String height;//身高
    public String wish_gift;
    public String small_password;
    /**
     * A single string; any structure inside it is left to the reader to parse.
     */
    public String price_info;

    public String getPassword() {
        return password;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Reads nickname, which is declared just below this getter. Java lets methods use fields
     * declared later in the class, so the placement has no effect.
     */
    public String getNickname() {
        return nickname;
    }

    public String getIdentity() {
        return identity;
    }

    public String nickname;

    public String getReal_channel() {
        return real_channel;
    }

    public String getLevel_star() {
        return level_star;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getCity() {
        return city;
    }

    public String getExperience_img() {
        return experience_img;
    }

    public String getNeed_minute() {
        return need_minute;
    }

    public String getVoice_need_diamond_num() {
        return voice_need_diamond_num;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getNeed_diamond_num() {
        return need_diamond_num;
    }

    public String getBig_price() {
        return big_price;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public String getIs_certification() {
        return is_certification;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getCt_id() {
        return ct_id;
    }

    /**
     * Time values such as this one and offline_time are plain strings with no enforced format, so
     * parsing and time arithmetic belong to the caller.
     */
    public String getLast_login_time() {
        return last_login_time;
    }

    public String getUser_language() {
        return user_language;
    }


    public String getUser_introduce() {
        return user_introduce;
    }

    public String getDisturb() {
        return disturb;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getOffline_time() {
        return offline_time;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getState() {
        return state;
    }

    public String getPoints_num() {
        return points_num;
    }

    public String getUsed_zyp() {
        return used_zyp;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getFan_num() {
        return fan_num;
    }

    /**
     * send_gift_num follows the same pattern and is declared after its getter. It is distinct from
     * gift_num above, and neither is updated from the other.
     */
    public String getSend_gift_num() {
        return send_gift_num;
    }

    public String send_gift_num;

    public String getGuest_num() {
        return guest_num;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getGoogle_id() {
        return google_id;
    }

    public String getCountry() {
        return country;
    }

    public String getBirthday() {
        return birthday;
    }


    public String getGift_num() {
        return gift_num;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_language_name() {
        return user_language_name;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getU_ct_id() {
        return u_ct_id;
    }

    public CUserWhatsAppModel getWhats_app() {
        return whats_app;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getWish_gift() {
        return wish_gift;
    }

    public String getSmall_password() {
        return small_password;
    }

    public String getPrice_info() {
        return price_info;
    }

    /**
     * The setters from here on copy the argument straight into its field with no check, so null,
     * empty or malformed text such as an age of "abc" is stored unchanged.
     */
    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBig_price(String big_price) {
        this.big_price = big_price;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public void setExperience_img(String experience_img) {
        this.experience_img = experience_img;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public void setGoogle_id(String google_id) {
        this.google_id = google_id;
    }

    public void setGuest_num(String guest_num) {
        this.guest_num = guest_num;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIs_certification(String is_certification) {
        this.is_certification = is_certification;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLevel_star(String level_star) {
        this.level_star = level_star;
    }

    public void setNeed_diamond_num(String need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    public void setNeed_minute(String need_minute) {
        this.need_minute = need_minute;
    }

    /**
     * The nickname is stored as given, with no trimming or length limit.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setReal_channel(String real_channel) {
        this.real_channel = real_channel;
    }

    public void setSend_gift_num(String send_gift_num) {
        this.send_gift_num = send_gift_num;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmall_password(String small_password) {
        this.small_password = small_password;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setU_ct_id(String u_ct_id) {
        this.u_ct_id = u_ct_id;
    }

    public void setUsed_zyp(String used_zyp) {
        this.used_zyp = used_zyp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }

    public void setUser_language_name(String user_language_name) {
        this.user_language_name = user_language_name;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setVoice_need_diamond_num(String voice_need_diamond_num) {
        this.voice_need_diamond_num = voice_need_diamond_num;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Stores the given reference without copying; passing null clears it.
     */
    public void setWhats_app(CUserWhatsAppModel whats_app) {
        this.whats_app = whats_app;
    }

    public void setWish_gift(String wish_gift) {
        this.wish_gift = wish_gift;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    /**
     * Sits apart from the other setters but, like them, only assigns its one field.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }
}
