/*
 * Android activity that starts MainGame and answers the menu's gift, shop and unlock requests
 * through Billing.pay. An unpaid answer returns at once with nothing changed. A paid one is handed
 * to the game on the render thread through Gdx.app.postRunnable, or to the Android UI thread for
 * the shop.
 */
package com.uucun.fndxnjsb;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.velnelin.dialog.ShopDialog;

import billing.Billing;

/**
 * The Android activity that runs MainGame. It is also the platform the menu asks for purchases
 * and unlocks; paid answers are handed back to the game, unpaid ones change nothing.
 */
public class AndroidLauncher extends AndroidApplication {
	public static AndroidLauncher instance;
	public static AndroidLauncher platform;
	MainGame game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		platform = this;
		game = new MainGame();
		initialize(game, new AndroidApplicationConfiguration());
	}

	/** The gift popups' requests 4, 3, 10 and 11, granted as claim indices 1, 2, 3 and 4. */
	public void request(int code) {
		if (!Billing.pay("request", code))
			return;
		// Only 10 and 11 are remembered, in the activity's private preferences, under the same key
		// that isCompleted reads.
		if (code == 10 || code == 11)
			getPreferences(MODE_PRIVATE).edit().putBoolean("completed" + code, true).apply();
		// Any code other than 4, 3 or 10 falls through to 4, so 11 gives 4, and so would an
		// unknown code.
		final int index = code == 4 ? 1 : code == 3 ? 2 : code == 10 ? 3 : 4;
		Gdx.app.postRunnable(() -> game.menu.rewardPanel.grantReward(index));
	}

	/** The shop's rows 0..2 as codes 12..14. The reward shows a Toast, so it runs on the UI thread. */
	public void requestPay(int code) {
		if (Billing.pay("pay", code))
			runOnUiThread(() -> ShopDialog.grantReward(code - 12));
	}

	/** Roles 1..3 as unlocks 0..2. */
	public void requestUnlock(int unlock) {
		if (Billing.pay("unlock", unlock))
			Gdx.app.postRunnable(() -> {
				game.menu.onUnlockResult(unlock + 1);
				GameState.save();
			});
	}

	/** Whether the one-time request 10 or 11 has been paid. */
	public boolean isCompleted(int code) {
		return getPreferences(MODE_PRIVATE).getBoolean("completed" + code, false);
	}
}
