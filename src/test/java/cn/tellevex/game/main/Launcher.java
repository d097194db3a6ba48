/*
 * Test helper that starts GameActivity through Robolectric. It opens other screens the way a
 * player would: it presses a start-screen button by its label, then builds the activity from the
 * intent that the press started.
 */
package cn.tellevex.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;

import cn.dorvirix.game.main.R;

/**
 * 测试用：像玩家一样从启动界面走
 */
final class Launcher {
	private Launcher() {
	}

	static GameActivity start() {
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** 按启动界面上写着 text 的按钮 */
	static void press(GameActivity game, String text) {
		LinearLayout view = (LinearLayout) game.findViewById(R.id.GameView);
		for (int i = 0; i < view.getChildCount(); i++) {
			Button button = (Button) view.getChildAt(i);
			if (text.equals(button.getText().toString())) {
				button.performClick();
				return;
			}
		}
		// fail throws, so a missing label ends the test instead of returning quietly.
		fail("启动界面没有按钮：" + text);
	}

	/** 按启动界面上的按钮，建立它打开的界面 */
	static <T extends Activity> T open(GameActivity game, String text, Class<T> screen) {
		press(game, text);
		// Only the next started intent is taken, so each open must follow exactly one press that
		// starts a screen, and that intent's class must be screen.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
