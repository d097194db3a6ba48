package cn.touchmagic.window;

import android.app.Activity;

/**
 * 表单窗口：FormActivity 按确定时回调
 */
public interface IWindow {
	/**
	 * @param activity 表单界面
	 * @return null 表示完成，表单关闭；否则为要提示的信息，表单保留
	 */
	String formCallback(Activity activity);
}
