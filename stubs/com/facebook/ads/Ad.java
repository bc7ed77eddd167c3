/*
 * Stand-in for the ad SDK, which is not rebuilt here: any ad that can be requested.
 */
package com.facebook.ads;

public interface Ad {
}
