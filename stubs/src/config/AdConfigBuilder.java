/* Stand-in for the Mobile Ads SDK's AdRequest.Builder. */
package config;

public final class AdConfigBuilder {

    public final int kind;

    public AdConfigBuilder(int kind) {
        this.kind = kind;
    }
}
