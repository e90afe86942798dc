/*
 * Stand-in for the Facebook SDK's GraphResponse (facebook-core): what a Graph API request answered.
 * Same name as the class in the real library, which the build leaves out.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    public JSONObject getJSONObject() {
        return object;
    }
}
