/*
 * Runs one crossword level as a screen. soal() loads the level's cells from ManagerLevel into
 * items in row-major order and restores each cell's saved entry from preferences, keyed by the
 * cell's index. loadSoal builds the TtsAdapter and attaches it to the grid. Tapping a cell calls
 * onClick, which records the selected cell (ID, DOBEL), shows its clue and deals the cell's
 * letters onto ten buttons. A letter or delete press goes to updateKotak, which stores the entry,
 * moves the cursor through adapter.nextPost and asks cekGame whether the grid is solved; on
 * success the level and score are saved and DialogFragments callbacks in myDialogOnClick chain the
 * follow-up dialogs or rebuild the view.
 */
package com.zaltatra.tekatekisilang;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements both listener interfaces, so taps from the grid adapter and choices from the dialogs
 * all come back to this fragment.
 */
public class MulaiFragment extends Fragment implements TtsAdapter.ClickListener, DialogFragments.ClickListener {

    public static final String MULAI_FRAGMENT = MulaiFragment.class.getName();

    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btnCek, btnBantuan, btnHps;
    private TextView txtPoint, txtClue, txtSkor, txtLevel;
    private TtsPreferences pref;
    private LinearLayout linearLayout;
    private ManagerLevel tts;
    private Random random;
    private ArrayList<TTS> items;
    private DialogFragments fragment;
    private FragmentManager manager;
    /**
     * Height of the clue text measured after the first layout; onClick compares the current height
     * against it to tell whether a new clue wrapped onto more lines.
     */
    private int heightTxtClue;

    /**
     * Loaded from preferences in onCreateView, then overridden by a level argument; cekGame saves
     * oldLevel + 1 and oldSkor + point when the grid is solved.
     */
    private int oldLevel, oldSkor;
    private TtsAdapter adapter;

    /**
     * -1 means no cell has been selected yet; updateKotak ignores every press until onClick sets
     * this to a cell id.
     */
    private int ID = -1;
    /**
     * CEK is the number of checks left, -1 once the limit message has shown. It is static, so the
     * count is kept when this fragment is recreated in the same process.
     */
    static int JUMLAHTTS = 0, CEK = 10;
    /**
     * posisi is the index of the cell just edited and nextPos the index the cursor moves to; both
     * are handed to adapter.nextPost.
     */
    private int posisi = 0, nextPos;
    /**
     * lastText keeps the clue shown before a check so the timer can put it back; DOBEL holds the
     * code chosen in onClick and picks the direction on cells whose code has two parts.
     */
    private String lastText, DOBEL;
    /**
     * Filled by jumlahBenar with the number of cells whose saved entry matches the answer.
     */
    static int JUMLAH_BENAR;
    /**
     * Clue text size in sp, read from the "size_font_petunjuk" preference with 16 as the default.
     */
    private Integer FontPetunjuk = 16;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_game, container, false);

        ((MainActivity) getActivity()).setCountFragment(1);
        // The preferences object is shared with MainActivity, so entries, score and level written
        // here are what the rest of the app reads.
        pref = ((MainActivity) getActivity()).pref;
        items = new ArrayList<>();
        random = new Random();
        tts = new ManagerLevel();

        recyclerView = (RecyclerView) v.findViewById(R.id.rc_main);
        linearLayout = (LinearLayout) v.findViewById(R.id.liner_btn);

        txtPoint = (TextView) v.findViewById(R.id.textPoint);
        txtClue = (TextView) v.findViewById(R.id.textClue);
        txtSkor = (TextView) v.findViewById(R.id.textskor);
        txtLevel = (TextView) v.findViewById(R.id.textlevel);
        btn1 = (Button) v.findViewById(R.id.btn1);
        btn2 = (Button) v.findViewById(R.id.btn2);
        btn3 = (Button) v.findViewById(R.id.btn3);
        btn4 = (Button) v.findViewById(R.id.btn4);
        btn5 = (Button) v.findViewById(R.id.btn5);
        btn6 = (Button) v.findViewById(R.id.btn6);
        btn7 = (Button) v.findViewById(R.id.btn7);
        btn8 = (Button) v.findViewById(R.id.btn8);
        btn9 = (Button) v.findViewById(R.id.btn9);
        btn10 = (Button) v.findViewById(R.id.btn10);
        btnCek = (Button) v.findViewById(R.id.btnCek);
        btnBantuan = (Button) v.findViewById(R.id.btnBantuan);
        btnHps = (Button) v.findViewById(R.id.btnHps);

        /** Menambahkan Typeface di button */
        btn1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn2.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn3.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn4.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn5.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn6.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn7.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn8.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn9.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn10.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnCek.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnBantuan.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnHps.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        txtPoint.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtLevel.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtClue.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtSkor.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        // With nothing saved, the score starts at 0 and the level at 1.
        oldSkor = pref.loadInt("skors", 0);
        oldLevel = pref.loadInt("level", 1);
        FontPetunjuk = pref.loadInt("size_font_petunjuk", 16);

        /** Menampilkan informasi */
        txtSkor.setText("Score : " + oldSkor);
        txtLevel.setText("TTS #" + oldLevel);
        txtClue.setText("Teka-Teki Silang Indonesia");
        txtClue.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPetunjuk);
        // Point defaults to 100; cekGame adds this same value to the score when a level is solved.
        txtPoint.setText("Point : " + pref.loadInt("point", 100));

        /** Jika View memilih level */
        if (getArguments() != null) {

            // A level passed in as an argument is played with a base score of 0, so solving it
            // saves just the point value as the score.
            oldLevel = getArguments().getInt("level");
            oldSkor = 0;
        }

        // soal() must run before the layout manager below, because it calls setLevel and getKotak
        // then gives the column count for that level.
        soal();

        // One span per column and items in row-major order, so cell (row i, column j) sits at
        // index i * kotak + j; on a 10 grid, row 2 column 3 is index 23.
        gridLayoutManager = new GridLayoutManager(getActivity(), tts.getKotak());
        recyclerView.setLayoutManager(gridLayoutManager);

        /** Menjalankan AsyncTask yang membuat adapter RecyclerView TTS */
        new loadSoal().execute();

        /**
         * Menyimpan tinggi LinearLayout
         */
        linearLayout.post(new Runnable() {
            @Override
            public void run() {

                // The bar's first height is saved as "size"; onClick rebuilds the bar height from
                // it plus any extra clue height.
                pref.savedInt("size", linearLayout.getHeight());
                heightTxtClue = txtClue.getHeight();
            }
        });

        /**
         * Menjalankan fungsi Button
         */
        KlikButton();

        /** Tampilkan Iklan Admob */
        ((MainActivity) getActivity()).ShowAdmob();

        /** Load Iklan Intersitial */
        ((MainActivity) getActivity()).loadIntersitial();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Registers the 10-cell and 12-cell puzzle sets with ManagerLevel, then turns the current
     * level into the items list.
     */
    private void soal() {

        /** Menyimpan Level 10x10 kotak */
        tts.addArraySoal(Soal.soal10x10, 10);

        /** Menyimpan level 12x12 kotak */
        tts.addArraySoal(Soal.soal12x12, 12);

        /** Mengisi ArrayList item berdasarkan level */
        if (oldLevel < tts.sizeLevel()) {

            tts.setLevel(oldLevel);
            int count = 0;

            // count runs 0, 1, 2 … in row-major order, so each cell's id equals its index in items
            // and is also the preference key for its entry.
            for (int i = 0; i < tts.getKotak(); i++) {
                for (int j = 0; j < tts.getKotak(); j++) {

                    TTS mTts = new TTS();
                    mTts.setId(count);
                    mTts.setTts(tts.Tts().hTts(i, j));
                    mTts.setKode(tts.Tts().hKode(i, j));
                    mTts.setClue(tts.Tts().hClue(i, j));
                    mTts.setOrie(tts.Tts().hOrie(i, j));
                    Log.i("tts", tts.Tts().hTts(i, j));
                    // Restores what the player typed earlier in this cell, using the same index
                    // key that updateKotak writes.
                    mTts.setUpdate(pref.loadPreference(String.valueOf(count)));

                    count++;
                    items.add(mTts);
                }
            }
        } else {

            // The dialog is not cancelable, so the player has to answer it before going on.
            fragment = new DialogFragments();
            fragment.setClickListener(this);
            Bundle bb = new Bundle();
            bb.putString("kode", "selesai");
            fragment.setArguments(bb);
            fragment.setCancelable(false);
            manager = getFragmentManager();
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                    .add(fragment, "dialogFragment").show(fragment).commit();
        }
    }

    /**
     * Klik Button 1-10 akan action pada method updateKotak
     */
    public void KlikButton() {

        // Each of the ten letter buttons writes the letter it currently shows into the selected
        // cell, then vibrates and plays the click sound.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn1.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn2.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn3.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn4.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn5.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn6.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn7.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn8.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn9.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateKotak(ID, btn10.getText().toString());

                getVibrator();

                ((MainActivity) getActivity()).raw.playKlikBasic();
            }
        });

        // Delete writes an empty string, which makes updateKotak step the cursor backward instead
        // of forward.
        btnHps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).raw.playKlikBasic();

                updateKotak(ID, "");
            }
        });

        btnCek.setOnClickListener(new View.OnClickListener() {
            // A one-second timer; only onFinish does anything, undoing what the check press
            // showed.
            private CountDownTimer timerDown = new CountDownTimer(1000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {

                    /** Sembunyikan bantuan, atau kembalikan teks clue sebelumnya */
                    if (CEK > -1 && !pref.loadBoolean("bantuan")) {

                        adapter.Bantuan(false);
                    } else {

                        txtClue.setText(lastText);

                    }

                    // Refreshes the grid so the change made just above shows up.
                    adapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).raw.playPopKlik();

                // Saved before the clue can be overwritten by a red message, so the timer can
                // restore it.
                lastText = txtClue.getText().toString();

                // Each check shows the adapter's Bantuan view for one second and uses one of CEK;
                // starting from 10, the eleventh press shows the limit message. With the bantuan
                // preference on, no check is counted.
                if (CEK > 0 && !pref.loadBoolean("bantuan")) {

                    /** Bantuan ditampilkan sementara sampai timer selesai */
                    timerDown.start();

                    adapter.Bantuan(true);
                    adapter.notifyDataSetChanged();

                    CEK--;
                } else {

                    if (!pref.loadBoolean("bantuan")) {
                        // Html.fromHtml turns the font and bold tags into styled spans for the
                        // TextView.
                        String txt = "<font color='red'><b>Batas Cek telah habis</b></font>";
                        txtClue.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                        // -1 makes the timer put the clue back, as after "Bantuan telah digunakan";
                        // a check still showing ends with it.
                        CEK = -1;
                        adapter.Bantuan(false);
                        timerDown.start();
                    } else {
                        String txt = "<font color='red'><b>Bantuan telah digunakan</b></font>";
                        txtClue.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                        timerDown.start();
                    }

                }
            }
        });

        // The bantuan dialog opens only while cekGame("bantuan") returns true, that is while the
        // bantuan preference is still false.
        btnBantuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).raw.playPopKlik();

                if (cekGame("bantuan")) {

                    fragment = new DialogFragments();
                    fragment.setClickListener(MulaiFragment.this);
                    Bundle b = new Bundle();
                    b.putString("kode", "bantuan");
                    fragment.setArguments(b);
                    manager = getFragmentManager();
                    manager.beginTransaction()
                            .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                            .add(fragment, "dialogFragment").show(fragment).commit();
                    // Runs the add right away instead of waiting for the main thread to get to it.
                    manager.executePendingTransactions();
                }
            }
        });
    }

    /**
     * Vibrator untuk Button
     */
    public void getVibrator() {
        // Every letter press gives a 50 ms buzz; Vibrator.vibrate needs the VIBRATE permission in
        // the manifest.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    }

    /**
     * @param id id kotak TTS yang sedang dipilih
     * @param txt akan ditambahkan pada TTS textview recyclerView
     */
    private void updateKotak(int id, String txt) {

        // A negative id means no cell is selected, so nothing is stored, moved or checked.
        if (id >= 0) {

            // Finds the selected cell by id; ids are unique and equal to list indexes, so at most
            // one cell matches.
            for (TTS cr : items) {

                if (cr.getId() == id) {

                    int index = items.indexOf(cr);
                    posisi = index;

                    if (txt != "") {

                        // A cell shared by two words has a code like "a:b"; DOBEL matching the
                        // first part moves right (index + 1), the second part moves down (index +
                        // kotak). On a 10 grid, index 23 goes to 24 or to 33.
                        if (cr.getKode().contains(":")) {

                            String[] ko = cr.getKode().split(":");

                            if (DOBEL.equals(ko[0])) {

                                nextPos = index + 1;
                                Log.i("updateKotak", "1");
                            } else if (DOBEL.equals(ko[1])) {

                                Log.i("updateKotak", "2");
                                nextPos = index + tts.getKotak();
                            }

                        } else {

                            Log.i("updateKotak", "3");
                            // A single-word cell steps by its orientation: +1 when getOrie() is
                            // true, +kotak otherwise.
                            nextPos = cr.getOrie() ? index + 1 : index + tts.getKotak();
                        }
                    } else {

                        // Deleting mirrors the forward rules, stepping back by 1 or by kotak so
                        // the cursor returns to the previous letter of the same word.
                        if (cr.getKode().contains(":")) {

                            String[] ko = cr.getKode().split(":");

                            if (DOBEL.equals(ko[0])) {

                                Log.i("updateKotak", "4");
                                nextPos = index - 1;
                            } else if (DOBEL.equals(ko[1])) {

                                Log.i("updateKotak", "5");
                                nextPos = index - tts.getKotak();
                            }
                        } else {

                            Log.i("updateKota", "6");
                            nextPos = cr.getOrie() ? index - 1 : index - tts.getKotak();
                        }
                    }

                    /**
                     * nextPos kembali ke posisi sekarang jika di luar batas atau terblokir
                     */
                    if (nextPos <= items.size() - 1 && nextPos >= 0) {

                        if (nextPos < items.size() - 1 || nextPos > 0) {

                            // The target cell is rejected when its code is null or adapter.block
                            // reports the move as blocked; the cursor then stays on the edited
                            // cell.
                            TTS tc = items.get(nextPos);
                            if (tc.getKode() == null || adapter.block(posisi, nextPos)) {

                                Log.i("updateKota", "22");
                                nextPos = posisi;
                            }
                        }

                    } else {

                        // A target outside the list, such as index 0 stepping back to -1, also
                        // leaves the cursor on the edited cell.
                        Log.i("updateKota", "11");
                        nextPos = posisi;
                    }

                    // The entry is stored on the cell and under its index key, so soal() restores
                    // it the next time the level is built.
                    cr.setUpdate(txt);

                    pref.savedPreference(String.valueOf(index), txt);

                    // Ids are unique, so the search can stop at the first match.
                    break;
                }
            }

            // Tells the adapter which cell was edited and where the cursor goes next.
            adapter.nextPost(posisi, nextPos);

            // Every edit re-checks the whole grid; a solved grid saves the new level and score
            // inside cekGame and then opens the "berhasil" dialog.
            if (cekGame("selsai")) {

                fragment = new DialogFragments();
                fragment.setClickListener(this);
                Bundle b = new Bundle();
                b.putString("kode", "berhasil");
                fragment.setArguments(b);
                fragment.setCancelable(false);
                manager = getFragmentManager();
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                        .add(fragment, "dialogFragment").show(fragment).commit();
                manager.executePendingTransactions();
            }
        }
    }

    /**
     * Jika bantuan diklik maka akan mengembalikan true bila bantuan belum digunakan
     * Jika selsai dan semua jawaban benar maka level dan skor baru disimpan
     *
     * @param cek "bantuan" atau "selsai"
     */
    private boolean cekGame(String cek) {

        // Recounts matching and answer cells first, so the "selsai" test below sees the grid as it
        // is now.
        jumlahBenar();

        boolean mCek = false;

        if (cek.equals("bantuan")) {

            if (!pref.loadBoolean("bantuan")) {

                mCek = true;
            }
        } else {

            if (cek.equals("selsai")) {

                // The grid counts as solved when the number of matching cells equals the number of
                // answer cells.
                if (JUMLAH_BENAR == JUMLAHTTS) {
                    int point = pref.loadInt("point", 100);
                    // Saves level + 1 and score + point; for example level 3, score 250 and point
                    // 100 become level 4 and score 350.
                    pref.savedInt("level", oldLevel + 1);
                    pref.savedInt("skors", oldSkor + point);
                    mCek = true;
                }
            }
        }

        return mCek;
    }

    private void jumlahBenar() {

        int jumlah = 0, jumlahTts = 0;

        // Index i is the same preference key that updateKotak writes for cell i.
        for (int i = 0; i < items.size(); i++) {

            TTS tc = items.get(i);

            // Both sides are upper-cased, so a saved "a" matches the answer "A".
            if (tc.getTts().toUpperCase()
                    .equals(pref.loadPreference(String.valueOf(i)).toUpperCase())) {
                jumlah++;
            }

            // Cells whose answer is a single space are left out of the answer count.
            if (!tc.getTts().equals(" ")) {
                jumlahTts++;
            }
        }

        JUMLAH_BENAR = jumlah;
        JUMLAHTTS = jumlahTts;
    }

    /**
     * Called by TtsAdapter when a cell is tapped. It sets ID and DOBEL, which updateKotak relies
     * on, so a cell has to be tapped before any letter press has an effect.
     */
    @Override
    public void onClick(String sama2, int position, boolean noUbah) {

        TTS it = items.get(position);
        ID = it.getId();
        DOBEL = sama2;
        String sama = "", petunjuk = "";

        // For a two-word cell, the code "x:y" and the clue "p;q" run in parallel; the part
        // matching sama2 picks both. If neither matches, sama and petunjuk stay empty.
        if (it.getKode().contains(":")) {

            String[] ko = it.getKode().split(":");
            String[] pt = it.getClue().split(";");
            if (sama2.equals(ko[0])) {
                sama = ko[0];
                petunjuk = pt[0];
            } else {
                if (sama2.equals(ko[1])) {
                    sama = ko[1];
                    petunjuk = pt[1];
                }
            }
        } else {
            sama = it.getKode();
            petunjuk = it.getClue();

        }

        // The chosen code string supplies the letters dealt onto the ten buttons.
        setTextButton(sama, noUbah);

        // Upper-cases the first character of the clue; for example "ibu kota" shows as "Ibu kota".
        if (!petunjuk.equals("")) {

            String u = String.valueOf(petunjuk.charAt(0));
            String bal = u.toUpperCase();
            txtClue.setText(petunjuk.replaceFirst(u, bal));
        }

        // Runs after the new clue has been laid out. If the clue grew past its first height, the
        // bar grows by half the clue height: a base of 36 and a 120-pixel clue give a height of
        // 96.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {

                int i = 0;
                if (txtClue.getHeight() > heightTxtClue) {

                    i = txtClue.getHeight() / 2;
                }

                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                params.height = pref.loadInt("size", 36) + i;
                linearLayout.setLayoutParams(params);

            }
        });
    }

    /**
     * str must be at most 10 characters, since its letters fill a 10-slot array; a longer string
     * throws ArrayIndexOutOfBoundsException.
     */
    private void setTextButton(String str, boolean noUbah) {

        // pilihan random
        String huruf = "abcdefghijklmnopqrstuvwxyz";

        String[] arr = new String[10];
        // isi huruf jawaban
        for (int i = 0; i < str.length(); i++) {
            arr[i] = str.substring(i, i + 1);
        }

        // tambah huruf random sebanyak sisa slot array
        for (int i = str.length(); i < 10; i++) {
            arr[i] = "" + huruf.charAt(random.nextInt(huruf.length()));
        }

        // acak array
        for (int i = 0; i < 10; i++) {
            String temp = arr[i];
            int j = random.nextInt(10);
            arr[i] = arr[j];
            arr[j] = temp;
        }

        // isikan array huruf ke dalam slot button
        if (!noUbah) {
            btn1.setText(arr[0]);
            btn2.setText(arr[1]);
            btn3.setText(arr[2]);
            btn4.setText(arr[3]);
            btn5.setText(arr[4]);
            btn6.setText(arr[5]);
            btn7.setText(arr[6]);
            btn8.setText(arr[7]);
            btn9.setText(arr[8]);
            btn10.setText(arr[9]);
        }
    }

    @Override
    public void onLongClick(TtsAdapter.ViewHolder holder, int position) {

    }

    /**
     * Berkomunikasi dengan DialogFragments.Java
     */
    @Override
    public void myDialogOnClick(String aksi) {

        if (aksi == "bantuan_true") {

            // After the dialog grants bantuan, the point text is refreshed from preferences and
            // the adapter's Bantuan view is turned on.
            txtPoint.setText("Point :" + pref.loadInt("point"));
            adapter.Bantuan(true);
            adapter.notifyDataSetChanged();
        } else {

            if (aksi == "berhasil") {

                // The next-level dialog is only offered while the saved level exists; sizeLevel()
                // is the level count plus one, as in soal().
                if (TtsPreferences.newInsatnce(getContext())
                        .loadInt("level") < tts.sizeLevel()) {

                    // Offers the "lanjut" dialog; it is not cancelable, so the player has to
                    // choose.
                    fragment = new DialogFragments();
                    fragment.setClickListener(MulaiFragment.this);
                    Bundle bb = new Bundle();
                    bb.putString("kode", "lanjut");
                    fragment.setArguments(bb);
                    fragment.setCancelable(false);
                    manager = getFragmentManager();
                    manager.beginTransaction()
                            .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                            .add(fragment, "dialogFragment").show(fragment).commit();
                }

            } else {

                if (aksi == "loadFragment") {

                    // Detach and attach rebuild the view, so onCreateView reloads the level and
                    // score from preferences. A level passed in was played, so it is dropped.
                    setArguments(null);
                    getFragmentManager().beginTransaction()
                            .detach(this)
                            .attach(this)
                            .commit();

                } else {

                    if (aksi == "rate") {

                        // Opens the "rating" dialog, also not cancelable.
                        fragment = new DialogFragments();
                        fragment.setClickListener(MulaiFragment.this);
                        Bundle bb = new Bundle();
                        bb.putString("kode", "rating");
                        fragment.setArguments(bb);
                        fragment.setCancelable(false);
                        manager = getFragmentManager();
                        manager.beginTransaction()
                                .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                                .add(fragment, "dialogFragment").show(fragment).commit();
                    }
                }
            }
        }
    }

    /**
     * doInBackground creates the adapter over items and sets its Bantuan flag from preferences;
     * onPostExecute attaches it to the grid on the main thread.
     */
    private class loadSoal extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            adapter = new TtsAdapter(getActivity(), items, MulaiFragment.this);
            adapter.Bantuan(pref.loadBoolean("bantuan"));

            return "selesai";
        }

        @Override
        protected void onPostExecute(String s) {

            // Attaching the adapter here is the first time the grid shows any cells.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }
}
