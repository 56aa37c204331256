/*
 * Game entry point that starts on the intro screen and reloads assets each time the GL surface is
 * created again. The first creation loads settings and intro assets. Later creations pick assets
 * by CurrentScreen: 0 reloads intro assets, 1 intro and character-select assets, 2 match assets,
 * and other values reload nothing. Pausing also pauses the intro music when sound is enabled.
 */
package com.dorletix.power.gameLow;

import com.dorletix.power.framework.Screen;
import com.dorletix.power.framework.impl.GLGame;
import com.dorletix.power.gameLow.fightingAssets.MatchAssets;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AnimeWar extends GLGame {
	boolean firstTimeCreate = true;
	GLGame glGame;
	
	public AnimeWar(){
		glGame = this;
	}
	@Override
	public Screen getStartScreen() {
		return new IntroScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		if (firstTimeCreate) {
			Settings.load(glGame);
			IntroAssets.load(this);
			firstTimeCreate = false;
		} else {
			if(glGame.CurrentScreen ==0){
				IntroAssets.reload();
			}
			else if(glGame.CurrentScreen ==1){
				IntroAssets.reload();
				CharacterSelectAssets.reload();
			}
			else if(glGame.CurrentScreen ==2){
				MatchAssets.reload();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(Settings.soundEnabled)
			IntroAssets.music.pause();
	}
}
