/*
 * Groups a leg's distance and duration. TrackRiderActivity reads both from the first leg of the
 * first route and shows their text.
 */
package com.seldatra.user.model.googledistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leg of a route.
 */
public class Leg {
    @Expose
    @SerializedName("distance")
    private Distance distance;
    @Expose
    @SerializedName("duration")
    private Duration duration;

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }
}
