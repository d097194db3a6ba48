/*
 * Tests gold purchases, RMB purchases and charging end to end from the start screen. buy opens
 * BuyToolActivity by its button label, types a quantity when one is given and presses confirm.
 * charge sets whether Purchase answers paid, opens ChargeActivity, picks a package and presses
 * charge. Purchase's paid flag is static, so unpaid resets it after every test and each later test
 * starts unpaid.
 */
package cn.tellevex.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.dorvirix.game.main.R;
import cn.tellevex.game.domain.Player;

import com.pay.mm.mmbilling.MMBilling;
import com.pay.mm.mmbilling.PayConstants;

import mm.purchasesdk.Purchase;

/**
 * 购买和充值：从启动界面按按钮，在打开的界面里填写，按确定或充值
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameActivity game;
	private Player player;

	@Before
	public void start() {
		game = Launcher.start();
		player = GameMainLogic.getInstance().getPlayer();
	}

	@After
	public void unpaid() {
		Purchase.setPaid(false);
	}

	private static String text(BuyToolActivity buy, int id) {
		return ((TextView) buy.findViewById(id)).getText().toString();
	}

	/** 打开购买界面，填数量（RMB道具填null），按确定 */
	private BuyToolActivity buy(String button, String num) {
		BuyToolActivity buy = Launcher.open(game, button, BuyToolActivity.class);
		// RMB goods pass null because the tests expect their quantity field to be hidden.
		if (num != null) {
			((EditText) buy.findViewById(R.id.edit_toolnum)).setText(num);
		}
		buy.findViewById(R.id.btn_sure).performClick();
		return buy;
	}

	private void charge(int pick, boolean paid) {
		Purchase.setPaid(paid);
		ChargeActivity charge = Launcher.open(game, "充值", ChargeActivity.class);
		// A pick of 0 presses no package, which tests the screen's default choice.
		if (pick != 0) {
			charge.findViewById(pick).performClick();
		}
		charge.findViewById(R.id.charge_bt_charge).performClick();
		assertTrue(charge.isFinishing());
	}

	@Test
	public void goldGoodByQuantitySpendsGoldAndAddsGoods() {
		BuyToolActivity buy = buy("购买金创药（金币）", "2");
		assertEquals("价格：10金币", text(buy, R.id.text_tool_price));
		assertEquals("您的金币：100", text(buy, R.id.text_usermoney));
		assertEquals("背包中已有：0", text(buy, R.id.text_backnum));
		// 2 × 10 gold taken from 100 leaves 80.
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(80, player.getDiamond());
		assertEquals(2, player.getItemCount("金创药"));
	}

	@Test
	public void goldGoodRefusesEmptyOverlongOrUnaffordableQuantity() {
		buy("购买金创药（金币）", "");
		assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
		buy("购买金创药（金币）", "99999999999");
		assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
		// 11 × 10 = 110 exceeds the 100 gold, so this attempt is refused for cost, not for format.
		buy("购买金创药（金币）", "11");
		assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
		assertEquals(100, player.getDiamond());
		assertEquals(0, player.getItemCount("金创药"));
	}

	@Test
	public void rmbGoodIsOrderedAndAddedOnlyWhenPaid() {
		BuyToolActivity buy = buy("购买火龙筋（人民币）", null);
		assertEquals("价格（人民币）：12.00元", text(buy, R.id.text_tool_price));
		assertEquals(View.GONE, buy.findViewById(R.id.edit_toolnum).getVisibility());
		assertTrue(buy.isFinishing());
		// An unpaid order is still placed with 火龙筋's pay code, but nothing is added to the bag.
		assertEquals(PayConstants.HLJ_CODE, MMBilling.currentBuyID);
		assertEquals(0, player.getItemCount("火龙筋"));

		Purchase.setPaid(true);
		buy("购买火龙筋（人民币）", null);
		assertEquals(1, player.getItemCount("火龙筋"));
	}

	@Test
	public void holePuncherCanBeBoughtOnce() {
		Purchase.setPaid(true);
		buy("购买1级打孔器（人民币）", null);
		buy("购买1级打孔器（人民币）", null);
		assertEquals("抱歉，该商品只能购买一件", ShadowToast.getTextOfLatestToast());
		assertEquals(1, player.getItemCount("1级打孔器"));
	}

	@Test
	public void unpaidHolePuncherStaysBuyableAfterPaidCharge() {
		// This first order is unpaid, so the paid charge after it must not count the puncher as
		// owned. The next buy, now paid, succeeds exactly once.
		buy("购买1级打孔器（人民币）", null);
		charge(R.id.imgbt_10, true);
		buy("购买1级打孔器（人民币）", null);
		assertEquals(1, player.getItemCount("1级打孔器"));
	}

	@Test
	public void chargeAddsPickedPackageOnlyWhenPaid() {
		// An unpaid 50 package leaves 100; the paid one then makes it 150.
		charge(R.id.imgbt_50, false);
		assertEquals(100, player.getDiamond());
		charge(R.id.imgbt_50, true);
		assertEquals(150, player.getDiamond());
		// With no package picked, 10 gold is added, which takes 150 to 160.
		charge(0, true);
		assertEquals(160, player.getDiamond());
	}
}
