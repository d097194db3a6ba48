/*
 * Shows a purchase screen for one item and sends the confirmed purchase down one of two paths.
 * initData reads Intent extras "number" and "str0" onward, and indices 2 to 5 fill the name,
 * price, user money and pack count. initRMBGoodView then checks the name against a fixed item
 * list. A match sets isRMB, price and id and hides the quantity entry. On confirm, a quantity is
 * parsed and passed to GameSystem.gameSys.formCallback, or, in the matched mode, id and toolName
 * go to MMBilling and the screen closes. initView must run before initData, because initData
 * writes into the views it looks up.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellevex.game.window.GameSystem;
import cn.dorvirix.game.main.R;

import com.pay.mm.mmbilling.MMBilling;

public class BuyToolActivity extends Activity{
	Spinner spin = null;
	Button bt_charge , text_cancel , text_ok;
	ArrayAdapter<String> adapter;
	EditText edit_toolnum =null;
	TextView text_packnum , text_toolname , text_toolprice , text_usermoney ;
	/**
	 * Quantity parsed on each confirm click; it stays -1 until the first click on the non-matched
	 * path.
	 */
	private int num = -1;
	public static int goodNum =0; //将购买的数量
	/**
	 * Set only inside initRMBGoodView and never reset, so it fixes which confirm path runs for the
	 * life of the screen.
	 */
	private boolean isRMB = false; //判断是否是人民币
	/**
	 * Display text only; the confirm handler passes id and toolName on but never price.
	 */
	private String price;
	/**
	 * Holds the raw "str2" text at first, then the bare item name once initRMBGoodView matches.
	 */
	private String toolName = null;
	/**
	 * Set together with isRMB by each matching branch; it is the value given to MMBilling.buyGood.
	 */
	private String id = null;
	/**选择充值数量*/
	String[] selectInfo = {"10金" ,"50金" ,"100金" } ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_tool_activity_layout);
		initView();
		initData();
	}
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	/**
	 * The spinner and charge button are hidden, so only confirm and cancel can be used on this
	 * screen. text_buyNum is declared further down, which field order in Java allows.
	 */
	public void initView(){
		bt_charge = (Button)findViewById(R.id.bt_charge);
		text_ok = (Button)findViewById(R.id.btn_sure);
		text_cancel = (Button)findViewById(R.id.btn_cancel);
		text_toolname = (TextView)findViewById(R.id.text_tool_name);
		text_toolprice = (TextView)findViewById(R.id.text_tool_price);
		text_usermoney = (TextView)findViewById(R.id.text_usermoney);
		text_packnum = (TextView)findViewById(R.id.text_backnum);
		edit_toolnum = (EditText)findViewById(R.id.edit_toolnum);
		text_buyNum = (TextView)findViewById(R.id.text_buyNum);
		spin = (Spinner)findViewById(R.id.spin);
		spin.setVisibility(View.GONE);
		bt_charge.setVisibility(View.GONE);
	}
	public void initData(){
		Intent intent = getIntent();
		// With the default of -1 the loop runs zero times, and every label keeps its layout text.
		// Example: number=6 reads str0..str5, but str0 and str1 are only logged.
		int count = intent.getIntExtra("number", -1);
		for(int i = 0 ;i<count ;i++ )
		{
			String str = intent.getStringExtra("str"+i);
			System.out.println("str"+i+"="+str);
			Log.d("mydebug", "str"+i +"="+str);
			switch (i) 
			{
			case 2:
				text_toolname.setText(str);
				toolName = str;
				break;
			case 3:
				text_toolprice.setText(str);
				break;

			case 4:
				text_usermoney.setText(str);
				break;

			case 5:
				text_packnum.setText(str);
				break;
			}
			
		}
		// Must follow the loop, because it reads toolName, which only the "str2" case sets.
		initRMBGoodView(toolName);
		text_ok.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// isRMB is true only when a branch in initRMBGoodView matched, so id is always set
				// on the else path.
				if(!isRMB)
				{
					String value = edit_toolnum.getText().toString().trim();
					// An empty entry, or one that is not an int, counts as quantity 0 and is still sent
					// to formCallback.
					if(value==null||value.equals("")){
						num=0;
					}else{
						try{
							num = Integer.parseInt(value);
						}catch(NumberFormatException e){
							num=0;
						}
					}

					if(GameSystem.gameSys!=null){
						// A null return is treated as success. Any other string is shown as the
						// message, and the screen stays open so the entry can be corrected.
						String state = GameSystem.gameSys.formCallback(BuyToolActivity.this,num);
						if(state!=null){
							Toast.makeText(BuyToolActivity.this, state, Toast.LENGTH_LONG).show();
						}else
						{
							Toast.makeText(BuyToolActivity.this, "购买成功", Toast.LENGTH_LONG).show();
						}
					}
				}else
				{
					// The static currentBuyID and toolName on MMBilling are set before buyGood is
					// called, and then this screen finishes.
					Log.v("holeID:", id);
					MMBilling.currentBuyID = id;
					MMBilling.toolName = toolName;
					MMBilling.mmbilling.buyGood(BuyToolActivity.this.id);
					finish();
				}

				
			}
			
		});
		text_cancel.setOnClickListener(new Button.OnClickListener() {		
			public void onClick(View v) {
				finish();
			}			
		});
		//为充值spinner设置适配，添加下拉框显示的内容
		adapter = new ArrayAdapter<String>(BuyToolActivity.this,android.R.layout.simple_spinner_item ,selectInfo);
		spin.setAdapter(adapter);
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
				// The spinner is hidden in initView but still wired up. position indexes selectInfo
				// in the same order the adapter uses.
				bt_charge.setText("充值："+ selectInfo[position]);
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	/**
	 * Looked up in initView and hidden by each matching branch of initRMBGoodView along with the
	 * quantity field.
	 */
	TextView text_buyNum;
	/**
	 * 判断是否是数字
	 */
	public static boolean isNum(String str){  
        // Accepts an optional sign, then digits with an optional fraction or a bare dot fraction.
        // "12.5" and ".5" pass and "1." fails. Because the second choice is itself optional, ""
        // and "-" also pass.
        return  str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$") ;  
    } 
	/**
	 * 识别是购买里面的那一种道具
	 * @param name
	 * @return
	 */
	public String checkIsNeedSMSBuy(String name)
	{
		if(name!=null)
		{
			// Keeps the text after the last full-width colon, so "道具名称：火龙筋" becomes "火龙筋". With no
			// colon, index is -1 and substring(0) keeps the whole string.
			int index = name.lastIndexOf("：");
			name = name.substring(index+1).trim();
		}
		else
		{
			return null;
		}
		
		// The names are separated by spaces, and the test below looks for the bare name anywhere
		// in this string.
		String str ="千年银杏茶 万年人参果  1级打孔器  火龙筋 凤凰肉 极品红阳石 极品碧月石 " +
				"5级打孔器 装备强化卷轴 装备升级卷轴 溶宝卷轴 技能密典";
		// This is a substring test, so a partial name such as "打孔器" returns non-null. It then
		// matches no branch in initRMBGoodView, and isRMB stays false.
		if(str.contains(name))
		{
			// An empty name, as from "道具名称：", is also contained, so "" is returned and no branch
			// matches.
			return name;
		}
		return null;
	}
	/**
	 *初始化人民币道具
	 */
	public void initRMBGoodView(String name)
	{
		// Returns either the bare name or null, and on null nothing on the screen changes.
		name = checkIsNeedSMSBuy(name);
		if(name!=null)
		{
			// Each branch does the same five things with its own values: it sets toolName, the
			// label, isRMB, price and id, and hides the quantity input, the user money and the
			// buy-number label. Only an exact bare name reaches a branch.
			if(name.equals("千年银杏茶"))
			{
				text_toolname.setText("道具名称：千年银杏茶");
				toolName = "千年银杏茶";
				isRMB = true;
				price = "4.00";
				id = "30000885811106";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("万年人参果"))
			{
				toolName = "万年人参果";
				text_toolname.setText("道具名称：万年人参果");
				isRMB = true;
				price = "8.00";
				id = "30000885811110";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("1级打孔器"))
			{
				toolName = "1级打孔器";
				text_toolname.setText("道具名称：1级打孔器");
				isRMB = true;
				price = "0.01";
				id = "30000885811101";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("火龙筋"))
			{
				toolName = "火龙筋";
				text_toolname.setText("道具名称：火龙筋");
				isRMB = true;
				price = "12.00";
				id = "30000885811112";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("凤凰肉"))
			{
				toolName = "凤凰肉";
				text_toolname.setText("道具名称：凤凰肉");
				isRMB = true;
				price = "5.00";
				id = "30000885811107";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("极品红阳石"))
			{
				toolName = "极品红阳石";
				text_toolname.setText("道具名称：极品红阳石");
				isRMB = true;
				price = "2.00";
				id = "30000885811104";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("极品碧月石"))
			{
				toolName = "极品碧月石";
				text_toolname.setText("道具名称：极品碧月石");
				isRMB = true;
				price = "1.00";
				id = "30000885811103";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("溶宝卷轴"))
			{
				toolName = "溶宝卷轴";
				text_toolname.setText("道具名称：溶宝卷轴");
				isRMB = true;
				price = "20.00";
				id = "30000885811114";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("装备强化卷轴"))
			{
				toolName = "装备强化卷轴";
				text_toolname.setText("道具名称：装备强化卷轴");
				isRMB = true;
				price = "6.00";
				id = "30000885811109";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);
			}else if(name.equals("装备升级卷轴"))
			{
				toolName = "装备升级卷轴";
				text_toolname.setText("道具名称：装备升级卷轴");
				isRMB = true;
				price = "6.00";
				id = "30000885811108";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);		
			}
			else if(name.equals("技能密典"))
			{
				toolName = "技能密典";
				text_toolname.setText("道具名称：技能密典");
				isRMB = true;
				price = "30.00";
				id = "30000885811115";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);		
			}
			else if(name.equals("5级打孔器"))
			{
				toolName = "5级打孔器";
				text_toolname.setText("道具名称：5级打孔器");
				isRMB = true;
				price = "0.10";
				id = "30000885811102";
				edit_toolnum.setVisibility(View.GONE);
				text_usermoney.setVisibility(View.GONE);
				text_buyNum.setVisibility(View.GONE);		
			}
			// The price shown here is the one set by the matching branch. With no match, the
			// price from "str3" stays.
			if(isRMB)
			{
				text_toolprice.setText("价格（人民币）："+price+"元");
			}
		}
	}
}
