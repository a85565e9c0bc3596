package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's error of an ad that could not be shown.
 */
public class AdError {
}
