package com.lantevik.pandainjungle;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Plays frame animations from the atlas data/&lt;name&gt;.txt: the frames of an animation are the
 * atlas regions carrying its name, in index order. The first animation plays once, then the next
 * one plays, once or looping.
 */
public class SpineAnimation {

	public static final float FRAME_TIME = 0.1f;

	private TextureAtlas atlas;
	private String first, next, current;
	private boolean flipX, loop, playingNext;
	private Animation animation;
	private float stateTime, x, y, rotation;

	public SpineAnimation(String name, float x, float y, boolean flipX, String first, String next, boolean loop) {
		atlas = RunnerAssets.manager.get("data/" + name + ".txt", TextureAtlas.class);
		this.x = x;
		this.y = y;
		this.flipX = flipX;
		this.first = first;
		this.next = next;
		this.loop = loop;
		play(first);
	}

	private void play(String animationName) {
		current = animationName;
		animation = new Animation(FRAME_TIME, atlas.findRegions(animationName));
		stateTime = 0;
	}

	public void update(float delta, float x, float y, float rotation) {
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		stateTime += delta;
		if (!playingNext && animation.isAnimationFinished(stateTime)) {
			playingNext = true;
			play(next);
		}
	}

	/** The frame is drawn with its bottom centre at (x, y), mirrored when flipX. */
	public void draw(SpriteBatch batch) {
		TextureRegion frame = animation.getKeyFrame(stateTime, playingNext && loop);
		float width = frame.getRegionWidth(), height = frame.getRegionHeight();
		batch.draw(frame, x - width / 2, y, width / 2, 0, width, height, flipX ? -1 : 1, 1, rotation);
	}

	/** True once the named animation has played to its end; a looping one never ends. */
	public boolean isAnimationFinished(String animationName) {
		if (!playingNext)
			return false;
		if (animationName.equals(current))
			return !loop && animation.isAnimationFinished(stateTime);
		return animationName.equals(first);
	}
}
