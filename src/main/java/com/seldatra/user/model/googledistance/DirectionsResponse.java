/*
 * Top of the Directions answer. Gson reads only routes, and Route, Leg, Distance and Duration
 * below it, and ignores every other key in the JSON.
 */
package com.seldatra.user.model.googledistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a Directions answer: routes[].legs[].distance/duration.text.
 */
public class DirectionsResponse {
    @Expose
    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
