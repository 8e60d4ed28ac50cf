/*
 * Runs the main menu. show() builds the stage with the selected character image, left and right
 * arrows, an animated start button and store buttons, and small click listeners call back into
 * this screen. selectedIndex, from 0 to 3, picks a role and indexes both image name arrays and
 * GameState.unlockedRoles. A locked role shows an unlock panel and disables the start button until
 * onUnlockResult marks it unlocked. Input passes through a multiplexer with this screen first, so
 * the back key is handled here before the stage. show() must run before render, selectCharacter or
 * switchCharacter, because they rely on the buttons and the named character image it creates.
 */
package com.ui.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.game.ui.dialog.BackKeyHandler;
import com.velnelin.dialog.ExitDialog;
import com.velnelin.dialog.RewardDialog;
import com.velnelin.dialog.ShopDialog;
import com.uucun.fndxnjsb.AndroidLauncher;
import com.uucun.fndxnjsb.Assets;
import com.uucun.fndxnjsb.ButtonFactory;
import com.uucun.fndxnjsb.EffectLayer;
import com.uucun.fndxnjsb.GameState;
import com.uucun.fndxnjsb.MainGame;

public class MainMenuScreen extends BaseScreen implements InputProcessor {
	/**
	 * Built by showExitDialog; onExitConfirm removes it and disposes the texture behind its stage
	 * background.
	 */
	Window exitDialog;
	EffectLayer effects;
	/**
	 * True while the exit dialog is on the stage; keyDown ignores the back key while it is set.
	 */
	boolean dialogShown;
	TextureRegion backgroundRegion;
	TextureRegion startRegion;
	TextureRegion arrowRegion;
	TextureRegion giftRegion;
	TextureRegion goldRegion;
	TextureRegion firstChargeRegion;
	TextureRegion limitedGiftRegion;
	TextureRegion shopRegion;

	TextureRegion currentHumanRegion;
	Button startButton;
	ImageButton helpButton;
	Button giftButton;
	Button goldButton;
	public Button firstChargeButton;
	public Button limitedGiftButton;
	Button shopButton;
	Button unlockButton;
	Group unlockGroup;
	Image unlockBackground;
	Image unlockRoleImage;
	/**
	 * Always named "currentHumanImg" so that selectCharacter and switchCharacter can find the old
	 * image and replace it.
	 */
	Image currentHumanImage;

	/**
	 * Kept in the range 0 to 3 by switchCharacter; it indexes humanImageNames, unlockImageNames
	 * and GameState.unlockedRoles.
	 */
	int selectedIndex;
	String humanImageNames[] = { "img_nanguaguai", "img_airenguai",
			"img_duyanguai", "img_gantieguai" };
	/**
	 * Parallel to humanImageNames; showUnlockPanel looks up the entry for the selected role.
	 */
	String unlockImageNames[] = { "", "img_jiesuoairenguai",
			"img_jiesuoduyanguai", "img_jiesuogangtieguai" };
	Array<Actor> actors = new Array<Actor>();

	public ExitDialog intro;
	public RewardDialog rewardPanel;
	public BackKeyHandler backHandler;
	public ShopDialog shop;
	/**
	 * Seconds accumulated by render; it drives the start button frames and the store button
	 * highlights.
	 */
	float stateTime;
	/**
	 * On the first show() the intro dialog opens; on later shows the saved role is restored
	 * instead.
	 */
	public boolean firstShow = true;

	public MainMenuScreen(MainGame game) {
		super(game);
		System.out.println("MainMenuScreen construction");
	}

	/**
	 * Called by the yes and no listeners. The dialog is removed first, and then the per-dialog
	 * texture from showExitDialog is freed, so each showExitDialog must be matched by exactly one
	 * call here.
	 */
	final void onExitConfirm(int index) {
		// 0为退出，1为取消
		stage.getRoot().removeActor(exitDialog);
		((TextureRegionDrawable) exitDialog.getStyle().stageBackground).getRegion().getTexture().dispose();
		dialogShown = false;
		switch (index) {
		case 0:
			// The screen is disposed before asking libGDX to exit, and System.exit then ends the
			// process at once.
			dispose();
			Gdx.app.exit();
			System.exit(0);
			break;
		default:
		}
	}

	/**
	 * Reuses the existing group or creates one, clears its old children, then rebuilds the frame,
	 * the locked role image and the unlock button. It adds the group to the stage again; addActor
	 * moves it if it already has a parent.
	 */
	public void showUnlockPanel() {
		if (unlockGroup == null)
			unlockGroup = new Group();
		unlockGroup.clear();
		unlockBackground = new Image(
				Assets.menuAtlas.findRegion("img_kaiqikuang"));
		unlockGroup.setBounds(0, 0, unlockBackground.getWidth(),
				unlockBackground.getHeight());
		// Centres the panel on (400, 240), the middle of the 800x480 layout; for example, a
		// 300x200 frame lands at (250, 140).
		unlockGroup.setPosition(400 - unlockGroup.getWidth() / 2,
				240 - unlockGroup.getHeight() / 2);
		unlockBackground.setPosition(0, 0);
		unlockGroup.addActor(unlockBackground);

		unlockRoleImage = new Image(
				Assets.menuAtlas.findRegion(unlockImageNames[selectedIndex]));
		// Centres the role image in the frame, raised by 10 units.
		unlockRoleImage.setPosition(
				unlockGroup.getWidth() / 2 - unlockRoleImage.getWidth() / 2,
				unlockGroup.getHeight() / 2 - unlockRoleImage.getHeight() / 2
						+ 10);
		unlockGroup.addActor(unlockRoleImage);

		TextureRegion unlockRegion = Assets.menuAtlas
				.findRegion("btn_kaiqi");
		// Centres the unlock button horizontally, with half its height hanging below the frame; a
		// 120x60 button in a 300-wide frame starts at (90, -30).
		Vector2 startPosition = new Vector2(
				(unlockGroup.getWidth() - unlockRegion.getRegionWidth()) / 2,
				-unlockRegion.getRegionHeight() / 2);
		unlockButton = new ButtonFactory().createButton(unlockRegion,
				startPosition.x, startPosition.y);
		unlockButton.addListener(new UnlockListener(this));
		unlockGroup.addActor(unlockButton);

		stage.addActor(unlockGroup);
	}

	/**
	 * Used to restore a saved role. It replaces the displayed image, fades it from 0.2 to full
	 * alpha over one second, then syncs the lock state. It needs the "currentHumanImg" actor from
	 * show(), because findActor returns null when nothing has that name.
	 */
	public void selectCharacter(int index) {
		selectedIndex = index;
		currentHumanRegion = Assets.menuAtlas
				.findRegion(humanImageNames[selectedIndex]);
		stage.getRoot().findActor("currentHumanImg").remove();
		currentHumanImage = new Image(currentHumanRegion);
		currentHumanImage.setPosition(
				400 - currentHumanImage.getWidth() / 2,
				160);
		currentHumanImage.setName("currentHumanImg");
		stage.addActor(currentHumanImage);
		SequenceAction fadeAction = Actions.sequence(Actions.alpha(0.2f),
				Actions.alpha(1, 1, Interpolation.exp5Out));
		currentHumanImage.addAction(fadeAction);

		// A locked role shows the unlock panel and blocks starting; an unlocked role enables start
		// and discards any panel.
		if (GameState.unlockedRoles[selectedIndex] == 0) {
			// 刷新未解锁界面
			showUnlockPanel();
			startButton.setDisabled(true);
		} else {
			// 已解锁，启用开始按钮
			startButton.setDisabled(false);
			if (unlockGroup != null) {
				unlockGroup.clear();
				stage.getRoot().removeActor(unlockGroup);
				unlockGroup = null;
			}
		}

	}

	// 请求解锁当前英雄
	public void requestUnlockAd() {
		// Roles 1 to 3 map to unlock requests 0 to 2; for example, selectedIndex 2 sends
		// requestUnlock(1). Role 0 sends nothing.
		GameState.audio.play(Assets.clickSound);
		switch (selectedIndex) {
		case 1:
			AndroidLauncher.platform.requestUnlock(0);
			break;
		case 2:
			AndroidLauncher.platform.requestUnlock(1);
			break;
		case 3:
			AndroidLauncher.platform.requestUnlock(2);
			break;
		default:
			break;
		}

	}

	/**
	 * States 1, 2 and 3 each unlock the currently selected role, enable start and remove the
	 * panel; any other state changes nothing. The result applies to selectedIndex at the time it
	 * arrives.
	 */
	public void onUnlockResult(int state) {
		switch (state) {
		case 1:
			startButton.setDisabled(false);
			GameState.unlockedRoles[selectedIndex] = 1;
			if (unlockGroup != null) {
				unlockGroup.clear();
				stage.getRoot().removeActor(unlockGroup);
				unlockGroup = null;
			}
			break;
		case 2:
			startButton.setDisabled(false);
			GameState.unlockedRoles[selectedIndex] = 1;
			if (unlockGroup != null) {
				unlockGroup.clear();
				stage.getRoot().removeActor(unlockGroup);
				unlockGroup = null;
			}
			break;
		case 3:
			startButton.setDisabled(false);
			GameState.unlockedRoles[selectedIndex] = 1;
			if (unlockGroup != null) {
				unlockGroup.clear();
				stage.getRoot().removeActor(unlockGroup);
				unlockGroup = null;
			}
			break;
		default:
			break;
		}

	}

	public void enterGame() {
		// The role is saved before dispose() clears the stage, so the next screen can read it from
		// GameState.
		GameState.selectedRole = selectedIndex;
		dispose();
		game.changeScreen(5);
	}

	/**
	 * Receives 0 from the gift listener, 1 from gold and 2 from first charge. Index 3 opens the
	 * limited gift dialog and 4 builds a fresh ShopDialog on each press. Other values only play
	 * the click sound.
	 */
	public void onMenuButton(int index) {
		GameState.audio.play(Assets.clickSound);
		switch (index) {
		case 0:
			rewardPanel.showItemGiftDialog();
			break;
		case 1:
			rewardPanel.showGoldGiftDialog();
			break;
		case 2:
			// 首充奖励
			rewardPanel.showFirstRechargeDialog();
			break;
		case 3:
			// 限量礼包
			rewardPanel.showLimitedGiftDialog();
			break;
		case 4:
			// 商店
			shop = new ShopDialog(stage);
			shop.show();
			break;
		}
	}

	public void showExitDialog() {
		dialogShown = true;
		// A 2x2 black pixmap at 70% alpha becomes the stage background, dimming everything behind
		// the modal window. The pixmap can be freed once the Texture has been built from it, but
		// the Texture stays alive until onExitConfirm.
		Pixmap pixmap = new Pixmap(2, 2, Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.7f);
		pixmap.fill();
		TextureRegion transBackgroundRegion = new TextureRegion(new Texture(
				pixmap));
		pixmap.dispose();

		TextureRegion backgroundRegion = Assets.menuAtlas
				.findRegion("exitconfirm");
		WindowStyle windowStyle = new WindowStyle(Assets.font,
				new Color(), new TextureRegionDrawable(backgroundRegion));
		windowStyle.stageBackground = new TextureRegionDrawable(
				transBackgroundRegion);
		exitDialog = new Window("dialog", windowStyle);
		exitDialog.setWidth(backgroundRegion.getRegionWidth());
		exitDialog.setHeight(backgroundRegion.getRegionHeight());
		// Centred in the 800x480 layout.
		exitDialog.setPosition((800 - exitDialog.getWidth()) / 2,
				(480 - exitDialog.getHeight()) / 2);
		exitDialog.setClip(false);
		exitDialog.setMovable(true);
		// While the window is modal, actors outside it receive no input.
		exitDialog.setModal(true);

		TextureRegion yesRegion = Assets.menuAtlas.findRegion("yes");
		// The yes button is centred on the dialog's left edge and hangs fully below its bottom; a
		// 100x40 region starts at (-50, -40).
		Vector2 startPosition = new Vector2(-yesRegion.getRegionWidth() / 2,
				-yesRegion.getRegionHeight());
		Button yesButton = new ButtonFactory().createButton(yesRegion,
				startPosition.x, startPosition.y);
		yesButton.addListener(new ExitYesListener(this, yesButton));
		exitDialog.addActor(yesButton);

		TextureRegion noRegion = Assets.menuAtlas.findRegion("no");
		// Mirrors the yes button by centring on the right edge: the x value is the dialog width
		// minus half the button width.
		startPosition = new Vector2(exitDialog.getWidth()
				- noRegion.getRegionWidth() / 2, -noRegion.getRegionHeight());
		Button noButton = new ButtonFactory().createButton(noRegion, startPosition.x,
				startPosition.y);
		noButton.addListener(new ExitNoListener(this, noButton));
		exitDialog.addActor(noButton);

		stage.addActor(exitDialog);
	}

	/**
	 * Direction 0 steps back and 1 steps forward, clamped to 0..3. From role 3, next gives 4,
	 * which is clamped back to 3, so the same role reloads and replays the animation. Any other
	 * direction keeps the index and adds no pulse.
	 */
	public void switchCharacter(int direction) {
		GameState.audio.play(Assets.clickSound);
		ParallelAction pulse = null;
		switch (direction) {
		case 0:
			selectedIndex--;
			if (selectedIndex <= 0) {
				selectedIndex = 0;
			}
			// The pulse runs beside the fade: alpha jumps to 0.5 and eases back over one second,
			// while the x scale snaps to 1.2 in 0.1 s and returns to 1 over 0.3 s.
			pulse = Actions.parallel(Actions.sequence(Actions.alpha(0.5f),
					Actions.alpha(1, 1, Interpolation.exp10Out)), Actions
					.sequence(Actions.scaleTo(1.2f, 1f, 0.1f),
							Actions.scaleTo(1f, 1f, 0.3f)));

			break;
		case 1:
			selectedIndex++;
			if (selectedIndex > 3) {
				selectedIndex = 3;
			}
			pulse = Actions.parallel(Actions.sequence(Actions.alpha(0.5f),
					Actions.alpha(1, 1, Interpolation.exp10Out)), Actions
					.sequence(Actions.scaleTo(1.2f, 1f, 0.1f),
							Actions.scaleTo(1f, 1f, 0.3f)));

			break;
		}
		currentHumanRegion = Assets.menuAtlas
				.findRegion(humanImageNames[selectedIndex]);
		// As in selectCharacter, this requires the named image that show() created.
		stage.getRoot().findActor("currentHumanImg").remove();
		currentHumanImage = new Image(currentHumanRegion);
		currentHumanImage.setPosition(
				400 - currentHumanImage.getWidth() / 2,
				160);
		currentHumanImage.setName("currentHumanImg");
		stage.addActor(currentHumanImage);
		SequenceAction fadeAction = Actions.sequence(Actions.alpha(0.2f),
				Actions.alpha(1, 1, Interpolation.exp5Out));
		currentHumanImage.addAction(fadeAction);
		if (pulse != null)
			currentHumanImage.addAction(pulse);

		if (GameState.unlockedRoles[selectedIndex] == 0) {
			// 刷新未解锁界面
			showUnlockPanel();
			startButton.setDisabled(true);
		} else {
			// 已解锁，启用开始按钮
			startButton.setDisabled(false);
			if (unlockGroup != null) {
				unlockGroup.clear();
				stage.getRoot().removeActor(unlockGroup);
				unlockGroup = null;
			}
		}

	}

	@Override
	public void dispose() {
		super.dispose();
		stage.clear();
		backgroundRegion = null;
		startRegion = null;
		arrowRegion = null;
		giftRegion = null;
		goldRegion = null;
		currentHumanRegion = null;
		startButton = null;
		helpButton = null;
		giftButton = null;
		goldButton = null;
		currentHumanImage = null;
		intro = null;
		rewardPanel = null;
		shop = null;
		effects.dispose();
		System.out.println("mainmenuScreen dispose!!!");
	}

	@Override
	public void hide() {
		super.hide();
		System.out.println("mainmenuScreen hide()!!!");
	}

	@Override
	public boolean keyDown(int keycode) {
		// The screen sits first in the multiplexer, so it always consumes the back key and opens
		// the back handler only when neither it nor the exit dialog is showing. Other keys return
		// false and reach the stage.
		if (keycode == Keys.BACK) {
			if (!dialogShown&&!backHandler.showing) {
				backHandler.show();
				
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		

		stateTime += delta;
		// 开始按钮每0.25秒切换一帧
		int index = (int) (stateTime / 0.25f) % 3;
		ButtonFactory.setImage(startButton,
				Assets.menuAtlas.findRegion("btn_kaishiyouxi0"
						+ (index + 1)));

		if (goldButton != null) {
			// The gold button is highlighted for one 0.25 s slot in five, so 0.25 s out of every
			// 1.25 s.
			index = (int) (stateTime / 0.25f) % 5;
			if (index == 0) {
				ButtonFactory.highlight(goldButton, goldRegion, 0.1f);
			} else {
				ButtonFactory.highlight(goldButton, goldRegion, 0);
			}
		}

		if (giftButton != null) {
			// The gift button uses six slots, so its highlight falls in a different rhythm from
			// the gold button.
			index = (int) (stateTime / 0.25f) % 6;
			if (index == 0) {
				ButtonFactory.highlight(giftButton, giftRegion, 0.1f);
			} else {
				ButtonFactory.highlight(giftButton, giftRegion, 0);
			}
		}

		// The background is drawn with the stage's batch before stage.draw, so every actor appears
		// on top of it, centred in 800x480.
		Batch spriteBatch = stage.getBatch();
		spriteBatch.begin();
		spriteBatch.draw(backgroundRegion,
				(800 - backgroundRegion.getRegionWidth()) / 2,
				(480 - backgroundRegion.getRegionHeight()) / 2);
		spriteBatch.end();

		stage.act(delta);
		stage.draw();
		// The game's overlay and then the effects layer run after the stage, keeping them above
		// the menu.
		game.overlay.draw();
		effects.update(delta);
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void show() {
		System.out.println("MainMenuScreen show()");

		// This screen is added before the stage, so keyDown sees the back key first; touch events
		// return false here and fall through to the stage.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
		// Catching the back key keeps it from leaving the app and routes it to keyDown.
		Gdx.input.setCatchBackKey(true);

		intro = new ExitDialog(stage);
		rewardPanel = new RewardDialog(stage);
		backHandler = new BackKeyHandler(this, stage);

		effects = new EffectLayer(game, stage);
		backgroundRegion = Assets.menuAtlas.findRegion("background");
		backgroundRegion.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		currentHumanRegion = Assets.menuAtlas
				.findRegion(humanImageNames[selectedIndex]);

		currentHumanImage = new Image(currentHumanRegion);
		currentHumanImage.setPosition(
				400 - currentHumanImage.getWidth() / 2,
				160);
		currentHumanImage.setName("currentHumanImg");
		stage.addActor(currentHumanImage);

		arrowRegion = Assets.menuAtlas.findRegion("btn_zuoyou");
		Vector2 startPosition = new Vector2(550, 240
				- arrowRegion.getRegionHeight() / 2);
		Button arrowNextButton = new ButtonFactory().createButton(arrowRegion,
				startPosition.x, startPosition.y);
		arrowNextButton.addListener(new NextRoleListener(this, arrowNextButton));
		stage.addActor(arrowNextButton);

		// 翻转同一张图作为向左按钮，创建后再翻回
		arrowRegion.flip(true, false);
		// The left arrow ends at x 250 and the right arrow starts at 550, placing them
		// symmetrically around the centre at 400.
		startPosition = new Vector2(250 - arrowRegion.getRegionWidth(), 240
				- arrowRegion.getRegionHeight() / 2);
		Button arrowPreButton = new ButtonFactory().createButton(arrowRegion,
				startPosition.x, startPosition.y);
		arrowRegion.flip(true, false);
		arrowPreButton.addListener(new PrevRoleListener(this, arrowPreButton));
		stage.addActor(arrowPreButton);

		startRegion = Assets.menuAtlas.findRegion("btn_kaishiyouxi01");

		// Centred horizontally, 5 units above the bottom.
		startPosition = new Vector2((800 - startRegion.getRegionWidth()) / 2, 5);
		startButton = new ButtonFactory().createButton(startRegion, startPosition.x,
				startPosition.y);
		startButton.addListener(new StartGameListener(this));
		stage.addActor(startButton);

		giftRegion = Assets.storeAtlas
				.findRegion("btn_daojulibao");
		// Gold sits at (5, 5) and gift is stacked above it, offset by the gift region's height
		// plus 10.
		startPosition = new Vector2(5, giftRegion.getRegionHeight() + 10);
		giftButton = new ButtonFactory().createButton(giftRegion, startPosition.x,
				startPosition.y);
		giftButton.addListener(new GiftListener(this));
		stage.addActor(giftButton);

		goldRegion = Assets.storeAtlas
				.findRegion("btn_jinbilibao");
		startPosition = new Vector2(5, 5);
		goldButton = new ButtonFactory().createButton(goldRegion, startPosition.x,
				startPosition.y);
		goldButton.addListener(new GoldListener(this));
		stage.addActor(goldButton);

		firstChargeRegion = Assets.storeAtlas
				.findRegion("btn_shouchongjiangli");
		// Right-aligned, 80 units above the limited gift button, which sits at y 80.
		startPosition = new Vector2(800 - firstChargeRegion.getRegionWidth()
				- 5, firstChargeRegion.getRegionHeight() + 80);
		firstChargeButton = new ButtonFactory().createButton(firstChargeRegion,
				startPosition.x, startPosition.y);
		firstChargeButton.addListener(new FirstChargeListener(this));
		stage.addActor(firstChargeButton);

		// Once the platform reports id 10 as completed, the button stays hidden; id 11 does the
		// same for the limited gift button.
		if (AndroidLauncher.platform.isCompleted(10)) {
			firstChargeButton.setVisible(false);
		}

		limitedGiftRegion = Assets.storeAtlas
				.findRegion("btn_xianshilibao");
		startPosition = new Vector2(800 - limitedGiftRegion.getRegionWidth()
				- 5, 80);
		limitedGiftButton = new ButtonFactory().createButton(limitedGiftRegion,
				startPosition.x, startPosition.y);
		limitedGiftButton.addListener(new LimitedGiftListener(this));
		stage.addActor(limitedGiftButton);

		if (AndroidLauncher.platform.isCompleted(11)) {
			limitedGiftButton.setVisible(false);
		}

		shopRegion = Assets.storeAtlas.findRegion("btn_shangdian");
		startPosition = new Vector2(800 - shopRegion.getRegionWidth() - 5, 480
				- shopRegion.getRegionHeight());
		shopButton = new ButtonFactory().createButton(shopRegion, startPosition.x,
				startPosition.y);
		shopButton.addListener(new ShopListener(this));
		stage.addActor(shopButton);

		// Menu music replaces game music only when music is enabled; otherwise neither track is
		// touched.
		if (GameState.audio.isMusicEnabled()) {
			GameState.audio.stop(Assets.gameMusic);
			GameState.audio.play(Assets.menuMusic);
			Assets.menuMusic.setLooping(true);
		}

		// On the first show the intro opens and selectCharacter is not called, so the start button
		// keeps its default enabled state.
		if (firstShow) {
			firstShow = false;
			intro.show();
		} else {
			selectCharacter(GameState.getCurrentRole());
		}

	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The unprojected point goes unused, and returning false passes the touch to the stage.
		Vector3 touchPoint = new Vector3(screenX, screenY, 0);
		stage.getCamera().unproject(touchPoint);

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// Like touchDown, this returns false so stage buttons still get the release.
		Vector3 touchPoint = new Vector3(screenX, screenY, 0);
		stage.getCamera().unproject(touchPoint);

		return false;
	}
}
