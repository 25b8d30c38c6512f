/*
 * An activity that shows a banner ad and a list of track titles; tapping a row streams the
 * matching track URL through one shared MediaPlayer. The titles and URLs are parallel arrays
 * paired by index, eleven entries each. An interstitial ad is loaded at start, loaded again each
 * time it closes, and shown on list taps, button presses and the more-apps image. The play, pause
 * and stop buttons get no listeners until the first song is picked, and each pick replaces them.
 * The player is released in onDestroy.
 */
package com.rentanor.ansadlaks;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or those lookups return null.
		setContentView(R.layout.activity_main);
// Look up the AdView as a resource and load a request.
		com.google.android.gms.ads.AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

// Create the interstitial.
		interstitial = new InterstitialAd(this);
		// The ad unit id is set before the first loadAd call, which follows below.
		interstitial.setAdUnitId(getResources().getString(R.string.Interstitial_ad_unit_id));

// Begin loading your interstitial.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Loading again after each close means the next show call has a fresh ad ready.
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();


		play = findViewById(R.id.play);
		pause = findViewById(R.id.pause);
		stop = findViewById(R.id.stop);
		imgmore=findViewById(R.id.imgmore);

		imgmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens a store listing in an external app, then shows the interstitial over this
				// activity.
				Intent in=new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio+Apps"));
				startActivity(in);
				interstitial.show();
			}
		});
		// This one player instance serves every song; playSong resets and reuses it rather than
		// creating a new one.
		mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

		mainList = findViewById(R.id.listView1);
		// Rows appear in listContent order, so a row's position is also its index into url.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,listContent);
		mainList.setAdapter(adapter);
		mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int which, long id) {

				// which is the row position; tapping the third row passes 2, so url[2] is
				// streamed.
				playSong(which);
				interstitial.show();
			}
		});


	}

	/**
	 * Builds a new request for each load; it is called once from onCreate and again after every
	 * close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}
	/**
	 * Switches the shared player to url[which] and starts it once it is ready, then rebinds the
	 * three buttons so they act on this song. Each failing step only prints its exception, and the
	 * method carries on to the next one.
	 */
	public void playSong(final int which) {
		// Reset returns the player to idle whatever state the last song left it in, since
		// setDataSource accepts a new source only from idle.
		mp.reset();
		try {
			mp.setDataSource(url[which]);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// prepareAsync buffers the stream off the UI thread, so a slow network does not freeze it.
			mp.prepareAsync();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Starts only once the stream is prepared, so a source that failed to open is never started.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer player) {
				player.start();
			}
		});
		// These listeners are replaced on every call, so the stop handler always captures the
		// index of the song chosen last.
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Uses the guarded helper, so the ad shows only when one has finished loading.
				displayInterstitial();
				mp.start();

			}
		});
		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				displayInterstitial();
				mp.pause();
			}
		});
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				displayInterstitial();
				// After stop the player must be prepared again before start works, which is why
				// the remaining steps repeat playSong without reset, and without starting it.
				mp.stop();
				mp.setOnPreparedListener(null);
				try {
					mp.setDataSource(url[which]);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					// Unlike prepareAsync in playSong, prepare is synchronous, so this click
					// handler waits until the source is ready.
					mp.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Release frees the player's resources; mp must not be used after this point.
		mp.release();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	public void displayInterstitial() {
		// Shows the ad only once it has loaded, so nothing happens while a request is still
		// pending.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	private InterstitialAd interstitial;

	private AudioManager audio;
	/**
	 * These buttons are bound in playSong, not in onCreate.
	 */
	private Button play, pause, stop;
	private MediaPlayer mp;
	ImageView imgmore;
	private ListView mainList;
	/**
	 * Titles shown in the list; entry i is the title for url[i], so both arrays must keep the same
	 * length and order.
	 */
	private final String[] listContent = { "\u0647\u064a \u0647\u0627\u0644\u0643\u0629",
			"\u0647\u0627\u062a\u064a \u0633\u0644\u0627\u062d\u064a \u0628\u0627 \u0627\u0628\u0646\u0629 \u0627\u0644\u0639\u0645 \u0647\u0627\u062a\u064a",
			"\u0644\u0637\ufffd? \u0646\u0627\u062f\u0627\u0634 \u064a\u0627\u0645\u064a\u062c \u0627\u0646\u0632\u0644\u064a",
			"\u064a\u0627\u062c\u0646\u0648\u062f \u0627\u0644\u0644\u0647 \u064a\u0627\u0643\u0644 \ufffd?\u0627\u0631\u0633",
			"\u0635\u0631\u062e\u062a\u064a \u0635\u0631\u062e\u062a\u064a",
			"\u0645\u0646 \u0635\u0645\u064a\u0645 \u0627\u0644\u062b\u0642\u0629",
			"\ufffd?\u0640\u0640\u0640\u0640\u0631\u062d\u0646\u0640\u0627 \u0632\u0627\u062f \u0646\u0640\u0640\u0640\u0648\u0631\u0629",
			"\u0623\u0639\u064a\u0627\u062f\u0646\u0627 \ufffd?\u0648\u0642 \u0638\u0647\u0631 \u0627\u0644\u062e\u064a\u0644",
			"\u0639\u0640\u064a\u0640\u062f \u0627\u0644\u0640\u0646\u0640\u0634\u0640\u0627\u0645\u0640\u0640\u0627",
			"\u0627\u0642\u0640\u0640\u062f\u0633 \u0627\u0644\u0623\u0639\u0640\u064a\u0640\u0640\u0627\u062f",
			"\u0647\u064a\u0647\u0627\u062a \u0627\u0644\u0645\u0630\u0644\u0629" };

	private Thread thread;


	/**
	 * Stream addresses indexed by list position; playSong and the stop handler both read
	 * url[which].
	 */
	private final String[] url={
			"https://audio-files.example/resources/%D9%87%D9%8A%20%D9%87%D8%A7%D9%84%D9%83%D8%A9%20%D8%B1%D8%B4%D8%A7%D8%AF_%D8%A7%D9%84%D8%AE%D8%B2%D8%A7%D9%86.mp3",
			"https://audio-files.example/resources/%D9%87%D8%A7%D8%AA%D9%8A%20%D8%B3%D9%84%D8%A7%D8%AD%D9%8A%20%D8%A8%D8%A7%20%D8%A7%D8%A8%D9%86%D8%A9%20%D8%A7%D9%84%D8%B9%D9%85%20%D9%87%D8%A7%D8%AA%D9%8A%20%D9%87%D9%8A%D8%AB%D9%85%20%D8%A7%D9%84%D9%82%D8%AD%D9%88%D9%85.mp3",
			"https://audio-files.example/resources/%D8%B2%D8%A7%D9%85%D9%84%20%D9%84%D8%B7%D9%81%20%D9%86%D8%AF%D8%A7%D8%B4%20%D9%85%D8%AD%D9%85%D8%AF%20%D8%A7%D9%84%D9%82%D8%AD%D9%88%D9%85_0.mp3",
			"https://audio-files.example/resources/%D8%B2%D8%A7%D9%85%D9%84%20%D9%8A%D8%A7%20%D8%AC%D9%86%D9%88%D8%AF%20%D8%A7%D9%84%D9%84%D9%87%20%D9%85%D8%AD%D9%85%D8%AF%20%D8%A7%D9%84%D9%82%D8%AD%D9%88%D9%85.mp3",
			"https://audio-files.example/resources/%D8%B2%D8%A7%D9%85%D9%84%20%D8%B5%D8%B1%D8%AE%D8%AA%D9%8A%20%D8%B5%D8%B1%D8%AE%D8%AA%D9%8A%20%D8%B9%D8%A8%D8%AF%D8%A7%D9%84%D8%B3%D9%84%D8%A7%D9%85%20%D8%A7%D9%84%D9%85%D8%A4%D9%8A%D8%AF.mp3",
			"https://audio-files.example/resources/%D9%85%D9%86%20%D8%B5%D9%85%D9%8A%D9%85%20%D8%A7%D9%84%D8%AB%D9%82%D8%A9_0.mp3",
			"https://audio-files.example/resources/%D8%B2%D8%A7%D9%85%D9%84%20%D9%81%D9%80%D9%80%D9%80%D9%80%D8%B1%D8%AD%D9%86%D9%80%D8%A7%20%D8%B2%D8%A7%D8%AF%20%D9%86%D9%80%D9%80%D9%80%D9%88%D8%B1%20%D8%B1%D8%B4%D8%A7%D8%AF%20%D8%A7%D9%84%D8%AE%D8%B2%D8%A7%D9%86.mp3",
			"https://audio-files.example/resources/%D8%A3%D8%B9%D9%8A%D8%A7%D8%AF%D9%86%D8%A7%20%D9%81%D9%88%D9%82%20%D8%B8%D9%87%D8%B1%20%D8%A7%D9%84%D8%AE%D9%8A%D9%84.mp3",
			"https://audio-files.example/resources/%D8%B2%D8%A7%D9%85%D9%84%20%D8%B9%D9%8A%D8%AF%20%D8%A7%D9%84%D9%86%D8%B4%D8%A7%D9%85%D8%A7%20%D8%A7%D9%8A%D9%85%D9%86%20%D9%82%D8%A7%D8%B7%D9%87.mp3",
			"https://audio-files.example/resources/%D8%A7%D9%82%D8%AF%D8%B3%20%D8%A7%D9%84%D8%A7%D8%B9%D9%8A%D8%A7%D8%AF%20%D9%85%D8%AD%D9%85%D8%AF%20%D8%A7%D9%84%D9%82%D8%AD%D9%88%D9%85.mp3",
			"https://audio-files.example/resources/%D9%87%D9%8A%D9%87%D8%A7%D8%AA%20%D8%A7%D9%84%D9%85%D8%B0%D9%84%D9%87%20%D8%AD%D8%B3%D9%86%20%D8%A7%D9%84%D9%85%D8%A4%D9%8A%D8%AF.mp3"


	};


}
