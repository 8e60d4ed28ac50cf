/*
 * Static player state shared by the menu, its dialogs and the launcher. load() overwrites every
 * field it reads from libGDX Preferences, using defaults for missing keys. save() writes coins,
 * items, roles and the chosen role, then flushes, so a change made without save() is gone after a
 * restart.
 */
package com.uucun.fndxnjsb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * The player's state shared by the menu and its dialogs. load() reads it from libGDX Preferences
 * at start and save() writes it back.
 */
public class GameState {
	static final String PREFERENCES = "fndxnjsb";

	public static Audio audio = new Audio();
	public static int coins;
	/** Counts of items 1..4; index 0 is unused. */
	public static int[] items = new int[5];
	/** One entry per role, 0 locked and 1 unlocked. Role 0 is always open. */
	public static int[] unlockedRoles = { 1, 0, 0, 0 };
	public static int selectedRole;

	/** Popup labels, indexed by the dialogs: 0 gold gift, 6 item gift, 31 first recharge, 32 limited gift. */
	public static String[] texts = new String[33];
	public static String textSuffix = " for one payment";
	public static String noticeText = "Welcome! Pick a role with the arrows and press Start. "
			+ "A locked role opens with Unlock. The gift buttons and the shop bring coins and items.";

	static {
		// Only these four slots are set; every other index holds null.
		texts[0] = "Gold gift: 2200 coins";
		texts[6] = "Item gift: six items";
		texts[31] = "First recharge: three items";
		texts[32] = "Limited gift: 200 coins and an item";
	}

	public static int getCurrentRole() {
		return selectedRole;
	}

	/**
	 * id indexes items directly: 1..4 are saved, 0 is kept only in memory, and anything else
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void addItem(int id, int count) {
		items[id] += count;
	}

	public static void load() {
		Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
		coins = preferences.getInteger("coins", 0);
		// Starts at 1 because slot 0 is never stored.
		for (int i = 1; i < items.length; i++)
			items[i] = preferences.getInteger("item" + i, 0);
		for (int i = 0; i < unlockedRoles.length; i++)
			unlockedRoles[i] = preferences.getInteger("role" + i, i == 0 ? 1 : 0);
		selectedRole = preferences.getInteger("selectedRole", 0);
		audio.musicEnabled = preferences.getBoolean("music", true);
	}

	public static void save() {
		Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
		preferences.putInteger("coins", coins);
		for (int i = 1; i < items.length; i++)
			preferences.putInteger("item" + i, items[i]);
		for (int i = 0; i < unlockedRoles.length; i++)
			preferences.putInteger("role" + i, unlockedRoles[i]);
		preferences.putInteger("selectedRole", selectedRole);
		// flush writes the changes to storage; the put calls alone leave them in memory.
		preferences.flush();
	}

	/** Plays sounds always, and music only while music is on. */
	public static class Audio {
		boolean musicEnabled = true;

		public void play(Sound sound) {
			sound.play();
		}

		public void play(Music music) {
			if (musicEnabled)
				music.play();
		}

		public void stop(Music music) {
			music.stop();
		}

		public boolean isMusicEnabled() {
			return musicEnabled;
		}
	}
}
