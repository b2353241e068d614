/*
 * Holds a route's legs in answer order; the rider screen uses only the leg at index 0.
 */
package com.seldatra.user.model.googledistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a Directions answer.
 */
public class Route {
    @Expose
    @SerializedName("legs")
    private List<Leg> legs;

    public List<Leg> getLegs() {
        return legs;
    }
}
