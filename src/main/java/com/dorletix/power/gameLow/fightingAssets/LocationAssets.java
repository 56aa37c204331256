/*
 * Holds a location's texture and its animation as two public fields, with no loading or behaviour
 * of its own.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;

public class LocationAssets
{
    public Texture locationTexture;
    public Animation locationAnimation;
}
