/*
 * Tests the main menu under Robolectric: launch and rotation, the ad area's fallback proverbs, and
 * the buttons that open outside pages or close the app. It also covers the settings dialog, with
 * its font sizes and reset. Each test starts the app through Host and reads or seeds saved values
 * through activity.pref. Timed behaviour is checked by advancing main-looper time with Host.wait.
 */
package com.zaltatra.tekatekisilang;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.zaltatra.tekatekisilang.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the main menu, the ad area and the settings dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void launchShowsTheMainMenuAndSavesTheScreenSize() {
        MainActivity activity = start();

        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(top instanceof MainFragment);
        assertEquals("Mulai", text(activity, R.id.btn_mulai));
        assertEquals("© 2018 Contoh Games", text(activity, R.id.jdroid));
        // Width and height are saved as strings under the keys exactly as spelled, screen_widht
        // and screen_height, in pixels of the test display.
        assertEquals("720", activity.pref.loadPreference("screen_widht"));
        assertEquals("1280", activity.pref.loadPreference("screen_height"));

        // after a rotation the restored menu is the only one
        controller.recreate();
        idle();
        // A single fragment after recreate means the restored menu was not added a second time.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void adAreaFallsBackToProverbsThatAlternateWithTheirMeaning() {
        MainActivity activity = start();
        View iklan = activity.findViewById(R.id.iklan);
        // The ad area starts hidden and only appears after the banner step has run.
        assertEquals(View.GONE, iklan.getVisibility());

        // the banner's load fails: the area shows the banner drawable, the image and a proverb
        Host.wait(1);
        assertEquals(View.VISIBLE, iklan.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgJdroid).getVisibility());
        assertEquals(R.drawable.banner, shadowOf(iklan.getBackground()).getCreatedFromResId());
        // The index of the proverb shown picks the meaning expected 15 seconds later.
        int pos = Arrays.asList(Soal.pepatah).indexOf(text(activity, R.id.txtPepatah));
        assertTrue(pos >= 0);

        Host.wait(15);
        assertEquals("Artinya : " + Soal.artinya[pos], text(activity, R.id.txtPepatah));
        Host.wait(15);
        // Another 15 seconds bring back a proverb, not necessarily the same one.
        assertTrue(Arrays.asList(Soal.pepatah).contains(text(activity, R.id.txtPepatah)));

        // once the activity is gone the proverbs stop
        controller.destroy();
        // The text read right after destroy must stay unchanged through 15 more seconds.
        String shown = text(activity, R.id.txtPepatah);
        Host.wait(15);
        assertEquals(shown, text(activity, R.id.txtPepatah));
    }

    @Test
    public void updateRateAndQuizOpenTheirPagesInABrowser() {
        MainActivity activity = start();
        String store = "https://play.google.com/store/apps/details?id=com.zaltatra.tekatekisilang";
        int[] buttons = {R.id.btn_update, R.id.btn_rate, R.id.btn_Quiz};
        // Update and Rate both open the store's web page; Quiz opens a page of its own.
        String[] pages = {store, store, "https://www.facebook.com/example-page"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
    }

    @Test
    public void keluarClosesTheApp() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.btn_keluar));
        // Keluar finishes the activity instead of only leaving the menu.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pengaturanSavesFontSizesThatTheGameUses() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.btn_setting));
        // The defaults are 20 for the grid letters and 16 for the clue.
        assertEquals("20", dialogText(activity, R.id.textAngka2));
        assertEquals("16", dialogText(activity, R.id.textAngka4));

        clickInDialog(activity, R.id.btnPlus);
        clickInDialog(activity, R.id.btnPlus);
        // Two btnPlus presses raise the grid size from 20 to 22; btnMinus2 lowers the clue size
        // from 16 to 15.
        clickInDialog(activity, R.id.btnMinus2);
        assertEquals("22", dialogText(activity, R.id.textAngka2));
        clickInDialog(activity, R.id.btnSave);
        assertEquals(22, activity.pref.loadInt("size_font_kotak"));
        assertEquals(15, activity.pref.loadInt("size_font_petunjuk"));

        click(activity.findViewById(R.id.btn_mulai));
        float density = activity.getResources().getDisplayMetrics().density;
        // The sizes are applied as sp, so at the default font scale the pixel size is the saved
        // value times the density.
        assertEquals(15 * density, ((TextView) activity.findViewById(R.id.textClue)).getTextSize(), 0.01);
        TextView letter = cell(activity, 0).findViewById(R.id.text_item);
        assertEquals(22 * density, letter.getTextSize(), 0.01);
    }

    @Test
    public void resetOkeResetsAllSavedData() {
        MainActivity activity = start();
        activity.pref.savedInt("level", 3);
        activity.pref.savedInt("skors", 250);
        activity.pref.savedInt("point", 40);
        activity.pref.savedInt("size_font_kotak", 30);
        // Every value differs from its default and a letter is saved, so the reset shows in each
        // of them.
        activity.pref.savedPreference("5", "a");
        click(activity.findViewById(R.id.btn_setting));
        clickInDialog(activity, R.id.btnReset);
        assertEquals(activity.getString(R.string.dialog_reset), dialogText(activity, R.id.txt2));

        clickInDialog(activity, R.id.btn1);
        assertEquals(1, activity.pref.loadInt("level"));
        assertEquals(0, activity.pref.loadInt("skors"));
        assertEquals(100, activity.pref.loadInt("point"));
        // Reset returns the font size to its default of 20, not only the game progress.
        assertEquals(20, activity.pref.loadInt("size_font_kotak"));
        assertEquals("", activity.pref.loadPreference("5"));
    }

    @Test
    public void resetBatalReopensPengaturan() {
        MainActivity activity = start();
        activity.pref.savedInt("level", 3);
        click(activity.findViewById(R.id.btn_setting));
        clickInDialog(activity, R.id.btnReset);
        clickInDialog(activity, R.id.btn2);

        // Batal reopens the Pengaturan view and leaves the saved level unchanged.
        assertEquals(View.VISIBLE, dialog(activity).findViewById(R.id.pengaturan).getVisibility());
        assertEquals(3, activity.pref.loadInt("level"));
    }
}
