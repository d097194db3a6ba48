/*
 * Checks start-up. Launching GameActivity should create the player, GameSystem and billing and
 * list every purchase button. Billing init on its own should report its result through the
 * listener's onInitFinish.
 */
package cn.tellevex.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dorvirix.game.main.R;
import cn.tellevex.game.domain.Player;
import cn.tellevex.game.window.GameSystem;

import com.pay.mm.mmbilling.IAPListener;
import com.pay.mm.mmbilling.MMBilling;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startCreatesGameAndBillingAndOpensShop() {
		GameActivity game = Launcher.start();
		assertEquals(Player.START_DIAMOND, GameMainLogic.getInstance().getPlayer().getDiamond());
		assertTrue(GameSystem.gameSys != null);
		// The test expects MMBilling to record the activity as its context and
		// IAPListener.Listener as its listener.
		assertSame(game, MMBilling.context);
		assertSame(IAPListener.Listener, MMBilling.listener);
		LinearLayout view = (LinearLayout) game.findViewById(R.id.GameView);
		// 3 gold goods plus 12 RMB goods plus the form and charge buttons give 17 children.
		assertEquals(GameSystem.GOOD_NAMES.length + GameActivity.RMB_GOODS.length + 2, view.getChildCount());

		BuyToolActivity buy = Launcher.open(game, "购买金创药（金币）", BuyToolActivity.class);
		assertEquals("道具名称：金创药", ((TextView) buy.findViewById(R.id.text_tool_name)).getText().toString());
		Launcher.open(game, "充值", ChargeActivity.class);
	}

	@Test
	public void billingInitHandsAppInfoAndListenerToSdk() {
		Application app = RuntimeEnvironment.getApplication();
		Purchase purchase = new Purchase();
		final int[] code = {-1};
		// Overriding onInitFinish captures the code. The value -1 remains if the callback never
		// runs, so the assert below also proves that it was called.
		IAPListener listener = new IAPListener(app, purchase) {
			@Override
			public void onInitFinish(int result) {
				code[0] = result;
			}
		};
		assertTrue(new MMBilling(app, purchase, listener).MMBillingInit());
		assertEquals(Purchase.INIT_OK, code[0]);
	}
}
