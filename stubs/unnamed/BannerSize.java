/*
 * Stand-in for the banner ad SDK, which is not rebuilt here: a banner's size in dp.
 */
package unnamed;

public final class BannerSize {

    public static final BannerSize STANDARD = new BannerSize(320, 50);

    final int width;
    final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
