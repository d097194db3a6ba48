/*
 * Lets the player pick one of three coin packs with image buttons and then starts a billing
 * purchase for it. ImageButtonOnClick writes the shared num and shows the choice. The charge click
 * maps num to a name, price and buy id, passes them to MMBilling and closes. num starts at 10, so
 * charging before any pick buys the first pack.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.dorvirix.game.main.R;

import com.pay.mm.mmbilling.MMBilling;

public class ChargeActivity extends Activity{
	ImageButton img_10,img_50,img_100;
	TextView text_charge_select;
	Button bt_charge =null , bt_cancel = null;
	TextView text_charge_num = null;
	String[] selectInfo = {"10金币" ,"50金币" ,"100金币" } ;
	/**
	 * Works only because selectInfo is declared above it, as field initializers run in order.
	 */
	String toolName  = selectInfo[0];
	/**
	 * Replaced on each charge click; price is never passed to MMBilling.
	 */
	String price = "5";
	int  num =10;
	ArrayAdapter<String> adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_activity_layout);
		initView();
		initData();
	}
	public void initView(){
		text_charge_select = (TextView)findViewById(R.id.charge_text_select);
		bt_charge = (Button)findViewById(R.id.charge_bt_charge);
		text_charge_num = (TextView)findViewById(R.id.charge_text_num);
		bt_cancel = (Button)findViewById(R.id.charge_cancel);
		img_10 = (ImageButton)findViewById(R.id.imgbt_10);
		img_50 = (ImageButton)findViewById(R.id.imgbt_50);
		img_100 = (ImageButton)findViewById(R.id.imgbt_100);
	}
	public void initData(){
		
		//取消
		bt_cancel.setOnClickListener(new Button.OnClickListener() {				
			public void onClick(View v) {
				finish();
			}
		});
		//充值
		bt_charge.setOnClickListener(new Button.OnClickListener() {				
			public void onClick(View v) {
				String buyId = null;
				// In this file num is only ever 10, 50 or 100. The default case leaves buyId null
				// and keeps the previous toolName.
				switch(num){
				case 10:
					toolName = selectInfo[0];
					price = "3.00";
					buyId ="30000885811105";
					break;
				case 50:
					toolName = selectInfo[1];
					price = "10.00";
					buyId ="30000885811111";
					break;
				case 100:
					toolName = selectInfo[2];
					price ="15.00";
					buyId ="30000885811113";
					break;
				default:
					break;
				}
				//End Switch
				MMBilling.currentBuyID = buyId;
				MMBilling.toolName = toolName;
				MMBilling.mmbilling.buyGood(buyId);
				finish();
			}
		});
		img_10.setOnClickListener(new ImageButtonOnClick());
		img_50.setOnClickListener(new ImageButtonOnClick());
		img_100.setOnClickListener(new ImageButtonOnClick());
	}
	/**
	 * One shared class tells the three buttons apart by view id and writes the enclosing
	 * activity's num, and each instance holds no state.
	 */
	class ImageButtonOnClick implements View.OnClickListener
	{
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.imgbt_10:
					num = 10;
					text_charge_select.setText("您选的金币是：10金币(人民币3元)");
				break;
			case R.id.imgbt_50:
					num = 50;
					text_charge_select.setText("您选的金币是：50金币(人民币10元)");
				break;
			case R.id.imgbt_100:
					num = 100;
					text_charge_select.setText("您选的金币是：100金币(人民币15元)");
					break;
			}
		}
	}
	
}
