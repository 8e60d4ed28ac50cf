/*
 * Advances and draws one particle effect, loaded from effect.p and centred at 400,240 on the
 * stage's 800x480, each time update is called.
 */
package com.uucun.fndxnjsb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** The menu's particle effect, drawn over the stage with the stage's batch and camera. */
public class EffectLayer {
	final Stage stage;
	final ParticleEffect effect = new ParticleEffect();

	public EffectLayer(MainGame game, Stage stage) {
		this.stage = stage;
		effect.load(Gdx.files.internal("effect.p"), Gdx.files.internal(""));
		effect.setPosition(400, 240);
		effect.start();
	}

	/**
	 * Calls begin and end itself, so it must run after stage.draw has finished, not inside it.
	 */
	public void update(float delta) {
		effect.update(delta);
		Batch batch = stage.getBatch();
		batch.setProjectionMatrix(stage.getCamera().combined);
		batch.begin();
		effect.draw(batch);
		batch.end();
	}

	public void dispose() {
		effect.dispose();
	}
}
