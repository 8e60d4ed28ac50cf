/*
 * Loads every menu atlas, font, sound and music track into static fields in one call, from files
 * in the app's internal assets. Each field stays null until load() runs, which MainGame.create
 * does before reading the saved state or building the menu.
 */
package com.uucun.fndxnjsb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The menu's art, fonts and sounds, loaded once from the assets folder when the game is created.
 * The fonts are libGDX's own bundled font, one object each, since the dialogs scale them.
 */
public class Assets {
	public static TextureAtlas menuAtlas;
	public static TextureAtlas storeAtlas;
	public static TextureAtlas uiAtlas;
	public static TextureAtlas popupAtlas;
	public static TextureAtlas panelAtlas;
	public static TextureAtlas shopAtlas;

	public static BitmapFont font;
	public static BitmapFont shopFont;
	public static BitmapFont labelFont;

	public static Sound clickSound;
	public static Sound disabledSound;
	public static Music menuMusic;
	public static Music gameMusic;

	public static void load() {
		menuAtlas = new TextureAtlas(Gdx.files.internal("menu.atlas"));
		storeAtlas = new TextureAtlas(Gdx.files.internal("store.atlas"));
		uiAtlas = new TextureAtlas(Gdx.files.internal("ui.atlas"));
		popupAtlas = new TextureAtlas(Gdx.files.internal("popup.atlas"));
		panelAtlas = new TextureAtlas(Gdx.files.internal("panel.atlas"));
		shopAtlas = new TextureAtlas(Gdx.files.internal("shop.atlas"));

		// A no-argument BitmapFont is libGDX's built-in default font; keeping three objects means
		// a scale set on one leaves the others unchanged.
		font = new BitmapFont();
		shopFont = new BitmapFont();
		labelFont = new BitmapFont();

		// Sound suits short clips, held whole in memory; Music streams its file while it plays.
		clickSound = Gdx.audio.newSound(Gdx.files.internal("click.wav"));
		disabledSound = Gdx.audio.newSound(Gdx.files.internal("disabled.wav"));
		menuMusic = Gdx.audio.newMusic(Gdx.files.internal("menu.wav"));
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("game.wav"));
	}
}
