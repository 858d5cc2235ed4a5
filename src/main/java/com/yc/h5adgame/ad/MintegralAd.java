/*
 * Serves rewarded videos through a video ad SDK and reports the outcome to MainActivity. init
 * starts the SDK with the app id and key, builds one handler for the rewarded placement and
 * preloads a video. A page request shows a ready video at once; otherwise it sets showOnLoad and
 * loads again, so the load callbacks either play the video or report failure. Each callback logs
 * and sends an analytics event. The activity passed in must be a MainActivity, since the close and
 * failure callbacks cast it.
 */
package com.yc.h5adgame.ad;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.umeng.analytics.MobclickAgent;
import com.yc.h5adgame.MainActivity;
import com.yc.h5adgame.R;

import java.util.Map;

public class MintegralAd extends Ad {
    public static final String TAG = "MintegralAd";
    /**
     * Value passed to show as a string; starts at 1 and rises by one per show, so the first show
     * passes "1" and the second "2".
     */
    private int rewardId = 1;
    private MTGRewardVideoHandler mtgRewardVideoHandler;
    private boolean isShowed;
    /**
     * Set when the page asks while nothing is ready; cleared once the next video load succeeds or
     * fails, so one pending request plays or is reported at most once.
     */
    private boolean showOnLoad;

    public MintegralAd(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // The configuration map is built from the app id and key in resources before init consumes
        // it.
        final Map<String, String> preloadMap = sdk.getMTGConfigurationMap(mActivity.getString(R.string.mintegral_appid), mActivity.getString(R.string.mintegral_appkey));
        sdk.init(preloadMap, mActivity);

        mtgRewardVideoHandler = new MTGRewardVideoHandler(mActivity, mActivity.getString(R.string.mintegral_ad_rewardedId));
        mtgRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            /**
             * 广告加载成功，可播放的回调
             */
            @Override
            public void onLoadSuccess(String placementId) {
                Log.e(TAG, "onLoadSuccess:" + Thread.currentThread());
                MobclickAgent.onEvent(mActivity, "ad", "onLoadSuccess");
            }

            /**
             * 视频资源加载完毕的回调，页面已请求时加载完毕后直接播放
             */
            @Override
            public void onVideoLoadSuccess(String placementId) {
                Log.e(TAG, "onVideoLoadSuccess:" + Thread.currentThread());
                MobclickAgent.onEvent(mActivity, "ad", "onVideoLoadSuccess");
                // Shows only on a page request; the load started in init just waits.
                if (showOnLoad) {
                    showOnLoad = false;
                    // Passes the current counter value, then increments it, for example "2" when
                    // one video has already been shown.
                    mtgRewardVideoHandler.show("" + rewardId++);
                }
            }

            /**
             * 广告加载失败
             *
             * @param errorMsg 加载失败的错误信息
             */
            @Override
            public void onVideoLoadFail(String errorMsg) {
                Log.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                MobclickAgent.onEvent(mActivity, "ad", "onVideoLoadFail");
                // Only a page request is told; init's failed preload stays quiet.
                if (!showOnLoad) {
                    return;
                }
                // Cleared before posting so a later preload failure is not reported again.
                showOnLoad = false;
                final MainActivity mainActivity = (MainActivity) mActivity;
                // Hands the failure to the activity on its UI thread.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.videoAdComplete(false);
                    }
                });
            }

            /**
             * show时的错误回调
             * @param errorMsg show时的错误信息
             */
            @Override
            public void onShowFail(String errorMsg) {
                Log.e(TAG, "onShowFail=" + errorMsg);
                MobclickAgent.onEvent(mActivity, "ad", "onShowFail");
            }

            /**
             * 当展示广告时的回调
             */
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
                MobclickAgent.onEvent(mActivity, "ad", "onAdShow");
            }

            /**
             * 广告关闭时的回调
             * @param isCompleteView 是否看完广告
             * @param rewardName 奖励名称
             * @param rewardAmount 奖励数量
             */
            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                Log.e(TAG, "onAdClose rewardinfo :" + "RewardName:" + rewardName + "RewardAmout:" + rewardAmount + " isCompleteView：" + isCompleteView);
                final MainActivity mainActivity = (MainActivity) mActivity;
                // A completed view reports true and anything else false; both are counted under
                // the same analytics event id with different values.
                if (isCompleteView) {
                    MobclickAgent.onEvent(mainActivity, "ad", "CompleteView");
                    mainActivity.videoAdComplete(true);
                } else {
                    MobclickAgent.onEvent(mainActivity, "ad", "noCompleteView");
                    mainActivity.videoAdComplete(false);

                }
            }

            /**
             * 激励视频触发点击回调
             */
            @Override
            public void onVideoAdClicked(String placementId) {
                Log.e(TAG, "onVideoAdClicked");
                MobclickAgent.onEvent(mActivity, "ad", "onVideoAdClicked");
            }
        });
        // Starts loading right away, so a video is ready when the page asks for one.
        mtgRewardVideoHandler.load();
    }

    @Override
    public void showBannerAd() {

    }

    @Override
    public void showRewardedVideoAd() {
        // A ready video plays immediately with the next counter value; otherwise the request is
        // remembered and a new load starts, and onVideoLoadSuccess or onVideoLoadFail finishes it.
        if (mtgRewardVideoHandler.isReady()) {
            isShowed = true;
            mtgRewardVideoHandler.show("" + rewardId++);
        } else {
            showOnLoad = true;
            mtgRewardVideoHandler.load();
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
