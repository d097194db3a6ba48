/*
 * Holds the billing settings: APPID and APPKEY, which are passed to Purchase.setAppInfo; per-item
 * prices, kept as text; and the billing codes that MMBilling.buyGood receives as payid.
 */
package com.pay.mm.mmbilling;

public class PayConstants {
	/**
	 * 请将SDK接入流程中获得的appId粘贴到此处
	 */
	public static final String APPID = "YOUR_APP_ID";
	/**
	 * 请将SDK接入流程中获得的appKey粘贴到此处
	 */
	public static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Prices are kept as two-decimal strings, not numbers, so any arithmetic on them needs parsing
	 * first.
	 */
	public static final String DKQ1_PRICE = "0.01";
	public static final String DKQ5_PRICE = "0.10";
	public static final String JPHYS_PRICE = "2.00";
	public static final String JPBYS_PRICE = "1.00";
	public static final String SJB_PRICE = "3.00";
	public static final String QNYXC_PRICE = "4.00";
	public static final String FHR_PRICE = "5.00";
	public static final String SJJZ_PRICE = "6.00";
	public static final String QHJZ_PRICE = "6.00";
	public static final String HLJ_PRICE = "12.00";
	public static final String WNRSG_PRICE = "8.00";
	public static final String WSJB_PRICE = "10.00";
	public static final String YBJB_PRICE = "15.00";
	public static final String RBJZ_PRICE = "20.00";
	public static final String JNMD_PRICE = "30.00";

	/**
	 * 请将计费代码表中的计费代号粘贴到此处
	 */
	public static final String DKQ_CODE1 = "30000885811101";
	/**
	 * DKQ_CODE1 and this code are the once-only goods. buyGood refuses them once the "one" or
	 * "ten" flag is set, and onBillingFinish sets that flag after a successful purchase.
	 */
	public static final String DKQ_CODE5 = "30000885811102";
	/**
	 * The remaining codes carry no purchase limit; a success for any of them credits whatever
	 * MMBilling.toolName names.
	 */
	public static final String JPBYS_CODE = "30000885811103";
	public static final String JPHYS_CODE = "30000885811104";
	public static final String SJB_CODE = "30000885811105";
	public static final String QNYXC_CODE = "30000885811106";
	public static final String FHR_CODE = "30000885811107";
	public static final String SJJZ_CODE = "30000885811108";
	public static final String QHJZ_CODE = "30000885811109";
	public static final String WNRSG_CODE = "30000885811110";
	public static final String WSJB_CODE = "30000885811111";
	public static final String HLJ_CODE = "30000885811112";
	public static final String YBJB_CODE = "30000885811113";
	public static final String RBJZ_CODE = "30000885811114";
	public static final String JNMD_CODE = "30000885811115";
}
