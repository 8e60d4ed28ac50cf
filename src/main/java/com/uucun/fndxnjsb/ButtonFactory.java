/*
 * Builds the menu's picture buttons and later swaps or lights their normal picture. The pressed
 * and disabled looks are tinted copies fixed when the button is made. The up picture is a
 * LitDrawable, which highlight replaces only when its region or amount changes.
 */
package com.uucun.fndxnjsb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Makes the menu's picture buttons. A pressed button shows its picture darker and a disabled one
 * grey.
 */
public class ButtonFactory {
	/**
	 * A tint multiplies the picture's colour: 0.7 darkens a press, and 0.35 with alpha 0.8 greys
	 * and fades a disabled button.
	 */
	static final Color PRESSED = new Color(0.7f, 0.7f, 0.7f, 1);
	static final Color DISABLED = new Color(0.35f, 0.35f, 0.35f, 0.8f);

	/** The region is copied, so a caller may flip its own region back after this call. */
	public Button createButton(TextureRegion region, float x, float y) {
		TextureRegionDrawable picture = new TextureRegionDrawable(new TextureRegion(region));
		ImageButtonStyle style = new ImageButtonStyle();
		style.imageDown = picture.tint(PRESSED);
		style.imageDisabled = picture.tint(DISABLED);
		ImageButton button = new ImageButton(style);
		// Lighting the copy rather than the caller's region keeps the up picture unaffected by
		// later flips of that region.
		highlight(button, picture.getRegion(), 0);
		button.setBounds(x, y, region.getRegionWidth(), region.getRegionHeight());
		return button;
	}

	public static void setImage(Button button, TextureRegion region) {
		highlight(button, region, 0);
	}

	/** Shows the region lit by amount: drawn once more, additively, at that strength. 0 is plain. */
	public static void highlight(Button button, TextureRegion region, float amount) {
		ImageButtonStyle style = ((ImageButton) button).getStyle();
		// Called every frame: the drawable is kept while region and amount stay the same.
		if (style.imageUp instanceof LitDrawable && ((LitDrawable) style.imageUp).getRegion() == region
				&& ((LitDrawable) style.imageUp).amount == amount)
			return;
		// The region is compared by identity, so an equal but separate region still builds a new
		// drawable.
		style.imageUp = new LitDrawable(region, amount);
	}

	public static class LitDrawable extends TextureRegionDrawable {
		public final float amount;

		LitDrawable(TextureRegion region, float amount) {
			super(region);
			this.amount = amount;
		}

		@Override
		public void draw(Batch batch, float x, float y, float width, float height) {
			super.draw(batch, x, y, width, height);
			if (amount <= 0)
				return;
			// getColor gives the batch's own colour object, which setColor changes, so its parts
			// are copied first to be restored afterwards.
			Color color = batch.getColor();
			float r = color.r, g = color.g, b = color.b, a = color.a;
			int source = batch.getBlendSrcFunc(), destination = batch.getBlendDstFunc();
			// This is an additive pass: at alpha a*amount, an amount of 0.5 adds half the
			// picture's colour on top. The blend is put back afterwards because the same batch
			// draws the rest of the stage.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			batch.setColor(r, g, b, a * amount);
			super.draw(batch, x, y, width, height);
			batch.setColor(r, g, b, a);
			batch.setBlendFunction(source, destination);
		}
	}
}
