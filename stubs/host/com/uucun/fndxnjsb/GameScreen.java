package com.uucun.fndxnjsb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ui.menu.BaseScreen;

/**
 * Stand-in for screen 5, the gameplay, which is not part of this code base. It shows the chosen
 * role's portrait and goes back to the menu on the back key.
 */
public class GameScreen extends BaseScreen {
	static final String[] PORTRAITS = { "img_nanguaguai", "img_airenguai", "img_duyanguai", "img_gantieguai" };

	public GameScreen(MainGame game) {
		super(game);
	}

	@Override
	public void show() {
		Image portrait = new Image(Assets.menuAtlas.findRegion(PORTRAITS[GameState.selectedRole]));
		portrait.setPosition(400 - portrait.getWidth() / 2, 120);
		stage.addActor(portrait);
		GameState.audio.stop(Assets.menuMusic);
		GameState.audio.play(Assets.gameMusic);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK)
					game.changeScreen(0);
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void hide() {
		stage.dispose();
	}
}
