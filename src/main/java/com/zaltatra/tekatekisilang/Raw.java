package com.zaltatra.tekatekisilang;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sound effects. Each call creates a new MediaPlayer for its clip and starts it
 * immediately; the player is released when its clip ends.
 */
public class Raw {

    private MediaPlayer player;
    private Context context;
    private MediaPlayer.OnCompletionListener lepas = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    };

    public Raw(Context context) {
        this.context = context;
        player = new MediaPlayer();
    }


    public void playKlik() {

        player = MediaPlayer.create(context, R.raw.click);
        player.setOnCompletionListener(lepas);
        player.start();
    }

    public void playKlikBasic() {

        player = MediaPlayer.create(context, R.raw.click_basic);
        player.setOnCompletionListener(lepas);
        player.start();
    }

    public void playPopKlik() {

        player = MediaPlayer.create(context, R.raw.pop_click);
        player.setOnCompletionListener(lepas);
        player.start();
    }

    public void playWinner() {

        player = MediaPlayer.create(context, R.raw.winner);
        player.setOnCompletionListener(lepas);
        player.start();
    }
}
