/*
 * Supplies an animated background for one match location. The constructor loads one sheet with
 * GL_LINEAR filtering, and idle() slices it into 480 by 320 frames, building a new Animation on
 * every call.
 */
package com.dorletix.power.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

public class LocationDragonDen extends MatchLocationAssets {

    public LocationDragonDen(GLGame glGame) {
        super(glGame);
        this.glGame = glGame;
        this.locationTexture = new Texture(glGame, "location_dragon_den.png", GL10.GL_LINEAR);
    }

    @Override
    public Texture Texture() {
        return locationTexture;
    }

    @Override
    public Animation idle() {
        // Eight frames in a four-by-two grid: x runs 0 to 1440 in steps of 480 on rows y 0 and
        // 320, which needs a sheet of at least 1920 by 640.
        return new Animation(0.1f,
                new TextureRegion(locationTexture, 0,0,480, 320),
                new TextureRegion(locationTexture, 480,0,480, 320),
                new TextureRegion(locationTexture, 960,0,480, 320),
                new TextureRegion(locationTexture, 1440,0,480, 320),
                new TextureRegion(locationTexture, 0,320,480, 320),
                new TextureRegion(locationTexture, 480,320,480, 320),
                new TextureRegion(locationTexture, 960,320,480, 320),
                new TextureRegion(locationTexture, 1440,320,480, 320));
    }
}
