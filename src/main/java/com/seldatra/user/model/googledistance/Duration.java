/*
 * Maps only the text key of a leg's duration, the ready-to-show string that TrackRiderActivity
 * puts straight into a view.
 */
package com.seldatra.user.model.googledistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leg's duration, e.g. text "9 mins".
 */
public class Duration {
    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
