/*
 * Supplies an animated background for one match location. The constructor loads one sheet with
 * GL_LINEAR filtering, which blends neighbouring texels when the image is scaled, and idle() cuts
 * it into 480 by 320 frames. Each idle() call builds a new Animation and new regions over the same
 * texture.
 */
package com.dorletix.power.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

public class LocationAbandonedPlace extends MatchLocationAssets {

    public LocationAbandonedPlace(GLGame glGame)
    {
        super(glGame);
        this.glGame = glGame;
        this.locationTexture = new Texture(glGame, "location_abandoned_place.png", GL10.GL_LINEAR);
    }

    @Override
    public Texture Texture() {
        return locationTexture;
    }

    @Override
    public Animation idle()
    {
        // Twelve frames in a four-by-three grid, read row by row: x steps 0, 480, 960, 1440 and y
        // steps 0, 320, 640, so the sheet must span at least 1920 by 960 pixels.
        return new Animation(0.1f,
                new TextureRegion(locationTexture, 0,0,480, 320),
                new TextureRegion(locationTexture, 480,0,480, 320),
                new TextureRegion(locationTexture, 960,0,480, 320),
                new TextureRegion(locationTexture, 1440,0,480, 320),
                new TextureRegion(locationTexture, 0,320,480, 320),
                new TextureRegion(locationTexture, 480,320,480, 320),
                new TextureRegion(locationTexture, 960,320,480, 320),
                new TextureRegion(locationTexture, 1440,320,480, 320),
                new TextureRegion(locationTexture, 0,640,480, 320),
                new TextureRegion(locationTexture, 480,640,480, 320),
                new TextureRegion(locationTexture, 960,640,480, 320),
                new TextureRegion(locationTexture, 1440,640,480, 320));
    }
}
