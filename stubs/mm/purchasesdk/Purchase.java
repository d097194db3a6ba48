/*
 * 计费SDK的替身（stand-in）：真正的计费服务不在本项目中重建。
 * 它记下应用信息、初始化和订单，但从不收费：每个订单都答“未付费”，
 * 只有测试自己调用 setPaid(true) 时才答“付费成功”。结果码是替身自己的。
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public class Purchase {
	/** 初始化成功 */
	public static final int INIT_OK = 100;
	/** 付费成功 */
	public static final int PAID = 102;
	/** 未初始化，或没有应用信息 */
	public static final int NOT_INIT = 110;
	/** 未付费 */
	public static final int UNPAID = 401;
	/** 只有测试会设为 true */
	private static boolean paid = false;
	private String appId = null;
	private String appKey = null;
	private boolean inited = false;
	private int orderCount = 0;
	/** 已付费的计费代号 */
	private HashSet<String> paidCodes = new HashSet<String>();

	/** 仅供测试：之后的订单答付费成功 */
	public static void setPaid(boolean p) {
		paid = p;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		inited = appId != null && appKey != null;
		listener.onInitFinish(inited ? INIT_OK : NOT_INIT);
	}

	/** 订购 count 个 payCode，返回订单号；未初始化时返回 null */
	public String order(Context context, String payCode, int count, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		if (!inited) {
			listener.onBillingFinish(NOT_INIT, result);
			return null;
		}
		String orderId = appId + "-" + (++orderCount);
		result.put("OrderId", orderId);
		result.put("Count", String.valueOf(count));
		if (paid) {
			paidCodes.add(payCode);
		}
		listener.onBillingFinish(paid ? PAID : UNPAID, result);
		return orderId;
	}

	/** 查询 payCode 是否付过费 */
	public void query(Context context, String payCode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		listener.onQueryFinish(paidCodes.contains(payCode) ? PAID : UNPAID, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case PAID:
			return "付费成功";
		case NOT_INIT:
			return "未初始化";
		case UNPAID:
			return "未付费";
		default:
			return "未知结果：" + code;
		}
	}
}
