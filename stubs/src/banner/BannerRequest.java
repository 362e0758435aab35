/* Stand-in for the Mobile Ads SDK's AdRequest. */
package banner;

import config.AdConfigBuilder;

public final class BannerRequest {

    public final AdConfigBuilder builder;

    public BannerRequest(AdConfigBuilder builder) {
        this.builder = builder;
    }
}
