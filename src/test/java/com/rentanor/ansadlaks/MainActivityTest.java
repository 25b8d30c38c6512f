/*
 * Drives MainActivity through Robolectric and checks its song list, stream playback, control
 * buttons, link button, options menu and teardown. setUp builds and resumes the activity and makes
 * the shadow player report calls made in the wrong state, and each test then acts through the
 * shown helpers. The private fields mp, listContent and url are read by reflection, so these tests
 * rely on those names and types. Asynchronous player steps complete only when idle runs the main
 * looper.
 */
package com.rentanor.ansadlaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		// Gives every data source default media info, so the shadow player accepts any stream
		// address set on it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.listView1);
		// Calls in a state the player doesn't allow fail as on a device, instead of passing silently.
		player().setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
	}

	private <T> T field(String name) {
		return ReflectionHelpers.getField(activity, name);
	}

	/**
	 * Reads mp afresh on each call, so the shadow follows whichever player the activity holds
	 * right now.
	 */
	private ShadowMediaPlayer player() {
		return shadowOf((MediaPlayer) field("mp"));
	}

	private void tap(int position) {
		// Passes a null view and reuses the position as the row id.
		list.performItemClick(null, position, position);
	}

	private void idle() {
		// Runs queued main-thread work, such as the shadow player's prepare completion; until then
		// a tapped song stays PREPARING.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void listsTheElevenTitlesInOrder() {
		String[] titles = field("listContent");
		// Only the first eleven titles are compared, so a longer listContent array would fail the
		// loop when getItem goes past the adapter's end.
		assertEquals(11, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], list.getAdapter().getItem(i));
		}
	}

	@Test
	public void tappingASongPlaysItsStreamAndASecondTapSwitches() {
		String[] url = field("url");
		tap(2);
		assertEquals(DataSource.toDataSource(url[2]), player().getDataSource());
		assertEquals(State.PREPARING, player().getState());
		idle();
		assertEquals(State.STARTED, player().getState());
		tap(10);
		idle();
		assertEquals(DataSource.toDataSource(url[10]), player().getDataSource());
		assertEquals(State.STARTED, player().getState());
	}

	@Test
	public void aStreamThatFailsToOpenIsNotStarted() {
		String[] url = field("url");
		// Setting this stream's address now throws, so the player never leaves IDLE.
		ShadowMediaPlayer.addException(DataSource.toDataSource(url[4]), new IOException());
		tap(4);
		idle();
		assertEquals(State.IDLE, player().getState());
	}

	@Test
	public void buttonsDoNothingBeforeASongIsChosen() {
		click(R.id.play);
		click(R.id.pause);
		click(R.id.stop);
		// With state emulation on, any play, pause or stop call made here would be invalid, so
		// IDLE shows none was made.
		assertEquals(State.IDLE, player().getState());
	}

	@Test
	public void pausePlayAndStopControlTheChosenSong() {
		tap(0);
		idle();
		click(R.id.pause);
		assertEquals(State.PAUSED, player().getState());
		click(R.id.play);
		assertEquals(State.STARTED, player().getState());
		click(R.id.stop);
		idle();
		// Stopping then idling leaves the player PREPARED, so play resumes the same song without a
		// new tap.
		assertEquals(State.PREPARED, player().getState());
		click(R.id.play);
		assertEquals(State.STARTED, player().getState());
	}

	@Test
	public void moreAppsOpensTheStorePage() {
		click(R.id.imgmore);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio+Apps",
				intent.getDataString());
	}

	@Test
	public void optionsMenuComesFromTheMenuResource() {
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// The menu resource adds no items, yet the method still returns true.
		assertEquals(0, menu.size());
	}

	@Test
	public void leavingTheScreenReleasesThePlayer() {
		// The shadow is taken before teardown, so the check looks at the player the activity held
		// while it was alive.
		ShadowMediaPlayer shadow = player();
		controller.pause().stop().destroy();
		assertEquals(State.END, shadow.getState());
	}
}
