/*
 * Plays drum samples when any of twelve image views is touched, and shows a banner ad plus an
 * interstitial ad offered on back press. onCreate binds views via initialization, builds the
 * SoundPool and queues every sample via sound(), attaches touch listeners, then loads the banner
 * and the interstitial. Each touch handler runs one gendang_ method, which animates its view and
 * plays its sample only once the shared loaded flag has been set by the pool's load callback. The
 * lifecycle overrides pause, resume and destroy the banner and release the pool.
 */
package bueh.realkendang;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

	/**
	 * Stream the hardware volume keys adjust while this activity is in front.
	 */
	static final int streamType = AudioManager.STREAM_MUSIC;
	/**
	 * Upper limit of samples the pool plays at the same time.
	 */
	static final int MAX_STREAMS = 5;
	/**
	 * Touchable drum views; field gendangN is bound to layout id gendang(N+1) in initialization.
	 */
	ImageView gendang0,gendang1,gendang2,gendang3,gendang4,gendang5,gendang6,gendang7,gendang8,gendang9,gendang10,gendang11;

	SoundPool soundPool;
	/**
	 * Set by the load-complete callback and never cleared; each gendang_ method plays nothing
	 * while it is false. It turns true on the first completion callback, whatever that callback's
	 * sample or status.
	 */
	boolean loaded;
	AudioManager audioManager;

	/**
	 * Playback gain for both channels; before any tap can play, sound() replaces this starting
	 * value with the music stream's current level over its maximum, e.g. level 9 of max 15 gives
	 * 0.6.
	 */
	float volume = 1000;
	/**
	 * Sample IDs returned by SoundPool.load, in load order; which ID each drum plays is chosen in
	 * its gendang_ method, not by matching numbers.
	 */
	int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10,sound11,sound12;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initialization();
		sound();

		// Each listener runs its drum method for every motion event it receives, not only the
		// first press, and returns false so the event is not consumed here.
		gendang0.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_nol();
				return false;
			}
		});
		gendang1.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_satu();
				return false;
			}
		});
		gendang2.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_dua();
				return false;
			}
		});
		gendang3.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_tiga();
				return false;
			}
		});
		gendang4.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_empat();
				return false;
			}
		});
		gendang5.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_lima();
				return false;
			}
		});
		gendang6.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_enam();
				return false;
			}
		});
		gendang7.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_tujuh();
				return false;
			}
		});
		gendang8.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_delapan();
				return false;
			}
		});
		gendang9.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_sembilan();
				return false;
			}
		});
		gendang10.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_sepuluh();
				return false;
			}
		});
		gendang11.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				gendang_sebelas();
				return false;
			}
		});


		// The banner request marks the emulator as a test device; initialization must already have
		// bound mAdView.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}
		});
		// Creates the interstitial and starts loading it; onBackPressed checks this ad.
		iklan();

	}

	AdView mAdView;
	InterstitialAd mInterstitialAd;
	AdRequest adRequest;
	@Override
	public void onPause(){
		// Pauses the banner before the superclass pause; the null check covers a layout without
		// the adView id.
		if(mAdView!=null){ mAdView.pause();
		} super.onPause(); }

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if(mAdView!=null){
			mAdView.resume();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		// Destroys the banner and releases the samples before the superclass teardown so neither
		// outlives the activity.
		if(mAdView!=null){
			mAdView.destroy();
		}
		if(soundPool!=null){
			soundPool.release();
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		// When the interstitial has loaded, back shows it and the activity finishes only once the
		// ad is closed; otherwise back behaves as usual. mInterstitialAd is set by iklan during
		// onCreate.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					finish();

				}
			});
		} else {
			super.onBackPressed();
		}
	}
	/**
	 * Builds the interstitial with its ad unit ID and loads it with a fresh request that has no
	 * test-device setting; the local adRequest hides the field of the same name.
	 */
	private void iklan() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Must run before onCreate attaches listeners or loads the banner, since both use these
	 * fields.
	 */
	void initialization(){
		mAdView = findViewById(R.id.adView);
		gendang0 = findViewById(R.id.gendang1);
		gendang1 = findViewById(R.id.gendang2);
		gendang2 = findViewById(R.id.gendang3);
		gendang3 = findViewById(R.id.gendang4);
		gendang4 = findViewById(R.id.gendang5);
		gendang5 = findViewById(R.id.gendang6);
		gendang6 = findViewById(R.id.gendang7);
		gendang7 = findViewById(R.id.gendang8);
		gendang8 = findViewById(R.id.gendang9);
		gendang9 = findViewById(R.id.gendang10);
		gendang10 = findViewById(R.id.gendang11);
		gendang11 = findViewById(R.id.gendang12);
	}

	void sound(){
		audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		// The float cast before dividing keeps the fraction; integer division would give 0 for any
		// level below the maximum.
		volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		this.setVolumeControlStream(streamType);
		// SoundPool.Builder and AudioAttributes exist from API 21; older devices use the
		// constructor with the music stream and source quality 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes audioAttrib = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
			SoundPool.Builder builder= new SoundPool.Builder();
			builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);
			this.soundPool = builder.build();}
		else {
			this.soundPool= new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);}

		// Registered before the first load call, so no completion can occur without a listener.
		this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
				loaded = true;}});
		// Every sample gets priority 1; load returns an ID at once while decoding continues in the
		// background, hence the loaded flag.
		this.sound1 = this.soundPool.load(this, R.raw.machine_dut, 1);
		this.sound2 = this.soundPool.load(this, R.raw.machine_phee, 1);
		this.sound3 = this.soundPool.load(this, R.raw.machine_plak, 1);
		this.sound4 = this.soundPool.load(this, R.raw.machine_tak_tung, 1);
		this.sound5 = this.soundPool.load(this, R.raw.machine_tang, 1);
		this.sound6 = this.soundPool.load(this, R.raw.machine_tong, 1);
		this.sound7 = this.soundPool.load(this, R.raw.machine_tung_3, 1);
		this.sound8 = this.soundPool.load(this, R.raw.sound1, 1);
		this.sound9 = this.soundPool.load(this, R.raw.sound2, 1);
		this.sound10 = this.soundPool.load(this, R.raw.sound6, 1);
		this.sound11 = this.soundPool.load(this, R.raw.sound4, 1);
		this.sound12 = this.soundPool.load(this, R.raw.sound5, 1);
	}

	/**
	 * Each gendang_ method checks loaded, runs the button animation on its own view, then plays
	 * one sample at volume on both channels with priority 1, no loop (0) and normal rate 1f.
	 */
	public void gendang_nol(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang0.startAnimation(mAnimation);
			this.soundPool.play(this.sound1, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_satu(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang1.startAnimation(mAnimation);
			// Plays sound6, not sound2; the drum-to-sample mapping is set only here and in the
			// sibling methods.
			this.soundPool.play(this.sound6, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_dua(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang2.startAnimation(mAnimation);
			this.soundPool.play(this.sound3, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_tiga(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang3.startAnimation(mAnimation);
			this.soundPool.play(this.sound2, volume, volume,1, 0, 1f);
		}
	}
	public void gendang_empat(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang4.startAnimation(mAnimation);
			this.soundPool.play(this.sound4, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_lima(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang5.startAnimation(mAnimation);
			this.soundPool.play(this.sound7, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_enam(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang6.startAnimation(mAnimation);
			this.soundPool.play(this.sound5, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_tujuh(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang7.startAnimation(mAnimation);
			// From here on, the later drums play sound8 to sound12 in index order.
			this.soundPool.play(this.sound8, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_delapan(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang8.startAnimation(mAnimation);
			this.soundPool.play(this.sound9, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_sembilan(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang9.startAnimation(mAnimation);
			this.soundPool.play(this.sound10, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_sepuluh(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang10.startAnimation(mAnimation);
			this.soundPool.play(this.sound11, volume, volume, 1,0, 1f);
		}
	}
	public void gendang_sebelas(){
		if (this.loaded){
			Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
			gendang11.startAnimation(mAnimation);
			this.soundPool.play(this.sound12, volume, volume, 1,0, 1f);
		}
	}
}
