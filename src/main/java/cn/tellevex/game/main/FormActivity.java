/*
 * Builds a form at run time from Intent extras. "counts" gives the number of rows, "view"+i gives
 * each row's type (0 label, 1 text field, 2 digits-only field) and "text"+i its starting text.
 * Rows stack under the OK button through view ids, and get(index) finds row index by the same id
 * scheme. OK asks the form window from GameMainLogic to check the form with formCallback. A
 * returned string is shown in an alert, and null closes the screen. Cancel clears the form window
 * and then closes.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchmagic.window.IWindow;
import cn.dorvirix.game.main.R;

/**
 * 根据传入的数据动态生成表单界面
 */

public class FormActivity extends Activity{

	/** 新建时候的id */
	private static final int OK_ID =  1;
	
	/** 根布局 */
	private RelativeLayout formLayout;
	
	/** 数据来源 */
	private Intent intent;
	
	/**
	 * Extras of the launching Intent, which must be present, since "counts" is read from it at
	 * once.
	 */
	private Bundle bundle;
	
	/**界面中的宽全局变量*/
	private int WC = RelativeLayout.LayoutParams.WRAP_CONTENT;
	
	/**
	 * Row width before the edit fields narrow it to two thirds of the screen.
	 */
	private int FR = RelativeLayout.LayoutParams.FILL_PARENT;
	
	/** 初始化界面 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 布局规则的实例 */
		RelativeLayout.LayoutParams layout;
		/** 获取屏幕宽度 */
		int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		/** 根布局 */
		formLayout = new RelativeLayout(this);
		this.setContentView(formLayout);
		
		/** 新建一个按钮 */
		Button ok = new Button(this);
		
		/** 设置按钮文字 */
		ok.setText(GameMainLogic.getString(2));
		layout = new RelativeLayout.LayoutParams(WC, WC);
		// Overrides WRAP_CONTENT with a quarter of the screen width, and cancel below uses the
		// same width.
		layout.width=screenWidth/4;
		/** 靠父布局右侧 */
		layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		/** 设置位置 */
		ok.setLayoutParams(layout);
		formLayout.addView(ok);
		// Id 1 is the anchor for both cancel's LEFT_OF and the first row's BELOW rule.
		ok.setId(OK_ID);
		/** 监听 */
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					IWindow win = GameMainLogic.getInstance().getFormWindow();
					String ret=win.formCallback(FormActivity.this);
					if(ret!=null){
						AlertDialog alert = new AlertDialog.Builder(FormActivity.this).create();
						alert.setIcon(R.drawable.alert);
						alert.setTitle(GameMainLogic.getString(5));
						alert.setButton(GameMainLogic.getString(2),new MyClick());
						alert.setMessage(ret);
						alert.show();
					}else{
						FormActivity.this.finish();
					}
				}catch(Exception e){
					
				}
			}
		});
		
		/** 返回按钮 */
		Button cancel = new Button(this);
		
		/** 设置按钮文字 */
		cancel.setText(GameMainLogic.getString(4));
		// Id 0 keeps cancel clear of the row ids, which start at 2.
		cancel.setId(OK_ID-1);
		layout = new RelativeLayout.LayoutParams(WC, WC);
		/** 在确定按钮的左侧 */
		layout.addRule(RelativeLayout.LEFT_OF,OK_ID);
		layout.width=screenWidth/4;
		/** 设置位置 */
		cancel.setLayoutParams(layout);
		formLayout.addView(cancel);
		cancel.setOnClickListener(new View.OnClickListener(){
			
			public void onClick(View v) {
				try{
					// Clearing the form window before finish means GameMainLogic no longer points
					// at this form.
					GameMainLogic.getInstance().setFormWindow(null);
					FormActivity.this.finish();
				}catch(Exception ex){
					
				}
			}
			
		});
		
		/** 数据来源 */
		intent = getIntent();
		
		bundle = intent.getExtras();
		
		// A missing key gives 0, which builds no rows.
		int counts = bundle.getInt("counts");
		
		for(int i = 0 ; i < counts ; i ++)
		{
			/** 类型 */
			int viewType = bundle.getInt("view"+i);
			
			switch (viewType) 
			{
				case 0:
				{
					/** 新建一个TV */
					TextView textView = new TextView(this);
					layout = new RelativeLayout.LayoutParams(FR, WC);
					// Row i sits below id i+1 and takes id i+2. Example: row 0 goes below OK (1)
					// and becomes 2, and row 1 goes below 2 and becomes 3. A row of unknown type
					// takes no id, so get for that index returns null.
					layout.addRule(RelativeLayout.BELOW, i + 1);
					textView.setLayoutParams(layout);
					textView.setText(bundle.getString("text"+i));
					textView.setTextColor(Color.WHITE);
					textView.setId(i + 1 + 1);
					formLayout.addView(textView);
					break;
				}
					
				case 1:
				{
					/** 新建一个EV */
					EditText editText = new EditText(this);
					layout = new RelativeLayout.LayoutParams(FR, WC);
					layout.addRule(RelativeLayout.BELOW, i + 1);
					// Replaces the FILL_PARENT width so edit fields take two thirds of the screen.
					layout.width=screenWidth*2/3;
					editText.setLayoutParams(layout);
					editText.setId(i + 1 + 1);
					editText.setText(bundle.getString("text"+i));
					formLayout.addView(editText);
					break;
				}
					
				case 2:
				{
					/** 新建一个数字验证EV */
					EditText editText = new EditText(this);
					layout = new RelativeLayout.LayoutParams(FR, WC);
					layout.addRule(RelativeLayout.BELOW, i + 1);
					layout.width=screenWidth*2/3;
					editText.setLayoutParams(layout);
					// With both flags false, only digits are accepted, with no sign and no decimal
					// point.
					editText.setKeyListener(new DigitsKeyListener(false,false));
					editText.setText(bundle.getString("text"+i));
					formLayout.addView(editText);
					// Setting the id after addView still works, because RelativeLayout resolves
					// BELOW rules when it lays out.
					editText.setId(i + 1 + 1);
					break;
				}
				default : break;
			}
		}
		
		
	}
	
	/**
	 * 根据id 获得相应的组件的句柄
	 * @param index
	 * @return
	 */
	public View get(int index)
	{
		
			
		// Undoes the i+1+1 id scheme used in onCreate, so index is the row number from the extras.
		return findViewById(index+1+1);
	}
	private class MyClick implements DialogInterface.OnClickListener{
		/**
		 * Does nothing for any button, so the alert closes and the form stays open for correction.
		 */
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case AlertDialog.BUTTON_POSITIVE:
			break;
			default:break;
			}
		}
	}
}
