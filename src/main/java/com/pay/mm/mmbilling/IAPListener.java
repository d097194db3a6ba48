/*
 * Receives the billing SDK's callbacks. A successful onBillingFinish credits the player through
 * getTool, using the item name held in MMBilling's static toolName. It also flags once-only goods
 * in the "ifbuygood" preferences, which MMBilling.buyGood reads to refuse a second purchase. The
 * constructor publishes the instance in the static Listener.
 */
package com.pay.mm.mmbilling;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.tellevex.game.domain.Player;
import cn.tellevex.game.main.GameMainLogic;
import cn.tellevex.game.window.GameSystem;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private Context context;
	/**
	 * Same preferences file that MMBilling opens; the keys "one" and "ten" mark the two once-only
	 * goods.
	 */
	private SharedPreferences ifBuyGood;
	public static IAPListener Listener = null;
	private Purchase purchase;

	public IAPListener(Context con, Purchase pur) {
		this.context = con;
		this.purchase = pur;
		Listener = this;
		ifBuyGood = context.getSharedPreferences("ifbuygood", Context.MODE_PRIVATE);
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int arg0, HashMap arg1) {
		// 102, 104 and 1001 are the successful billing results
		if (arg0 == 102 || arg0 == 104 || arg0 == 1001) {
			// The credited item comes from MMBilling.toolName, not from the result map arg1, which
			// is ignored.
			getTool(MMBilling.toolName);
			
			/**
			 * 标记已经购买过了只能购买一次的物品
			 */
			if(PayConstants.DKQ_CODE1.equals(MMBilling.currentBuyID)){
				// commit writes synchronously, so the flag is stored before a later buyGood check
				// reads it.
				ifBuyGood.edit().putBoolean("one",true).commit();
				
			}
			if(PayConstants.DKQ_CODE5.equals(MMBilling.currentBuyID)){
				ifBuyGood.edit().putBoolean("ten",true).commit();
			}
		}
	}

	@Override
	public void onInitFinish(int arg0) {
		System.out.println("初始化结果:" + Purchase.getReason(arg0));
	}

	/**
	 * Names are matched exactly: "50金币" adds 50 to the player's diamonds, and any unlisted name
	 * adds one GameSystem.goodItem and shows a toast. The result is always false.
	 */
	public boolean getTool(String toolName) {
		// 得到的是单例模式的player
		Player player = GameMainLogic.getInstance().getPlayer();
		if (toolName.equals("10金币")) {
			player.setDiamond(player.getDiamond() + 10);
		} else if (toolName.equals("50金币")) {
			player.setDiamond(player.getDiamond() + 50);
		} else if (toolName.equals("100金币")) {
			player.setDiamond(player.getDiamond() + 100);
		} else {
			player.addItem(GameSystem.goodItem, 1);
			Toast.makeText(context, "成功购买物品", Toast.LENGTH_LONG).show();
		}
		return false;
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {
	}

	@Override
	public void onUnsubscribeFinish(int arg0) {
	}

}
