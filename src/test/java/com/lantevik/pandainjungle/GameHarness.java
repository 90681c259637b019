package com.lantevik.pandainjungle;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.qihoo.stub.StandInServer;

/**
 * Test helper: starts the real activity under Robolectric and plays the GL thread's part
 * (surface, frames), with touches given in world coordinates of the 1024x512 surface.
 */
public class GameHarness {
	static final int WIDTH = 1024, HEIGHT = 512;
	public final ActivityController<RunPandaRunMainActivity> controller;
	public final RunPandaRunMainActivity activity;
	public final AndroidGraphics graphics;
	private final GL10 gl;

	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	private GameHarness() throws Exception {
		StandInServer.start();
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(RunPandaRunMainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> defaultValue(method.getReturnType()));
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** Builds the activity and creates the game, as the GL thread does on its first surface. */
	public static GameHarness start() throws Exception {
		return new GameHarness();
	}

	/** Starts the game and waits through the splash screen to the main menu. */
	public static GameHarness toMainMenu() throws Exception {
		GameHarness game = new GameHarness();
		if (!game.waitFor(MainMenuScreen.class, 20000)) throw new AssertionError("no main menu");
		return game;
	}

	/** The activity's onPause, with the frame that the GL thread draws while it waits. */
	public void pause() throws InterruptedException {
		AtomicBoolean paused = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!paused.get()) graphics.onDrawFrame(gl);
		});
		glThread.start();
		controller.pause();
		paused.set(true);
		glThread.join();
	}

	/** The activity's onResume; the game hears it in the next frame. */
	public void resume() {
		controller.resume();
		frame();
	}

	private static Object defaultValue(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		return null;
	}

	/** One frame, 20 ms after the last on Robolectric's clock, which gdx's timing reads. */
	public void frame() {
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		graphics.onDrawFrame(gl);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	/** Draws frames until the condition holds; false on time-out (real time). */
	public boolean frameUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			frame();
			if (condition.getAsBoolean()) return true;
			Thread.sleep(5);
		}
		return false;
	}

	public Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	/** Waits until the screen showing is of the given class. */
	public boolean waitFor(Class<? extends Screen> type, long timeoutMs) throws InterruptedException {
		return frameUntil(() -> type.isInstance(screen()), timeoutMs);
	}

	/** A tap at world (x, y), seen by the game in the next frame. */
	public void tap(float x, float y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, HEIGHT - y, 0));
		frame();
	}

	/**
	 * A tap on the middle of a hit rectangle, one frame later: a screen's camera takes its
	 * position in its first draw, so a touch in the frame before that lands elsewhere.
	 */
	public void tap(Rectangle r) {
		frame();
		tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** A touch on the middle of a hit rectangle, held for one frame (for isTouched). */
	public void press(Rectangle r) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		float x = r.x + r.width / 2, y = HEIGHT - r.y - r.height / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frame();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	/** The back key, held for one frame. */
	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}
}
