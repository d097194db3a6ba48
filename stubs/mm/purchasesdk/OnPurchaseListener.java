/*
 * 计费SDK的替身（stand-in）：真正的计费服务不在本项目中重建。
 * 这里只有 IAPListener 实现的回调。
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	/** 订购结果 */
	void onBillingFinish(int code, HashMap result);

	/** 初始化结果 */
	void onInitFinish(int code);

	/** 查询结果 */
	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);
}
