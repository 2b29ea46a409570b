// Stand-in for the Quads ad SDK's splash ad listener (an ad service, not rebuilt).
package com.quads.show.callback;

public interface OnScreenAdCallback {
    void onAdTimeSkip(String adsId);

    void onAdTimeOver(String adsId);

    void onAdTimeOut(String adsId, String msg);

    void onAdError(String adsId, String code, String msg);

    void onAdShow(String adsId);

    void onAdClicked(String adsId);
}
