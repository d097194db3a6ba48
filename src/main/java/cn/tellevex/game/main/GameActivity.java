/*
 * Builds the start screen and fills the GameView layout with one button for each purchase path.
 * First it creates the player, the GameMainLogic and GameSystem objects, and billing. Every gold
 * good and every RMB good gets a button that calls GameSystem.buyTool. One more button opens the
 * quantity form for the first gold good, and a last one opens ChargeActivity. The click handlers
 * reach the game objects only through static fields, so the objects must be created before any
 * button is pressed.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.tellevex.game.domain.Player;
import cn.tellevex.game.window.GameSystem;
import cn.dorvirix.game.main.R;

import com.pay.mm.mmbilling.IAPListener;
import com.pay.mm.mmbilling.MMBilling;

import mm.purchasesdk.Purchase;

/**
 * 启动界面：建立玩家、游戏系统和计费。
 * 游戏场景不在这里重建，GameView 是它的替身：场景会发起的每一种购买各有一个按钮。
 */
public class GameActivity extends Activity {
	/** 用人民币购买的道具，BuyToolActivity.checkIsNeedSMSBuy 认得的十二种 */
	static final String[] RMB_GOODS = {"千年银杏茶", "万年人参果", "1级打孔器", "火龙筋", "凤凰肉", "极品红阳石",
			"极品碧月石", "5级打孔器", "装备强化卷轴", "装备升级卷轴", "溶宝卷轴", "技能密典"};
	private LinearLayout gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Neither object is kept here, because each constructor stores itself in a static field
		// (GameMainLogic.instance, GameSystem.gameSys), and the handlers below read those fields.
		new GameMainLogic(new Player());
		new GameSystem();
		//计费
		Purchase purchase = new Purchase();
		IAPListener listener = new IAPListener(this, purchase);
		new MMBilling(this, purchase, listener).MMBillingInit();

		gameView = (LinearLayout) findViewById(R.id.GameView);
		for (String name : GameSystem.GOOD_NAMES) {
			addBuyButton(name, name + "（金币）");
		}
		for (String name : RMB_GOODS) {
			addBuyButton(name, name + "（人民币）");
		}
		final String formGood = GameSystem.GOOD_NAMES[0];
		addButton(GameMainLogic.getString(1) + formGood + "（表单）", new View.OnClickListener() {
			public void onClick(View v) {
				GameSystem.gameSys.showForm(GameActivity.this, formGood);
			}
		});
		addButton(GameMainLogic.getString(3), new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(GameActivity.this, ChargeActivity.class));
			}
		});
	}

	/**
	 * A label joins getString(1) with the text, giving for example 购买金创药（金币）. Launcher.press finds
	 * buttons by this exact text.
	 */
	private void addBuyButton(final String name, String text) {
		addButton(GameMainLogic.getString(1) + text, new View.OnClickListener() {
			public void onClick(View v) {
				GameSystem.gameSys.buyTool(GameActivity.this, name);
			}
		});
	}

	private void addButton(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		gameView.addView(button);
	}
}
