// Stand-in for the Quads ad SDK's entry point (an ad service, not rebuilt). It serves no real ad
// and has no network, so it never times out: each ad is a plain view of its own, driven by a 5 s
// clock on the main looper and by taps on the ad and on its "Skip" or "Close" control.
package com.quads.show;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quads.show.callback.OnRewardVideoAdCallback;
import com.quads.show.callback.OnScreenAdCallback;

import java.util.UUID;

public class QuadsSDKManager {
    private static final long AD_MILLIS = 5000;
    private static final String NOT_INITIALISED = "QuadsSDKManager is not initialised: call init first";
    private static final QuadsSDKManager INSTANCE = new QuadsSDKManager();

    private Application application;
    private String userId;

    public static QuadsSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String userId) {
        this.application = application;
        this.userId = userId;
    }

    public void showSplashScreenAd(Activity activity, ViewGroup container, OnScreenAdCallback callback) {
        String adsId = UUID.randomUUID().toString();
        if (application == null) {
            callback.onAdError(adsId, "-1", NOT_INITIALISED);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable timeOver = () -> callback.onAdTimeOver(adsId);
        container.addView(adView(activity, v -> callback.onAdClicked(adsId), "Skip", v -> {
            v.setEnabled(false);
            callback.onAdTimeSkip(adsId);
            handler.removeCallbacks(timeOver);
            timeOver.run();
        }));
        callback.onAdShow(adsId);
        handler.postDelayed(timeOver, AD_MILLIS);
    }

    public void showRewardVideoAd(Activity activity, OnRewardVideoAdCallback callback) {
        String adsId = UUID.randomUUID().toString();
        if (application == null) {
            callback.onAdError(adsId, "-1", NOT_INITIALISED);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable complete = () -> {
            callback.onVideoComplete(adsId);
            callback.onRewardVerify(adsId, true, "0", "reward for " + userId);
        };
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView(activity, v -> callback.onAdClicked(adsId), "Close", v -> {
            handler.removeCallbacks(complete);
            content.removeView((View) v.getParent());
            callback.onCloseClicked(adsId);
        }));
        callback.onAdShow(adsId);
        handler.postDelayed(complete, AD_MILLIS);
    }

    /** A full-size plain ad that reports taps, with its control at the top right. */
    private static View adView(Activity activity, View.OnClickListener onAd, String word, View.OnClickListener onControl) {
        FrameLayout ad = new FrameLayout(activity);
        ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setOnClickListener(onAd);
        Button control = new Button(activity);
        control.setText(word);
        control.setOnClickListener(onControl);
        ad.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return ad;
    }
}
