/*
 * Keeps the most recently constructed instance in a static field, so other classes can reach the
 * player and the form window without holding a reference. GameActivity.onCreate constructs it.
 */
package cn.tellevex.game.main;

import cn.tellevex.game.domain.Player;
import cn.touchmagic.window.IWindow;

/**
 * 游戏主逻辑：唯一的实例持有玩家和当前的表单窗口
 */
public class GameMainLogic {
	private static GameMainLogic instance = null;
	/** 游戏界面用的文字 */
	private static final String[] STRINGS = {"金币", "购买", "确定", "充值", "取消", "提示"};
	private Player player;
	/** FormActivity 按确定时回调的窗口 */
	private IWindow formWindow = null;

	/** 新建的实例成为唯一的实例 */
	public GameMainLogic(Player player) {
		this.player = player;
		instance = this;
	}

	public static GameMainLogic getInstance() {
		return instance;
	}

	/**
	 * Indexes STRINGS directly, so an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 * Index 1 gives 购买 and index 0 gives 金币.
	 */
	public static String getString(int index) {
		return STRINGS[index];
	}

	public Player getPlayer() {
		return player;
	}

	public IWindow getFormWindow() {
		return formWindow;
	}

	public void setFormWindow(IWindow formWindow) {
		this.formWindow = formWindow;
	}
}
