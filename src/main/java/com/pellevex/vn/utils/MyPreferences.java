/*
 * Wraps one libGDX Preferences store named by NAME, with typed getters and setters for login,
 * contact, fan page and settings flags. Each put flushes at once, so values persist without a
 * separate save call. Getters given no default return the library default: an empty string for
 * strings and zero for typelogin.
 */
package com.pellevex.vn.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {

    /**
     * Changing this string points to a different store, so values saved under the old name would
     * no longer be read.
     */
    final String NAME = "com.rgamepro.vn";
    private Preferences pref;

    public MyPreferences() {
        // Gdx.app must be initialized before construction.
        pref = Gdx.app.getPreferences(NAME);
    }

    public String getUsername() {
        return pref.getString("username");
    }

    public void putUsername(String username) {
        pref.putString("username", username);
        // flush writes to backing storage on every setter, so several puts in a row each cost a
        // write.
        pref.flush();
    }

    public String getPassword() {
        return pref.getString("password");
    }

    public void putPassword(String password) {
        pref.putString("password", password);
        pref.flush();
    }

    public String getPhone() {
        return pref.getString("phone");
    }

    public void putPhone(String phone) {
        pref.putString("phone", phone);
        pref.flush();
    }

    public String getPhone2() {
        return pref.getString("phone2");
    }

    public void putPhone2(String phone) {
        pref.putString("phone2", phone);
        pref.flush();
    }

    public String getMailDT() {
        return pref.getString("mailDT");
    }

    public void putMailDT(String mailDT) {
        pref.putString("mailDT", mailDT);
        pref.flush();
    }

    public String getMailNT() {
        return pref.getString("mailNT");
    }

    public void putMailNT(String mailNT) {
        pref.putString("mailNT", mailNT);
        pref.flush();
    }

    public String getFBfanpage() {
        return pref.getString("fbfanpage");
    }

    public void putFBfanpage(String fanpage) {
        pref.putString("fbfanpage", fanpage);
        pref.flush();
    }

    public String getIDFBfanpage() {
        return pref.getString("IDfbfanpage");
    }

    public void putIDFBfanpage(String IDfbfanpage) {
        pref.putString("IDfbfanpage", IDfbfanpage);
        pref.flush();
    }

    public boolean getNhacnen() {
        // Defaults to true when the key has never been written.
        return pref.getBoolean("nhacnen", true);
    }

    public void putNhacnen(boolean nhacnen) {
        pref.putBoolean("nhacnen", nhacnen);
        pref.flush();
    }

    public boolean getAmthanh() {
        // Defaults to false when unset, unlike nhacnen.
        return pref.getBoolean("amthanh", false);
    }

    public void putAmthanh(boolean amthanh) {
        pref.putBoolean("amthanh", amthanh);
        pref.flush();
    }

    public boolean getNhanloimoi() {
        return pref.getBoolean("nhanloimoi", true);
    }

    public void putNhanloimoi(boolean nhanloimoi) {
        pref.putBoolean("nhanloimoi", nhanloimoi);
        pref.flush();
    }

    public void putRung(boolean rung) {
        pref.putBoolean("rung", rung);
        pref.flush();
    }

    public boolean getRung() {
        return pref.getBoolean("rung", false);
    }

    public boolean isRegid() {
        // Read from the key gcmid, which set_isRegid writes.
        return pref.getBoolean("gcmid", false);
    }

    public void set_isRegid(boolean gcm) {
        pref.putBoolean("gcmid", gcm);
        pref.flush();
    }

    public boolean getLoginFirts() {
        // Stored under the key login and false until setLoginFirts(true) is called.
        return pref.getBoolean("login", false);
    }

    public void setLoginFirts(boolean login) {
        pref.putBoolean("login", login);
        pref.flush();
    }

    public int getTypeLogin() {
        // No default is given, so an unset value reads as 0.
        return pref.getInteger("typelogin");
    }

    public void setTypeLogin(int type) {
        pref.putInteger("typelogin", type);
        pref.flush();
    }

    public boolean getSavePas() {
        // Defaults to true when unset, so saving is on until turned off.
        return pref.getBoolean("savepas", true);
    }

    public void putSavePas(boolean savepas) {
        pref.putBoolean("savepas", savepas);
        pref.flush();
    }
}
