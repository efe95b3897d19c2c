package com.galrovio.jasmin;

import android.content.Intent;
import android.os.Bundle;

import com.pritatix.sdk.SdkConfigManager;
import com.pritatix.sdk.channel.ChannelSdkBase;
import com.pritatix.sdk.channel.huawei.HuaweiSdkUser;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The app's launcher: Unity's activity, with the Huawei channel of the SDK created and initialised
 * on create and the lifecycle forwarded to it. The game's scripts reach the channel through
 * getChannelSdk().
 */
public class GameActivity extends UnityPlayerActivity {
    private ChannelSdkBase mChannelSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkConfigManager.getInstanse().init(this);
        mChannelSdk = new HuaweiSdkUser(this, SdkConfigManager.getInstanse().getGame());
        mChannelSdk.init();
    }

    public ChannelSdkBase getChannelSdk() {
        return mChannelSdk;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mChannelSdk.onResume();
    }

    @Override
    protected void onPause() {
        mChannelSdk.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mChannelSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mChannelSdk.onDestroy();
        super.onDestroy();
    }
}
