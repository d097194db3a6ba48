/*
 * Runs gold purchases. buyTool and showForm first record the chosen good in the static goodItem,
 * then start BuyToolActivity or FormActivity with the screen texts as Intent extras. When the form
 * is confirmed, formCallback(Activity) passes the parsed quantity to formCallback(Activity, int),
 * which takes price times quantity from the player's gold and adds the goods to the bag. Because
 * goodItem is shared, the callback buys whichever good was opened last.
 */
package cn.tellevex.game.window;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.tellevex.game.domain.Player;
import cn.tellevex.game.main.BuyToolActivity;
import cn.tellevex.game.main.FormActivity;
import cn.tellevex.game.main.GameMainLogic;
import cn.touchmagic.window.IWindow;

/**
 * 游戏系统窗口：打开购买界面和购买表单，用金币买道具
 */
public class GameSystem implements IWindow {
	/** 正在运行的游戏系统 */
	public static GameSystem gameSys = null;
	/** 正在购买的道具名称 */
	public static String goodItem = null;
	/** 金币道具的名称 */
	public static final String[] GOOD_NAMES = {"金创药", "回春丹", "传送符"};
	/** 金币道具的价格，与名称一一对应 */
	public static final int[] GOOD_PRICES = {10, 30, 5};
	/** 表单中数量输入框的序号 */
	private static final int NUM_FIELD = 1;

	public GameSystem() {
		gameSys = this;
	}

	/** 道具的金币价格，不是金币道具时为0 */
	public static int getPrice(String name) {
		// This is a linear search, so GOOD_PRICES must keep the same length and order as
		// GOOD_NAMES; for example, 回春丹 at index 1 costs 30.
		for (int i = 0; i < GOOD_NAMES.length; i++) {
			if (GOOD_NAMES[i].equals(name)) {
				return GOOD_PRICES[i];
			}
		}
		return 0;
	}

	/**
	 * 用金币购买num个goodItem
	 * @return null 表示购买成功，否则为提示信息
	 */
	public String formCallback(Activity activity, int num) {
		if (num <= 0) {
			return "请输入购买数量";
		}
		Player player = GameMainLogic.getInstance().getPlayer();
		// For example, 3 of 金创药 cost 10 × 3 = 30, which leaves 70 of the starting 100. Gold and
		// bag change only after the check below passes.
		int cost = getPrice(goodItem) * num;
		if (player.getDiamond() < cost) {
			return "金币不足，请先充值";
		}
		player.setDiamond(player.getDiamond() - cost);
		player.addItem(goodItem, num);
		return null;
	}

	/** 购买表单的确定：从数量输入框读取数量 */
	public String formCallback(Activity activity) {
		EditText edit = (EditText) ((FormActivity) activity).get(NUM_FIELD);
		String value = edit.getText().toString().trim();
		int num = 0;
		try {
			// Empty text, or a number beyond int range such as 99999999999, throws here and leaves
			// num at 0, so the caller answers 请输入购买数量.
			num = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// 空的或超出范围的数量按0处理
		}
		return formCallback(activity, num);
	}

	/** 打开道具的购买界面 */
	public void buyTool(Activity activity, String name) {
		goodItem = name;
		Player player = GameMainLogic.getInstance().getPlayer();
		Intent intent = new Intent(activity, BuyToolActivity.class);
		intent.putExtra("number", 6);
		intent.putExtra("str0", GameMainLogic.getString(1));
		intent.putExtra("str1", name);
		intent.putExtra("str2", "道具名称：" + name);
		intent.putExtra("str3", "价格：" + getPrice(name) + GameMainLogic.getString(0));
		intent.putExtra("str4", "您的金币：" + player.getDiamond());
		intent.putExtra("str5", "背包中已有：" + player.getItemCount(name));
		activity.startActivity(intent);
	}

	/** 打开道具的购买表单：一行道具说明，一个数量输入框 */
	public void showForm(Activity activity, String name) {
		goodItem = name;
		// Registering this window lets the form's confirm button call back into formCallback.
		GameMainLogic.getInstance().setFormWindow(this);
		Intent intent = new Intent(activity, FormActivity.class);
		// counts is the number of view/text pairs. Pair 0 is kind 0 and holds the prompt; pair
		// NUM_FIELD is kind 2, prefilled with 1, and is the field formCallback reads back.
		intent.putExtra("counts", 2);
		intent.putExtra("view0", 0);
		intent.putExtra("text0", GameMainLogic.getString(1) + name + "（每个" + getPrice(name)
				+ GameMainLogic.getString(0) + "），请输入数量：");
		intent.putExtra("view" + NUM_FIELD, 2);
		intent.putExtra("text" + NUM_FIELD, "1");
		activity.startActivity(intent);
	}
}
