/*
 * Exercises every gift, shop and unlock button with Billing answering paid or unpaid, starting
 * each test with the notice closed. Checks GameState, the screen text and freed backdrop textures.
 */
package com.uucun.fndxnjsb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.graphics.Texture;
import com.velnelin.dialog.RewardDialog;
import com.velnelin.dialog.ShopDialog;

import billing.Billing;
import phone.Phone;

/** The claim, buy and unlock buttons against the billing stand-in, paid and unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	Phone phone;

	@Before
	public void start() {
		Billing.setPaid(false);
		phone = new Phone();
		phone.tap(650, 85);
	}

	/** Opens each gift popup and taps its claim button: items, gold, first recharge, limited. */
	void claimEveryGift() {
		// Each pair is a menu gift button; 400,390 is then the claim button inside the popup it
		// opens.
		for (int[] button : new int[][] { { 60, 365 }, { 60, 440 }, { 740, 295 }, { 740, 365 } }) {
			phone.tap(button[0], button[1]);
			phone.tap(400, 390);
		}
	}

	@Test
	public void paidClaimsGrantWhatEachPopupNamesAndHideTheOneTimeGifts() throws Exception {
		Billing.setPaid(true);
		claimEveryGift();
		// Matches the popup labels: 2200 + 200 coins, and 6 + 3 + 1 = 10 items spread over ids
		// 1..4.
		assertEquals(2400, GameState.coins);
		assertArrayEquals(new int[] { 0, 3, 2, 2, 3 }, GameState.items);
		assertFalse(phone.screen().contains("mianban"));
		// Start then back shows the menu again, and the two one-time gift buttons must now be
		// gone.
		phone.tap(400, 440);
		phone.back();
		String screen = phone.screen();
		assertFalse(screen.contains("btn_shouchongjiangli") || screen.contains("btn_xianshilibao"));
	}

	@Test
	public void unpaidAnswersChangeNothing() throws Exception {
		claimEveryGift();
		phone.tap(740, 35);
		phone.tap(530, 170);
		phone.tap(640, 120);
		phone.tap(580, 240);
		phone.tap(400, 345);
		assertEquals(0, GameState.coins);
		assertArrayEquals(new int[5], GameState.items);
		assertEquals(0, GameState.unlockedRoles[1]);
		String screen = phone.screen();
		assertTrue(screen.contains("btn_kaiqi") && screen.contains("btn_shouchongjiangli"));
	}

	@Test
	public void closeButtonsCloseThePopupsWithoutARequest() throws Exception {
		Billing.setPaid(true);
		phone.tap(60, 440);
		// Captured while the popup is open; a handle of 0 after closing means the texture was
		// disposed.
		Texture backdrop = phone.backdrop();
		phone.tap(640, 100);
		assertFalse(phone.screen().contains("mianban"));
		assertEquals(0, backdrop.getTextureObjectHandle());
		assertEquals(0, GameState.coins);
	}

	@Test
	public void shopTakesInputAloneBuysCoinsWithAToastAndHandsInputBackOnClose() throws Exception {
		Billing.setPaid(true);
		phone.tap(740, 35);
		// While the shop is open, the back key must not reach the exit confirm.
		phone.back();
		assertFalse(phone.screen().contains("exitconfirm"));
		phone.tap(530, 170);
		assertEquals("恭喜获得200金币", ShadowToast.getTextOfLatestToast());
		phone.tap(530, 370);
		// Two paid rows: the first gave 200, so the second gave 1200.
		assertEquals(1400, GameState.coins);
		Texture backdrop = phone.backdrop();
		phone.tap(640, 120);
		assertEquals(0, backdrop.getTextureObjectHandle());
		phone.back();
		// After the shop closes, the back key reaches the menu again.
		assertTrue(phone.screen().contains("exitconfirm"));
	}

	@Test
	public void paidUnlockOpensTheSelectedRole() throws Exception {
		Billing.setPaid(true);
		phone.tap(580, 240);
		phone.tap(580, 240);
		// Two steps right select role 2, so the unlock lands on the selected role rather than on
		// locked role 1.
		phone.tap(400, 345);
		assertEquals(1, GameState.unlockedRoles[2]);
		String screen = phone.screen();
		assertFalse(screen.contains("btn_kaiqi") || screen.contains("(disabled)"));
	}

	@Test
	public void grantRewardsOutsideTheButtonsIndicesAddOnlyWhatTheirCaseNames() {
		// Indices 0 and 5 lie outside the 1..4 that AndroidLauncher.request hands out, and 3 lies
		// outside the shop's 0..2. Of these, only index 0 adds anything: 8600 coins.
		new RewardDialog(null).grantReward(0);
		assertEquals(8600, GameState.coins);
		new RewardDialog(null).grantReward(5);
		ShopDialog.grantReward(3);
		assertEquals(8600, GameState.coins);
		assertArrayEquals(new int[5], GameState.items);
	}
}
