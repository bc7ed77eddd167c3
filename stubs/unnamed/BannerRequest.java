/*
 * Stand-in for the banner ad SDK, which is not rebuilt here: a request with no options.
 */
package unnamed;

public final class BannerRequest {

    private BannerRequest() {
    }

    public static final class Builder {

        public BannerRequest build() {
            return new BannerRequest();
        }
    }
}
