/*
 * Title screen: the play button opens the game and the sound button flips the sound preference. It
 * plays the maintitle track once, not looped. When the track ends, FristscreenReleaseListener
 * releases it and sets music to null, so onStart, onStop and onDestroy skip it from then on.
 */
package ir.co.norveren.f32hdatari;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageButton;

public class fristscreen extends Activity {
	MediaPlayer music;
	private int musicRes;
	/**
	 * Package-visible because SoundToggleListener reads and writes sound through it.
	 */
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fristscreen);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Button btnplay  = findViewById(R.id.Playgame);
		btnplay.setOnClickListener(new PlayClickListener(this));
		//start the background music
		musicRes = getResources().getIdentifier("maintitle", "raw",getPackageName());        
		music = MediaPlayer.create(this, musicRes);
		// After the track ends, music becomes null and the lifecycle methods below leave it alone.
		music.setOnCompletionListener(new FristscreenReleaseListener(this));
        if (prefs.getBoolean("sound", true)){
        	music.start();
        } else {
        	// Started and then paused, so the sound toggle can later start it from a valid paused
        	// state.
        	music.start();
        	music.pause();
        }
        ImageButton btnSound = findViewById(R.id.sound);
        btnSound.setOnClickListener(new SoundToggleListener(this));
	}

	

	/**
	 * Resumes the track on every return here unless sound is off or it has played out.
	 */
	@Override
	protected void onStart() {
		if (music != null && prefs.getBoolean("sound", true)) {
			music.start();
		} else if (music != null) {
			music.pause();
		}
		super.onStart();
	}



	@Override
	protected void onStop() {
		//Pause the music
		if (music != null) {
			music.pause();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Guarded because the completion listener may already have released it and set it to null.
		if (music != null) {
			music.release();
		}
		super.onDestroy();
	}
}
