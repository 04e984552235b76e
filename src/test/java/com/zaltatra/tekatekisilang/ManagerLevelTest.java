package com.zaltatra.tekatekisilang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** How ManagerLevel maps a level number to its group of levels and grid size. */
@RunWith(RobolectricTestRunner.class)
public class ManagerLevelTest {

    /** count levels, each one word whose clue names its group and index */
    private static Object[][][] group(String name, int count) {
        Object[][][] levels = new Object[count][][];
        for (int i = 0; i < count; i++) {
            levels[i] = new Object[][]{{"ab", name + " " + i, 0, 0, true}};
        }
        return levels;
    }

    @Test
    public void levelsCountOnFromOneGroupToTheNext() {
        ManagerLevel manager = new ManagerLevel();
        manager.addArraySoal(group("kecil", 10), 10);
        manager.addArraySoal(group("besar", 5), 12);
        assertEquals(16, manager.sizeLevel());

        for (int lv = 1; lv <= 15; lv++) {
            manager.setLevel(lv);
            boolean first = lv <= 10;
            assertEquals(first ? 10 : 12, manager.getKotak());
            assertEquals(first ? "kecil " + (lv - 1) : "besar " + (lv - 11), manager.Tts().hClue(0, 0));
            assertEquals(" ", manager.Tts().hTts(first ? 9 : 11, 0));
        }
    }
}
