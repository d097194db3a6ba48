/*
 * Keeps a player's gold, starting at START_DIAMOND, and a bag that counts items by name;
 * GameSystem changes both when a purchase succeeds.
 */
package cn.tellevex.game.domain;

import java.util.HashMap;

/**
 * 玩家：金币和背包
 */
public class Player {
	/** 新玩家的金币，够先买一件金币道具 */
	public static final int START_DIAMOND = 100;
	/** 金币 */
	private int diamond = START_DIAMOND;
	/** 背包：道具名称 -> 数量 */
	private HashMap<String, Integer> items = new HashMap<String, Integer>();

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public void addItem(String name, int count) {
		// A name not yet in the bag counts as 0, so adding 3 of a new item stores 3.
		items.put(name, getItemCount(name) + count);
	}

	/** 背包中某道具的数量 */
	public int getItemCount(String name) {
		Integer count = items.get(name);
		return count == null ? 0 : count;
	}
}
