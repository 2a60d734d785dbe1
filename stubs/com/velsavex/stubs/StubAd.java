// Stand-in for an ad network: Configs.json's ad_class_path names it. Banners and ads are plain
// placeholder views; each call that reaches it is written to the log under its name.
package com.velsavex.stubs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velsavex.R;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShareListeners;

public class StubAd extends StubModule implements IAd {
    private Activity activity;
    private FrameLayout banner;

    private TextView label(String text, int color) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(activity.getResources().getColor(R.color.button_text));
        label.setBackgroundColor(activity.getResources().getColor(color));
        return label;
    }

    /**
     * A full-screen placeholder ad: a tap on it is a click, its close button a close.
     */
    private void showPlaceholder(YouZhiAdType type) {
        FrameLayout ad = JNIHelper.SplashView(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ad.addView(label(type.name(), R.color.ad));
        ad.setOnClickListener(view -> {
            if (type == YouZhiAdType.INTERSTITIAL) {
                JNIHelper.intersitialAdClickCount++;
            }
            JNIHelper.eventAd(type, YouzhiAdStatus.CLICK);
        });
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(view -> {
            ((ViewGroup) ad.getParent()).removeView(ad);
            if (type == YouZhiAdType.INTERSTITIAL) {
                JNIHelper.intersitialAdCloseCount++;
            }
            JNIHelper.eventAd(type, YouzhiAdStatus.CLOSE);
        });
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        // SHOW is reported as soon as the placeholder is built: nothing is loaded first, and no
        // failure is ever reported here.
        JNIHelper.eventAd(type, YouzhiAdStatus.SHOW);
    }

    @Override
    public void init(Context context, IPayListeners payListeners, IAdListeners adListeners, IShareListeners shareListener, ILoginListeners loginListeners) {
        log("init", context);
        activity = (Activity) context;
        banner = null;
    }

    @Override
    public void initNativeInterstitial() {
        log("initNativeInterstitial");
    }

    @Override
    public void initNativeBanner() {
        log("initNativeBanner");
    }

    @Override
    public void showVideo() {
        log("showVideo");
        showPlaceholder(YouZhiAdType.VIDEO);
    }

    @Override
    public void showFullScreenVideo() {
        log("showFullScreenVideo");
        showPlaceholder(YouZhiAdType.FULL_SCREEN_VIDEO);
    }

    @Override
    public void showInterstitial() {
        log("showInterstitial");
        showPlaceholder(YouZhiAdType.INTERSTITIAL);
    }

    @Override
    public void showBanner(String flag) {
        log("showBanner", flag);
        // One banner view is built on the first call and reused afterwards; hiding it only makes
        // it GONE.
        if (banner == null) {
            banner = JNIHelper.bannerView(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            banner.addView(label("Banner", R.color.banner));
        }
        banner.setVisibility(FrameLayout.VISIBLE);
        JNIHelper.eventAd(YouZhiAdType.BANNER, YouzhiAdStatus.SHOW);
    }

    @Override
    public void hideBanner(String flag) {
        log("hideBanner", flag);
        if (banner != null) {
            banner.setVisibility(FrameLayout.GONE);
        }
    }

    /**
     * The float icon, native icon, more-game, intent, privacy and login calls only log; nothing is
     * shown or opened.
     */
    @Override
    public void showFloatIcon(int x, int y) {
        log("showFloatIcon", x, y);
    }

    @Override
    public void hideFloatIcon() {
        log("hideFloatIcon");
    }

    @Override
    public void showNativeIcon(String jsonstr) {
        log("showNativeIcon", jsonstr);
    }

    @Override
    public void hideNativeIcon() {
        log("hideNativeIcon");
    }

    @Override
    public void showNativeMoreGame() {
        log("showNativeMoreGame");
    }

    @Override
    public void gotoYSIntent() {
        log("gotoYSIntent");
    }

    @Override
    public void gotoMiniGameIntent() {
        log("gotoMiniGameIntent");
    }

    @Override
    public void showPrivacyAgreement() {
        log("showPrivacyAgreement");
    }

    @Override
    public void login() {
        log("login");
    }

    @Override
    public void gameExit() {
        log("gameExit");
        activity.finish();
    }
}
