/*
 * Drives MainActivity under Robolectric against the ad SDK classes in stubs, checking that the
 * page loads, that bridge calls reach Umeng and the ad, and how rewarded-video results return to
 * the page. Tests either use the activity's own bridge, whose ad the ad_network string picks
 * (Mintegral, as launch, lifecycleReachesTheAd and the Mintegral tests assume), or build a
 * GoogleAd with a fresh ADGameInterface by hand. mockStatic and mockConstruction replace
 * MobclickAgent and ad classes only inside their try blocks.
 */
package com.yc.h5adgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.umeng.analytics.MobclickAgent;
import com.yc.h5adgame.ad.GoogleAd;
import com.yc.h5adgame.ad.MintegralAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The shadow records the last URL loaded and the last script evaluated.
     */
    private static ShadowWebView web(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /**
     * Returns the object MainActivity registered under the name ADGame, cast from Object.
     */
    private static ADGameInterface bridge(MainActivity activity) {
        return (ADGameInterface) web(activity).getJavascriptInterface("ADGame");
    }

    // The page calls the bridge on the WebView's own thread.
    private static void fromPage(MainActivity activity, Runnable call) throws Exception {
        // get() waits for the call and rethrows its exception wrapped, so a failing bridge method
        // fails the test.
        Executors.newSingleThreadExecutor().submit(call).get();
        // Runs whatever the call posted to the main thread before the test asserts.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void launch() {
        // setupActivity runs create, start and resume, so onCreate's loadUrl has already happened.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("file:///android_asset/index.html", web(activity).getLastLoadedUrl());
        // Mintegral's init only preloads a video.
        assertEquals(null, web(activity).getLastEvaluatedJavascript());
    }

    @Test
    public void gameEventsGoToUmeng() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Bridge methods are called straight from the test thread; each must log exactly one event
        // labelled "H5 AD Game".
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            bridge(activity).gameStartEvent();
            bridge(activity).gamePointEvent();
            bridge(activity).gameOverEvent();
            agent.verify(() -> MobclickAgent.onEvent(activity, "game_start", "H5 AD Game"));
            agent.verify(() -> MobclickAgent.onEvent(activity, "game_point", "H5 AD Game"));
            agent.verify(() -> MobclickAgent.onEvent(activity, "game_over", "H5 AD Game"));
        }
    }

    @Test
    public void lifecycleReachesTheAd() {
        // Every MintegralAd built inside this block is a mock; get(0) is the one onCreate made.
        try (MockedConstruction<MintegralAd> ads = mockConstruction(MintegralAd.class)) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.pause().resume();
            verify(ads.constructed().get(0)).pause();
            // setup already resumed once, so one resume after the pause makes two in all.
            verify(ads.constructed().get(0), times(2)).resume();
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // get(0) is the first RewardedVideoAd created in this block, which init must create and
        // later forward pause and resume to, passing the activity.
        try (MockedConstruction<RewardedVideoAd> videos = mockConstruction(RewardedVideoAd.class)) {
            GoogleAd ad = new GoogleAd(activity);
            ad.init();
            ad.pause();
            ad.resume();
            verify(videos.constructed().get(0)).pause(activity);
            verify(videos.constructed().get(0)).resume(activity);
        }
    }

    @Test
    public void googleBanner() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GoogleAd ad = new GoogleAd(activity);
        ad.init();
        fromPage(activity, new ADGameInterface(activity, ad)::showBannerAd);
        // AdView.loadAd sets a 50dp minimum height, so a positive height shows that showBannerAd
        // loaded an ad into this view.
        assertTrue(activity.findViewById(R.id.adView).getMinimumHeight() > 0);
    }

    @Test
    public void googleRewardedVideo() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GoogleAd ad = new GoogleAd(activity);
        ad.init();
        // Loading finishes inside init, so the toast is already there without idling.
        assertEquals("onRewardedVideoAdLoaded", ShadowToast.getTextOfLatestToast());
        ADGameInterface bridge = new ADGameInterface(activity, ad);
        for (int watch = 0; watch < 2; watch++) { // the next video loads when one closes
            // Resetting keeps the second pass from succeeding on the first pass's toast.
            ShadowToast.reset();
            fromPage(activity, bridge::showRewardedVideoAd);
            // The two spaces before "amount" are part of the expected text.
            assertTrue(ShadowToast.showedToast("onRewarded! currency: coins  amount: 10"));
        }
    }

    @Test
    public void mintegralRewardedVideo() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            for (int watch = 1; watch <= 2; watch++) { // the preloaded video, then a new load
                // Setting the page to false first means the later true must come from this show.
                activity.videoAdComplete(false);
                fromPage(activity, bridge(activity)::showRewardedVideoAd);
                assertEquals("videoAdComplete(true)", web(activity).getLastEvaluatedJavascript());
            }
            // The preload in onCreate ran before the static mock, so only the one reload after the
            // first show is counted once; both shows count, hence times(2).
            agent.verify(() -> MobclickAgent.onEvent(activity, "ad", "onLoadSuccess"));
            agent.verify(() -> MobclickAgent.onEvent(activity, "ad", "onVideoLoadSuccess"));
            agent.verify(() -> MobclickAgent.onEvent(activity, "ad", "onAdShow"), times(2));
            agent.verify(() -> MobclickAgent.onEvent(activity, "ad", "CompleteView"), times(2));
        }
    }

    @Test
    public void mintegralLoadFailureTellsThePage() {
        // An array cell lets the lambdas store the listener and read it later.
        RewardVideoListener[] listener = new RewardVideoListener[1];
        // Each handler built in the block keeps the listener it is given and fails every load with
        // "no fill"; all other methods do nothing, so isReady gives Mockito's default false.
        try (MockedConstruction<MTGRewardVideoHandler> handlers = mockConstruction(MTGRewardVideoHandler.class, (handler, context) -> {
            doAnswer(call -> listener[0] = call.getArgument(0)).when(handler).setRewardVideoListener(any());
            doAnswer(call -> {
                listener[0].onVideoLoadFail("no fill");
                return null;
            }).when(handler).load();
        })) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // The preload in onCreate has already failed, and that failure alone must not reach
            // the page.
            assertEquals(null, web(activity).getLastEvaluatedJavascript());
            // Asking for a video after a failed load must report false to the page.
            bridge(activity).showRewardedVideoAd();
            assertEquals("videoAdComplete(false)", web(activity).getLastEvaluatedJavascript());
        }
    }
}
