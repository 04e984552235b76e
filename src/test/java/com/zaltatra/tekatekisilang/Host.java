package com.zaltatra.tekatekisilang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The host's part of starting the app under Robolectric, and the taps of the tests. */
final class Host {

    private Host() {
    }

    /** Makes the app's res/raw sounds known to Robolectric's MediaPlayer, as a device knows them. */
    static void registerSounds() {
        for (int id : new int[]{R.raw.click, R.raw.click_basic, R.raw.pop_click, R.raw.winner}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.zaltatra.tekatekisilang/" + id),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    /** The last activity that start() launched, for the host's pause, recreate and destroy. */
    static ActivityController<MainActivity> controller;

    /** Launches MainActivity as a launcher does. */
    static MainActivity start() {
        registerSounds();
        // MulaiFragment's AsyncTask then finishes before its result is posted to the main looper
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        return activity;
    }

    /** Launches the app and taps Mulai. */
    static MainActivity startGame() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.btn_mulai));
        return activity;
    }

    /** Opens the game on a saved level, as Mulai does after that level was reached. */
    static MainActivity startGame(int level) {
        MainActivity activity = start();
        activity.pref.savedInt("level", level);
        click(activity.findViewById(R.id.btn_mulai));
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void wait(int seconds) {
        shadowOf(getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static View cell(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rc_main);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String cellText(MainActivity activity, int position) {
        return ((TextView) cell(activity, position).findViewById(R.id.text_item)).getText().toString();
    }

    static void tapCell(MainActivity activity, int position) {
        click(cell(activity, position).findViewById(R.id.linear_main));
    }

    static final int[] LETTER_BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10};

    /** Taps the letter button that shows this letter. */
    static void press(MainActivity activity, String letter) {
        for (int id : LETTER_BUTTONS) {
            Button button = activity.findViewById(id);
            if (button.getText().toString().equals(letter)) {
                click(button);
                return;
            }
        }
        throw new AssertionError("no letter button shows " + letter);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog shown last. */
    static View dialog(MainActivity activity) {
        return ((DialogFragments) activity.getSupportFragmentManager()
                .findFragmentByTag("dialogFragment")).getView();
    }

    static String dialogText(MainActivity activity, int id) {
        return ((TextView) dialog(activity).findViewById(id)).getText().toString();
    }

    static void clickInDialog(MainActivity activity, int id) {
        click(dialog(activity).findViewById(id));
    }
}
