/*
 * The four ad formats that bid requests and adapters name.
 */
package ads.bidding.model;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED_VIDEO, NATIVE
}
