/*
 * Wraps the private SharedPreferences file "SpinCris" that stores the registration flag, user ID
 * and score. Every setter commits synchronously, so the value is on disk when the call returns.
 */
package com.telvolin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    protected static final String PREFS_NAME = "SpinCris";
    protected static final String USER_SET = "isUserSet";
    protected static final String USER_ID = "userID";
    protected static final String USER_SCORE = "userScore";
    /**
     * A single editor, created in the constructor, serves every setter of this instance.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public Preferences(final Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public boolean isUserSet() {
        return prefs.getBoolean(USER_SET, false);
    }
    public void userSet() {
        editor.putBoolean(USER_SET,true).commit();
    }

    public String getUserID() {
        return prefs.getString(USER_ID, "");
    }
    /**
     * Storing an ID also sets the registration flag, so isUserSet turns true after the first
     * successful registration.
     */
    public void setUserID(String id) {
        editor.putString(USER_ID,id).commit();
        userSet();
    }

    public int getUserScore(){
        // Returns 0 when no score has been saved yet.
        return prefs.getInt(USER_SCORE,0);
    }
    public void setUserScore(int score){
        editor.putInt(USER_SCORE,score).commit();
    }
}
