/*
 * Stand-in for the StartApp ad SDK's Ad type, which this project does not ship: the ad callbacks
 * name the ad they report on. No ad service is rebuilt here.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
