/*
 * Holds the signed-in user's profile and session token as a plain getter-and-setter bean; toString
 * prints only userId and nickName, which leaves avatar and token out of any log line.
 */
package com.galnera.widget.data;

public class LoginInfo {
    private String userId;
    private String nickName;
    private String avatar;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "LoginInfo{userId=" + userId + ", nickName=" + nickName + "}";
    }
}
