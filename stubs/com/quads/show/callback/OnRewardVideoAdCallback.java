// Stand-in for the Quads ad SDK's reward video listener (an ad service, not rebuilt).
package com.quads.show.callback;

public interface OnRewardVideoAdCallback {
    void onVideoComplete(String adsId);

    void onCloseClicked(String adsId);

    void onRewardVerify(String adsId, boolean result, String code, String msg);

    void onAdError(String adsId, String code, String msg);

    void onAdShow(String adsId);

    void onAdClicked(String adsId);
}
