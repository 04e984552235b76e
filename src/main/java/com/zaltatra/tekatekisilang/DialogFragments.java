/*
 * Shows one of several dialogs, chosen by the "kode" argument that onCreateView reads: a help
 * offer, a win splash, font settings, a win menu, a game-over notice, a reset confirmation or a
 * rating prompt. Each choice shows its panel of the shared layout and hands off to a helper that
 * fills texts and wires buttons. Results go back to the host through ClickListener.myDialogOnClick
 * as short message strings, while points, font sizes and the rating are kept in the host's
 * TtsPreferences. The win splash starts a countdown that reports and closes on its own, and
 * onDestroy cancels it.
 */
package com.zaltatra.tekatekisilang;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogFragments extends DialogFragment {

    private ImageView img;
    /**
     * Starting font sizes for the puzzle cells and the clues; pengaturan overwrites them with
     * saved values, the plus and minus buttons change them, and only Save writes them back.
     */
    private Integer FontKotak=20;
    private Integer FontPetunjuk=16;
    /**
     * Last value reported by the rating bar listener; if the bar is never touched it stays 0 and
     * btn1 saves "0.0".
     */
    private float JumlahRating;
    /**
     * Percentage of correct cells worked out in mintaBantuan, saved as "point" only when help is
     * accepted.
     */
    private int point=0;
    private String kode;
    /**
     * btn1, btn2, txt1..txt3 are shared: they first hold views of the help panel, and ranting and
     * kamuberhasill rebind them to views of their own panels.
     */
    private Button btnPlus1,btnMinus1,btnPlus2,btnMinus2,btnReset,btnSave,btn1,btn2,btn3;
    private TextView txtFontKotak,txtFontPetunjuk,txtPengaturan,txt1,txt2,txt3;
    private ClickListener clickListener;
    private TtsPreferences pref;
    private RatingBar rating;
    /**
     * Panels of layout_dialog; each kode makes its panel visible and hides the help panel when it
     * uses another one.
     */
    private RelativeLayout ratingBar,mintaBantuan,berhasil,pengaturan,menuBerhasil;
    /**
     * Must be called before the dialog shows, because onPause, the timer and several buttons call
     * clickListener without a null check.
     */
    public void setClickListener(ClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog, container, false);
        // The window gets no title and a transparent background, so only the panel's own drawing
        // shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME,android.R.style.Theme);
        // The caller must pass "kode"; without arguments, or without that key, the toString call
        // throws.
        kode = getArguments().getCharSequence("kode").toString(); //mengambil kode saat memanggil Dialogfragment ini
        berhasil = (RelativeLayout) view.findViewById(R.id.berhasil);
        mintaBantuan = (RelativeLayout) view.findViewById(R.id.minta_bantuan);
        pengaturan = (RelativeLayout) view.findViewById(R.id.pengaturan);
        ratingBar = (RelativeLayout) view.findViewById(R.id.ratingBar);
        menuBerhasil = (RelativeLayout) view.findViewById(R.id.menu_berhasil);
        // Preferences are borrowed from the host, so this dialog must be attached to MainActivity
        // or the cast fails.
        pref = ((MainActivity) getActivity()).pref;
        /* Mencari Textview dan button dari layout_dialog.xml*/
        if (kode == "bantuan" || kode =="yakinDiReset" || kode == "selesai"){
            btn1 = (Button) view.findViewById(R.id.btn1);
            btn2 = (Button) view.findViewById(R.id.btn2);
            txt1 = (TextView) view.findViewById(R.id.txt1);
            txt2 = (TextView) view.findViewById(R.id.txt2);
            txt3 = (TextView) view.findViewById(R.id.txt3);
            /* Merubah font dari Textview dan Button*/
            btn1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
            btn2.setTypeface(Utils.customFont(getActivity(), "dimbo"));
            txt1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
            txt2.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
            txt3.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        }
        /* layout_dialog bisa dipanggil berkali-kali,
        maka button2 tetep bisa mengeksekusi berbeda-beda per eksekusi */

        if (kode == "bantuan"){

            // The help panel needs no visibility change here, since only the other branches hide
            // it.
            mintaBantuan(view);

        } else if (kode == "berhasil") {

            // This panel has no buttons; the countdown started in berhasil closes it.
            berhasil.setVisibility(View.VISIBLE);
            mintaBantuan.setVisibility(View.GONE);
            berhasil();

        } else if(kode == "pengaturan"){

            pengaturan.setVisibility(View.VISIBLE);
            mintaBantuan.setVisibility(View.GONE);
            pengaturan(view);

        } else if(kode == "lanjut"){

            ((MainActivity) getActivity()).ShowInterisitial();
            mintaBantuan.setVisibility(View.GONE);
            menuBerhasil.setVisibility(View.VISIBLE);
            kamuberhasill(view);

        } else if(kode == "selesai"){

            gameSelesai(view);

        } else if(kode == "yakinDiReset"){

            reset(view);

        } else if(kode == "rating"){

            ratingBar.setVisibility(View.VISIBLE);
            mintaBantuan.setVisibility(View.GONE);
            ranting(view);

        } else {

            // An unknown code cancels the dialog at once, though the view is still returned.
            getDialog().cancel();

        }
        return view;
    }

    /** indikasi saat Fragments ini jalan*/
    @Override
    public void onStart() {super.onStart();}

    /** indikasi saat Fragments ini berhenti*/
    public void onPause(){
        super.onPause();
        // Pausing always closes the dialog. Closing "berhasil" loads the next fragment, and so
        // does leaving the app on "lanjut", whose buttons otherwise load it themselves. The board
        // is cleared first, as "lanjut" clears it.
        if (kode == "berhasil" || (kode == "lanjut" && !isRemoving())){
            pref.resetPreference();
            clickListener.myDialogOnClick("loadFragment");
            dismiss();
        } else {
            dismiss();
        }
    }

    /** indikasi ketika balik ke Fragments ini lagi*/
    @Override
    public void onResume() {super.onResume();}

    /** indikasi saat Fragments ini berhenti*/
    @Override
    public void onStop() {super.onStop();}

    /** indikasi saat Fragments ini dimatikan*/
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Stops a countdown that has not finished, so onFinish does not reach the listener or the
        // dialog after destruction; cancelling a timer that never started does nothing.
        timerDown.cancel();
    }

    /** Dialog rating, lalu membuka halaman aplikasi di Play Store*/
    private void ranting(View view) {
        // The rating panel has its own button and text views, so the shared fields are rebound to
        // them here.
        rating = (RatingBar) view.findViewById(R.id.rating);
        btn1 = (Button) view.findViewById(R.id.btnRateMe);
        btn2 = (Button) view.findViewById(R.id.batalRate);

        // A saved rating, written as text such as "4.0" by btn1, is parsed back to preset the bar.
        if (pref.loadPreference("rate","0") != "0"){
            rating.setRating(Float.parseFloat(pref.loadPreference("rate","0")));//ambil rate dari preference
        }
        txt1 = (TextView) view.findViewById(R.id.txtRating);
        txt1.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        btn1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn2.setTypeface(Utils.customFont(getActivity(), "dimbo"));

        // The listener only keeps the value; nothing is saved until btn1 is pressed.
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener(){
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                JumlahRating = rating;
            }
        });

        txt1.setText(getActivity().getString(R.string.descrip_rate));

        btn1.setText(getActivity().getString(R.string.thanks_rate));

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // The rating is saved before the store page opens. The page uses the market:
                // scheme; without an app for it, the same page opens in a browser.
                pref.savedPreference("rate", String.valueOf(JumlahRating));
                clickListener.myDialogOnClick("loadFragment");
                Log.i("rate",""+JumlahRating);
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent intent =  new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                // Runs after the store page has been launched, whichever of the two intents
                // succeeded.
                getDialog().dismiss();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {//batal rate
            public void onClick(View arg0) {
                // Declining reports "berhasil" to the host and then closes.
                clickListener.myDialogOnClick("berhasil");
                getDialog().cancel();//perhintah dismis()
            }
        });
    }

    /** Konfirmasi reset semua data pada preference */
    private void reset(View view) {
        /** menyembunykan txt1 dan 3*/
        txt1.setVisibility(View.GONE);
        // Only txt2 remains to carry the question.
        txt3.setVisibility(View.GONE);

        /** merubah setting layoteparams supaya lebih mudah membaca tulisan*/
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txt2.getLayoutParams();
        // 50 dp converted to pixels by screen density, e.g. density 2.0 gives a height of 100 px.
        params.height = (int)(50 * getActivity().getResources().getDisplayMetrics().density);
        txt2.setLayoutParams(params);

        // mengubah jenis font
        txt2.setTypeface(Utils.customFont(getActivity(), "dimbo"));

        /*merubah text type */
        txt2.setText(getActivity().getString(R.string.dialog_reset));

        // merubah size font ke sp
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);

        // Merubah text pada button pertama dan kedua
        btn1.setText(getActivity().getString(R.string.oke));
        // btn1 confirms the reset and btn2 backs out, both on the help panel's buttons.
        btn2.setText(getActivity().getString(R.string.batal));

        // Mengatur even button1
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // All saved data is cleared only on confirmation; no message goes to the listener
                // on this path.
                pref.resetAllPreference();//Mereset semua data pada preference
                getDialog().dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Backing out reports "batal" to the host.
                clickListener.myDialogOnClick("batal");
                getDialog().cancel();//perhintah dismis()
            }
        });
    }

    /** Jika game Berhasil diselesasikan*/
    private void gameSelesai(View view) {
        // The game-over notice shows an image and keeps one button: btn2 and txt2 are hidden.
        img = (ImageView) view.findViewById(R.id.imageView);
        img.setVisibility(View.VISIBLE);/*tampilkan gambar*/
        btn2.setVisibility(View.GONE);
        txt2.setVisibility(View.GONE);
        txt1.setText(getActivity().getString(R.string.game_over));
        txt3.setText(getActivity().getString(R.string.descrip_game_over));
        btn1.setText("Oke deh");

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // A new MainFragment is added on top of fragment_container instead of replacing
                // its content; commitAllowingStateLoss does not throw when the activity's state
                // was already saved.
                Fragment fragment = new MainFragment();                     // Bikin objek fragment
                getFragmentManager()                                        // Mengambil manager dari fragment, lalu
                        .beginTransaction()                                 // membuat sebuah transaksi
                        .add(R.id.fragment_container, fragment)             // yang menambahkan MainFragment baru ke fragment_container
                        .commitAllowingStateLoss();

                getDialog().dismiss();
            }
        });
    }

    /* jika user kamu berhasill */
    private void berhasil() {
        // The countdown closes the splash after 4 seconds; if the app is paused first, onPause
        // closes it and loads the next fragment instead.
        timerDown.start();
        ((MainActivity) getActivity()).raw.playWinner(); //memutar mp3 winner
    }

    /** Fitur bantuan: jawaban yang salah ditandai, point dikurangi*/
    private void mintaBantuan(View view) {
        // Merubah text pada button kedua
        btn2.setText(getActivity().getString(R.string.batal));
        // Mencari prosentase point yang akan dikurang
        double jumlah = MulaiFragment.JUMLAHTTS;//jumlah seluruh kotak
        double benar = MulaiFragment.JUMLAH_BENAR;//jumlah kotak yang benar
        double bagi = (100/jumlah*benar);//prosentase kotak benar dari seluruh kotak
        int hasil = 100-(int)bagi;//100 dikurang hasil bagi,sehingga didapat pengurangan point berdasarkan point awal 100
        point = (int) bagi; //simpan kepoin awal
        // The markup is rendered by Html.fromHtml so the words for the marking appear red and
        // bold.
        String text = "Fitur ini akan membantu Anda dalam menjawab TTS ini. Jawaban atau huruf yang salah akan berwarna <font color='red'><b>MERAH</b></font> dan disilang <font color='red'><b>(X)</b></font>.";

        // Merubah text disetiap Textvier;
        txt1.setText(getActivity().getString(R.string.minta_bantuan));
        txt2.setText(Html.fromHtml(text),TextView.BufferType.SPANNABLE);
        txt3.setText(getActivity().getString(R.string.point_dikurang) + hasil + ".");

        // Mengatur even button1
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // The reduced score is stored only on acceptance; kamuberhasill later reads
                // "point" and treats any value below 100 as a used hint.
                pref.savedInt("point", point);
                pref.savedBoolean("bantuan", true);
                clickListener.myDialogOnClick("bantuan_true");
                getDialog().dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {//batal
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // Cancelling saves nothing and sends nothing to the listener.
                getDialog().cancel();//perhintah dismis()
            }
        });
    }

    /**
     * Font settings: saved sizes are loaded, plus and minus buttons resize the preview numbers
     * live, Save stores both sizes, and Reset hands off to the host.
     */
    private void pengaturan(View view) {

        btnSave = (Button) view.findViewById(R.id.btnSave);
        btnReset = (Button) view.findViewById(R.id.btnReset);
        btnPlus1 = (Button) view.findViewById(R.id.btnPlus);
        btnPlus2 = (Button) view.findViewById(R.id.btnPlus2);
        btnMinus1 = (Button) view.findViewById(R.id.btnMinus);
        btnMinus2 = (Button) view.findViewById(R.id.btnMinus2);
        txtFontKotak = (TextView) view.findViewById(R.id.textAngka2);
        txtFontPetunjuk = (TextView) view.findViewById(R.id.textAngka4);
        txtPengaturan = (TextView) view.findViewById(R.id.txtPengaturan);


        btnSave.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        txtFontKotak.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnPlus1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnPlus2.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnMinus1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnMinus2.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        txtPengaturan.setTypeface(Utils.customFont(getActivity(), "dimbo"));

        txtFontPetunjuk.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));


        // The defaults 20 and 16 match the field initial values, so the preview matches what other
        // code gets when nothing was saved.
        FontKotak = pref.loadInt("size_font_kotak",20);//jika tidak ada default 20
        FontPetunjuk = pref.loadInt("size_font_petunjuk",16);
        txtFontKotak.setText(""+FontKotak);
        txtFontPetunjuk.setText(""+FontPetunjuk);

        // Each number is drawn at its own size in sp as a preview of the chosen setting.
        txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontKotak);
        txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPetunjuk);

        btnPlus1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Each press changes the cell font by 1 sp and refreshes both the preview size and
                // its number.
                FontKotak++;
                txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontKotak);
                txtFontKotak.setText(String.valueOf(FontKotak));
            }
        });

        btnMinus1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                FontKotak--;
                txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontKotak);
                txtFontKotak.setText(String.valueOf(FontKotak));
            }
        });

        btnPlus2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Same as the cell buttons, applied to the clue font.
                FontPetunjuk++;
                txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPetunjuk);
                txtFontPetunjuk.setText(String.valueOf(FontPetunjuk));
            }
        });

        btnMinus2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                FontPetunjuk --;
                txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPetunjuk);
                txtFontPetunjuk.setText(String.valueOf(FontPetunjuk));
            }
        });

        // Only Save persists the sizes; closing the dialog any other way drops the changes.
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                pref.savedInt("size_font_kotak", FontKotak);
                pref.savedInt("size_font_petunjuk", FontPetunjuk);
                getDialog().dismiss();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The host receives "yakinDiReset", the code this class uses for its reset
                // confirmation.
                clickListener.myDialogOnClick("yakinDiReset");
                getDialog().dismiss();//perhintah dismis()
            }
        });

    }

    /** jika kamu berhasill */
    private void kamuberhasill(View view) {

        // The win menu has its own views, so the shared fields are rebound to them.
        btn1 = (Button) view.findViewById(R.id.mb_btn1);
        btn2 = (Button) view.findViewById(R.id.mb_btn2);
        btn3 = (Button) view.findViewById(R.id.mb_btn3);
        txt1 = (TextView) view.findViewById(R.id.mb_text1);
        txt2 = (TextView) view.findViewById(R.id.mb_text2);
        txt3 = (TextView) view.findViewById(R.id.mb_text3);

        btn1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn2.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn3.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        txt1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        txt2.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txt3.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        // merubah size font ke sp
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // A stored point below 100 means help was used, so that lower value is pushed to the host;
        // otherwise the host's current point is shown. Example: help accepted at 75 shows "+75".
        int point = pref.loadInt("point",100);
        if (point < 100){
            ((MainActivity) getActivity()).setPont(point);
        } else {
            point = ((MainActivity) getActivity()).getPoint();
        }

        txt1.setText("Kamu berhasill !");
        txt2.setText("+"+point);
        // The running score is read from "skors", defaulting to 100.
        txt3.setText("Score : " +pref.loadInt("skors",100));

        // Merubah text pada button pertama, kedua dan ketiga
        btn1.setText(getActivity().getString(R.string.lanjut));
        btn2.setText(getActivity().getString(R.string.share));

        // Posted so it runs after layout, when getWidth returns the measured width; the button
        // takes half of it minus 2 px and drops horizontal centering. removeRule needs API 17,
        // hence the annotation.
        btn2.post(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn2.getLayoutParams();
                params.width = btn2.getWidth() / 2 - 2;
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                btn2.setLayoutParams(params);
            }
        });
        btn3.setText(getActivity().getString(R.string.rate_us));

        // Runs after point and score have been read, so whatever it clears no longer affects the
        // texts above.
        pref.resetPreference();

        btn1.setOnClickListener(new View.OnClickListener() {//Next
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // Next puzzle: the host loads the next fragment and the point is set back to 100.
                clickListener.myDialogOnClick("loadFragment");
                ((MainActivity) getActivity()).setPont(100);
                getDialog().dismiss();//perhintah dismis()
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {//share
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // Sharing opens a chooser with a plain-text message and leaves the dialog open.
                String kirim = "Maint TTS yuk. Daripada bengong mending ngasah otak ? dengan game TTS, Ayo Download gratis di sini https://play.google.com/store/apps/details?id="+getActivity().getPackageName();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,kirim);
                startActivity(Intent.createChooser(intent," Share Teka-Teki Silang (TTS) "));
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik(); //memutar mp3 ketika tombol dp
                // The host receives "rate" and this dialog closes.
                clickListener.myDialogOnClick("rate");
                getDialog().dismiss();
            }
        });
    }

    /**
     * Single callback the host implements; the message string tells which action was chosen.
     */
    public interface ClickListener {
        void myDialogOnClick(String message);//interface yang mengganti aksi ketika tombol ditekan
    }

    /*AUTO CLOSE jika user sudah berhasil */
    private CountDownTimer timerDown = new CountDownTimer(4000, 1000) {
        public void onTick(long millisUntilFinished) {}
        public void onFinish() {
            // Reports "berhasil" before closing, so the host acts first.
            clickListener.myDialogOnClick("berhasil");//kiriman pesan berhasil ke listener
            getDialog().dismiss();//perintah untuk menutup dialog
        }
    };
}
