/*
 * Maps only the text key of a leg's distance, the ready-to-show string that TrackRiderActivity
 * puts straight into a view.
 */
package com.seldatra.user.model.googledistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leg's distance, e.g. text "3.2 km".
 */
public class Distance {
    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
