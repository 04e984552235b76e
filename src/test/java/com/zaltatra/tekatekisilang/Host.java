package com.zaltatra.tekatekisilang;

import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part of starting the app under Robolectric. */
final class Host {

    private Host() {
    }

    /** Makes the app's res/raw sounds known to Robolectric's MediaPlayer, as a device knows them. */
    static void registerSounds() {
        for (int id : new int[]{R.raw.click, R.raw.click_basic, R.raw.pop_click, R.raw.winner}) {
            Uri uri = Uri.parse("android.resource://com.zaltatra.tekatekisilang/" + id);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }
}
