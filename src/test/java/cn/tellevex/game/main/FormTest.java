/*
 * Drives the quantity form as a player would. Each test starts GameActivity, presses 购买金创药（表单）
 * through Launcher and builds the FormActivity that the press starts. The tests expect three
 * outcomes: a valid quantity buys the goods and closes the form; bad input shows a 提示 dialog and
 * keeps the form open; cancel clears the form window and closes the form.
 */
package cn.tellevex.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.DigitsKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.tellevex.game.domain.Player;

/**
 * 表单：从启动界面按“购买金创药（表单）”打开
 */
@RunWith(RobolectricTestRunner.class)
public class FormTest {
	private FormActivity form;
	private Player player;

	@Before
	public void open() {
		GameActivity game = Launcher.start();
		player = GameMainLogic.getInstance().getPlayer();
		form = Launcher.open(game, "购买金创药（表单）", FormActivity.class);
	}

	/** 填数量，按确定 */
	private void ok(String num) {
		((EditText) form.get(1)).setText(num);
		// In these tests, view id 1 is the confirm button and id 0 is the cancel button.
		form.findViewById(1).performClick();
	}

	@Test
	public void formBuysGoodAndCloses() {
		assertEquals("购买金创药（每个10金币），请输入数量：", ((TextView) form.get(0)).getText().toString());
		assertTrue(((EditText) form.get(1)).getKeyListener() instanceof DigitsKeyListener);
		assertEquals("确定", ((Button) form.findViewById(1)).getText().toString());
		// 3 × 10 gold taken from the starting 100 leaves 70.
		ok("3");
		assertTrue(form.isFinishing());
		assertEquals(70, player.getDiamond());
		assertEquals(3, player.getItemCount("金创药"));
	}

	@Test
	public void messageShowsInDialogAndFormStays() {
		// Eleven digits exceed int range, so parsing fails and the quantity counts as 0.
		ok("99999999999");
		assertEquals("请输入购买数量", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ok("");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("提示", dialog.getTitle().toString());
		assertEquals("请输入购买数量", dialog.getMessage().toString());
		assertFalse(form.isFinishing());
		// Neither refused entry charged anything, so gold stays at the starting 100.
		assertEquals(100, player.getDiamond());
	}

	@Test
	public void cancelClearsFormWindowAndCloses() {
		Button cancel = (Button) form.findViewById(0);
		assertEquals("取消", cancel.getText().toString());
		cancel.performClick();
		assertNull(GameMainLogic.getInstance().getFormWindow());
		assertTrue(form.isFinishing());
	}
}
