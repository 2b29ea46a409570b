/*
 * When the Application is created, initializes the ad SDK with the id "userId-" plus a random
 * number from 0 to 9999999, drawn anew on each process start.
 */
package io.dcloud.uniplugin;

import android.app.Application;

import com.quads.show.QuadsSDKManager;

import io.dcloud.weex.AppHookProxy;

import java.util.Random;

/**
 * 实现io.dcloud.weex.AppHookProxy
 * 可以在Application的不同生命周期中接收回调
 */

public class QuadsAdModule_AppProxy implements AppHookProxy {

    // 可以在该方法中做一些初始化操作
    @Override
    public void onCreate(Application application) {
        System.out.println("qdd-广告初始化");
        QuadsSDKManager.getInstance().init(application, "userId-" + new Random().nextInt(10000000));
    }
}
