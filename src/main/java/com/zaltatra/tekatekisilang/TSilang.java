package com.zaltatra.tekatekisilang;

/**
 * Papan teka-teki silang. Setiap kata diletakkan huruf demi huruf dari sel awalnya, ke kanan
 * (mendatar) atau ke bawah (menurun). Sel tempat dua kata bersilang menyimpan kode
 * "mendatar:menurun" dan petunjuk "mendatar;menurun". Sel kosong berisi " " dengan kode dan
 * petunjuk null.
 */
public class TSilang {

    private String[][] tts, kode, clue;
    private boolean[][] orie;

    public TSilang(int baris, int kolom) {
        tts = new String[baris][kolom];
        kode = new String[baris][kolom];
        clue = new String[baris][kolom];
        orie = new boolean[baris][kolom];
        for (int i = 0; i < baris; i++) {
            for (int j = 0; j < kolom; j++) {
                tts[i][j] = " ";
            }
        }
    }

    /**
     * @param jawaban  jawaban kata, juga dipakai sebagai kodenya
     * @param petunjuk petunjuk kata
     * @param baris    baris huruf pertama
     * @param kolom    kolom huruf pertama
     * @param mendatar true ke kanan, false ke bawah
     */
    public void add(String jawaban, String petunjuk, int baris, int kolom, boolean mendatar) {
        for (int k = 0; k < jawaban.length(); k++) {
            int i = mendatar ? baris : baris + k;
            int j = mendatar ? kolom + k : kolom;
            tts[i][j] = String.valueOf(jawaban.charAt(k));
            if (kode[i][j] == null) {
                kode[i][j] = jawaban;
                clue[i][j] = petunjuk;
                orie[i][j] = mendatar;
            } else if (mendatar) {
                // Kata mendatar selalu di depan
                kode[i][j] = jawaban + ":" + kode[i][j];
                clue[i][j] = petunjuk + ";" + clue[i][j];
                orie[i][j] = true;
            } else {
                kode[i][j] = kode[i][j] + ":" + jawaban;
                clue[i][j] = clue[i][j] + ";" + petunjuk;
            }
        }
    }

    public String hTts(int i, int j) {
        return tts[i][j];
    }

    public String hKode(int i, int j) {
        return kode[i][j];
    }

    public String hClue(int i, int j) {
        return clue[i][j];
    }

    public boolean hOrie(int i, int j) {
        return orie[i][j];
    }
}
