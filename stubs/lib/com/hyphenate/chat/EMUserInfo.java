// Stand-in for the Hyphenate IM SDK (not served by any registry here): a user's public profile.
package com.hyphenate.chat;

public class EMUserInfo {
    String userId;
    String nickName;
    String avatarUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
