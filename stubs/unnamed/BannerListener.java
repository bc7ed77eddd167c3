/*
 * Stand-in for the banner ad SDK, which is not rebuilt here: banner callbacks that do nothing.
 */
package unnamed;

public class BannerListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
