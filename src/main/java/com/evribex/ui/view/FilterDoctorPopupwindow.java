/*
 * Builds a full-width, content-high popup of 21 filter buttons from filter_doctor_popwindow and
 * sends every button click to the one listener the caller passes in. Index 0 of the button array
 * is btn_all, and indexes 1 to 20 are btn_01 to btn_20. A touch listener on the content view
 * closes the popup when a finger lifts outside the vertical band from the top of btn_all to the
 * bottom of btn_20. After closing, it restores the activity window's alpha and resets the style of
 * the given filter button.
 */
package com.evribex.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evribex.app.R;

public class FilterDoctorPopupwindow extends PopupWindow{
	private View mPopView;
	private Button[] btns;
	
	public FilterDoctorPopupwindow(final Activity context,View.OnClickListener itemsOnClick, final Button filter){
		
		LayoutInflater inflater = (LayoutInflater) 
				context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		mPopView = inflater.inflate(R.layout.filter_doctor_popwindow, null);
		// Sized 21 so the loop below wires every slot; each findViewById result must be non-null,
		// or the setOnClickListener loop throws.
		btns = new Button[21];
		
		btns[0] = (Button) mPopView.findViewById(R.id.btn_all);
		
		btns[1] = (Button) mPopView.findViewById(R.id.btn_01);
		btns[2] = (Button) mPopView.findViewById(R.id.btn_02);
		btns[3] = (Button) mPopView.findViewById(R.id.btn_03);
		btns[4] = (Button) mPopView.findViewById(R.id.btn_04);
		btns[5] = (Button) mPopView.findViewById(R.id.btn_05);
		btns[6] = (Button) mPopView.findViewById(R.id.btn_06);
		btns[7] = (Button) mPopView.findViewById(R.id.btn_07);
		btns[8] = (Button) mPopView.findViewById(R.id.btn_08);
		btns[9] = (Button) mPopView.findViewById(R.id.btn_09);
		btns[10] = (Button) mPopView.findViewById(R.id.btn_10);
		btns[11] = (Button) mPopView.findViewById(R.id.btn_11);
		btns[12] = (Button) mPopView.findViewById(R.id.btn_12);
		btns[13] = (Button) mPopView.findViewById(R.id.btn_13);
		btns[14] = (Button) mPopView.findViewById(R.id.btn_14);
		btns[15] = (Button) mPopView.findViewById(R.id.btn_15);
		btns[16] = (Button) mPopView.findViewById(R.id.btn_16);
		btns[17] = (Button) mPopView.findViewById(R.id.btn_17);
		btns[18] = (Button) mPopView.findViewById(R.id.btn_18);
		btns[19] = (Button) mPopView.findViewById(R.id.btn_19);
		btns[20] = (Button) mPopView.findViewById(R.id.btn_20);
		
		for(int i = 0; i < btns.length; i++){
			btns[i].setOnClickListener(itemsOnClick);
        }

		// 设置PopupWindow的View
	    this.setContentView(mPopView);
	    // 设置PopupWindow弹出窗体的宽
	    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
	    // 设置PopupWindow弹出窗体的高
	    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	    // 设置PopupWindow弹出窗体可点击
	    this.setFocusable(true);
	    
	    // 点击按钮区域之外时关闭弹窗并恢复背景
	    mPopView.setOnTouchListener(new View.OnTouchListener(){
	    	public boolean onTouch(View v, MotionEvent event) {
	    		
	    		final int top = mPopView.findViewById(R.id.btn_all).getTop();
	    		final int bottom = mPopView.findViewById(R.id.btn_20).getBottom();
	    			
	    		int y=(int) event.getY();
	    		// Only the lift-off position counts, so a press that starts inside the band and
	    		// ends outside still dismisses. Example: with top 40 and bottom 600, a lift at y
	    		// 620 dismisses, while one at y 300 leaves the popup open.
	    		if(event.getAction() == MotionEvent.ACTION_UP){
	    			if(y<top||y>bottom) {
	    				dismiss();
	    				
	    				WindowManager.LayoutParams lp = context.getWindow().getAttributes();
	    				lp.alpha = 1f;
	    				context.getWindow().setAttributes(lp);
	    				filter.setBackgroundResource(R.drawable.bg_ffffff_circle_2_storke);
	    				filter.setTextColor(Color.parseColor("#5f9ce5"));
	    			}
	    		}
	    		
	    	    // Every touch that reaches the content view itself is consumed, whether or not it
	    	    // dismissed the popup.
	    	    return true;
	    	}});
	    
	}
}
