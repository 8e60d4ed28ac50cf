/*
 * Drives the whole menu through Phone. Each test starts a fresh activity with billing unpaid, taps
 * screen pixels, then reads the screen text, stage actors, GameState and textures. Positions in
 * the text are screen pixels with y down, so a stage y is flipped against 480.
 */
package com.uucun.fndxnjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.Texture;

import billing.Billing;
import phone.Phone;

/** The menu's jobs, through AndroidLauncher and taps on the stand-in phone (screen pixels). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Phone phone;

	@Before
	public void start() {
		Billing.setPaid(false);
		phone = new Phone();
	}

	/**
	 * Taps the notice's exit button; most tests do this first so the notice does not take their
	 * taps.
	 */
	void closeNotice() {
		phone.tap(650, 85);
	}

	@Test
	public void startShowsTheMenuMusicAndTheNoticeUntilItsExit() throws Exception {
		String screen = phone.screen();
		for (String shown : new String[] { "img_nanguaguai", "btn_zuoyou at 550", "btn_zuoyou (mirrored) at 190",
				"btn_kaishiyouxi01", "btn_daojulibao", "btn_jinbilibao", "btn_shouchongjiangli", "btn_xianshilibao",
				"btn_shangdian", GameState.noticeText, "tuichu", "music: menu" })
			assertTrue(shown, screen.contains(shown));
		// Kept before closing: a disposed Texture's handle reads 0, so the later assertion shows
		// the dimming backdrop was freed.
		Texture backdrop = phone.backdrop();
		closeNotice();
		assertFalse(phone.screen().contains("tuichu"));
		assertEquals(0, backdrop.getTextureObjectHandle());
	}

	@Test
	public void arrowsStepThroughTheRolesClampedAtBothEndsAndShowTheLock() throws Exception {
		closeNotice();
		// The left arrow on the first role stays on it, which is the lower clamp.
		phone.tap(220, 240);
		assertTrue(phone.screen().contains("img_nanguaguai"));
		phone.tap(580, 240);
		assertTrue(phone.stage().getRoot().findActor("currentHumanImg").getScaleX() > 1);
		String screen = phone.screen();
		assertTrue(screen.contains("img_airenguai") && screen.contains("img_jiesuoairenguai")
				&& screen.contains("btn_kaiqi") && screen.contains("btn_kaishiyouxi01 (disabled)"));
		// Three more steps from role 1 would pass role 3; the clamp holds it there.
		for (int i = 0; i < 3; i++)
			phone.tap(580, 240);
		assertTrue(phone.screen().contains("img_gantieguai"));
		// Written straight to the static array, without a save, to open role 2 for this run only.
		GameState.unlockedRoles[2] = 1;
		phone.tap(220, 240);
		screen = phone.screen();
		assertTrue(screen.contains("img_duyanguai"));
		assertFalse(screen.contains("btn_kaiqi") || screen.contains("(disabled)"));
	}

	@Test
	public void startEntersTheGameOnlyOnAnUnlockedRoleAndBackReturnsWithIt() throws Exception {
		closeNotice();
		phone.tap(580, 240);
		phone.tap(400, 440);
		assertTrue(phone.screen().contains("btn_kaiqi"));
		GameState.unlockedRoles[2] = 1;
		phone.tap(580, 240);
		phone.tap(400, 440);
		// The portrait sits at stage x 400 - 180/2 = 310 and y 120. Its top edge is 120 + 240 =
		// 360, so its screen y is 480 - 360 = 120.
		assertEquals("img_duyanguai at 310,120 180x240\ncoins: 0, music: game\n", phone.screen());
		phone.back();
		String screen = phone.screen();
		assertTrue(screen.contains("img_duyanguai at 310,80") && screen.contains("music: menu"));
		assertFalse(screen.contains("btn_kaiqi") || screen.contains("tuichu"));
	}

	@Test
	public void backOpensOneExitConfirmAndNoClosesIt() throws Exception {
		closeNotice();
		phone.back();
		phone.back();
		// Splitting with limit -1 keeps trailing pieces, so the piece count minus one counts the
		// occurrences.
		assertEquals(1, phone.screen().split("exitconfirm", -1).length - 1);
		Texture backdrop = phone.backdrop();
		phone.tap(600, 370);
		assertFalse(phone.screen().contains("exitconfirm"));
		assertEquals(0, backdrop.getTextureObjectHandle());
		phone.back();
		assertTrue(phone.screen().contains("exitconfirm"));
	}

	@Test
	public void framesCycleTheStartButtonAndFlashTheGoldAndGiftButtons() throws Exception {
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < 90; i++) {
			phone.frames(1);
			for (String line : phone.screen().split("\n"))
				seen.add(line.replaceAll(" at .*", ""));
		}
		for (String shown : new String[] { "btn_kaishiyouxi01", "btn_kaishiyouxi02", "btn_kaishiyouxi03",
				"btn_jinbilibao", "btn_jinbilibao (lit)", "btn_daojulibao", "btn_daojulibao (lit)" })
			assertTrue(shown, seen.contains(shown));
		assertFalse(seen.contains("btn_shangdian (lit)"));
	}

	@Test
	public void coinsItemsRolesAndTheChosenRoleSurviveARestart() throws Exception {
		Billing.setPaid(true);
		closeNotice();
		phone.tap(740, 35);
		phone.tap(530, 270);
		phone.tap(640, 120);
		phone.tap(60, 365);
		phone.tap(400, 390);
		phone.tap(580, 240);
		phone.tap(400, 345);
		// Start goes through changeScreen(5), which saves before entering the game.
		phone.tap(400, 440);
		// A new Phone runs MainGame.create again, whose GameState.load overwrites the statics from
		// preferences, so these values prove what was saved.
		phone = new Phone();
		assertEquals(800, GameState.coins);
		assertEquals(2, GameState.items[1]);
		assertEquals(1, GameState.unlockedRoles[1]);
		assertEquals(1, GameState.getCurrentRole());
	}
}
