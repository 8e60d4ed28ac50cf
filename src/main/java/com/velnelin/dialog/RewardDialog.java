/*
 * Builds modal reward popups on a shared stage, and handles their dismissal and reward grants.
 * Each show method assembles one Window from a translucent stage backdrop, a panel background, a
 * rotating glow, banner and content images, a claim button, a close button and a text label, then
 * adds it to the stage. Only the images, listeners and label text differ between the show methods.
 * The fields keep the most recently built window and its parts, and the listeners reach them
 * through the dialog instance. dismissAndNavigate tears that window down, frees its backdrop
 * texture and forwards a request to the launcher, while grantReward changes GameState and saves
 * it.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uucun.fndxnjsb.AndroidLauncher;
import com.uucun.fndxnjsb.Assets;
import com.uucun.fndxnjsb.ButtonFactory;
import com.uucun.fndxnjsb.GameState;

public class RewardDialog {

	/**
	 * Stage the popups are added to and removed from; it is set once, in the constructor.
	 */
	Stage stage;
	/**
	 * Holds the window from the latest show call. Each show method replaces it, and
	 * dismissAndNavigate clears and removes whichever window it refers to at that moment.
	 */
	Window window;
	Button closeButton;
	/**
	 * ClaimListener reads this to test whether a release lands on the button, so it is assigned
	 * before the listener is attached.
	 */
	Button claimButton;
	Image topBanner;
	Image giftIcon;
	Image glowImage;
	Image contentImage;
	
	public static int popupCount = 0;
	
	public RewardDialog(Stage stage) {
		this.stage = stage;
	}
	
	public void showFirstRechargeDialog() {
		// A 2x2 pixmap filled black at 0.7 alpha becomes the stage background that the modal
		// Window draws behind itself, darkening the rest of the screen. The pixmap can be disposed
		// once the Texture is built from it. The Texture stays alive until dismissAndNavigate
		// disposes it.
		Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.7f);
		pixmap.fill();
		TextureRegion screenTexture = new TextureRegion(new Texture(pixmap));
		pixmap.dispose();

		TextureRegion dialogBackground = Assets.uiAtlas.findRegion("mianban");

		// The panel region sets the window's size, so the window matches the artwork exactly; the
		// title colour is a default new Color().
		Window.WindowStyle windowStyle = new Window.WindowStyle(
				Assets.font, new Color(),
				new TextureRegionDrawable(dialogBackground));
		windowStyle.stageBackground = new TextureRegionDrawable(screenTexture);
		window = new Window("window", windowStyle);
		window.setWidth(dialogBackground.getRegionWidth());
		window.setHeight(dialogBackground.getRegionHeight());
		// Centres the window horizontally in an 800-unit-wide layout: a 600-wide panel gives x =
		// (800 - 600) / 2 = 100. y is fixed at 40.
		window.setPosition((800 - window.getWidth())/2, 40);
		// Clipping is off because the banner and gift icon are placed so that half their height
		// lies above the window's top edge.
		window.setClip(false);
		window.setMovable(true);
		// While the window is modal, the stage routes input only to it and its children.
		window.setModal(true);
		
		glowImage = new Image(Assets.popupAtlas.findRegion("img_libaotangkuanghoumianzhuande guang"));
		// Pivot for the glow's rotation, in the image's local coordinates.
		glowImage.setOrigin(151f, 121f);
		// One full turn every 3.5 seconds, repeated 100 times, so the glow spins for 350 seconds
		// and then stops at its starting angle.
		glowImage.addAction(Actions.repeat(100, Actions.rotateBy(360, 3.5f)));
		glowImage.setPosition(window.getWidth()/2 - glowImage.getWidth()/2, window.getHeight()/2 - glowImage.getHeight()/2);
		window.addActor(glowImage);

		topBanner = new Image(Assets.popupAtlas.findRegion("img_tangkuangshangmian"));
		// Centred horizontally, with its vertical midpoint on the window's top edge: y = height -
		// bannerHeight/2 leaves the upper half outside the panel.
		topBanner.setPosition(window.getWidth()/2 - topBanner.getWidth()/2, window
				.getHeight() - topBanner.getHeight()/2);
		window.addActor(topBanner);
		// Added after the banner, so it draws on top of it at the same straddling position.
		giftIcon = new Image(Assets.popupAtlas.findRegion("img_shouchongjiangli"));
		giftIcon.setPosition(window.getWidth()/2 - giftIcon.getWidth()/2, window
				.getHeight() - giftIcon.getHeight()/2);
		window.addActor(giftIcon);

		contentImage = new Image(Assets.popupAtlas.findRegion("img_shouchongjianglineirong"));
		// Centred in both axes; the glow was added earlier and therefore draws beneath it.
		contentImage.setPosition(window.getWidth()/2- contentImage.getWidth()/2, window.getHeight()/2 - contentImage.getHeight()/2);
		window.addActor(contentImage);

		TextureRegion claimButtonRegion = Assets.popupAtlas.findRegion("btn_lingqu");
		// Centred using the region's width; y 20 keeps the button near the panel's bottom edge.
		Vector2 claimButtonPos = new Vector2(window.getWidth()/2- claimButtonRegion.getRegionWidth()/2, 20);
		claimButton = new ButtonFactory().createButton(claimButtonRegion, claimButtonPos.x, claimButtonPos.y);
		// The listener calls back into this dialog, reading claimButton and calling
		// dismissAndNavigate(3).
		claimButton.addListener(new ClaimListener(this));
		window.addActor(claimButton);

		TextureAtlas.AtlasRegion closeButtonRegion = Assets.popupAtlas.findRegion("btn_xx");
		// A fixed offset inside the window, not derived from the panel size, so it does not follow
		// the panel if the artwork changes size.
		Vector2 closeButtonPos = new Vector2(510, 308);

		closeButton = new ButtonFactory().createButton(closeButtonRegion, closeButtonPos.x,
				closeButtonPos.y);
		closeButton.addListener(new FirstRechargeCloseListener(this));
		window.addActor(closeButton);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		// The scale is set on the data of the shared Assets.font, so 0.57 applies to every label
		// drawn with that font, not only this one.
		labelStyle.font.getData().setScale(0.57f);
		// The int constructor reads this value as packed RGBA8888.
		labelStyle.fontColor = new Color(1245183);
		Label textLabel = new Label(
				GameState.texts[31] + GameState.textSuffix,
				labelStyle);
		textLabel.setPosition(90, 70);
		window.addActor(textLabel);
		
		// The window enters the stage only after all its children are attached.
		this.stage.addActor(this.window);
	}
	
	/**
	 * index picks the launcher request sent after the popup closes: 1 sends 4, 2 sends 3, 3 sends
	 * 10 and 4 sends 11. For example, ClaimListener passes 3, so request(10) is sent. Any other
	 * index only closes the popup.
	 */
	public void dismissAndNavigate(int index) {
		GameState.audio.play(Assets.clickSound);
		// 关闭界面
		this.window.clear();
		// The window is removed before the backdrop texture is disposed, so the stage never draws
		// it with a freed texture.
		this.stage.getRoot().removeActor(this.window);
		((TextureRegionDrawable) this.window.getStyle().stageBackground).getRegion().getTexture().dispose();
		// The switch runs after teardown, so the popup is already gone when the launcher request
		// goes out.
		switch(index){
		case 1:
			AndroidLauncher.instance.request(4);
			break;
		case 2:
			AndroidLauncher.instance.request(3);
			break;
		case 3:
			AndroidLauncher.instance.request(10);
			break;
		case 4:
			AndroidLauncher.instance.request(11);
			break;
		}
	}
	
	//限时礼包弹窗
	public void showLimitedGiftDialog() {
		// Same layout as the first-recharge popup. It differs in its banner and content images, the
		// LimitedGiftClaimListener on the claim button, its close listener and the label texts[32].
		Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		// Each call makes its own backdrop texture, and only dismissAndNavigate disposes it.
		pixmap.setColor(0, 0, 0, 0.7f);
		pixmap.fill();
		TextureRegion screenTexture = new TextureRegion(new Texture(pixmap));
		pixmap.dispose();

		TextureRegion dialogBackground = Assets.uiAtlas.findRegion("mianban");

		Window.WindowStyle windowStyle = new Window.WindowStyle(
				Assets.font, new Color(),
				new TextureRegionDrawable(dialogBackground));
		windowStyle.stageBackground = new TextureRegionDrawable(screenTexture);
		window = new Window("window", windowStyle);
		window.setWidth(dialogBackground.getRegionWidth());
		window.setHeight(dialogBackground.getRegionHeight());
		window.setPosition((800 - window.getWidth())/2, 40);
		window.setClip(false);
		window.setMovable(true);
		window.setModal(true);
		
		glowImage = new Image(Assets.popupAtlas.findRegion("img_libaotangkuanghoumianzhuande guang"));
		glowImage.setOrigin(151f, 121f);
		glowImage.addAction(Actions.repeat(100, Actions.rotateBy(360, 3.5f)));
		glowImage.setPosition(window.getWidth()/2 - glowImage.getWidth()/2, window.getHeight()/2 - glowImage.getHeight()/2);
		window.addActor(glowImage);

		topBanner = new Image(Assets.popupAtlas.findRegion("img_tangkuangshangmian"));
		topBanner.setPosition(window.getWidth()/2 - topBanner.getWidth()/2, window
				.getHeight() - topBanner.getHeight()/2);
		window.addActor(topBanner);
		giftIcon = new Image(Assets.popupAtlas.findRegion("img_xianshilibao"));
		giftIcon.setPosition(window.getWidth()/2 - giftIcon.getWidth()/2, window
				.getHeight() - giftIcon.getHeight()/2);
		window.addActor(giftIcon);

		contentImage = new Image(Assets.popupAtlas.findRegion("img_xianshilibaoneirong"));
		contentImage.setPosition(window.getWidth()/2- contentImage.getWidth()/2, window.getHeight()/2 - contentImage.getHeight()/2);
		window.addActor(contentImage);

		TextureRegion claimButtonRegion = Assets.popupAtlas.findRegion("btn_lingqu");
		Vector2 claimButtonPos = new Vector2(window.getWidth()/2- claimButtonRegion.getRegionWidth()/2, 20);
		claimButton = new ButtonFactory().createButton(claimButtonRegion, claimButtonPos.x, claimButtonPos.y);
		// Like the first-recharge claim listener, this listener receives this dialog instance.
		claimButton.addListener(new LimitedGiftClaimListener(this));
		window.addActor(claimButton);

		TextureAtlas.AtlasRegion closeButtonRegion = Assets.popupAtlas.findRegion("btn_xx");
		Vector2 closeButtonPos = new Vector2(510, 308);

		closeButton = new ButtonFactory().createButton(closeButtonRegion, closeButtonPos.x, closeButtonPos.y);
		closeButton.addListener(new LimitedGiftCloseListener(this));
		window.addActor(closeButton);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		labelStyle.font.getData().setScale(0.57f);
		labelStyle.fontColor = new Color(1245183);
		Label textLabel = new Label(
				GameState.texts[32] + GameState.textSuffix,
				labelStyle);
		textLabel.setPosition(90, 70);
		window.addActor(textLabel);
		
		this.stage.addActor(this.window);
	}
	
	//领取奖励
	public void grantReward(int index){
		// Maps a reward index to its grant. For example, index 0 adds 8600 coins, and index 1
		// makes four addItem calls with the pairs (1,2), (2,1), (3,1) and (4,2). Indexes outside 0
		// to 4 change nothing.
		switch(index) {
			case 0:
				GameState.coins += 8600;
				break;
			case 1:
				GameState.addItem(1, 2);
				GameState.addItem(2, 1);
				GameState.addItem(3, 1);
				GameState.addItem(4, 2);
				break;
			case 2:
				GameState.coins += 2200;
				break;
			case 3:
				GameState.addItem(1, 1);
				GameState.addItem(2, 1);
				GameState.addItem(4, 1);
				break;
			// Index 4 is the only case that grants both coins and an item.
			case 4:
				GameState.coins += 200;
				GameState.addItem(3, 1);
				break;
		}	
		// Saves on every call, including when the index matched no case.
		GameState.save();
	}
	
	/**
	 * Item-gift variant of the same layout, with ItemGiftClaimListener on the claim button and
	 * texts[6] as the label.
	 */
	public void showItemGiftDialog() {
		// Like the other show methods, this assigns window and the image and button fields afresh,
		// so dismissAndNavigate acts on this popup once it is shown.
		Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.7f);
		pixmap.fill();
		TextureRegion screenTexture = new TextureRegion(new Texture(pixmap));
		pixmap.dispose();

		TextureRegion dialogBackground = Assets.uiAtlas.findRegion("mianban");

		Window.WindowStyle windowStyle = new Window.WindowStyle(
				Assets.font, new Color(),
				new TextureRegionDrawable(dialogBackground));
		windowStyle.stageBackground = new TextureRegionDrawable(screenTexture);
		window = new Window("window", windowStyle);
		window.setWidth(dialogBackground.getRegionWidth());
		window.setHeight(dialogBackground.getRegionHeight());
		window.setPosition((800 - window.getWidth())/2, 40);
		window.setClip(false);
		window.setMovable(true);
		window.setModal(true);
		
		glowImage = new Image(Assets.popupAtlas.findRegion("img_libaotangkuanghoumianzhuande guang"));
		glowImage.setOrigin(151f, 121f);
		glowImage.addAction(Actions.repeat(100, Actions.rotateBy(360, 3.5f)));
		glowImage.setPosition(window.getWidth()/2 - glowImage.getWidth()/2, window.getHeight()/2 - glowImage.getHeight()/2);
		window.addActor(glowImage);

		topBanner = new Image(Assets.popupAtlas.findRegion("img_tangkuangshangmian"));
		topBanner.setPosition(window.getWidth()/2 - topBanner.getWidth()/2, window.getHeight() - topBanner.getHeight()/2);
		window.addActor(topBanner);
		giftIcon = new Image(Assets.popupAtlas.findRegion("img_daojulibao"));
		giftIcon.setPosition(window.getWidth()/2 - giftIcon.getWidth()/2, window.getHeight() - giftIcon.getHeight()/2);
		window.addActor(giftIcon);

		contentImage = new Image(Assets.popupAtlas.findRegion("img_daojulibaoneirong"));
		contentImage.setPosition(window.getWidth()/2- contentImage.getWidth()/2, window.getHeight()/2 - contentImage.getHeight()/2);
		window.addActor(contentImage);

		TextureRegion claimButtonRegion = Assets.popupAtlas.findRegion("btn_lingqu");
		Vector2 claimButtonPos = new Vector2(window.getWidth()/2- claimButtonRegion.getRegionWidth()/2, 20);
		claimButton = new ButtonFactory().createButton(claimButtonRegion, claimButtonPos.x, claimButtonPos.y);
		// Attached to this popup's claim button, with this dialog passed in.
		claimButton.addListener(new ItemGiftClaimListener(this));
		window.addActor(claimButton);

		TextureAtlas.AtlasRegion closeButtonRegion = Assets.popupAtlas.findRegion("btn_xx");
		Vector2 closeButtonPos = new Vector2(510, 308);

		closeButton = new ButtonFactory().createButton(closeButtonRegion, closeButtonPos.x, closeButtonPos.y);
		closeButton.addListener(new ItemGiftCloseListener(this));
		window.addActor(closeButton);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		// Sets the same 0.57 scale on the shared font each time a popup opens.
		labelStyle.font.getData().setScale(0.57f);
		labelStyle.fontColor = new Color(1245183);
		Label textLabel = new Label(
				GameState.texts[6] + GameState.textSuffix,
				labelStyle);
		textLabel.setPosition(90, 70);
		window.addActor(textLabel);
		
		this.stage.addActor(this.window);
	}
	
	/**
	 * Gold-gift variant of the same layout, with GoldGiftClaimListener on the claim button and
	 * texts[0] as the label.
	 */
	public void showGoldGiftDialog() {
		Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.7f);
		pixmap.fill();
		TextureRegion screenTexture = new TextureRegion(new Texture(pixmap));
		pixmap.dispose();

		TextureRegion dialogBackground = Assets.uiAtlas.findRegion("mianban");

		Window.WindowStyle windowStyle = new Window.WindowStyle(
				Assets.font, new Color(),
				new TextureRegionDrawable(dialogBackground));
		windowStyle.stageBackground = new TextureRegionDrawable(screenTexture);
		window = new Window("window", windowStyle);
		window.setWidth(dialogBackground.getRegionWidth());
		window.setHeight(dialogBackground.getRegionHeight());
		window.setPosition((800 - window.getWidth())/2, 40);
		window.setClip(false);
		window.setMovable(true);
		window.setModal(true);
		
		glowImage = new Image(Assets.popupAtlas.findRegion("img_libaotangkuanghoumianzhuande guang"));
		glowImage.setOrigin(151f, 121f);
		glowImage.addAction(Actions.repeat(100, Actions.rotateBy(360, 3.5f)));
		glowImage.setPosition(window.getWidth()/2 - glowImage.getWidth()/2, window.getHeight()/2 - glowImage.getHeight()/2);
		window.addActor(glowImage);

		topBanner = new Image(Assets.popupAtlas.findRegion("img_tangkuangshangmian"));
		topBanner.setPosition(window.getWidth()/2 - topBanner.getWidth()/2, window.getHeight() - topBanner.getHeight()/2);
		window.addActor(topBanner);
		// The gift icon and content image use this popup's own regions, while the rest of the
		// layout matches the other popups.
		giftIcon = new Image(Assets.popupAtlas.findRegion("img_jinbilibao"));
		giftIcon.setPosition(window.getWidth()/2 - giftIcon.getWidth()/2, window.getHeight() - giftIcon.getHeight()/2);
		window.addActor(giftIcon);

		contentImage = new Image(Assets.popupAtlas.findRegion("img_jinbilibaoneirong"));
		contentImage.setPosition(window.getWidth()/2- contentImage.getWidth()/2, window.getHeight()/2 - contentImage.getHeight()/2);
		window.addActor(contentImage);

		TextureRegion claimButtonRegion = Assets.popupAtlas.findRegion("btn_lingqu");
		Vector2 claimButtonPos = new Vector2(window.getWidth()/2- claimButtonRegion.getRegionWidth()/2, 20);
		claimButton = new ButtonFactory().createButton(claimButtonRegion, claimButtonPos.x, claimButtonPos.y);
		// Attached to this popup's claim button, with this dialog passed in.
		claimButton.addListener(new GoldGiftClaimListener(this));
		window.addActor(claimButton);

		TextureAtlas.AtlasRegion closeButtonRegion = Assets.popupAtlas.findRegion("btn_xx");
		Vector2 closeButtonPos = new Vector2(510, 308);

		closeButton = new ButtonFactory().createButton(closeButtonRegion, closeButtonPos.x, closeButtonPos.y);
		closeButton.addListener(new GoldGiftCloseListener(this));
		window.addActor(closeButton);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		labelStyle.font.getData().setScale(0.57f);
		labelStyle.fontColor = new Color(1245183);
		Label textLabel = new Label(
				GameState.texts[0] + GameState.textSuffix,
				labelStyle);
		textLabel.setPosition(90, 70);
		window.addActor(textLabel);
		
		// The popup stays on the stage until dismissAndNavigate removes it and frees its backdrop.
		this.stage.addActor(this.window);
	}
}
