/*
 * Builds the main menu and wires its buttons to the host activity, which must be MainActivity
 * because every access casts getActivity to it. On view creation it resets the host's fragment
 * count, hides the ad strip unless a banner has loaded, and saves the screen size to preferences.
 * Start adds the game fragment on the back stack, settings opens a DialogFragments with code
 * pengaturan, and exit finishes the activity. The remaining buttons open web pages through
 * ACTION_VIEW. As the dialog's click listener, myDialogOnClick turns a dialog action into the code
 * of the next dialog to show.
 */
package com.zaltatra.tekatekisilang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainFragment extends Fragment implements DialogFragments.ClickListener {

	private Button btnMulai;
	private Button btnSetting;
	private Button btnKeluar;
	private Button btnUpdate;
	private Button btnRate;
	private Button btnQuiz;
	private TextView txtJdroid;
	private ImageView img;
	private DialogFragments fragment;
	private FragmentManager manager;
	private TtsPreferences pref;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_main, container, false);

		((MainActivity) getActivity()).setCountFragment(0);

		// cekKoneksi is true only after a banner has loaded. While it is false the strip stays
		// hidden until the ad listener calls ShowAdmob, which it does on both success and failure.
		if( !((MainActivity) getActivity()).cekKoneksi() ) {
			((MainActivity) getActivity()).HideAdMob();
		}

		pref = ((MainActivity)getActivity()).pref;

		// Mendapatkan Ukuran Screen Device
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int screen_widht = display.getWidth();
		int screen_height = display.getHeight();
		// Sizes are stored as decimal strings under these exact keys, so 1080 becomes "1080".
		// Readers must parse them back and use the same key spelling.
		pref.savedPreference("screen_widht",""+screen_widht);
		pref.savedPreference("screen_height",""+screen_height);

		btnMulai = (Button) v.findViewById(R.id.btn_mulai);
		btnSetting = (Button) v.findViewById(R.id.btn_setting);
		btnKeluar = (Button) v.findViewById(R.id.btn_keluar);
		btnUpdate = (Button) v.findViewById(R.id.btn_update);
		btnRate = (Button) v.findViewById(R.id.btn_rate);
		btnQuiz = (Button) v.findViewById(R.id.btn_Quiz);
		txtJdroid = (TextView) v.findViewById(R.id.jdroid);
		img = (ImageView) v.findViewById(R.id.imageTts);

		btnMulai.setTypeface(Utils.customFont(getActivity(),
			"dimbo"));
		btnSetting.setTypeface(Utils.customFont(getActivity(),
			"dimbo"));
		btnKeluar.setTypeface(Utils.customFont(getActivity(),
			"dimbo"));
		btnUpdate.setTypeface(Utils.customFont(getActivity(),
			"dimbo"));
		btnRate.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		btnQuiz.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		txtJdroid.setTypeface(Utils.customFont(getActivity(), "dimbo"));

		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_masuk);
		img.startAnimation(anim);

		String text = "&copy; 2018 Contoh Games";

		txtJdroid.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);

		// Mulai Game
		btnMulai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).raw.playKlik();
				Fragment fragment = new MulaiFragment();
				// add rather than replace keeps this menu underneath, and addToBackStack lets a
				// back press remove the game screen again.
				getFragmentManager().beginTransaction()
						.add(R.id.fragment_container, fragment).addToBackStack(null).commit();
			}
		});

		// Settings dialog
		btnSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).raw.playKlik();
				fragment = new DialogFragments();
				fragment.setClickListener(MainFragment.this);
				Bundle b = new Bundle();
				b.putString("kode", "pengaturan");
				fragment.setArguments(b);
				manager = getFragmentManager();
				// The dialog is added with a tag and no container, so it needs no view slot. The
				// animations are set first so they apply to this add. Each click creates a new
				// dialog instance.
				manager.beginTransaction()
					.setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
					.add(fragment, "dialogFragment").show(fragment).commit();
			}

		});

		btnKeluar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).raw.playKlik();
				getActivity().finish();
			}

		});

		btnUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This button and the rate button open the same store page.
				Intent web = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zaltatra.tekatekisilang") );
				startActivity(web);
			}

		});

		btnRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent web = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zaltatra.tekatekisilang") );
				startActivity(web);
			}

		});

		btnQuiz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent web = new Intent( Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page") );
				startActivity(web);
			}
		});

		return v;
	}


	@Override
	public void myDialogOnClick(String aksi) {
		// Maps the action to the next dialog. yakinDiReset opens a confirmation that cannot be
		// cancelled, and batal returns to the settings dialog. Any other action leaves kode null
		// in the arguments. The dialog that sent the action is not dismissed here.
		String kode = null;
		fragment = new DialogFragments();
		fragment.setClickListener(this);
		if( "yakinDiReset".equals(aksi) ) {
			kode = "yakinDiReset";
			fragment.setCancelable(false);
		} else if( "batal".equals(aksi) ) {
			kode = "pengaturan";
		}
		Bundle b = new Bundle();
		b.putString("kode",kode);
		fragment.setArguments(b);
		manager = getFragmentManager();
		manager.beginTransaction()
			.setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
			.add(fragment, "dialogFragment").show(fragment).commit();
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


}
