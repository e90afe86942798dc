/*
 * Stand-in for the Facebook SDK's GraphResponse (facebook-core): what a Graph API request answered,
 * handed to the callback beside the answered object, which is all the app reads.
 * Same name as the class in the real library, which the build leaves out.
 */
package com.facebook;

/**
 * There is no getError or getJSONObject here, unlike the real class.
 */
public class GraphResponse {
}
