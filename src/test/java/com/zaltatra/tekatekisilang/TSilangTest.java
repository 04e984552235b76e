/*
 * Checks that TSilang.add(word, clue, row, column, across) fills letters rightwards along a row
 * when across and downwards otherwise. It also checks that each cell then reports its letter,
 * word, clue and orientation, with crossing cells combining both words.
 */
package com.zaltatra.tekatekisilang;

import org.junit.Test;

import static org.junit.Assert.*;

/** How TSilang lays words into the grid. */
public class TSilangTest {

    @Test
    public void wordsRunRightWhenAcrossAndDownOtherwise() {
        TSilang tts = new TSilang(6, 6);
        tts.add("kaki", "alat berjalan", 1, 2, true);
        tts.add("mata", "alat melihat", 2, 0, false);

        assertEquals("k", tts.hTts(1, 2));
        assertEquals("i", tts.hTts(1, 5));
        // Column 4 holds the third letter of kaki, yet hKode and hClue give the whole word and its
        // clue.
        assertEquals("kaki", tts.hKode(1, 4));
        assertEquals("alat berjalan", tts.hClue(1, 4));
        assertTrue(tts.hOrie(1, 4));
        assertEquals("a", tts.hTts(5, 0));
        assertEquals("mata", tts.hKode(4, 0));
        assertFalse(tts.hOrie(4, 0));
    }

    @Test
    public void crossingCellsListTheAcrossWordFirstWhateverTheOrderAdded() {
        // sapu fills rows 0 to 3 of column 1 and bau fills columns 0 to 2 of row 1, so both put
        // 'a' at (1,1).
        TSilang downFirst = new TSilang(5, 5);
        downFirst.add("sapu", "alat membersihkan lantai", 0, 1, false);
        downFirst.add("bau", "yang tercium hidung", 1, 0, true);
        TSilang acrossFirst = new TSilang(5, 5);
        acrossFirst.add("bau", "yang tercium hidung", 1, 0, true);
        acrossFirst.add("sapu", "alat membersihkan lantai", 0, 1, false);

        for (TSilang tts : new TSilang[]{downFirst, acrossFirst}) {
            assertEquals("a", tts.hTts(1, 1));
            assertEquals("bau:sapu", tts.hKode(1, 1));
            assertEquals("yang tercium hidung;alat membersihkan lantai", tts.hClue(1, 1));
            assertEquals("sapu", tts.hKode(2, 1));
            assertEquals("bau", tts.hKode(1, 2));
        }
    }

    @Test
    public void cellsWithoutAWordAreBlank() {
        TSilang tts = new TSilang(4, 4);
        tts.add("ibu", "orang tua perempuan", 0, 0, true);

        // An empty cell gives a single space as its letter but null as its word and clue.
        assertEquals(" ", tts.hTts(1, 0));
        assertNull(tts.hKode(1, 0));
        assertNull(tts.hClue(0, 3));
        assertFalse(tts.hOrie(3, 3));
    }
}
