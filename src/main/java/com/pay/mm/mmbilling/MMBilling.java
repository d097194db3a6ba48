/*
 * Wraps the SDK Purchase object for the game. The constructor stores the context, purchase and
 * listener in static fields. MMBillingInit registers the app and opens the "ifbuygood"
 * preferences. buyGood places an order, after refusing once-only goods already flagged by
 * IAPListener. MMBillingInit must run before buyGood, which needs sp.
 */
package com.pay.mm.mmbilling;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

public class MMBilling {
	public static Context context;
	public static IAPListener listener;
	public static Purchase purchase;
	public static MMBilling mmbilling = null;
	public static String toolName = null;
	public static String currentBuyID = null;
	public static boolean ONELEVELHOLE = false;
	public static boolean FIVELEVELHOLE = false;
	private SharedPreferences sp = null;

	public MMBilling() {

	}

	public MMBilling(Context c, Purchase p, IAPListener l) {
		context = c;
		purchase = p;
		listener = l;
		mmbilling = this;
	}

	public boolean MMBillingInit() {
		// Errors from setAppInfo or init are caught, printed and reported as false.
		try {
			purchase.setAppInfo(PayConstants.APPID, PayConstants.APPKEY);
			purchase.init(context, listener);
			sp = context.getSharedPreferences("ifbuygood", Context.MODE_PRIVATE);
		} catch (Exception e) {
			System.out.println("初始化有异常");
			return false;
		}
		return true;
	}

	public void buyGood(String payid) {
		try {
			// These two goods can only be bought once
			if(PayConstants.DKQ_CODE1.equals(payid)&&sp.getBoolean("one", false)) {
				Toast.makeText(context, "抱歉，该商品只能购买一件", Toast.LENGTH_LONG).show();
				return ;
			}
			
			if(PayConstants.DKQ_CODE5.equals(payid)&&sp.getBoolean("ten", false)) {
				Toast.makeText(context, "抱歉，该商品只能购买一件", Toast.LENGTH_LONG).show();
				return ;
			}
			
			// Quantity is 1. The returned order ID is only printed; the credit happens later, in
			// IAPListener.onBillingFinish.
			String shopID = purchase.order(context, payid, 1, listener);
			System.out.println("购买返回的订单号：" + shopID);
			
			// query asks about the same code and reports to the listener's onQueryFinish, which
			// does nothing.
			purchase.query(context, payid, listener);
		} catch (Exception e) {
			System.out.println("购买异常");
			e.printStackTrace();
		}
	}
}
