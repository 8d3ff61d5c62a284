/*
 * Holds one user profile as public String fields, plus the int is_pay, each with a plain getter
 * and setter. The only accessor with logic is getCt_id, which substitutes user_id when ct_id is
 * empty, so the getter and a direct read of the ct_id field can differ. Numeric-looking values
 * such as counts, age and prices are kept as text, and flags such as is_online are strings too;
 * callers parse and compare them themselves.
 */
package com.alledex.common.model;

import android.text.TextUtils;

import com.alledex.common.base.CBaseModel;

public class CUserModel extends CBaseModel {
    /**
     * Reading this field directly skips the fallback in getCt_id; code that must see user_id when
     * ct_id is missing should call the getter.
     */
    public String ct_id;
    public String zb_ct_id;
    /**
     * Also the fallback for getCt_id, so changing it changes what getCt_id returns whenever ct_id
     * is empty.
     */
    public String user_id;
    public String nickname;    //昵称
    public String icon_url; //用户头像
    public String video_type;
    /**
     * Counts such as follow_num and fan_num are strings, so sorting them as text puts 10 before 9;
     * parse before comparing.
     */
    public String follow_num;
    public String u_ct_id;
    public String fan_num;
    /**
     * Kept as text with no unit or format fixed here; it is passed through unchanged.
     */
    public String distance;

    public String sex; //性别
    public String city;    //所在的城市
    /**
     * age and birthday are stored independently, so setting one never updates the other.
     */
    public String age;
    public String birthday;    //生日
    public String constellation;   //星座
    public String phone;
    public String state;
    public String offline_time;
    /**
     * level_star, price_info and big_price are plain strings; prices in particular must be parsed
     * before any arithmetic, and null is stored as given.
     */
    public String level_star;
    public String price_info;
    public String big_price;
    /**
     * is_certification and is_online are strings, not booleans, so a check must compare against
     * the exact text supplied, and null is possible.
     */
    public String is_certification;
    public String is_online;
    public String experience_img;
    public String need_diamond_num;
    public String user_introduce;
    public String facebook_id;
    /**
     * facebook_id and google_id are separate optional ids; nothing here requires either one to be
     * set.
     */
    public String google_id;
    public String real_channel;
    public String user_sign;
    public String need_minute;
    public String small_password;
    public String voice_need_diamond_num;
    /**
     * diamond_num and coin_num are separate string balances with separate accessors; nothing here
     * converts between them.
     */
    public String diamond_num;
    public String user_language;
    public String account_name;
    public String password;

    public String last_login_time;
    public String used_zyp;

    /**
     * height and weight are text with no unit fixed by this class; any conversion is left to
     * callers.
     */
    public String height;

    public String weight;

    public String coin_num;

    public String hobbies;

    public String wish_gift;

    public String country;

    public String user_language_name;

    public String identity;

    public String send_gift_num;

    public String gift_num;

    public String points_num;

    /**
     * yunxin_accid and yunxin_token are separate fields; setting one leaves the other as it was,
     * so callers update both together.
     */
    public String yunxin_accid;

    public String yunxin_token;
    public String guest_num;
    public String user_mqtt_pwd;
    /**
     * A String like the other flags; its accepted values are not defined in this class.
     */
    public String disturb;

    /**
     * Unlike the snake_case fields around them, these two use camelCase, so their accessors are
     * getProductId and getProductPrice.
     */
    public String productId;
    public String productPrice;

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    /**
     * The only int field: it starts at 0 rather than null, so an unset value cannot be told apart
     * from an explicit 0.
     */
    public int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    public String getGuest_num() {
        return guest_num;
    }

    public void setGuest_num(String guest_num) {
        this.guest_num = guest_num;
    }

    /**
     * Returned as stored, like every getter here except getCt_id.
     */
    public String getUser_mqtt_pwd() {
        return user_mqtt_pwd;
    }

    public void setUser_mqtt_pwd(String user_mqtt_pwd) {
        this.user_mqtt_pwd = user_mqtt_pwd;
    }

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getUser_language_name() {
        return user_language_name;
    }

    public void setUser_language_name(String user_language_name) {
        this.user_language_name = user_language_name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSend_gift_num() {
        return send_gift_num;
    }

    public void setSend_gift_num(String send_gift_num) {
        this.send_gift_num = send_gift_num;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getPoints_num() {
        return points_num;
    }

    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public String getUser_language() {
        return user_language;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }

    public String getWish_gift() {
        return wish_gift;
    }

    public void setWish_gift(String wish_gift) {
        this.wish_gift = wish_gift;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getZb_ct_id() {
        return zb_ct_id;
    }

    public void setZb_ct_id(String zb_ct_id) {
        this.zb_ct_id = zb_ct_id;
    }

    public String getUsed_zyp() {
        return used_zyp;
    }

    public void setUsed_zyp(String used_zyp) {
        this.used_zyp = used_zyp;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    /**
     * Returns ct_id when it has text; TextUtils.isEmpty treats both null and "" as empty, so in
     * either case user_id is returned instead. With ct_id "" and user_id "42" the result is "42";
     * with both null it is null.
     */
    public String getCt_id() {
        if (TextUtils.isEmpty(ct_id)) {
            return user_id;
        }
        return ct_id;
    }

    /**
     * Stores the value as given; setting null or "" makes getCt_id fall back to user_id rather
     * than return it.
     */
    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    /**
     * No fallback either: unlike getCt_id, an empty nickname is returned as it is.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the stored value unchanged; an empty or null icon_url is not replaced with any
     * default here.
     */
    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getU_ct_id() {
        return u_ct_id;
    }

    public void setU_ct_id(String u_ct_id) {
        this.u_ct_id = u_ct_id;
    }

    public String getFan_num() {
        return fan_num;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOffline_time() {
        return offline_time;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public String getLevel_star() {
        return level_star;
    }

    public void setLevel_star(String level_star) {
        this.level_star = level_star;
    }

    public String getPrice_info() {
        return price_info;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public String getBig_price() {
        return big_price;
    }

    public void setBig_price(String big_price) {
        this.big_price = big_price;
    }

    public String getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(String is_certification) {
        this.is_certification = is_certification;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getExperience_img() {
        return experience_img;
    }

    public void setExperience_img(String experience_img) {
        this.experience_img = experience_img;
    }

    public String getNeed_diamond_num() {
        return need_diamond_num;
    }

    public void setNeed_diamond_num(String need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getGoogle_id() {
        return google_id;
    }

    public void setGoogle_id(String google_id) {
        this.google_id = google_id;
    }

    public String getReal_channel() {
        return real_channel;
    }

    public void setReal_channel(String real_channel) {
        this.real_channel = real_channel;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    /**
     * Returns user_id without any fallback toward ct_id; the fallback runs only the other way, in
     * getCt_id.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the balance as text; a caller adding to it must parse first and write back a string
     * through setDiamond_num.
     */
    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getVoice_need_diamond_num() {
        return voice_need_diamond_num;
    }

    public void setVoice_need_diamond_num(String voice_need_diamond_num) {
        this.voice_need_diamond_num = voice_need_diamond_num;
    }

    /**
     * small_password is a separate field from password with its own accessors; nothing here links
     * them.
     */
    public String getSmall_password() {
        return small_password;
    }

    public void setSmall_password(String small_password) {
        this.small_password = small_password;
    }

    public String getNeed_minute() {
        return need_minute;
    }

    public void setNeed_minute(String need_minute) {
        this.need_minute = need_minute;
    }

    /**
     * country, user_language and user_language_name are independent strings; setting one does not
     * update the others.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The parameter is named productId1, but it is stored in productId like any other setter.
     */
    public void setProductId(String productId1) {
        this.productId = productId1;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
