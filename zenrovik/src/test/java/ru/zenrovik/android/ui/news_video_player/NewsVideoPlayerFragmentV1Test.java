package ru.zenrovik.android.ui.news_video_player;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.navigation.Screens;

/**
 * A news video opened from its route (NewsPlayerActivity hosting the player fragment): without a stream URL the
 * presenter asks the backend stand-in for the video's stream, and the player then requests the URL it got.
 */
@RunWith(BackendTestRunner.class)
public class NewsVideoPlayerFragmentV1Test {

    @Test
    public void mediaStreamFromTheBackendPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(NewsPlayerActivity.class, new Screens.ACTIVITY_VOD_PLAYER(
                NewsVideoPlayerFragmentV1.getBundleArgument("", "14", 0, "Full match: hockey derby", 0, 0)).getActivityIntent(app)).setup();

        assertTrue(Screen.requestedSoon("/v2/proxy/media/14/check"));
        assertTrue(Screen.requestedSoon("/vod/news14/index.m3u8"));
    }
}
