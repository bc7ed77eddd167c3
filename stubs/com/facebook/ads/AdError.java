/*
 * Stand-in for the ad SDK, which is not rebuilt here: why an ad request failed.
 */
package com.facebook.ads;

public class AdError {
}
