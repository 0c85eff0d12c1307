/*
 * Game activity: records the display size into the app statics and plays the looping mainscreen
 * track. The sound preference is honoured in onCreate and onStart, the track is paused in onStop
 * and released in onDestroy.
 */
package ir.co.norveren.f32hdatari;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;

public class MainActivity extends Activity {
	MediaPlayer music;
	private int musicRes;
	private SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Display display = getWindowManager().getDefaultDisplay();
	    // Stored statically for Enemy and mainsence, which size and place sprites from
	    // app.screenWidth and app.screenHeight.
	    app.screenWidth = display.getWidth();
	    app.screenHeight = display.getHeight();
		musicRes = getResources().getIdentifier("mainscreen", "raw",getPackageName());        
		music = MediaPlayer.create(this, musicRes);
		// A looping player does not report completion, so the release listener below is not
		// reached while looping stays on.
		music.setLooping(true);
		music.setOnCompletionListener(new MainActivityReleaseListener(this));
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("sound", true)){
        	music.start();
        } else {
        	// Started and then paused, so that later start and pause calls in onStart act on a
        	// prepared, paused player.
        	music.start();
        	music.pause();
        }
	}

	
	@Override
	protected void onStart() {
		//start the background music
		if (prefs.getBoolean("sound", true)){
        	music.start();
        } else {
        	music.pause();
        }
		super.onStart();
	}


	@Override
	protected void onStop() {
		if(music != null){
			music.pause();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		music.release();
		super.onDestroy();
	}
}
