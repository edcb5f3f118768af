/*
 * Holds a user ID that Gson can fill from JSON and that can travel between Android components as a
 * Parcelable.
 */
package com.telvolin.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterUserResponse implements Parcelable {

    /**
     * Gson maps the JSON field "user_id" onto this field.
     */
    @SerializedName(value="user_id") private String userID;

    public String getUserID() {
        return userID;
    }

    /**
     * Reads the single string in the same order that writeToParcel writes it.
     */
    public RegisterUserResponse(Parcel in) {
        userID = in.readString();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RegisterUserResponse> CREATOR = new Parcelable.Creator<RegisterUserResponse>() {
        public RegisterUserResponse createFromParcel(Parcel in) {
            return new RegisterUserResponse(in);
        }

        public RegisterUserResponse[] newArray(int size) {
            return new RegisterUserResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
    }
}
