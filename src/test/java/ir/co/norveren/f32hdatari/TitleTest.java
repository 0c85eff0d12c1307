package ir.co.norveren.f32hdatari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class TitleTest extends GameCase {

	static void soundOff() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("sound", false).commit();
	}

	static State state(android.media.MediaPlayer music) {
		return shadowOf(music).getState();
	}

	@Test
	public void titleScreenPlaysItsTrackOnceAndFollowsTheSoundSetting() throws Exception {
		ActivityController<?> controller = Start.launch();
		fristscreen title = (fristscreen) controller.get();
		assertTrue(title.findViewById(R.id.Playgame).isShown());
		assertTrue(title.findViewById(R.id.sound).isShown());
		assertEquals(State.STARTED, state(title.music));
		controller.pause().stop();
		assertEquals(State.PAUSED, state(title.music));
		soundOff();
		controller.restart();
		assertEquals(State.PAUSED, state(title.music));
		PreferenceManager.getDefaultSharedPreferences(title).edit().putBoolean("sound", true).commit();
		controller.stop().restart();
		assertEquals(State.STARTED, state(title.music));
		assertFalse(title.music.isLooping());
		MediaPlayer music = title.music;
		shadowOf(music).setInvalidStateBehavior(InvalidStateBehavior.EMULATE); // as a phone's player
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(State.END, state(music));
		// Once the track has ended and been released, the screen's buttons and stops leave it be.
		title.findViewById(R.id.sound).performClick();
		title.findViewById(R.id.sound).performClick();
		controller.pause().stop().restart();
		controller.pause().stop().destroy();
	}

	@Test
	public void titleTrackIsStartedAndPausedWhenSoundIsOff() throws Exception {
		soundOff();
		fristscreen title = (fristscreen) Start.launch().get();
		assertEquals(State.PAUSED, state(title.music));
	}

	@Test
	public void soundButtonFlipsTheSettingAndTheTrack() throws Exception {
		fristscreen title = (fristscreen) Start.launch().get();
		title.findViewById(R.id.sound).performClick();
		assertFalse(title.prefs.getBoolean("sound", true));
		assertEquals(State.PAUSED, state(title.music));
		title.findViewById(R.id.sound).performClick();
		assertTrue(title.prefs.getBoolean("sound", false));
		assertEquals(State.STARTED, state(title.music));
	}

	@Test
	public void playOpensTheGameOverTheTitleScreen() throws Exception {
		play();
		assertFalse(title.isFinishing());
		assertEquals(320, app.screenWidth);
		assertEquals(470, app.screenHeight);
		assertTrue(main.music.isLooping());
		assertEquals(State.STARTED, state(main.music));
	}

	@Test
	public void gameTrackIsPausedWhenSoundIsOffAndFollowsItOnReturn() throws Exception {
		soundOff();
		play();
		ActivityController<MainActivity> controller = mainController;
		assertEquals(State.PAUSED, state(main.music));
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("sound", true).commit();
		controller.pause().stop().restart();
		assertEquals(State.STARTED, state(main.music));
		controller.pause().stop();
		assertEquals(State.PAUSED, state(main.music));
		controller.destroy();
		assertEquals(State.END, state(main.music));
	}
}
