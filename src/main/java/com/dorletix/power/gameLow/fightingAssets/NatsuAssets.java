/*
 * Supplies the sprite frames and animations for one fighter by cutting rectangles out of a single
 * sprite sheet that the constructor loads once. The sheet is a grid of 64-pixel cells. Frames
 * mostly follow one another left to right and row after row, so one clip's last frame usually ends
 * where the next clip's first frame begins. Wider frames of 96 or 128 pixels shift the frames
 * after them by half or whole cells. Each getter builds new TextureRegion and Animation objects on
 * every call. Slots with no art return null, as do all three sound getters.
 */
package com.dorletix.power.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.dorletix.power.framework.Sound;
import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

/**
 * The sheet must be at least 16 cells (1024 pixels) wide, since attack4's 128-wide frame at 896
 * reaches 1024. It needs seven rows, because teleport2 and playerImage sit in row 6.
 */
public class NatsuAssets extends FightingAssets {
    
    /**
     * Loads natsu.png through the protected constructor.
     */
    public NatsuAssets(GLGame glGame) {
        this(glGame, "natsu.png");
    }

    /**
     * Protected so a subclass can pass another file name and reuse every frame coordinate below,
     * which works only if that file has this exact layout.
     */
    protected NatsuAssets(GLGame glGame, String fileName) {
        super(glGame);
        // Neither glGame nor playerSprite is declared in this class, so both are inherited fields.
        this.glGame = glGame;
        // Every region below is cut from playerSprite, so this must be set before any getter runs.
        // GL_NEAREST is OpenGL's nearest-neighbour filter constant.
        playerSprite = new Texture(glGame , fileName , GL10.GL_NEAREST);
    }

    @Override
    public Texture Texture() {
        // Returns the one texture loaded in the constructor, the same object on every call, unlike
        // the getters below.
        return playerSprite;
    }

    @Override
    public TextureRegion playerImage() {
        // x 320 and y 384 are column 5 of row 6, the cell right after teleport2.
        return new TextureRegion(playerSprite , 320 , 384, 64,64);
    }
    
    //idle
    @Override
    public Animation idle() {
        // Four frames from columns 0 to 3 of row 0, written as column*64 and row*64 so each region
        // lines up with a grid cell.
        return new Animation(0.1F,
                new TextureRegion(playerSprite , 0 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 1 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 2 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 3 * 64 , 0 * 64, 64,64));
    }
    
    //move
    @Override
    public Animation moveRight() {
        // Seven frames continue row 0 from column 4 to column 10. Only a right-facing clip is
        // built here.
        return new Animation(0.1F,
                new TextureRegion(playerSprite , 4 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 5 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 6 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 7 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 8 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 9 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 10 * 64 , 0 * 64, 64,64));
    }
    
    @Override
    public TextureRegion teleport2(){
        // Column 4 of row 6 starts exactly where the ultimate attack's last frame ends (x 128 plus
        // width 128 is 256).
        return new TextureRegion(playerSprite , 4 * 64 , 6 * 64, 64,64);
    }
    
    //attack1
    @Override
    public Animation attack1() {
        // Uses 0.06 as the Animation's first argument, smaller than idle's 0.1. Its columns 11 to
        // 13 leave columns 14 and 15 of row 0 for attack2.
        return new Animation(0.06F,
                new TextureRegion(playerSprite , 11 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 12 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 13 * 64 , 0 * 64,64,64));
    }
    
    //attack2
    @Override
    public Animation attack2() {
        // Wraps across rows: columns 14 and 15 end row 0 at x 1024, so the last two frames come
        // from columns 0 and 1 of row 1.
        return new Animation(0.06F,
                new TextureRegion(playerSprite , 14 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 15 * 64 , 0 * 64, 64,64),
                new TextureRegion(playerSprite , 0 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 1 * 64 , 1 * 64, 64,64));
    }
    
    //attack3
    @Override
    public Animation attack3() {
        return new Animation(0.06F,
                new TextureRegion(playerSprite , 2 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 3 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 4 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 5 * 64 , 1 * 64, 64,64));
    }
    
    //attack4
    @Override
    public Animation attack4() {
        // Mixed widths force pixel offsets. Column 10 ends at 704, two 96-wide frames span 704 to
        // 896, and a 128-wide frame spans 896 to 1024. Row 2 then holds 0 to 128 and a 96-wide
        // frame from 128 to 224, which is why the last two frames start at 3*64+32 and 4*64+32.
        return new Animation(0.06F,
                new TextureRegion(playerSprite , 6 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 7 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 8 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 9 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 10 * 64 , 1 * 64, 64,64),
                new TextureRegion(playerSprite , 704 , 1 * 64, 96,64),
                new TextureRegion(playerSprite , 800 , 1 * 64, 96,64),
                new TextureRegion(playerSprite , 14 * 64 , 1 * 64, 128,64),
                new TextureRegion(playerSprite , 0 * 64 , 2 * 64, 128,64),
                new TextureRegion(playerSprite , 2 * 64 , 2 * 64, 96,64),
                new TextureRegion(playerSprite , 3 * 64 + 32 , 2 * 64, 64,64),
                new TextureRegion(playerSprite , 4 * 64 + 32 , 2 * 64, 64,64));
    }
    
    //attack5
    @Override
    public Animation attack5() {
        // Continues row 2 on the half-cell offset. 9*64+32 plus 64 ends at 672, which equals 7*96,
        // so the next starts are written as multiples of 96 (672, 768, 864). The 128-wide frame at
        // 864 ends at 992, and row 3 then packs 0, 128 and a 96-wide frame ending at 352.
        return new Animation(0.06F,
                new TextureRegion(playerSprite , 5 * 64 + 32 , 2 * 64, 64,64),
                new TextureRegion(playerSprite , 6 * 64 + 32 , 2 * 64, 64,64),
                new TextureRegion(playerSprite , 7 * 64 + 32 , 2 * 64, 64,64),
                new TextureRegion(playerSprite , 8 * 64 + 32, 2 * 64, 64,64),
                new TextureRegion(playerSprite , 9 * 64 + 32 , 2 * 64, 64,64),
                new TextureRegion(playerSprite , 7 * 96 , 2 * 64 , 96 , 64),
                new TextureRegion(playerSprite , 8 * 96 , 2 * 64 , 96 , 64),
                new TextureRegion(playerSprite , 9 * 96 , 2 * 64 , 128 , 64),
                new TextureRegion(playerSprite , 0 * 64 , 3 * 64 , 128 , 64),
                new TextureRegion(playerSprite , 2 * 64 , 3 * 64 , 128 , 64),
                new TextureRegion(playerSprite , 4 * 64 , 3 * 64 , 96 , 64));
    }
    
    //charge
    @Override
    public Animation charge() {
         // Three frames at columns 1 to 3 of row 4, right after guard's second frame, with the
         // largest first argument in this class, 0.2.
         return new Animation(0.2F,
                new TextureRegion(playerSprite , 1 * 64 , 4 * 64, 64,64),
                new TextureRegion(playerSprite , 2 * 64 , 4 * 64, 64,64),
                new TextureRegion(playerSprite , 3 * 64 , 4 * 64, 64, 64));
    }
    
    //guard
    @Override
    public Animation guard() {
        // The first frame sits at 928, where rebound's last frame (13*64+32, width 64) ends, and
        // fills to 992. The second frame is the first cell of row 4.
        return new Animation(0.08F,
                new TextureRegion(playerSprite , 14 * 64 + 32 , 3 * 64, 64,64),
                new TextureRegion(playerSprite , 0 * 64 , 4 * 64, 64,64));
    }
    
    //guardBroken
    @Override
    public TextureRegion guardBroken() {
        // Returns null, so callers must check for null before drawing this slot.
        return null;
    }
    
    //hit1
    @Override
    public TextureRegion hit1() {
         // Hit frames keep the 32-pixel offset left by attack5's 96-wide frame ending at 352.
         // hit1, hit2, hit3, hitFly, hitFall and hitGrounded run at 352, 416, 480, 544, 608 and
         // 672.
         return new TextureRegion(playerSprite , 5 * 64 + 32 , 3 * 64, 64,64);
    }
    
    //hit2
    @Override
    public TextureRegion hit2() {
        return new TextureRegion(playerSprite , 6 * 64 + 32 , 3 * 64, 64,64);
    }

    //hit3
    @Override
    public TextureRegion hit3() {
        return new TextureRegion(playerSprite , 7 * 64 + 32 , 3 * 64, 64,64);
    }

    //hit4
    @Override
    public TextureRegion hit4() {
        // Null like guardBroken: only hit1 to hit3 of the numbered hit slots get regions.
        return null;
    }

    //hitFly
    @Override
    public TextureRegion hitFly() {
        return new TextureRegion(playerSprite , 8 * 64 + 32 , 3 * 64 , 64 , 64);
    }

    //hitFall
    @Override
    public TextureRegion hitFall() {
        return new TextureRegion(playerSprite , 9 * 64 + 32 , 3 * 64 , 64 , 64);
    }

    //grounded
    @Override
    public TextureRegion hitGrounded() {
        return new TextureRegion(playerSprite , 10 * 64 + 32 , 3 * 64 , 64 , 64);
    }
    
    //rebound
    @Override
    public Animation rebound() {
         // Three frames at 736, 800 and 864 on row 3, straight after hitGrounded. The last one
         // ends at 928, where guard begins.
         return new Animation(0.12F,
                new TextureRegion(playerSprite , 11 * 64 + 32 , 3 * 64 , 64 , 64),
                new TextureRegion(playerSprite , 12 * 64 + 32 , 3 * 64 , 64 , 64),
                new TextureRegion(playerSprite , 13 * 64 + 32 , 3 * 64, 64,64));
    }
    
    //SuperAttack
    @Override
    public Animation superAttack() {
        // Starts at column 4 of row 4, after charge. Three 128-wide frames step two columns each
        // (7, 9, 11), then a 96-wide frame from 832 to 928 leaves the final frame at 14*64+32.
        return new Animation(0.08F,
                new TextureRegion(playerSprite , 4 * 64 , 4 * 64, 64,64),
                new TextureRegion(playerSprite , 5 * 64 , 4 * 64, 64,64),
                new TextureRegion(playerSprite , 6 * 64 , 4 * 64, 64,64),
                new TextureRegion(playerSprite , 7 * 64 , 4 * 64, 128,64),
                new TextureRegion(playerSprite , 9 * 64 , 4 * 64, 128,64),
                new TextureRegion(playerSprite , 11 * 64 , 4 * 64, 128,64),
                new TextureRegion(playerSprite , 13 * 64 , 4 * 64, 96,64),
                new TextureRegion(playerSprite , 14 * 64 + 32 , 4 * 64, 64,64));
    }
    
    //SuperProjectile
    @Override
         public TextureRegion superProjectile1() {
        // All three super projectile slots return null.
        return null;
    }

    @Override
    public TextureRegion superProjectile2() {
        return null;
    }

    @Override
    public TextureRegion superProjectile3() {
        return null;
    }
    
    //ultimateAttack
    @Override
    public Animation ultimateAttack() {
        // Eleven frames: two 64-wide cells, then seven 128-wide frames every two columns of row 5
        // (starts 128 to 896, the last ending at 1024), and two more on row 6 ending at 256.
        return new Animation(0.08F,
                new TextureRegion(playerSprite , 0 * 64 , 5 * 64, 64,64),
                new TextureRegion(playerSprite , 1 * 64 , 5 * 64, 64,64),
                new TextureRegion(playerSprite , 2 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 4 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 6 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 8 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 10 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 12 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 14 * 64 , 5 * 64, 128,64),
                new TextureRegion(playerSprite , 0 * 64 , 6 * 64, 128,64),
                new TextureRegion(playerSprite , 2 * 64 , 6 * 64, 128,64));
    }
    
    //ultimateProjectile
    @Override
    public Animation ultimateProjectile1() {
        // All four ultimate projectile animations are null here.
        return null;
    }

    @Override
    public Animation ultimateProjectile2() {
        return null;
    }

    @Override
    public Animation ultimateProjectile3() {
        return null;
    }

    @Override
    public Animation ultimateProjectile4() {
        return null;
    }

    //Sound
    @Override
    public Sound chaticPoint(){
        // All three sound getters return null, so no audio comes with these assets.
        return null;
    }
    
    @Override
    public Sound chargeIntro(){
        return null;
    }
    
    @Override
    public Sound chargeLoop(){
        return null;
    }
    
}
