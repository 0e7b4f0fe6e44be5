/*
 * Plain bean for the signed-in account. uid and token identify the session, tid is kept alongside,
 * and four int flags mark tourist, new user, WeChat binding and mobile binding. Setters do no
 * checks, and a fresh instance has null uid and token and every flag 0.
 */
package com.cydafen.cloudinterface.user.model;

/**
 * The signed-in account as User keeps it (stored as JSON); the flags are 0 or 1.
 */
public class LoginInfo {
    private String uid;
    private String token;
    private int tid;
    private int isTourist;
    private int isNewUser;
    private int isWeChatBound;
    private int isMobileBound;

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public int getTid() { return tid; }

    public void setTid(int tid) { this.tid = tid; }

    public int isTourist() { return isTourist; }

    public void setTourist(int tourist) { isTourist = tourist; }

    public int isNewUser() { return isNewUser; }

    public void setNewUser(int newUser) { isNewUser = newUser; }

    public int isWeChatBound() { return isWeChatBound; }

    public void setWeChatBound(int weChatBound) { isWeChatBound = weChatBound; }

    public int isMobileBound() { return isMobileBound; }

    public void setMobileBound(int mobileBound) { isMobileBound = mobileBound; }
}
