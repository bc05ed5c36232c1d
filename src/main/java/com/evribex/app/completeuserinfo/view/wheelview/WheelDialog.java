/*
 * Builds and shows bottom-anchored pickers: a row of chained wheels where each wheel's list is
 * looked up by the previous wheel's value, a tab-and-list picker that walks the same kind of
 * chained maps one level at a time, single-wheel text pickers, two-wheel department and topic
 * pickers, and a duty picker. Each dialog is built by createBottomDialog, which hangs the inflated
 * layout at the bottom of a full-width window. Results go back through the nested listener
 * interfaces when confirm or close is tapped. The chained-wheel picker, the tab picker and three
 * labelled single-wheel pickers keep state in static fields that each call overwrites, so their
 * handlers act on whatever was stored last.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.bean.DepartmentBean;
import com.evribex.app.completeuserinfo.bean.DutyListEntity;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.completeuserinfo.util.ScreenUtils;
import com.evribex.app.completeuserinfo.util.UnitUtil;
import com.evribex.app.home.bean.HomePageCategoryEntity;
import com.evribex.app.home.bean.NewHomePageCategoryEntity;
import com.evribex.ui.adapter.TextPickerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WheelDialog
{

	/**
	 * Dialog most recently shown by the chained-wheel, tab and labelled single-wheel methods;
	 * their confirm and close handlers dismiss whatever this holds at click time.
	 */
	private static Dialog dialog;
	/**
	 * One adapter per wheel of the chained-wheel dialog, index-aligned with its wheels; set to
	 * null when that dialog is dismissed.
	 */
	private static WheelDatePickerDialogAdapter[] DateAdapters;
	/**
	 * List adapter of the tab picker; its data is swapped each time the active level changes.
	 */
	private static TextPickerAdapter adapter;
	/**
	 * Slot i holds the value picked at level i, or null for a level not yet reached or cleared by
	 * going back to an earlier tab.
	 */
	private static String[] checkedInfo;//保存选择结果信息
	/**
	 * Index of the active tab, which is also the level whose list the adapter currently shows.
	 */
	private static int checkedItem;//表示选择到了第几项 TextCheck pickerDialog调用 

	/**
	 * The width is in pixels and the height fills the parent, so the wheels sit side by side in a
	 * horizontal row with a 10 px top margin.
	 */
	private static WheelView createNewWheelView(Context context,int width){
		WheelView wv = new WheelView(context);
		LinearLayout.LayoutParams parmf = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT);
		parmf.setMargins( 0, 10, 0, 0);
		wv.setLayoutParams(parmf);
		return wv;
	}

	/**
	 * 日期选择底部对话框
	 */
	public static void showDateWheelBottomDialog(Context context,
												 int defaultIndx,
												 final WheelDateDialogFinishListener listener,
												 Map<String,List<String>>... map){
		// Each varargs map is one wheel. Map 0 supplies the first wheel's list, and map i (i ≥ 1)
		// maps the value chosen on wheel i−1 to wheel i's list. E.g. map0 {"k": ["A","B"]}, map1
		// {"A": ["a1","a2"], "B": ["b1"]}: the first wheel shows A, B; choosing B loads b1 into
		// the second.
		final Map<String,List<String>>[] dataMap = map;
		final WheelView[] wheelViews = new WheelView[dataMap.length];
		DateAdapters = new WheelDatePickerDialogAdapter[wheelViews.length];
		for(int i = 0;i < wheelViews.length;i++){
			// Every wheel gets an equal share of the window width by integer division; a width of
			// 1080 with three maps gives 360 each, and any remainder is dropped.
			wheelViews[i] = createNewWheelView(context, ScreenUtils.getWindowswidth()/wheelViews.length);
			wheelViews[i].setDrawShadows(false);
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.wheel_multiselect_dialog, null);
		LinearLayout dialog_root_ll = (LinearLayout)contentView.findViewById(R.id.dialog_root_ll);
		TextView dialog_left_title_tv = (TextView)contentView.findViewById(R.id.dialog_left_title_tv);
		TextView dialog_middle_title_tv = (TextView)contentView.findViewById(R.id.dialog_middle_title_tv);
		TextView dialog_right_title_tv = (TextView)contentView.findViewById(R.id.dialog_right_title_tv);
		LinearLayout dialog_content_rl = (LinearLayout)contentView.findViewById(R.id.dialog_content_rl);

		dialog_left_title_tv.setText("取消");
		dialog_middle_title_tv.setVisibility(View.GONE);
		dialog_right_title_tv.setText("确定");
		// Confirm builds one string per wheel in wheel order, reading each wheel's current index
		// from its adapter's list; a wheel whose adapter holds null data yields null.
		dialog_right_title_tv.setOnClickListener( new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					String[] checkedInfo = new String[wheelViews.length];
					for(int currentItem =  0 ; currentItem < wheelViews.length;currentItem ++){
						WheelView wv = wheelViews[currentItem];
						List<String> data = DateAdapters[currentItem].getData();
						checkedInfo[currentItem] = data != null ? data.get(wv.getCurrentItem()) : null;
					}
					listener.onFinish(checkedInfo);
					dialog.dismiss();
				}
			}
		});
		// Fixes the root at the full window width and half the window height.
		ViewGroup.LayoutParams pars = dialog_root_ll.getLayoutParams();
		pars.width = ScreenUtils.getWindowswidth();
		pars.height = ScreenUtils.getWindowsHight()/2;
		dialog_root_ll.setLayoutParams(pars);

		// first_data ends up as the value of the last key visited in map 0; with one key that is
		// its list, with several it depends on the map's iteration order, and with no maps it
		// stays null.
		List<String> first_data = null;
		if(dataMap.length > 0){
			for(String key : dataMap[0].keySet()){
				first_data = dataMap[0].get(key);
			}
		}
		// Only wheel 0 gets data here; the others start empty and are filled by the loop below.
		for(int i = 0 ; i < wheelViews.length;i++){
			if(i == 0){
				DateAdapters[0] = new WheelDatePickerDialogAdapter(context,first_data);
			}else{
				DateAdapters[i] = new WheelDatePickerDialogAdapter(context, null);
			}
			dialog_content_rl.addView(wheelViews[i]);
			wheelViews[i].setViewAdapter(DateAdapters[i]);
		}
		//设置滚轮默认值
		for(int preIndex = 1 ; preIndex < DateAdapters.length;preIndex ++){
			int pre = preIndex - 1;
			String key = null;
			int currentItem = wheelViews[pre].getCurrentItem();
			if(DateAdapters[pre].getData() == null){
				DateAdapters[preIndex].setData(null);
				DateAdapters[preIndex].notifyDataChangedEvent();
				continue;
			}
			key = DateAdapters[pre].getData().get(currentItem);
			List<String> lists = dataMap[preIndex].get(key);
			DateAdapters[preIndex].setData( lists);
			DateAdapters[preIndex].notifyDataChangedEvent();
		}

		for(int i = 0;i < wheelViews.length;i++){
			// Each wheel gets its own listener; a change refills only the wheels to the right of
			// the changed one, walking left to right.
			wheelViews[i].addChangingListener( new OnWheelChangedListener() {

				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					// The changed wheel's index is found by comparing references against the wheel
					// array.
					for(int currentIndex = 0 ; currentIndex < wheelViews.length;currentIndex++){
						if(wheel == wheelViews[currentIndex]){
							for(int preIndex = currentIndex + 1 ; preIndex < DateAdapters.length;preIndex ++){

								int pre = preIndex - 1;
								String key = null;
								int currentItem = wheelViews[pre].getCurrentItem();

								// A predecessor with no data leaves the next wheel with none, and
								// the loop goes on so the emptiness spreads to the end.
								if(DateAdapters[pre].getData() == null){
									DateAdapters[preIndex].setData(null);
									DateAdapters[preIndex].notifyDataChangedEvent();
									continue;
								}
								// Guards an index past the end of a freshly loaded list, e.g. the
								// predecessor was on item 3 and its new list has only 2 entries;
								// the next wheel is emptied instead of read out of range.
								if(DateAdapters[pre].getData().size() <= currentItem){
									DateAdapters[preIndex].setData(null);
									DateAdapters[preIndex].notifyDataChangedEvent();
									continue;
								}
								key = DateAdapters[pre].getData().get( currentItem);

								List<String> lists = dataMap[preIndex].get(key);

								DateAdapters[preIndex].setData( lists);
								DateAdapters[preIndex].notifyDataChangedEvent();

								// Puts the refilled wheel back on its first entry, so the next
								// pass reads the key for the following wheel from the fresh list.
								wheelViews[preIndex].setCurrentItem(0);
							}
						}
					}
				}
			});
		}
		// The dismiss handler drops the static adapters; the next call builds a new array.
		dialog = createBottomDialog(context, contentView);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				DateAdapters = null;
			}
		});
		dialog.show();
	}

	/**
	 * Shows one tab label per map above a list. Tapping an item records it for the active level
	 * and, if the next map has a non-empty list for that value, moves to the next tab with that
	 * list. Tapping an earlier tab goes back to that level and clears it and every later choice.
	 * The close icon reports checkedInfo, which holds null for each level not chosen.
	 */
	public static void showTextListBottomDialog(Context context,
												String title,
												final DialogFinishListener listener,
												Map<String,List<String>>... map){
		final Map<String,List<String>> [] dataMap = map;
		// Resets the shared state left by an earlier picker and gives checkedInfo one slot per
		// level.
		adapter = null;
		checkedInfo = null;
		checkedInfo = new String[dataMap.length];
		checkedItem = 0;
		TextView[] titles = new TextView[dataMap.length];

		for(int i = 0 ; i < titles.length;i++){
			titles[i] = createNewTextView(context);
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.text_picker,null);

		TextView text_picker_title_tv = (TextView)contentView.findViewById(R.id.text_picker_title_tv);
		ImageView text_picker_close_iv = (ImageView)contentView.findViewById(R.id.text_picker_close_iv);
		LinearLayout label_ll = (LinearLayout)contentView.findViewById(R.id.label_ll);
		final View text_picker_splitLine_v = contentView.findViewById(R.id.text_picker_splitLine_v);
		final View text_picker_checkLine_v = contentView.findViewById(R.id.text_picker_checkLine_v);
		ListView text_picker_listview = (ListView)contentView.findViewById(R.id.text_picker_listview);
		LinearLayout text_picker_root_ll = (LinearLayout)contentView.findViewById(R.id.text_picker_root_ll);
		// The picker's root is set to half the window height.
		ViewGroup.LayoutParams params = text_picker_root_ll.getLayoutParams();
		params.height = ScreenUtils.getWindowsHight() / 2;
		text_picker_root_ll.setLayoutParams(params);
		// Needs at least one map, since titles[0] is read here. Posting delays the read until
		// after layout, when getX and getWidth hold real values; the underline is then sized to
		// the active tab and placed on the split line's y.
		titles[checkedItem].post( new Runnable() {

			@Override
			public void run() {
				float x = titles[checkedItem].getX();
				float y = text_picker_splitLine_v.getY();
				int width = titles[checkedItem].getWidth();
				ViewGroup.LayoutParams params = text_picker_checkLine_v.getLayoutParams();
				params.width = width;
				text_picker_checkLine_v.setLayoutParams(params);
				text_picker_checkLine_v.setX(x);
				text_picker_checkLine_v.setY(y);
				text_picker_checkLine_v.invalidate();
			}
		});
		text_picker_title_tv.setText(title);

		// Only the first tab shows at the start, with the prompt text in the highlight color
		// 0xFF42C5D2; the others are INVISIBLE, so they keep their space in the row.
		for(int i = 0 ; i < titles.length;i++){
			TextView tv = titles[i];
			if(i == 0){
				tv.setVisibility(View.VISIBLE);
				tv.setTextColor(0xFF42C5D2);
				tv.setText("请选择");
			}else{
				tv.setVisibility(View.INVISIBLE);
			}
			label_ll.addView(tv);
		}

		List<String> first_data = null;
		if(dataMap.length > 0){
			for(String key : dataMap[0].keySet()){
				first_data = dataMap[0].get(key);
			}
		}
		// The list starts with map 0's list, chosen the same way as in the chained-wheel dialog.
		adapter = new TextPickerAdapter(context,first_data,new TextPickerAdapter.OnItemViewClickListener() {

			@Override
			public void onItemViewClick(List<String> list, String value,int currentItem) {
				titles[checkedItem].setVisibility(View.VISIBLE);
				titles[checkedItem].setTextColor(0xFF42C5D2);
				titles[checkedItem].setText(value);
				checkedInfo[checkedItem] = value;

				// Moves forward only when a next level exists: with 3 maps and checkedItem 2, the
				// value is recorded and the tab stays put. A missing map, a missing key or an
				// empty list also leaves the level unchanged, so a later tap overwrites the value.
				if((checkedItem + 1)  >= 0 && (checkedItem + 1) < dataMap.length){
					Map<String, List<String>> map = dataMap[checkedItem + 1];
					if(map == null){
						return;
					}
					List<String> datas = map.get(value);
					if(datas != null && !datas.isEmpty()){
						// The chosen tab turns black, and the pre-increment makes this and the
						// following lines act on the next tab.
						titles[checkedItem].setTextColor(0xFF000000);
						titles[++checkedItem].setVisibility(View.VISIBLE);
						titles[checkedItem].setTextColor(0xFF42C5D2);
						titles[checkedItem].setText("请选择");
						titles[checkedItem].invalidate();
						adapter.setData(datas);
						adapter.notifyDataSetChanged();
					}

				}
				// Whichever tab is now active, the underline is re-placed after layout, since the
				// new text can change the tab's width.
				titles[checkedItem].invalidate();
				titles[checkedItem].post( new Runnable() {

					@Override
					public void run() {
						float x = titles[checkedItem].getX();
						float y = text_picker_splitLine_v.getY();
						int width = titles[checkedItem].getWidth();
						ViewGroup.LayoutParams params = text_picker_checkLine_v.getLayoutParams();
						params.width = width;
						text_picker_checkLine_v.setLayoutParams(params);
						text_picker_checkLine_v.setX(x);
						text_picker_checkLine_v.setY(y);
						text_picker_checkLine_v.invalidate();
					}
				});
			}

		});

		for(int i = 0 ; i < titles.length;i++){
			titles[i].setOnClickListener(new  NoDoubleClickUtils(){

				@Override
				protected void onNoDoubleClick(final View item) {
					if(item instanceof TextView){
						TextView textView = (TextView) item;
						for(int j = 0 ; j < titles.length;j++){
							if(textView == titles[j]){
								// Going back to tab j clears slots j onward; tabs before j stay
								// black and visible, tab j shows the prompt in the highlight
								// color, and later tabs are blanked and hidden.
								checkedItem = j;
								for(int k = 0 ; k < checkedInfo.length;k++){
									if(k >= checkedItem){
										checkedInfo[k] = null;
									}
								}
								for(int k = 0 ; k < titles.length;k++){
									if(checkedItem > k){
										titles[k].setTextColor(0xFF000000);
										titles[k].setVisibility(View.VISIBLE);
									}
									if(checkedItem == k){
										titles[k].setText("请选择");
										titles[k].setVisibility(View.VISIBLE);
										titles[k].setTextColor(0xFF42C5D2);
									}
									if(checkedItem < k){
										titles[k].setText("");
										titles[k].setVisibility(View.INVISIBLE);
										titles[k].setTextColor(0xFF000000);
									}

								}
								// Reloads the list for the tapped level: map 0's list for the
								// first tab, otherwise map j keyed by the choice at level j−1,
								// e.g. tapping tab 2 loads dataMap[2].get(checkedInfo[1]).
								if(checkedItem == 0){
									List<String> data = null;
									if(dataMap.length > 0){
										for(String key : dataMap[0].keySet()){
											data = dataMap[0].get(key);
										}
									}
									adapter.setData(data);
								}else{
									String key = null;
									key = checkedInfo[checkedItem - 1];
									List<String> data = dataMap[checkedItem].get(key);
									adapter.setData(data);
								}

								adapter.notifyDataSetChanged();

								break;
							}
						}
					}
					// The underline moves under the tapped view even when it matched no tab.
					item.invalidate();
					item.post( new Runnable() {

						@Override
						public void run() {
							float x = item.getX();
							float y = text_picker_splitLine_v.getY();
							int width = item.getWidth();
							ViewGroup.LayoutParams params = text_picker_checkLine_v.getLayoutParams();
							params.width = width;
							text_picker_checkLine_v.setLayoutParams(params);
							text_picker_checkLine_v.setX(x);
							text_picker_checkLine_v.setY(y);
							text_picker_checkLine_v.invalidate();
						}
					});

				}

			});
		}
		text_picker_listview.setAdapter(adapter);
		// Close reports the current choices, nulls included, and then dismisses.
		text_picker_close_iv.setOnClickListener(new NoDoubleClickUtils(){

			@Override
			protected void onNoDoubleClick(View view) {
				if(listener != null){
					listener.onFinish(checkedInfo);
				}
				dialog.dismiss();
			}

		});
		// The dismiss handler clears the static adapter and result array; the listener already
		// received the array reference, so its contents stay readable there.
		dialog = createBottomDialog(context, contentView);
		dialog.show();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				adapter = null;
				checkedInfo = null;
			}
		});

	}

	/**
	 * Tab label with a 50 px right margin; the value from px2dip(32) is read by setTextSize(float)
	 * as sp.
	 */
	private static TextView createNewTextView(Context context) {
		TextView tv = new TextView(context);
		ViewGroup.LayoutParams pars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		((LinearLayout.LayoutParams) pars).setMargins(0,0, 50, 0);
		tv.setLayoutParams(pars);
		tv.setTextColor(0xFF000000);
		tv.setTextSize(UnitUtil.px2dip(32));
		return tv;
	}

	/**
	 * Single wheel with a caller-given label and confirm text; confirm reports the whole list, the
	 * chosen string and its index. After show the wheel is put on item 2 and scroll(2, 0) is
	 * called.
	 */
	public static void showTextWheelBottomDialog(Context context,
												 String label,
												 String confirmTitle,
												 List<String> list,
												 final DialogItemViewClickListener listener){

		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.wheel_dialog, null);

		TextView dialog_label_tv = (TextView)contentView.findViewById(R.id.dialog_label_tv);
		TextView dialog_confirm_tv = (TextView)contentView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = (RelativeLayout)contentView.findViewById(R.id.dialog_content_rl);
		final WheelView dialog_wheelView = (WheelView)contentView.findViewById(R.id.dialog_wheelView);

		dialog_label_tv.setText(label);
		dialog_confirm_tv.setText(confirmTitle);

		// The wheel area takes a third of the window height.
		ViewGroup.LayoutParams pars = dialog_content_rl.getLayoutParams();
		pars.height = ScreenUtils.getWindowsHight()/3;
		dialog_content_rl.setLayoutParams(pars);

		dialog_wheelView.setVisibleItems(7);//可见view的个数
		dialog_wheelView.setDrawShadows(false);//去掉阴影效果

		// Confirm indexes this adapter's own list with the wheel's current item, so the reported
		// string and index always match.
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context, list);
		dialog_wheelView.setViewAdapter(adapter);

		dialog_confirm_tv.setOnClickListener(new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onItemViewClick(adapter.getData(), adapter.getData().get(dialog_wheelView.getCurrentItem()),dialog_wheelView.getCurrentItem() );
					dialog.dismiss();
				}
			}
		});

		// Stored in the static field so the confirm handler above can dismiss it.
		dialog = createBottomDialog(context, contentView);
		dialog.show();

		dialog_wheelView.setCurrentItem(2);
		dialog_wheelView.scroll(2, 0);
	}

	/**
	 * Same as the variant above, but it reports through WheelTextDialogFinishListener and starts
	 * on item 0.
	 */
	public static void showTextWheelBottomDialog(Context context,
												 String label,
												 String confirmTitle,
												 List<String> list,
												 final WheelTextDialogFinishListener listener){
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.wheel_dialog, null);
		TextView dialog_label_tv = (TextView)contentView.findViewById(R.id.dialog_label_tv);
		TextView dialog_confirm_tv = (TextView)contentView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = (RelativeLayout)contentView.findViewById(R.id.dialog_content_rl);
		final WheelView dialog_wheelView = (WheelView)contentView.findViewById(R.id.dialog_wheelView);
		dialog_label_tv.setText(label);
		dialog_confirm_tv.setText(confirmTitle);
		ViewGroup.LayoutParams pars = dialog_content_rl.getLayoutParams();
		pars.height = ScreenUtils.getWindowsHight()/3;
		dialog_content_rl.setLayoutParams(pars);

		dialog_wheelView.setVisibleItems(7);//可见view的个数
		dialog_wheelView.setDrawShadows(false);//去掉阴影效果

		final WheelDialogAdapter adapter = new WheelDialogAdapter(context, list);
		dialog_wheelView.setViewAdapter(adapter);

		dialog_confirm_tv.setOnClickListener(new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onFinish(adapter.getData(), adapter.getData().get(dialog_wheelView.getCurrentItem()),	dialog_wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});

		dialog = createBottomDialog(context, contentView);
		dialog.show();
		dialog_wheelView.setCurrentItem(0);
		dialog_wheelView.scroll(0, 0);
	}

	/**
	 * Same as the previous variant, but the start item is defaultIndx, passed to setCurrentItem
	 * and scroll after show.
	 */
	public static void showTextWheelBottomDialog(Context context,
												 String label,
												 String confirmTitle,
												 List<String> list,int defaultIndx,
												 final WheelTextDialogFinishListener listener){
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.wheel_dialog, null);
		TextView dialog_label_tv = (TextView)contentView.findViewById(R.id.dialog_label_tv);
		TextView dialog_confirm_tv = (TextView)contentView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = (RelativeLayout)contentView.findViewById(R.id.dialog_content_rl);
		final WheelView dialog_wheelView = (WheelView)contentView.findViewById(R.id.dialog_wheelView);
		dialog_label_tv.setText(label);
		dialog_confirm_tv.setText(confirmTitle);
		ViewGroup.LayoutParams pars = dialog_content_rl.getLayoutParams();
		pars.height = ScreenUtils.getWindowsHight()/3;
		dialog_content_rl.setLayoutParams(pars);

		dialog_wheelView.setVisibleItems(7);//可见view的个数
		dialog_wheelView.setDrawShadows(false);//去掉阴影效果

		final WheelDialogAdapter adapter = new WheelDialogAdapter(context, list);
		dialog_wheelView.setViewAdapter(adapter);

		dialog_confirm_tv.setOnClickListener(new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onFinish(adapter.getData(), adapter.getData().get(dialog_wheelView.getCurrentItem()),	dialog_wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});

		dialog = createBottomDialog(context, contentView);
		dialog.show();
		dialog_wheelView.setCurrentItem(defaultIndx);
		dialog_wheelView.scroll(defaultIndx, 0);
	}

	/**
	 * Shared by every picker: wraps the view in a dialog with the custom_dialog style, at the
	 * bottom of the screen, full width, with the popup animation.
	 */
	private static Dialog createBottomDialog(Context context, View contentView){

		Dialog dialog = new Dialog(context,R.style.custom_dialog);

		// A view can have only one parent, so it is detached first; otherwise addContentView would
		// throw.
		if(contentView.getParent() != null){
			((ViewGroup)contentView.getParent()).removeView(contentView);
		}
		dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mypopwindow_anim_style);

		// Only the width is forced to match the parent; the height comes from the content's
		// wrap-content params.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
		window.setAttributes(lp);
		return dialog;
	}


	/**
	 * Variant with fixed cancel and confirm labels; it keeps its dialog in a local, so it touches
	 * no static state. The label dismisses, the wheel area is a quarter of the window height, and
	 * the wheel starts on item 2.
	 */
	public static void showTextWheelBottomDialog(Context context,
												 List<String> list,
												 final DialogItemViewClickListener listener){
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.wheel_dialog, null);

		// Built before the views are wired so the handlers below can capture this dialog and
		// dismiss it rather than the static one.
		final Dialog dialog = createBottomDialog(context, contentView);
		TextView dialog_label_tv = (TextView)contentView.findViewById(R.id.dialog_label_tv);
		TextView dialog_confirm_tv = (TextView)contentView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = (RelativeLayout)contentView.findViewById(R.id.dialog_content_rl);
		final WheelView dialog_wheelView = (WheelView)contentView.findViewById(R.id.dialog_wheelView);
		dialog_label_tv.setText("取消");
		dialog_confirm_tv.setText("确定");
		ViewGroup.LayoutParams pars = dialog_content_rl.getLayoutParams();
		pars.height = ScreenUtils.getWindowsHight()/4;
		dialog_content_rl.setLayoutParams(pars);

		dialog_wheelView.setVisibleItems(7);//可见view的个数
		dialog_wheelView.setDrawShadows(false);//去掉阴影效果

		final WheelDialogAdapter adapter = new WheelDialogAdapter(context, list);
		dialog_wheelView.setViewAdapter(adapter);

		dialog_confirm_tv.setOnClickListener(new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onItemViewClick(adapter.getData(), adapter.getData().get(dialog_wheelView.getCurrentItem()),dialog_wheelView.getCurrentItem() );
					dialog.dismiss();
				}
			}
		});
		dialog_label_tv.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

		dialog_wheelView.setCurrentItem(2);
		dialog_wheelView.scroll(2, 0);
	}

	/**
	 * 选择部门dialog
	 */
	public static void showDepartmentDialog(Context context, List<DepartmentBean.DepartmentEntity> departmentpList, final OnDeptSelectListener listener){
		// Two linked wheels: the parent lists department names in list order, and the child lists
		// the sub-departments of whichever parent is selected. Confirm reports the chosen
		// sub-department's id as a string and its name.
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.wheel_dialog_topic, null, false);
		TextView dialog_cancel_tv = (TextView)view.findViewById(R.id.dialog_cancel_tv);
		TextView dialog_confirm_tv = (TextView)view.findViewById(R.id.dialog_confirm_tv);
		final WheelView parentWheelView = (WheelView)view.findViewById(R.id.parentWheelView);
		final WheelView childWheelView = (WheelView)view.findViewById(R.id.childWheelView);
		ArrayList<String> parentList = createParentList(departmentpList);
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context,parentList);
		// The child wheel starts with the first department's list, or with none when
		// departmentpList is empty.
		final DeptWheelDialogAdapter childAdapter = new DeptWheelDialogAdapter(context,!departmentpList.isEmpty() ? departmentpList.get(0).getList() : null);
		parentWheelView.setViewAdapter(adapter);
		childWheelView.setViewAdapter(childAdapter);
		parentWheelView.setVisibleItems(5);
		parentWheelView.setDrawShadows(false);
		parentWheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is the parent wheel's index, which is also the department's position in
				// departmentpList, since createParentList keeps list order.
				childAdapter.setData(departmentpList.get(newValue).getList());
				childAdapter.notifyDataChangedEvent();
				childWheelView.setCurrentItem(0);
			}
		});
		final Dialog dialog = createBottomDialog(context, view);
		dialog_confirm_tv.setText("完成");
		dialog_cancel_tv.setText("取消");
		dialog_confirm_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					int parentIndex = parentWheelView.getCurrentItem();
					int childIndex = childWheelView.getCurrentItem();
					// With no departments or an empty sub-list, confirm returns without calling
					// the listener or dismissing; with no listener it only dismisses.
					if(departmentpList.isEmpty() || departmentpList.get(parentIndex).getList().isEmpty()){
						return;
					}
					DepartmentBean.DepartmentEntity.SecondDepartmentEntity secondDepartmentEntity = departmentpList.get(parentIndex).getList().get(childIndex);
					// The id is made a String by concatenating it with an empty string.
					listener.onSelected(secondDepartmentEntity.getId()+"",secondDepartmentEntity.getName());
				}
				dialog.dismiss();
			}
		});
		dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// A tap outside the dialog also cancels it.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


	/**
	 * Same two-wheel layout for topics: parents come from getParentName, children from getChild,
	 * and the result is reported through OnDeptSelectListener as the child's id and category name.
	 */
	public static void showBBSTopicDialog(Context context,List<NewHomePageCategoryEntity> topicList,final OnDeptSelectListener listener){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.wheel_dialog_topic, null, false);
		TextView dialog_cancel_tv = (TextView)view.findViewById(R.id.dialog_cancel_tv);
		TextView dialog_confirm_tv = (TextView)view.findViewById(R.id.dialog_confirm_tv);
		final WheelView parentWheelView = (WheelView)view.findViewById(R.id.parentWheelView);
		final WheelView childWheelView = (WheelView)view.findViewById(R.id.childWheelView);
		ArrayList<String> parentList = createTopicParentList(topicList);
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context,parentList);
		// As with departments, an empty topicList gives an empty child wheel; like the department
		// dialog, confirm here checks for an empty child list.
		final TopicWheelDialogAdapter childAdapter = new TopicWheelDialogAdapter(context,!topicList.isEmpty() ? topicList.get(0).getChild() : null);
		parentWheelView.setViewAdapter(adapter);
		childWheelView.setViewAdapter(childAdapter);
		parentWheelView.setVisibleItems(5);
		parentWheelView.setDrawShadows(false);
		parentWheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// As with departments, the parent index maps straight back into topicList.
				childAdapter.setData(topicList.get(newValue).getChild());
				childAdapter.notifyDataChangedEvent();
				childWheelView.setCurrentItem(0);
			}
		});
		final Dialog dialog = createBottomDialog(context, view);
		dialog_confirm_tv.setText("完成");
		dialog_cancel_tv.setText("取消");
		dialog_confirm_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					int parentIndex = parentWheelView.getCurrentItem();
					int childIndex = childWheelView.getCurrentItem();
					if(topicList.isEmpty() || topicList.get(parentIndex).getChild().isEmpty()){
						return;
					}
					HomePageCategoryEntity entity = topicList.get(parentIndex).getChild().get(childIndex);
					listener.onSelected(entity.getId()+"",entity.getCategoryName());
				}
				dialog.dismiss();
			}
		});
		dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Single wheel of duty entries. Confirm hands back the selected entity and its index, and with
	 * null or empty data it does nothing and leaves the dialog open. Tapping the label dismisses,
	 * and the wheel starts on item 0.
	 */
	public static void showDutiesDialog(Context context,List<DutyListEntity> dutyList,final OnItemCheckedListener listener){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.wheel_dialog_duties, null, false);
		TextView dialog_label_tv = (TextView)view.findViewById(R.id.dialog_label_tv);
		TextView dialog_confirm_tv = (TextView)view.findViewById(R.id.dialog_confirm_tv);
		final WheelView dutyWheelView = (WheelView)view.findViewById(R.id.dialog_wheelView);
		final Dialog dialog = createBottomDialog(context, view);
		dutyWheelView.setVisibleItems(5);
		dutyWheelView.setDrawShadows(false);
		final WheelDialogDutiesAdapter adapter = new WheelDialogDutiesAdapter(context, dutyList);
		dutyWheelView.setViewAdapter(adapter);
		dialog_confirm_tv.setOnClickListener( new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					if(adapter.getData() == null || adapter.getData().isEmpty()) return;
					listener.onChecked(adapter.getData().get(dutyWheelView.getCurrentItem()), dutyWheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});
		dialog_label_tv.setOnClickListener(  new NoDoubleClickUtils() {

			@Override
			protected void onNoDoubleClick(View v) {
				dialog.dismiss();
			}
		} );

		dialog.show();
		dutyWheelView.setCurrentItem(0);
		dutyWheelView.scroll(0, 0);
	}

	/**
	 * Copies the set into a new list in the set's iteration order; a null set gives null, not an
	 * empty list.
	 */
	private static <T> List<T> set2List(Set<T> set) {
		List<T> list = new ArrayList<>();
		if (set != null) {
			for (T t : set) {
				list.add(t);
			}
			return list;
		}
		return null;
	}

	/**
	 * Names in list order, so a parent wheel index maps back to the same position in the source
	 * list.
	 */
	private static ArrayList<String> createParentList(List<DepartmentBean.DepartmentEntity> list){
		ArrayList<String> parentStrList = new ArrayList<>();
		for(int i = 0 ;i < list.size();i++){
			parentStrList.add(list.get(i).getName());
		}
		return parentStrList;
	}

	/**
	 * Same index-aligned mapping for topics, using each entry's parent name.
	 */
	private static ArrayList<String> createTopicParentList(List<NewHomePageCategoryEntity> list){
		ArrayList<String> parentStrList = new ArrayList<>();
		for(int i = 0 ;i < list.size();i++){
			parentStrList.add(list.get(i).getParentName());
		}
		return parentStrList;
	}

	/**
	 * Receives one string per level from the tab picker, with null for each level not chosen.
	 */
	public interface DialogFinishListener{
		public void onFinish(String... info);
	}

	/**
	 * Receives the wheel's list, the chosen string and its index.
	 */
	public interface DialogItemViewClickListener{
		public void onItemViewClick(List<String> list,String value,int item);
	}

	public interface WheelTextDialogFinishListener{
		void onFinish(List<String> list, String s,int currentItem);
	}

	/**
	 * Receives one string per wheel of the chained-wheel dialog, with null for a wheel that had no
	 * data.
	 */
	public interface WheelDateDialogFinishListener{
		public void onFinish(String... info);
	}

	public interface OnDeptSelectListener{
		/**
		 *  @param deptId 部门id
		 */
		void onSelected(String deptId, String deptName);
	}

	/**
	 * Same two-string shape as OnDeptSelectListener, which the topic dialog uses instead.
	 */
	public interface OnTopicSelectListener{

		void onSelected(String topicId, String topicName);
	}

	/**
	 * Receives the chosen duty entry and its wheel index.
	 */
	public interface OnItemCheckedListener{
		void onChecked(DutyListEntity entity,int position);
	}

}
