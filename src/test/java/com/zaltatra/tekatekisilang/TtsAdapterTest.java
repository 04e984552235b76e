/*
 * Checks TtsAdapter.block, where a cell's kode is one word or two joined by ':'. Moving between
 * two cells is allowed, with block returning false, only when they share at least one word.
 */
package com.zaltatra.tekatekisilang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.*;

/** TtsAdapter.block: the cursor may only move between cells that share a word. */
@RunWith(RobolectricTestRunner.class)
public class TtsAdapterTest {

    /**
     * Builds a two-cell list with only each cell's kode set and asks block to move from index 0 to
     * index 1.
     */
    private static boolean block(String from, String to) {
        ArrayList<TTS> items = new ArrayList<>();
        for (String kode : new String[]{from, to}) {
            TTS tts = new TTS();
            tts.setKode(kode);
            items.add(tts);
        }
        return new TtsAdapter(RuntimeEnvironment.getApplication(), items, null).block(0, 1);
    }

    @Test
    public void cellsOfOneWordAreOpenOthersBlocked() {
        assertFalse(block("rumah", "rumah"));
        assertTrue(block("rumah", "rusa"));
    }

    @Test
    public void aCrossingCellIsOpenToEitherOfItsWords() {
        assertFalse(block("rumah", "rumah:rusa"));
        assertFalse(block("rusa", "rumah:rusa"));
        assertFalse(block("angka:hujan", "hujan"));
        assertTrue(block("angka:hujan", "nasi"));
        assertTrue(block("bulan", "nasi:ikan"));
    }

    @Test
    public void twoCrossingCellsAreOpenWhenAnyWordIsShared() {
        assertFalse(block("angka:hujan", "nasi:hujan"));
        // The shared word may sit at different positions: here it is second in the first cell and
        // first in the second.
        assertFalse(block("nasi:hujan", "hujan:ikan"));
        assertTrue(block("angka:hujan", "nasi:ikan"));
    }
}
