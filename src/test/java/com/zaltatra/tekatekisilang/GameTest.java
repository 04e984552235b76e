/*
 * Drives the game screen under Robolectric the way a player would. Each test launches MainActivity
 * through Host and opens a level with Mulai or from a saved level, then taps grid cells and the
 * letter, Hapus, Cek and Bantuan buttons. It then checks cell text, cell backgrounds, saved
 * preferences, sounds and dialogs. Delayed effects, such as Cek marks clearing or the Berhasil
 * menu appearing, only happen when Host.wait advances main-looper time, so checks on them follow a
 * wait. Sound checks read the players list that the @Before listener fills, and solve() completes
 * a level by saving every letter but one and typing the last.
 */
package com.zaltatra.tekatekisilang;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static com.zaltatra.tekatekisilang.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the game screen and its dialogs. Level 1: rumah across 0-4, hujan down 4-44. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Every MediaPlayer created during one test, in creation order. JUnit makes a fresh test
     * instance per test, so the list starts empty each time and its last entry is the newest
     * player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void fullCheckAllowanceAndListenToSounds() {
        // CEK is static, so a value left by an earlier test would carry over; resetting it to 10
        // gives each test the full allowance that the Cek test counts down.
        MulaiFragment.CEK = 10;
        // Registered before any activity starts, so even the first click sound's player is
        // recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Returns the drawable resource the cell's background was built from. Tests compare it with
     * bg_kotak_hitam for black cells, bg_kotak_putih for unselected word cells, bg_kotak_focus for
     * the cursor cell and bg_kotak_focus_a for the rest of the selected word.
     */
    private static int background(MainActivity activity, int position) {
        View kotak = cell(activity, position).findViewById(R.id.linear_main);
        return shadowOf(kotak.getBackground()).getCreatedFromResId();
    }

    /**
     * True while the cell's img_salah mark is shown; both Cek and help mode show it.
     */
    private static boolean markedWrong(MainActivity activity, int position) {
        return cell(activity, position).findViewById(R.id.img_salah).getVisibility() == View.VISIBLE;
    }

    /**
     * True only if a recorded player was created from that raw resource and is still playing, so a
     * clip that has finished does not count.
     */
    private boolean playing(int sound) {
        for (MediaPlayer player : players) {
            if (shadowOf(player).getSourceResId() == sound && player.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the DialogFragments the manager still holds, so a dialog left open under another one
     * makes the count 2.
     */
    private static long openDialogs(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogFragments).count();
    }

    /** Saves the right letter of every cell but the first of the level, then types that one. */
    private static void solve(MainActivity activity, int level) {
        // A separate ManagerLevel loaded with the same data in the same order, so its level
        // numbers line up with the game's: levels 1 and 2 are 10x10 and level 3 is 12x12.
        ManagerLevel levels = new ManagerLevel();
        levels.addArraySoal(Soal.soal10x10, 10);
        levels.addArraySoal(Soal.soal12x12, 12);
        levels.setLevel(level);
        int kotak = levels.getKotak(), first = -1;
        for (int i = 0; i < kotak * kotak; i++) {
            // Cells without a code are black and have no letter to save.
            if (levels.Tts().hKode(i / kotak, i % kotak) == null) {
                continue;
            }
            // The first word cell is held back and every other cell is saved under its index, e.g.
            // row 3, column 4 under "34". For level 1 the held-back cell is 0, where rumah and
            // rusa start, so the level is completed through the game's own typing path.
            if (first < 0) {
                first = i;
            } else {
                activity.pref.savedPreference("" + i, levels.Tts().hTts(i / kotak, i % kotak));
            }
        }
        // Tapping selects the word at that cell, and typing its right letter fills the only empty
        // cell.
        tapCell(activity, first);
        press(activity, levels.Tts().hTts(first / kotak, first % kotak));
    }

    /**
     * A saved score of 40 and a saved u for cell 1 must show on first open; letters are stored in
     * lower case but shown in upper case.
     */
    @Test
    public void mulaiOpensTheSavedLevelWithBlackCellsAndRestoredLetters() {
        MainActivity activity = start();
        activity.pref.savedInt("skors", 40);
        activity.pref.savedPreference("1", "u");
        click(activity.findViewById(R.id.btn_mulai));

        assertTrue(playing(R.raw.click));
        // the click's player is released once its clip has played
        Host.wait(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
        assertEquals("TTS #1", text(activity, R.id.textlevel));
        assertEquals("Score : 40", text(activity, R.id.textskor));
        // With no point saved, the level starts at 100.
        assertEquals("Point : 100", text(activity, R.id.textPoint));
        RecyclerView grid = activity.findViewById(R.id.rc_main);
        assertEquals(100, grid.getAdapter().getItemCount());
        assertEquals(10, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("U", cellText(activity, 1));
        // Cell 5 is row 0, column 5, past the end of rumah and in no word, so it is black; cell 14
        // is the u of hujan.
        assertEquals(R.drawable.bg_kotak_hitam, background(activity, 5));
        assertEquals(R.drawable.bg_kotak_putih, background(activity, 14));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyRowOfA12x12GridIsOnScreenOnceTheLetterBarHeightIsSaved() {
        // The first open of level 3 saves the letter bar height; going back and pressing Mulai
        // again opens the grid with that height known.
        MainActivity activity = startGame(3);
        activity.onBackPressed();
        click(activity.findViewById(R.id.btn_mulai));
        // the ad area shows its proverb once the banner's load has failed
        Host.wait(1);

        RecyclerView grid = activity.findViewById(R.id.rc_main);
        // Position 143 is the last cell of a 12 × 12 grid, and its bottom must not pass the grid's
        // bottom edge.
        View lastRow = grid.getLayoutManager().findViewByPosition(143);
        assertTrue(lastRow.getBottom() + " > " + grid.getHeight(), lastRow.getBottom() <= grid.getHeight());
    }

    @Test
    public void tappingACellOutlinesItsWordAndOffersItsLettersTappingAgainSwitchesWord() {
        MainActivity activity = startGame();
        // Cell 0 holds "rumah:rusa" with the across word first, so the first tap selects rumah.
        // Cell 0 takes the cursor, cells 1 to 4 take the word outline, and cell 10, the second
        // letter of rusa, stays plain.
        tapCell(activity, 0);
        assertEquals("Tempat tinggal keluarga", text(activity, R.id.textClue));
        assertEquals(R.drawable.bg_kotak_focus, background(activity, 0));
        assertEquals(R.drawable.bg_kotak_focus_a, background(activity, 4));
        assertEquals(R.drawable.bg_kotak_putih, background(activity, 10));
        StringBuilder letters = new StringBuilder();
        for (int id : LETTER_BUTTONS) {
            letters.append(text(activity, id));
        }
        // Ten buttons each show one letter, and every letter of the selected answer must be among
        // them.
        assertEquals(10, letters.length());
        for (char c : "rumah".toCharArray()) {
            assertTrue(letters.indexOf("" + c) >= 0);
        }

        // A second tap on a crossing cell switches to the down word rusa, which covers cells 0,
        // 10, 20 and 30.
        tapCell(activity, 0);
        assertEquals("Hewan bertanduk bercabang", text(activity, R.id.textClue));
        assertEquals(R.drawable.bg_kotak_focus_a, background(activity, 30));
        assertEquals(R.drawable.bg_kotak_putih, background(activity, 4));
    }

    @Test
    public void letterButtonsWriteSaveAndMoveTheCursorAlongTheWordOnly() {
        MainActivity activity = startGame();
        tapCell(activity, 0);
        // Six letters for a five-letter word: the cursor moves from cell 0 to cell 4 and stays
        // there, so the sixth letter, r, replaces the h.
        for (String letter : new String[]{"r", "u", "m", "a", "h", "r"}) {
            press(activity, letter);
        }
        assertEquals("RUMA", cellText(activity, 0) + cellText(activity, 1) + cellText(activity, 2)
                + cellText(activity, 3));
        // the cursor stays in the word's last cell, which the extra letter overwrote
        assertEquals("R", cellText(activity, 4));
        assertEquals("r", activity.pref.loadPreference("4"));
        // Cell 5 is black and outside the word, so nothing is saved under "5".
        assertEquals("", activity.pref.loadPreference("5"));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Robolectric reports the length of the last vibration, and a letter press vibrates for 50
        // ms.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        // down through the crossing cell 34 (angka:hujan) to the end at 44 (nasi:hujan)
        tapCell(activity, 14);
        // Cell 14 lies only in hujan, so the down word is selected. The letters u, j, a and n fill
        // cells 14, 24, 34 and 44, and the extra n rewrites cell 44.
        for (String letter : new String[]{"u", "j", "a", "n", "n"}) {
            press(activity, letter);
        }
        assertEquals("A", cellText(activity, 34));
        assertEquals("N", cellText(activity, 44));
        // The cursor never moves into angka or nasi, so cells 35 and 45 stay unsaved.
        assertEquals("", activity.pref.loadPreference("35"));
        assertEquals("", activity.pref.loadPreference("45"));
        assertEquals(R.drawable.bg_kotak_focus, background(activity, 44));
    }

    @Test
    public void hapusClearsTheCellAndMovesBackAlongTheWord() {
        MainActivity activity = startGame();
        tapCell(activity, 0);
        press(activity, "r");
        press(activity, "u");
        // After r and u the cursor is on the empty cell 2. Two Hapus presses end with cell 1
        // cleared on screen and in storage, and the cursor back on cell 0, whose R stays.
        click(activity.findViewById(R.id.btnHps));
        click(activity.findViewById(R.id.btnHps));

        assertEquals("", activity.pref.loadPreference("1"));
        assertEquals("", cellText(activity, 1));
        assertEquals("R", cellText(activity, 0));
        assertEquals(R.drawable.bg_kotak_focus, background(activity, 0));
    }

    @Test
    public void cekMarksWrongCellsForASecondAndRunsOutAfterTenChecks() {
        MainActivity activity = startGame();
        tapCell(activity, 0);
        press(activity, "r");
        // Cell 0 is right and cell 1 is empty, so only cell 1 gets the mark and red text.
        click(activity.findViewById(R.id.btnCek));
        assertTrue(playing(R.raw.pop_click));
        assertFalse(markedWrong(activity, 0));
        assertTrue(markedWrong(activity, 1));
        assertEquals(Color.RED, ((TextView) cell(activity, 1).findViewById(R.id.text_item)).getCurrentTextColor());
        // The mark clears within one second of looper time.
        Host.wait(1);
        assertFalse(markedWrong(activity, 1));

        // Nine more checks bring the total to ten, the CEK allowance; the eleventh is refused with
        // a message and marks nothing.
        for (int i = 0; i < 9; i++) {
            click(activity.findViewById(R.id.btnCek));
            Host.wait(1);
        }
        click(activity.findViewById(R.id.btnCek));
        assertEquals("Batas Cek telah habis", text(activity, R.id.textClue));
        assertFalse(markedWrong(activity, 1));
    }

    @Test
    public void cekLeavesNoRedXOnABlackCell() {
        // Level 2 with nothing typed, so every word cell is wrong; black cells must still show no
        // mark.
        MainActivity activity = startGame(2);
        click(activity.findViewById(R.id.btnCek));
        Host.wait(1);

        RecyclerView grid = activity.findViewById(R.id.rc_main);
        // Only cells with a bound view holder can be inspected, so positions without one are
        // skipped.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (grid.findViewHolderForAdapterPosition(i) != null
                    && background(activity, i) == R.drawable.bg_kotak_hitam) {
                assertFalse("cell " + i, markedWrong(activity, i));
            }
        }
    }

    @Test
    public void bantuanCostsTheShareOfWrongCellsTurnsHelpOnAndOpensOnlyOnce() {
        MainActivity activity = startGame();
        tapCell(activity, 0);
        for (String letter : new String[]{"r", "u", "m", "a", "h"}) {
            press(activity, letter);
        }
        click(activity.findViewById(R.id.btnBantuan));
        // 5 of the level's 25 cells are right: help costs 80 of the 100 points
        assertEquals("Point akan dikurangi 80.", dialogText(activity, R.id.txt3));

        // btn1 confirms: the cost leaves 20 points, help is saved as on, and every wrong cell is
        // marked, here cell 10 but not the right u at cell 1.
        clickInDialog(activity, R.id.btn1);
        assertEquals(20, activity.pref.loadInt("point"));
        assertTrue(activity.pref.loadBoolean("bantuan"));
        assertEquals("Point :20", text(activity, R.id.textPoint));
        assertTrue(markedWrong(activity, 10));
        assertFalse(markedWrong(activity, 1));

        // Once help is used, the button opens no dialog and Cek answers with a message. The help
        // marks are still there after a second, unlike the marks that Cek shows.
        click(activity.findViewById(R.id.btnBantuan));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialogFragment"));
        click(activity.findViewById(R.id.btnCek));
        assertEquals("Bantuan telah digunakan", text(activity, R.id.textClue));
        Host.wait(1);
        assertTrue(markedWrong(activity, 10));
    }

    @Test
    public void bantuanBatalClosesWithoutCost() {
        MainActivity activity = startGame();
        click(activity.findViewById(R.id.btnBantuan));
        clickInDialog(activity, R.id.btn2);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialogFragment"));
        // The point is loaded with a default of 100, so the check holds whether point was never
        // saved or was saved unchanged.
        assertEquals(100, activity.pref.loadInt("point", 100));
        assertFalse(activity.pref.loadBoolean("bantuan"));
    }

    @Test
    public void finishingALevelSavesItAndShowsBerhasilThenLanjut() {
        MainActivity activity = start();
        activity.pref.savedInt("skors", 40);
        // The score starts at 40 so that the level reward can be told apart from it.
        click(activity.findViewById(R.id.btn_mulai));
        solve(activity, 1);

        // Finishing saves the next level and adds the remaining 100 points to the score: 40 + 100
        // = 140.
        assertEquals(2, activity.pref.loadInt("level"));
        assertEquals(140, activity.pref.loadInt("skors"));
        assertEquals(View.VISIBLE, dialog(activity).findViewById(R.id.berhasil).getVisibility());
        assertTrue(playing(R.raw.winner));

        // After four seconds of looper time, the menu with the reward and the new score is
        // visible.
        Host.wait(4);
        assertEquals(View.VISIBLE, dialog(activity).findViewById(R.id.menu_berhasil).getVisibility());
        assertEquals("Kamu berhasill !", dialogText(activity, R.id.mb_text1));
        assertEquals("+100", dialogText(activity, R.id.mb_text2));
        assertEquals("Score : 140", dialogText(activity, R.id.mb_text3));
    }

    @Test
    public void leavingTheAppDuringBerhasilLoadsTheNextLevelAfreshWithoutACrash() {
        MainActivity activity = startGame();
        // The app is paused while Berhasil shows; the four-second step still runs and must load
        // level 2 without a crash.
        solve(activity, 1);
        controller.pause();
        Host.wait(4);

        assertEquals("TTS #2", text(activity, R.id.textlevel));
        // cell 14 held the u of hujan in level 1
        assertEquals("", cellText(activity, 14));
    }

    @Test
    public void lanjutAfterAChosenLevelLoadsTheSavedNextLevel() {
        MainActivity activity = start();
        // A level chosen through fragment arguments, a Bundle holding level 2, rather than the
        // saved level.
        MulaiFragment game = new MulaiFragment();
        Bundle level = new Bundle();
        level.putInt("level", 2);
        game.setArguments(level);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, game).commit();
        idle();
        solve(activity, 2);
        Host.wait(4);
        // Lanjut opens the saved next level, 3, which is a 12 × 12 grid of 144 cells.
        clickInDialog(activity, R.id.mb_btn1);

        RecyclerView grid = activity.findViewById(R.id.rc_main);
        assertEquals(144, grid.getAdapter().getItemCount());
    }

    @Test
    public void lanjutLoadsTheNextLevelAndResetsItsState() {
        MainActivity activity = startGame(2);
        // Help is on and 60 points are left before finishing, so the reward shown is +60, and both
        // values must reset on the next level.
        activity.pref.savedBoolean("bantuan", true);
        activity.pref.savedInt("point", 60);
        solve(activity, 2);
        Host.wait(4);
        assertEquals("+60", dialogText(activity, R.id.mb_text2));
        // Lanjut loads the next level once
        int[] loads = {0};
        // Counts MulaiFragment view creations from here on; false watches only this manager's own
        // fragments, not nested ones.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        loads[0] += f instanceof MulaiFragment ? 1 : 0;
                    }
                }, false);
        clickInDialog(activity, R.id.mb_btn1);
        assertEquals(1, loads[0]);

        assertEquals("TTS #3", text(activity, R.id.textlevel));
        // Points are back at 100, and cell 12, the e of sekolah in level 2, no longer has a saved
        // letter.
        assertEquals("Point : 100", text(activity, R.id.textPoint));
        RecyclerView grid = activity.findViewById(R.id.rc_main);
        assertEquals(144, grid.getAdapter().getItemCount());
        assertEquals(12, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("", activity.pref.loadPreference("12"));
        assertFalse(activity.pref.loadBoolean("bantuan"));
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        MainActivity activity = startGame();
        solve(activity, 1);
        Host.wait(4);
        // mb_btn2 shares: the chooser wraps an ACTION_SEND whose text ends with the app's store
        // page id.
        clickInDialog(activity, R.id.mb_btn2);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zaltatra.tekatekisilang"));
    }

    @Test
    public void rateUsSavesTheRatingAndOpensTheStorePage() {
        MainActivity activity = startGame();
        solve(activity, 1);
        Host.wait(4);
        // mb_btn3 shows the rating bar inside the same dialog.
        clickInDialog(activity, R.id.mb_btn3);
        assertEquals(View.VISIBLE, dialog(activity).findViewById(R.id.ratingBar).getVisibility());

        ((RatingBar) dialog(activity).findViewById(R.id.rating)).setRating(4);
        // The rating is saved as the float's text, "4.0". The store app link is then opened, and
        // the game shows level 2.
        clickInDialog(activity, R.id.btnRateMe);
        assertEquals("4.0", activity.pref.loadPreference("rate"));
        assertEquals("market://details?id=com.zaltatra.tekatekisilang",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("TTS #2", text(activity, R.id.textlevel));
    }

    @Test
    public void rateUsWithNoStoreAppOpensTheStorePageInABrowser() {
        MainActivity activity = startGame();
        String page = "https://play.google.com/store/apps/details?id=com.zaltatra.tekatekisilang";
        // With checkActivities on, Robolectric refuses to start an intent that nothing resolves.
        // Only the https page is made resolvable, so the rating falls back to that browser page.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        solve(activity, 1);
        Host.wait(4);
        clickInDialog(activity, R.id.mb_btn3);
        clickInDialog(activity, R.id.btnRateMe);

        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsBatalGoesBackToTheLanjutDialog() {
        MainActivity activity = startGame();
        solve(activity, 1);
        Host.wait(4);
        clickInDialog(activity, R.id.mb_btn3);
        // Batal returns to the Lanjut menu and saves no rating.
        clickInDialog(activity, R.id.batalRate);

        assertEquals(View.VISIBLE, dialog(activity).findViewById(R.id.menu_berhasil).getVisibility());
        assertEquals("", activity.pref.loadPreference("rate"));
    }

    @Test
    public void pastTheLastLevelTheGameIsOverAndOkeDehReturnsToTheMenu() {
        // Level 4 is past the last level, so opening it shows the game-over dialog straight away.
        MainActivity activity = startGame(4);
        assertEquals(activity.getString(R.string.game_over), dialogText(activity, R.id.txt1));
        assertEquals(View.VISIBLE, dialog(activity).findViewById(R.id.imageView).getVisibility());

        // btn1 closes the dialog and puts the main menu back in the fragment container.
        clickInDialog(activity, R.id.btn1);
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(top instanceof MainFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialogFragment"));
    }

    @Test
    public void finishingTheLastLevelShowsTheGameOverDialogAlone() {
        MainActivity activity = startGame(3);
        solve(activity, 3);
        Host.wait(4);

        // Finishing level 3 must leave exactly one dialog, the game-over one, with no Berhasil
        // menu behind it.
        assertEquals(1, openDialogs(activity));
        assertEquals(activity.getString(R.string.game_over), dialogText(activity, R.id.txt1));
        clickInDialog(activity, R.id.btn1);
        assertEquals(0, openDialogs(activity));
    }

    @Test
    public void backFromTheGameReturnsToTheMainMenu() {
        MainActivity activity = startGame();
        // Back leaves the game for the menu without finishing the activity.
        activity.onBackPressed();
        idle();

        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(top instanceof MainFragment);
        assertFalse(activity.isFinishing());
    }
}
