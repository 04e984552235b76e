/*
 * Holds the game's fixed content as static arrays: proverbs with their meanings for the ad area,
 * and crossword levels grouped by grid size, where each level is an array of word rows. In the
 * tests, ManagerLevel receives soal10x10 before soal12x12, so levels 1 and 2 are 10x10 grids and
 * level 3 is the 12x12 one. Row and column give the first letter's cell, whose index is row × size
 * + column. Crossing words must agree on the letter they share: hujan runs down from 0,4 and
 * starts with the h that ends rumah across row 0, so it fills cells 4, 14, 24, 34 and 44.
 */
package com.zaltatra.tekatekisilang;

/**
 * Data permainan: pepatah untuk area iklan dan soal TTS per level. Setiap kata ditulis
 * {jawaban, petunjuk, baris, kolom, mendatar}; jawaban huruf kecil, paling banyak 10 huruf.
 */
public class Soal {

    /** Pepatah dan artinya berpasangan menurut indeks */
    public static String[] pepatah = {
            "Air beriak tanda tak dalam",
            "Sedikit demi sedikit, lama-lama menjadi bukit",
            "Berat sama dipikul, ringan sama dijinjing",
            "Bagai padi, makin berisi makin merunduk"
    };

    /**
     * Each meaning must sit at the same index as its proverb, and both arrays must keep the same
     * length, because the ad area shows pepatah[i] and later "Artinya : " followed by artinya[i].
     */
    public static String[] artinya = {
            "Orang yang banyak bicara biasanya sedikit ilmunya",
            "Hasil yang besar terkumpul dari usaha kecil yang tekun",
            "Suka dan duka ditanggung bersama",
            "Orang yang makin berilmu makin rendah hati"
    };

    /** Level 10x10 kotak */
    public static Object[][][] soal10x10 = {
            {
                    {"rumah", "tempat tinggal keluarga", 0, 0, true},
                    {"rusa", "hewan bertanduk bercabang", 0, 0, false},
                    {"hujan", "air yang turun dari langit", 0, 4, false},
                    {"angka", "lambang bilangan", 3, 0, true},
                    {"nasi", "makanan pokok orang Indonesia", 4, 4, true},
                    {"ikan", "hewan air yang bernapas dengan insang", 4, 7, false},
                    {"bulan", "benda langit yang bersinar pada malam hari", 7, 3, true}
            },
            {
                    {"sekolah", "tempat belajar murid", 1, 1, true},
                    {"sapi", "hewan penghasil susu", 1, 1, false},
                    {"kelas", "ruang belajar di sekolah", 1, 3, false},
                    {"harimau", "kucing besar yang belang", 1, 7, false},
                    {"pita", "kain panjang kecil untuk hiasan rambut", 4, 0, true},
                    {"meja", "perabot berkaki tempat menulis", 6, 4, true},
                    {"emas", "logam mulia berwarna kuning", 6, 5, false},
                    {"pasar", "tempat penjual dan pembeli bertemu", 9, 3, true}
            }
    };

    /** Level 12x12 kotak */
    public static Object[][][] soal12x12 = {
            {
                    {"indonesia", "negara kepulauan terbesar di dunia", 1, 1, true},
                    {"merdeka", "bebas dari penjajahan", 0, 6, false},
                    {"nusantara", "sebutan untuk seluruh kepulauan Indonesia", 1, 2, false},
                    {"tiara", "mahkota kecil", 6, 2, true},
                    {"apel", "buah merah yang renyah", 1, 9, false},
                    {"garuda", "burung lambang negara Indonesia", 9, 1, true},
                    {"api", "panas dan bercahaya, dapat membakar", 9, 6, false},
                    {"jam", "alat penunjuk waktu", 5, 4, false},
                    {"pagi", "waktu setelah matahari terbit", 11, 3, true}
            }
    };
}
