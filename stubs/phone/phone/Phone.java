package phone;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ui.menu.BaseScreen;
import com.uucun.fndxnjsb.AndroidLauncher;
import com.uucun.fndxnjsb.Assets;
import com.uucun.fndxnjsb.ButtonFactory;
import com.uucun.fndxnjsb.GameState;

/**
 * Stand-in phone: starts AndroidLauncher under Robolectric and does the GL thread's part, a frame
 * at a time, with taps and the back key given in screen pixels (y down) on an 800x480 surface.
 */
public class Phone {
	public final AndroidLauncher launcher;
	final AndroidGraphics graphics;
	final GL10 gl = StandInGL.create();
	int toasts;

	public Phone() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceChanged(gl, 800, 480);
		frames(1);
	}

	/** Runs n frames of 1/60 s each, the Android main looper first. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper(1000 / 60, TimeUnit.MILLISECONDS);
			graphics.onDrawFrame(gl);
		}
	}

	public void tap(int x, int y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		// Down and up go out at the same instant and point, so unlike a finger on a real phone
		// there is no hold or drag between them.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		frames(2);
	}

	public void back() {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	public Stage stage() throws ReflectiveOperationException {
		Field stage = BaseScreen.class.getDeclaredField("stage");
		stage.setAccessible(true);
		return (Stage) stage.get(((Game) Gdx.app.getApplicationListener()).getScreen());
	}

	/** The texture that dims the stage behind the topmost window, or null when none is shown. */
	public Texture backdrop() throws ReflectiveOperationException {
		Texture found = null;
		for (Actor actor : stage().getActors())
			if (actor instanceof Window)
				found = ((TextureRegionDrawable) ((Window) actor).getStyle().stageBackground).getRegion().getTexture();
		return found;
	}

	/**
	 * What the screen shows: a line for each visible picture (its region name) and text, with its
	 * screen bounds, then the coins, the music playing and any new toast.
	 */
	public String screen() throws ReflectiveOperationException {
		StringBuilder out = new StringBuilder();
		Stage stage = stage();
		for (Actor actor : stage.getActors())
			describe(stage, actor, out);
		out.append("coins: ").append(GameState.coins).append(", music: ")
				.append(Assets.menuMusic.isPlaying() ? "menu" : Assets.gameMusic.isPlaying() ? "game" : "off").append('\n');
		ShadowLooper.idleMainLooper();
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.toString();
	}

	void describe(Stage stage, Actor actor, StringBuilder out) {
		if (!actor.isVisible())
			return;
		String what = null;
		if (actor instanceof Image)
			what = name(((Image) actor).getDrawable());
		else if (actor instanceof Table)
			what = name(((Table) actor).getBackground());
		else if (actor instanceof Label && ((Label) actor).getStyle().fontColor.a > 0)
			what = '"' + ((Label) actor).getText().toString() + '"';
		if (what != null) {
			Vector2 corner = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(0, actor.getHeight())));
			out.append(what);
			if (actor.getParent() instanceof Button && ((Button) actor.getParent()).isDisabled())
				out.append(" (disabled)");
			out.append(String.format(" at %d,%d %dx%d%n", Math.round(corner.x), Math.round(corner.y),
					Math.round(actor.getWidth()), Math.round(actor.getHeight())));
		}
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				describe(stage, child, out);
	}

	static String name(Drawable drawable) {
		TextureRegion region = drawable instanceof TextureRegionDrawable ? ((TextureRegionDrawable) drawable).getRegion()
				: drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite() : null;
		if (region == null)
			return null;
		for (TextureAtlas atlas : new TextureAtlas[] { Assets.menuAtlas, Assets.storeAtlas, Assets.uiAtlas,
				Assets.popupAtlas, Assets.panelAtlas, Assets.shopAtlas })
			for (AtlasRegion named : atlas.getRegions())
				if (named.getTexture() == region.getTexture() && named.getU() == Math.min(region.getU(), region.getU2())
						&& named.getV() == Math.min(region.getV(), region.getV2())) {
					String name = named.name + (region.isFlipX() ? " (mirrored)" : "");
					if (drawable instanceof ButtonFactory.LitDrawable && ((ButtonFactory.LitDrawable) drawable).amount > 0)
						name += " (lit)";
					return name;
				}
		return null;
	}
}
