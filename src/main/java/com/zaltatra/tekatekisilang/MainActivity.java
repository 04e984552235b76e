/*
 * Hosts the game's single fragment container and a bottom strip that shows either a banner ad or,
 * when the ad fails, a rotating proverb text. onCreate adds MainFragment on first launch and then
 * requests the banner. The banner's listener sets koneksi, which fragments read through
 * cekKoneksi, and on the first failure it calls iklan to start the self-reposting text cycle.
 * Fragments reach shared objects through the public pref and raw fields and keep a fragment count
 * and a point value here. loadIntersitial has to run before ShowInterisitial, since interstitial
 * is only created there.
 */
package com.zaltatra.tekatekisilang;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

	private static final String AD_UNIT_ID_BANNER_DEBUG = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_UNIT_ID_INTERSITIAL_DEBUG = "ca-app-pub-0000000000000000/0000000001";

	private AdRequest.Builder adReq;
	private InterstitialAd interstitial;
	private AdView adView;
	private RelativeLayout layout;
	private TextView txt;
	private ImageView img;
	/**
	 * Fragment depth read by onBackPressed; MainFragment resets it to 0 whenever its view is
	 * built.
	 */
	private int countFragment;
	private Animation anim;
	/**
	 * Point value shared across fragments through getPoint and setPont; it starts at 100.
	 */
	private int isPoint = 100;
	/**
	 * Which half of the pair the runnable shows next: false shows the meaning of nextPos, true
	 * picks a new random proverb.
	 */
	private boolean next = false;
	private Handler handler;
	private Random ran;
	public TtsPreferences pref;
	/**
	 * Guards iklan so a second failed load does not post run again and start a parallel cycle.
	 */
	private boolean noLoad = true;
	private Runnable run;
	private int pos = -1;
	private int nextPos = 0;
	private boolean koneksi = false;
	public Raw raw;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// Add Fragmetn
		Fragment fragment = new MainFragment();
		// The commit goes through even if state was already saved, but then the fragment can be
		// missing after a restore. A restored activity already holds its fragments.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
		}

		layout = (RelativeLayout) findViewById(R.id.iklan);
		txt = (TextView) findViewById(R.id.txtPepatah);
		img = (ImageView) findViewById(R.id.imgJdroid);
		layout.setBackgroundColor(getResources().getColor(R.color.primary));

		ran = new Random();
		// Alternates every 15 seconds between a proverb and its meaning
		run = new Runnable() {
			@Override
			public void run() {
				if(next) {
					// Trace from iklan: the proverb at pos 3 is shown and next is false. After 15
					// s the meaning of 3 appears and next becomes true. After another 15 s a new
					// random proverb replaces it.
					pos = ran.nextInt(Soal.pepatah.length);
				} else {
					pos = nextPos;
				}
				// anim is only loaded in iklan, which is also the only place that first posts run,
				// so it is set by the time this runs.
				txt.startAnimation(anim);
				if( next ) {
					next = false;
					txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
					txt.setText(Soal.pepatah[pos]);
					nextPos = pos;
				} else {
					next = true;
					txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					txt.setText("Artinya : " + Soal.artinya[pos]);
				}
				// Reposts itself, so the cycle runs until onDestroy removes the callback.
				handler.postDelayed(run, 15000);
			}
		};

		handler = new Handler();
		pref = new TtsPreferences(this);
		raw = new Raw(this);
		// One builder serves both the banner and loadIntersitial, so anything added to it here
		// applies to both requests.
		adReq = new AdRequest.Builder();

		// Banner admob
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));

		adReq.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") ;
		adView.loadAd(adReq.build());
		// The banner shares this layout with the text and image; the listener below decides which
		// of them is visible.
		layout.addView(adView);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Code to be executed when an ad finishes loading.
				adView.setVisibility(View.VISIBLE);
				txt.setVisibility(View.GONE);
				img.setVisibility(View.GONE);
				layout.setGravity(Gravity.BOTTOM);
				layout.setBackgroundColor(getResources().getColor(R.color.primary));
				// Shows the strip again in case MainFragment hid it while no ad had loaded.
				ShowAdmob();
				koneksi = true;
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Code to be executed when an ad request fails.
				ShowAdmob();
				layout.setBackgroundResource(R.drawable.banner);
				txt.setVisibility(View.VISIBLE);
				img.setVisibility(View.VISIBLE);
				// iklan runs only once; later failures just make the fallback views visible again.
				if(noLoad) {
					iklan();
					noLoad = false;
				}
				koneksi = false;
			}
		});

	}

	public void loadIntersitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitial.loadAd(adReq.build());

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				super.onAdLoaded();

				if(interstitial.isLoaded()) {
					Log.i("iklan intersitial", "onLoaded");
				}
			}
		});
	}

	private void iklan() {
		anim = AnimationUtils.loadAnimation(this, R.anim.grid_item_anim);
		img.startAnimation(anim);
		txt.setTypeface(Utils.customFont(this, "ComicNeue-Bold"));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		pos = ran.nextInt(Soal.pepatah.length);
		txt.setText(Soal.pepatah[pos]);
		nextPos = pos;
		handler.postDelayed(run, 15000);
	}


	public void HideAdMob() {
		layout.setVisibility(View.GONE);
	}

	public void ShowAdmob() {
		layout.setVisibility(View.VISIBLE);
	}
	public void ShowInterisitial() {
		// interstitial stays null until loadIntersitial runs, so calling this earlier throws a
		// NullPointerException.
		interstitial.show();
	}

	public void setCountFragment(int mCountFragment) {
		countFragment = mCountFragment;
	}

	public int getCountFragment() {
		return countFragment;
	}
	public boolean cekKoneksi() {
		return koneksi;
	}
	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the 15-second cycle; without this the handler keeps reposting run against the
		// destroyed activity's views.
		handler.removeCallbacks(run);
		adView.destroy();
	}

	@Override
	public void onBackPressed() {

		int count = getCountFragment();
		// At count 0 only the back stack is popped and super is skipped, so this path never
		// finishes the activity. Otherwise, for example at count 2, super handles back and the
		// count drops to 1.
		if( count == 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
			countFragment = count - 1;
		}
	}

	public int getPoint() {
		return isPoint;
	}

	public void setPont(int point) {
		isPoint = point;
	}
}
