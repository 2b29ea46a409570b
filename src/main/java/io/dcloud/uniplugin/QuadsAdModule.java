/*
 * Exposes two ad methods to the JS side of the app. Both run on the UI thread, and both do nothing
 * unless the hosting context is an Activity. showSplashAd launches UniSplashActivity and hands it
 * a listener through its static setter, while showRewardAd calls the SDK manager directly with its
 * own listener. Each listener turns selected SDK events into a JSON object whose "callBack" key
 * names the event, then passes it to the JS callback.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.OnRewardVideoAdCallback;
import com.quads.show.callback.OnScreenAdCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class QuadsAdModule extends WXModule {

    @JSMethod(uiThread = true)
    public void showSplashAd(JSCallback callback) {
        System.out.println("准备调用开屏");
        // Launching an Activity and showing the ad need an Activity context; otherwise the call
        // returns without using the callback.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            System.out.println("启动开屏");
            Intent intent = new Intent(mWXSDKInstance.getContext(), UniSplashActivity.class);
            mWXSDKInstance.getContext().startActivity(intent);
            // Setting the listener after startActivity still works. The launch is queued, and
            // UniSplashActivity.onCreate runs on this same UI thread only after this method
            // returns, so the listener is in place before the ad loads.
            UniSplashActivity.setCallback(new OnScreenAdCallback() {
                @Override
                public void onAdTimeSkip(String adsId) {
                    Log.d("onAdTimeSkip", "点击跳过");
                    // A null JS callback only skips reporting; the splash screen goes on
                    // regardless.
                    if (callback == null) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    data.put("callBack", "onAdTimeSkip");
                    callback.invoke(data);
                }

                @Override
                public void onAdTimeOver(String adsId) {
                    Log.d("onAdTimeOver", "倒计时完成");
                    if (callback == null) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    data.put("callBack", "onAdTimeOver");
                    callback.invoke(data);
                }


                @Override
                public void onAdTimeOut(String adsId, String msg) {
                    Log.e("onAdTimeOut", "请求超时");
                    if (callback == null) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    // The timeout reaches JS as "timeOut", not under the SDK method's name, so JS
                    // code must match this string.
                    data.put("callBack", "timeOut");
                    callback.invoke(data);
                }

                @Override
                public void onAdError(String adsId, String code, String msg) {
                    Log.e("onAdError", "错误：code=" + code + " ,msg=" + msg);
                    if (callback == null) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    // The SDK's code and msg are only logged above; JS receives just the event
                    // name.
                    data.put("callBack", "onAdError");
                    callback.invoke(data);
                }

                @Override
                public void onAdShow(String adsId) {
                    // Display and click are logged but not sent to JS.
                    Log.d("onAdShow", "展示成功");
                }

                @Override
                public void onAdClicked(String adsId) {
                    Log.d("onAdClicked", "广告点击");
                }
            });
        }
    }

    @JSMethod(uiThread = true)
    public void showRewardAd(JSCallback callback) {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            // Unlike the splash path, no activity is started. The ad is shown over the current
            // Activity, and each call creates a fresh listener whose verified flag starts false.
            QuadsSDKManager.getInstance().showRewardVideoAd((Activity) mWXSDKInstance.getContext(), new OnRewardVideoAdCallback() {
                // JS hears "onVideoComplete" on close only once the reward was verified.
                private boolean verified;

                @Override
                public void onVideoComplete(String adsId) {

                }

                @Override
                public void onCloseClicked(String adsId) {
                    // Example: if verify arrives with result false, or never arrives, closing
                    // sends nothing. A true result followed by a close sends one message.
                    if (callback == null || !verified) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    data.put("callBack", "onVideoComplete");
                    callback.invoke(data);
                }

                @Override
                public void onRewardVerify(String adsId, boolean result, String code, String msg) {
                    // A later verify overwrites an earlier one, so the last result decides what
                    // the close reports.
                    verified = result;
                }

                @Override
                public void onAdError(String adsId, String code, String msg) {
                    // Errors are reported whether or not a reward was verified.
                    if (callback == null) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    data.put("callBack", "onAdError");
                    callback.invoke(data);
                }

                @Override
                public void onAdShow(String adsId) {
                    Log.d("onAdShow", adsId);
                }

                @Override
                public void onAdClicked(String adsId) {
                    Log.d("onAdClicked", adsId);
                }
            });

        }
    }
}
