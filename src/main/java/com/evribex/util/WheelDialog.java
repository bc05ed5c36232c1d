/*
 * Static helpers that build and show pickers in dialogs anchored to the bottom of the screen. The
 * pickers are drill-down lists with one tab label per level, linked multi-column wheels, single
 * wheels and two-column parent/child wheels. Each builder inflates a layout, fills adapters and
 * attaches click listeners, then passes the view to createBottomDialog and reports the user's
 * choice through one of the listener interfaces declared here. Several builders share the static
 * fields (dialog, adapters, DateAdapters, adapter, checkedInfo, checkedItem), so only one such
 * dialog's state is held at a time and each new call overwrites it. The linked pickers fill each
 * lower level from a per-level map keyed by the value chosen one level up.
 */
package com.evribex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.evribex.app.databinding.WheelDialogDutiesBinding;
import com.evribex.app.databinding.WheelDialogTopicBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.BBSCategoryBean;
import com.evribex.entity.local.DepartmentBean;
import com.evribex.entity.local.DutiesBean;
import com.evribex.entity.local.ProvinceModel.CityModel;
import com.evribex.ui.adapter.DeptWheelDialogAdapter;
import com.evribex.ui.adapter.TextPickerAdapter;
import com.evribex.ui.adapter.TopicWheelDialogAdapter;
import com.evribex.app.completeuserinfo.view.wheelview.WheelDatePickerDialogAdapter;
import com.evribex.app.completeuserinfo.view.wheelview.WheelDialogAdapter;
import com.evribex.ui.adapter.WheelDialogDutiesAdapter;
import com.evribex.ui.adapter.WheelTextPickerDialogAdapter;
import com.evribex.app.completeuserinfo.view.wheelview.OnWheelChangedListener;
import com.evribex.app.completeuserinfo.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义选择器
 */
public class WheelDialog {

    /**
     * One adapter per column of the CityModel wheel dialog, indexed like its wheels. The confirm
     * handler reads it to collect the choices, and it is set to null when that dialog is
     * dismissed.
     */
    private static WheelTextPickerDialogAdapter[] adapters;
    /**
     * One adapter per column of the string wheel dialog, indexed like its wheels. It is set to
     * null when that dialog is dismissed.
     */
    private static WheelDatePickerDialogAdapter[] DateAdapters;
    /**
     * Holds the dialog most recently created by the builders that assign it. Their confirm and
     * close handlers dismiss through this field, so they act on whichever dialog was stored here
     * last.
     */
    private static Dialog dialog;


    /**
     * The single list adapter shared by both tab-list dialogs. Item clicks and tab clicks replace
     * its data instead of creating a new adapter.
     */
    private static TextPickerAdapter adapter;


    /**
     * Receives the whole list the wheel showed, the chosen string and its index.
     */
    public interface DialogItemViewClickListener {
        void onItemViewClick(List<String> allData, String data, int position);
    }
    /**
     * Receives one CityModel per wheel column, in column order. A column whose adapter had no data
     * contributes null.
     */
    public interface WheelDialogFinishListener{
        void onFinish(CityModel... checked);
    }
    /**
     * Receives the chosen value for each level. Levels the user never reached are null.
     */
    public interface DialogFinishListener{
        void onFinish(String... checked);
    }
    /**
     * Receives one string per wheel column, or null for a column without data.
     */
    public interface WheelDateDialogFinishListener{
        void onFinish(String... checked);
    }

    /**
     * Receives the whole list, the chosen string and its index.
     */
    public interface WheelTextDialogFinishListener{
        void onFinish(List<String> allData,String data,int position);
    }

    /**
     * Called with the chosen child bean's category id and name.
     */
    public interface OnTopicSelectListener{
        void onSelected(String categryId,String topicName);
    }

    /**
     * Called with the chosen child bean's department id and name.
     */
    public interface OnDeptSelectListener{
        void onSelected(String deptId,String deptName);
    }

    /**
     * Called with the chosen bean and its wheel position.
     */
    public interface OnItemCheckedListener{
        void onChecked(DutiesBean duties,int position);
    }

	/**
	 * Value chosen at each level of the tab-list dialog, indexed by level. Tapping a tab clears
	 * this entry and every later one.
	 */
	private static String[] checkedInfo;
    /**
     * Index of the active level. It selects the tab that shows the prompt, the slot in checkedInfo
     * that the next item click fills, and the map that supplies the next list.
     */
    private static int checkedItem = 0;
	/**
     * @param context 上下文
     * @param titleName 标题
     * @param rootData 根节点数据
     * @param listener 回调
     * @param childrenData 子节点数据
     */
	public static void showTextListBottomDialog(Context context, String titleName
			, List<String> rootData, final DialogFinishListener listener
			, Map<String, List<String>>... childrenData) {
		// One tab for rootData plus one per child map, so two maps give three tabs.
		// childrenData[i] maps a value chosen at level i to the list for level i + 1.
		final int childCount = childrenData.length + 1;
		// Reset the shared state before building, so choices from an earlier dialog cannot carry
		// into this one.
		adapter = null;
		checkedInfo = null;
        checkedInfo = new String[childCount];
        checkedItem = 0;
		// One label per level, added in order to the row above the list.
		final TextView[] textViews = new TextView[childCount];
		for (int i = 0; i < childCount; i++) {
			textViews[i] = createNewTextView(context);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.text_picker, null);

		TextView text_picker_title_tv = (TextView) view.findViewById(R.id.text_picker_title_tv);
		ImageView text_picker_close_iv = (ImageView) view.findViewById(R.id.text_picker_close_iv);
		LinearLayout label_ll = (LinearLayout) view.findViewById(R.id.label_ll);
		final View text_picker_splitLine_v =  view.findViewById(R.id.text_picker_splitLine_v);
		final View text_picker_checkLine_v = view.findViewById(R.id.text_picker_checkLine_v);
		ListView text_picker_listview =  view.findViewById(R.id.text_picker_listview);

		// Deferred with post so the label has been laid out before its x and width are read; read
		// earlier they would still be zero. The indicator line then sits under the active label at
		// the split line's y, with the label's width.
		textViews[checkedItem].post(new Runnable() {
			@Override
			public void run() {
				float x = textViews[checkedItem].getX();
				float y = text_picker_splitLine_v.getY();

				int width = textViews[checkedItem].getWidth();

				ViewGroup.LayoutParams lp = text_picker_checkLine_v.getLayoutParams();
				lp.width = width;
				text_picker_checkLine_v.setLayoutParams(lp);

				text_picker_checkLine_v.setX(x);
				text_picker_checkLine_v.setY(y);
				text_picker_checkLine_v.invalidate();
			}
		});


		text_picker_title_tv.setText(titleName);
		// Only the first label starts visible, showing the prompt in the highlight colour. The
		// others are INVISIBLE rather than GONE, so they keep their space in the row and the label
		// positions do not shift as levels appear.
		for (int i = 0; i < textViews.length; i++) {
			TextView tv = textViews[i];
			if (i == 0) {
				tv.setVisibility(View.VISIBLE);
				tv.setTextColor(0xff42c5d2);
				tv.setText("请选择");
			}else{
				tv.setVisibility(View.INVISIBLE);
			}
			label_ll.addView(tv);
		}
		// An item click records the value for the active level. If that value has a non-empty
		// child list, the click also advances to the next level and shows that list.
		adapter = new TextPickerAdapter(context, rootData, new TextPickerAdapter.OnItemViewClickListener() {
			@Override
			public void onItemViewClick(List<String> allData, String data, int position) {

				textViews[checkedItem].setVisibility(View.VISIBLE);
				textViews[checkedItem].setTextColor(0xff42c5d2);
				textViews[checkedItem].setText(data);
				// The choice is stored before the child lookup, so a leaf pick is still reported
				// when the dialog closes.
				checkedInfo[checkedItem] = data;

				// The bounds check keeps childrenData[checkedItem] valid. On the last level,
				// checkedItem equals childrenData.length, so the choice is only recorded. For
				// example, with two maps, a pick on level 2 stops there.
				if ((checkedItem >= 0 && checkedItem < childrenData.length)) {
					Map<String, List<String>> sunData = childrenData[checkedItem];
					// The lookup uses the chosen string as the key, so equal strings under
					// different parents get the same child list.
					List<String> subAdapterData = sunData.get(data);
					// A null or empty child list marks a leaf. The label keeps the highlight and
					// the list stays as it is.
					if (subAdapterData != null && !subAdapterData.isEmpty()) {

						// The finished label turns to the plain colour before checkedItem moves
						// on, and the next label shows the prompt.
						textViews[checkedItem].setTextColor(0xff000000);
						checkedItem++;

						textViews[checkedItem].setVisibility(View.VISIBLE);
						textViews[checkedItem].setTextColor(0xff42c5d2);
						textViews[checkedItem].setText("请选择");
						textViews[checkedItem].invalidate();

						// After the increment, childrenData[checkedItem - 1] is the same map as
						// sunData, so this sets subAdapterData.
						adapter.setData(childrenData[checkedItem - 1].get(data));
						adapter.notifyDataSetChanged();
					}
				}
				// Moves the indicator under whichever label is now active, whether or not the
				// level advanced.
				textViews[checkedItem].invalidate();
				textViews[checkedItem].post(new Runnable() {
					@Override
					public void run() {
						float x = textViews[checkedItem].getX();

						float y = text_picker_splitLine_v.getY();

						int width = textViews[checkedItem].getWidth();

						ViewGroup.LayoutParams lp = text_picker_checkLine_v.getLayoutParams();
						lp.width = width;
						text_picker_checkLine_v.setLayoutParams(lp);

						text_picker_checkLine_v.setX(x);
						text_picker_checkLine_v.setY(y);
						text_picker_checkLine_v.invalidate();
					}
				});
			}
		});

		// Tapping a label jumps back to that level and discards every choice from that level down.
		for (int i = 0; i < textViews.length; i++) {
			TextView tv = textViews[i];
			tv.setOnClickListener(new PerfectClickListener() {
				@Override
				protected void onNoDoubleClick(View v) {
					if (v instanceof TextView) {
						TextView thisTV = (TextView) v;
						// Finds the index of the tapped label by identity.
						for (int i = 0; i < textViews.length; i++) {
							if (thisTV == textViews[i]) {

								checkedItem = i;

								//清空记录信息
								for (int j = 0; j < checkedInfo.length; j++) {
									if (j >= checkedItem) {
										checkedInfo[j] = null;
									}
								}
								//修改控件
								for (int j = 0; j < textViews.length; j++) {
									if (checkedItem > j) {
										textViews[j].setTextColor(0xff000000);
										textViews[j].setVisibility(View.VISIBLE);
									}
									if (checkedItem == j) {
										textViews[j].setText("请选择");
										textViews[j].setVisibility(View.VISIBLE);
										textViews[j].setTextColor(0xff42c5d2);
									}
									if (checkedItem < j) {
										textViews[j].setText("");
										textViews[j].setVisibility(View.INVISIBLE);
										textViews[j].setTextColor(0xff000000);
									}
								}

								//修改数据
								if (checkedItem == 0) {
									adapter.setData(rootData);
								} else {
									String currtParentStr = checkedInfo[checkedItem - 1];
									adapter.setData(childrenData[checkedItem - 1].get(currtParentStr));
								}
								adapter.notifyDataSetChanged();
								break;
							}
						}
					}
					// Moves the indicator under the tapped label once it has been redrawn.
					v.invalidate();
					v.post(new Runnable() {
						@Override
						public void run() {
							float x = v.getX();
							float y = text_picker_splitLine_v.getY();

							int width = v.getWidth();

							ViewGroup.LayoutParams lp = text_picker_checkLine_v.getLayoutParams();
							lp.width = width;
							text_picker_checkLine_v.setLayoutParams(lp);

							text_picker_checkLine_v.setX(x);
							text_picker_checkLine_v.setY(y);
							text_picker_checkLine_v.invalidate();
						}
					});
				}
			});
		}
		text_picker_listview.setAdapter(adapter);
		// The close icon passes checkedInfo itself as the varargs array, with nulls for levels
		// never chosen, and then dismisses.
		text_picker_close_iv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null) {
					listener.onFinish(checkedInfo);
				}
				dialog.dismiss();
			}
		});

		dialog = createBottomDialog(context, view);
		dialog.show();
	}

    private static WheelView createNewWheelView(Context context,int width) {
        WheelView wv = new WheelView(context);
        // The width is the given share of the screen, and the height -1 is MATCH_PARENT. There is
        // a 10 px top margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,-1);
        lp.setMargins(0,10,0,0);
        wv.setLayoutParams(lp);
        return wv;
    }

	/**
	 *
	 * @param context 上下文
	 * @param MiddleMenuText 类目
	 * @param rightMenuText 确认
	 *
	 * @param drawableRight 图标
	 * @param dataMap 数据集合
	 */
	public static void showTextWheelBottomDialog(Context context,String MiddleMenuText,String rightMenuText,Drawable drawableRight,WheelDialogFinishListener listener,Map<String,List<CityModel>>... dataMap) {
		// A shorter overload with no left label, no extra click listeners and a line colour of 0.
		showTextWheelBottomDialog(context, null, null,MiddleMenuText,null, rightMenuText,drawableRight,null, 0,listener,dataMap);
	}


	/**
	 *
	 * @param context 上下文
	 * @param leftMenuText 取消
	 * @param leftMenuClickListener 监听
	 * @param MiddleMenuText 类目
	 * @param middleMenuClickListener  监听
	 * @param rightMenuText 确认
	 * @param drawableRight 图标
	 * @param rightMenuClickListener 监听
	 * @param dataMap 数据集合
	 */
    public static void showTextWheelBottomDialog(Context context,String leftMenuText,
                                                 View.OnClickListener leftMenuClickListener,
												 String MiddleMenuText,
												 View.OnClickListener middleMenuClickListener,
												 String rightMenuText, Drawable drawableRight,
												 View.OnClickListener rightMenuClickListener,
												 int checkedLineColor, final WheelDialogFinishListener listener, Map<String,List<CityModel>>... dataMap) {

        // One wheel per map. dataMap[0] supplies the first column, and dataMap[k] maps the
        // cityName chosen in column k - 1 to the list for column k.
        final int childCount = dataMap.length;

		adapters = null;
		adapters = new WheelTextPickerDialogAdapter[childCount];

        final WheelView[] wheelViews = new WheelView[childCount];
        for (int i = 0; i < childCount; i++) {
            // Each wheel gets an equal integer share of the window width, so three maps on a 1080
            // px width give 360 px each. With no maps the loop body never runs, so the division is
            // never reached.
            wheelViews[i] = createNewWheelView(context, ScreenUtils.getWindowswidth() / childCount );
        }

        View rootView = LayoutInflater.from(context).inflate(R.layout.wheel_multiselect_dialog,null);

        LinearLayout dialog_root_ll = rootView.findViewById(R.id.dialog_root_ll);
        TextView left_title_tv = rootView.findViewById(R.id.dialog_left_title_tv);
		TextView middle_title_tv = rootView.findViewById(R.id.dialog_middle_title_tv);
        TextView right_title_tv = rootView.findViewById(R.id.dialog_right_title_tv);
        LinearLayout content_rl = rootView.findViewById(R.id.dialog_content_rl);

		// A null text hides the left or middle label. A click listener is attached only when text
		// is given.
		if(leftMenuText != null){
			left_title_tv.setText(leftMenuText);
			if(leftMenuClickListener != null){
				left_title_tv.setOnClickListener(leftMenuClickListener);
			}
		}else{
			left_title_tv.setVisibility(View.GONE);
		}

		if(MiddleMenuText != null){
			middle_title_tv.setText(MiddleMenuText);
			if(middleMenuClickListener != null){
				middle_title_tv.setOnClickListener(middleMenuClickListener);
			}
		}else{
			middle_title_tv.setVisibility(View.GONE);
		}

        // The right label acts as confirm. It collects the current item of every wheel and
        // dismisses the dialog, but only when a finish listener is set.
        if(rightMenuText != null){
            right_title_tv.setText(rightMenuText);
            right_title_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if(listener != null){
                        CityModel[] checked = new CityModel[wheelViews.length];
                        for (int i = 0; i < wheelViews.length; i++) {
                            WheelView wv = wheelViews[i];
                            // A column whose adapter holds no data leaves a null entry in the
                            // result.
                            if (adapters[i].getData() != null) {
                                checked[i] = adapters[i].getData().get(wv.getCurrentItem());
                            }
                        }
                        listener.onFinish(checked);
						// The caller's own right-label listener runs after onFinish and before the
						// dismiss.
						if(rightMenuClickListener != null){
							rightMenuClickListener.onClick(v);
						}
                        dialog.dismiss();
                    }
                }
            });
            if(drawableRight != null){
				right_title_tv.setCompoundDrawables(null,null,drawableRight,null);
			}

        }else{
            right_title_tv.setVisibility(View.GONE);
        }

        // The root is sized to the full window width and half the window height.
        ViewGroup.LayoutParams lp = dialog_root_ll.getLayoutParams();
        lp.width = ScreenUtils.getWindowswidth();
        lp.height =ScreenUtils.getWindowsHight()/2;
        dialog_root_ll.setLayoutParams(lp);

		// The loop keeps the value of the last key iterated, so the first map is expected to hold
		// a single entry. With several keys, the result depends on the map's iteration order.
		List<CityModel> rootData = null;
        if(dataMap.length > 0){
            for (String key : dataMap[0].keySet()) {
				rootData = dataMap[0].get(key);
            }
        }

        // Only the first column starts with data. Lower columns are filled by the cascade below.
        for (int i = 0; i < wheelViews.length; i++) {
			if(i == 0){
				adapters[i] = new WheelTextPickerDialogAdapter(context,rootData);
			}else{
				adapters[i] = new WheelTextPickerDialogAdapter(context,null);
			}
            content_rl.addView(wheelViews[i]);
            wheelViews[i].setViewAdapter(adapters[i]);
        }

		// The initial cascade must run top-down, because column k reads column k - 1's data and
		// current item, which the previous iteration has just set.
		for (int k = 1; k < adapters.length; k++) {
			int parentCheckedItemPosition = wheelViews[k - 1].getCurrentItem();
			if(adapters[k - 1].getData() == null){
				adapters[k].setData(null);
				adapters[k].notifyDataChangedEvent();
			}else{
				CityModel parentCheckedItem =adapters[k - 1].getData().get(parentCheckedItemPosition);
				String parentCheckedItemName = parentCheckedItem.cityName;
				// A name missing from dataMap[k] gives null, which then empties every column below
				// it.
				List<CityModel> cityModels = dataMap[k].get(parentCheckedItemName);
				adapters[k].setData(cityModels);
				adapters[k].notifyDataChangedEvent();
			}
		}

        for (int i = 0; i < wheelViews.length; i++) {
            // When wheel i1 moves, every column below it is refilled in order from the new choice
            // above.
            wheelViews[i].addChangingListener((wheel, oldValue, newValue) -> {
                for (int i1 = 0; i1 < wheelViews.length; i1++) {

                    // 联动刷新下级列表
                    if (wheel == wheelViews[i1]) {
                        for (int k = i1 + 1; k < adapters.length; k++) {
                            int parentCheckedItemPosition = wheelViews[k - 1].getCurrentItem();
                            if( adapters[k - 1].getData() == null){
                                adapters[k].setData(null);
                                adapters[k].notifyDataChangedEvent();

                            }else{
                                // If the parent list is shorter than the parent's current
                                // position, the child column is emptied instead of being indexed
                                // out of range.
                                if(adapters[k - 1].getData().size() <= parentCheckedItemPosition){
                                    adapters[k].setData(null);
                                    adapters[k].notifyDataChangedEvent();
                                }else{
                                    CityModel parentCheckedItem =adapters[k - 1].getData().get(parentCheckedItemPosition);
                                    String parentCheckedItemName = parentCheckedItem.cityName;
                                    List<CityModel> cityModels = dataMap[k].get(parentCheckedItemName);
                                    adapters[k].setData(cityModels);
                                    adapters[k].notifyDataChangedEvent();
                                    // The child is reset to its first item so that the next
                                    // iteration reads index 0 of the new list as the parent
                                    // choice.
                                    wheelViews[k].setCurrentItem(0);
                                }
                            }
                        }
                    }
                }
            });
        }

        dialog = createBottomDialog(context,rootView);
        // Clearing adapters on dismiss releases the adapter arrays held in the static field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                adapters = null;
            }
        });
        dialog.show();
    }

    /**
     * Linked string wheels with fixed cancel and confirm labels. It uses the same cascade as the
     * CityModel version, but the lookup key is the chosen string itself. The cancel label gets
     * text but no click listener here.
     */
    public static void showDateWheelBottomDialog(Context context,int checkedLineColor, final WheelDateDialogFinishListener listener, Map<String,List<String>>... dataMap) {

        final int childCount = dataMap.length;

		DateAdapters = null;
		DateAdapters = new WheelDatePickerDialogAdapter[childCount];

        final WheelView[] wheelViews = new WheelView[childCount];
        for (int i = 0; i < childCount; i++) {
            wheelViews[i] = createNewWheelView(context, ScreenUtils.getWindowswidth() / childCount );
			// Shadows are turned off for these wheels, unlike the CityModel wheels.
			wheelViews[i].setDrawShadows(false);
        }

        View rootView = LayoutInflater.from(context).inflate(R.layout.wheel_multiselect_dialog,null);

        LinearLayout dialog_root_ll = rootView.findViewById(R.id.dialog_root_ll);
        TextView left_title_tv = rootView.findViewById(R.id.dialog_left_title_tv);
        TextView middle_title_tv = rootView.findViewById(R.id.dialog_middle_title_tv);
        TextView right_title_tv = rootView.findViewById(R.id.dialog_right_title_tv);
        LinearLayout content_rl = rootView.findViewById(R.id.dialog_content_rl);

        left_title_tv.setText("取消");
        middle_title_tv.setVisibility(View.GONE);
        right_title_tv.setText("确定");
        right_title_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(listener != null){
					// One slot per wheel. Wheels with no data leave null.
					String[] checked = new String[wheelViews.length];
                    for (int i = 0; i < wheelViews.length; i++) {
                        WheelView wv = wheelViews[i];
                        if (DateAdapters[i].getData() != null) {
                            checked[i] = DateAdapters[i].getData().get(wv.getCurrentItem());
                        }
                    }
                    listener.onFinish(checked);
                    dialog.dismiss();
                }
            }
        });

        ViewGroup.LayoutParams lp = dialog_root_ll.getLayoutParams();
        lp.width = ScreenUtils.getWindowswidth();
        lp.height =ScreenUtils.getWindowsHight()/2;
        dialog_root_ll.setLayoutParams(lp);

		// As in the CityModel dialog, the root list is the value of the last key in dataMap[0].
		List<String> rootData = null;
        if(dataMap.length > 0){
            for (String key : dataMap[0].keySet()) {
				rootData = dataMap[0].get(key);
            }
        }

        for (int i = 0; i < wheelViews.length; i++) {
			if(i == 0){
				DateAdapters[i] = new WheelDatePickerDialogAdapter(context,rootData);
			}else{
				DateAdapters[i] = new WheelDatePickerDialogAdapter(context,null);
			}
            content_rl.addView(wheelViews[i]);
            wheelViews[i].setViewAdapter(DateAdapters[i]);
        }

		// Top-down initial fill, where column k is keyed by the string currently shown in column k
		// - 1.
		for (int k = 1; k < DateAdapters.length; k++) {
			int parentCheckedItemPosition = wheelViews[k - 1].getCurrentItem();
			if(DateAdapters[k - 1].getData() == null){
				DateAdapters[k].setData(null);
				DateAdapters[k].notifyDataChangedEvent();
			}else{
				String parentCheckedItemName = DateAdapters[k - 1].getData().get(parentCheckedItemPosition);
                List<String> childData = dataMap[k].get(parentCheckedItemName);
                DateAdapters[k].setData(childData);
                DateAdapters[k].notifyDataChangedEvent();
            }
        }

        for (int i = 0; i < wheelViews.length; i++) {
            wheelViews[i].addChangingListener((wheel, oldValue, newValue) -> {
                for (int i1 = 0; i1 < wheelViews.length; i1++) {

                    // 联动刷新下级列表
                    if (wheel == wheelViews[i1]) {
                        for (int k = i1 + 1; k < DateAdapters.length; k++) {
                            int parentCheckedItemPosition = wheelViews[k - 1].getCurrentItem();
                            if( DateAdapters[k - 1].getData() == null){
                                DateAdapters[k].setData(null);
                                DateAdapters[k].notifyDataChangedEvent();

                            }else{
                                // A parent position past the end of the parent list empties the
                                // child column.
                                if(DateAdapters[k - 1].getData().size() <= parentCheckedItemPosition){
                                    DateAdapters[k].setData(null);
                                    DateAdapters[k].notifyDataChangedEvent();
                                }else{
                                    String parentCheckedItemName = DateAdapters[k - 1].getData().get(parentCheckedItemPosition);
                                    List<String> chhildData = dataMap[k].get(parentCheckedItemName);
                                    DateAdapters[k].setData(chhildData);
                                    DateAdapters[k].notifyDataChangedEvent();
                                    // Resetting to item 0 makes the next level down key off the
                                    // first entry of the new list.
                                    wheelViews[k].setCurrentItem(0);
                                }
                            }
                        }
                    }
                }
            });
        }

        dialog = createBottomDialog(context,rootView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
				DateAdapters = null;
            }
        });
        dialog.show();
    }

	/**
	 * Unlike the first overload, this one takes every level from dataMap: there is one tab per
	 * map, dataMap[0]'s single value is the root list, and dataMap[i] maps a value chosen at level
	 * i - 1 to the list for level i. Three maps give three tabs.
	 */
	public static void showTextListBottomDialog(Context context, String titleName, final DialogFinishListener listener, Map<String,List<String>>... dataMap) {
		final int childCount = dataMap.length;
		adapter = null;
		checkedInfo = null;
		checkedInfo = new String[childCount];
		checkedItem = 0;
		final TextView[] textViews = new TextView[childCount];
		for (int i = 0; i < childCount; i++) {
			textViews[i] = createNewTextView(context);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.text_picker, null);

		TextView text_picker_title_tv = (TextView) view.findViewById(R.id.text_picker_title_tv);
		ImageView text_picker_close_iv = (ImageView) view.findViewById(R.id.text_picker_close_iv);
		LinearLayout label_ll = (LinearLayout) view.findViewById(R.id.label_ll);
		final View text_picker_splitLine_v =  view.findViewById(R.id.text_picker_splitLine_v);
		final View text_picker_checkLine_v = view.findViewById(R.id.text_picker_checkLine_v);
		ListView text_picker_listview =  view.findViewById(R.id.text_picker_listview);

		// The picker root is held to half the window height.
		LinearLayout text_picker_root_ll = view.findViewById(R.id.text_picker_root_ll);
		ViewGroup.LayoutParams lp = text_picker_root_ll.getLayoutParams();
		lp.height = ScreenUtils.getWindowsHight()/2;
		text_picker_root_ll.setLayoutParams(lp);

		textViews[checkedItem].post(new Runnable() {
			@Override
			public void run() {
				float x = textViews[checkedItem].getX();
				float y = text_picker_splitLine_v.getY();

				int width = textViews[checkedItem].getWidth();

				ViewGroup.LayoutParams lp = text_picker_checkLine_v.getLayoutParams();
				lp.width = width;
				text_picker_checkLine_v.setLayoutParams(lp);

				text_picker_checkLine_v.setX(x);
				text_picker_checkLine_v.setY(y);
				text_picker_checkLine_v.invalidate();
			}
		});


		text_picker_title_tv.setText(titleName);
		for (int i = 0; i < textViews.length; i++) {
			TextView tv = textViews[i];
			if (i == 0) {
				tv.setVisibility(View.VISIBLE);
				tv.setTextColor(0xff42c5d2);
				tv.setText("请选择");
			}else{
				tv.setVisibility(View.INVISIBLE);
			}
			label_ll.addView(tv);
		}

		// The root list is the value of the last key iterated in dataMap[0].
		List<String> rootData = null;
		if(dataMap.length > 0){
			for (String key : dataMap[0].keySet()) {
				rootData = dataMap[0].get(key);
			}
		}

		adapter = new TextPickerAdapter(context, rootData, new TextPickerAdapter.OnItemViewClickListener() {
			@Override
			public void onItemViewClick(List<String> allData, String data, int position) {

				textViews[checkedItem].setVisibility(View.VISIBLE);
				textViews[checkedItem].setTextColor(0xff42c5d2);
				textViews[checkedItem].setText(data);
				checkedInfo[checkedItem] = data;

				// The check uses checkedItem + 1 because in this layout dataMap[k] holds the lists
				// for level k. On the last tab nothing advances.
				if ((checkedItem + 1 >= 0 && checkedItem + 1 < dataMap.length)) {
					Map<String, List<String>> sunData = dataMap[checkedItem + 1];
					List<String> subAdapterData = sunData.get(data);
					if (subAdapterData != null && !subAdapterData.isEmpty()) {

						textViews[checkedItem].setTextColor(0xff000000);
						checkedItem++;

						textViews[checkedItem].setVisibility(View.VISIBLE);
						textViews[checkedItem].setTextColor(0xff42c5d2);
						textViews[checkedItem].setText("请选择");
						textViews[checkedItem].invalidate();

						adapter.setData(subAdapterData);
						adapter.notifyDataSetChanged();
					}
				}
				textViews[checkedItem].invalidate();
				textViews[checkedItem].post(new Runnable() {
					@Override
					public void run() {
						float x = textViews[checkedItem].getX();
						float y = text_picker_splitLine_v.getY();

						int width = textViews[checkedItem].getWidth();

						ViewGroup.LayoutParams lp = text_picker_checkLine_v.getLayoutParams();
						lp.width = width;
						text_picker_checkLine_v.setLayoutParams(lp);

						text_picker_checkLine_v.setX(x);
						text_picker_checkLine_v.setY(y);
						text_picker_checkLine_v.invalidate();
					}
				});
			}
		});

		for (int i = 0; i < textViews.length; i++) {
			TextView tv = textViews[i];
			tv.setOnClickListener(new PerfectClickListener() {
				@Override
				protected void onNoDoubleClick(View v) {
					if (v instanceof TextView) {
						TextView thisTV = (TextView) v;
						for (int i = 0; i < textViews.length; i++) {
							if (thisTV == textViews[i]) {

								checkedItem = i;

								//清空记录信息
								for (int j = 0; j < checkedInfo.length; j++) {
									if (j >= checkedItem) {
										checkedInfo[j] = null;
									}
								}
								//修改控件
								for (int j = 0; j < textViews.length; j++) {
									if (checkedItem > j) {
										textViews[j].setTextColor(0xff000000);
										textViews[j].setVisibility(View.VISIBLE);
									}
									if (checkedItem == j) {
										textViews[j].setText("请选择");
										textViews[j].setVisibility(View.VISIBLE);
										textViews[j].setTextColor(0xff42c5d2);
									}
									if (checkedItem < j) {
										textViews[j].setText("");
										textViews[j].setVisibility(View.INVISIBLE);
										textViews[j].setTextColor(0xff000000);
									}
								}

								//修改数据
								if (checkedItem == 0) {
									// The root list is rebuilt the same way as at setup, because
									// no local copy of it is kept for this handler.
									List<String> rootData = null;
									if(dataMap.length > 0){
										for (String key : dataMap[0].keySet()) {
											rootData = dataMap[0].get(key);
										}
									}
									adapter.setData(rootData);
								} else {
									String currtParentStr = checkedInfo[checkedItem - 1];
									// Level k reads dataMap[k], keyed by the choice at level k -
									// 1. For example, tapping tab 1 shows
									// dataMap[1].get(checkedInfo[0]).
									adapter.setData(dataMap[checkedItem].get(currtParentStr));
								}
								adapter.notifyDataSetChanged();
								break;
							}
						}
					}
					v.invalidate();
					v.post(new Runnable() {
						@Override
						public void run() {
							float x = v.getX();
							float y = text_picker_splitLine_v.getY();

							int width = v.getWidth();

							ViewGroup.LayoutParams lp = text_picker_checkLine_v.getLayoutParams();
							lp.width = width;
							text_picker_checkLine_v.setLayoutParams(lp);

							text_picker_checkLine_v.setX(x);
							text_picker_checkLine_v.setY(y);
							text_picker_checkLine_v.invalidate();
						}
					});
				}
			});
		}
		text_picker_listview.setAdapter(adapter);
		text_picker_close_iv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null) {
					// onFinish runs before dismiss, so checkedInfo is still set when it is
					// reported, and the dismiss listener clears it afterwards.
					listener.onFinish(checkedInfo);
				}
				dialog.dismiss();
			}
		});

		dialog = createBottomDialog(context, view);
		dialog.show();

		// The dismiss listener is attached after show. It clears the shared adapter and choices
		// once this dialog closes.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				adapter = null;
				checkedInfo = null;
			}
		});
	}

	private static TextView createNewTextView(Context context) {
		TextView tv = new TextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// A 50 px right margin separates neighbouring level labels.
		lp.setMargins(0,0,50,0);
		tv.setLayoutParams(lp);
		tv.setTextColor(0xff000000);
		tv.setTextSize(PhotoUtil.px2dip(32f));
		return tv;
	}

	/**
	 * A single-wheel picker whose left label is only given text. The content area is a third of
	 * the window height, and the wheel starts at item 2.
	 */
	public static void showTextWheelBottomDialog(Context context,String leftMenuText,String rightMenuText,List<String> adapterData,final DialogItemViewClickListener listener) {

		View rootView = LayoutInflater.from(context).inflate(R.layout.wheel_dialog,null);

		TextView label_tv = rootView.findViewById(R.id.dialog_label_tv);
		TextView confirm_tv = rootView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = rootView.findViewById(R.id.dialog_content_rl);
		WheelView wheelView = rootView.findViewById(R.id.dialog_wheelView);

		label_tv.setText(leftMenuText);
		confirm_tv.setText(rightMenuText);

		ViewGroup.LayoutParams lp = dialog_content_rl.getLayoutParams();
		lp.height = ScreenUtils.getWindowsHight()/3;
		dialog_content_rl.setLayoutParams(lp);

		wheelView.setVisibleItems(7);  // Number of items
		wheelView.setDrawShadows(false);
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context,adapterData);
		wheelView.setViewAdapter(adapter);

		confirm_tv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					// This requires a non-empty list, since get is called with the current index.
					// The dialog closes only when a listener is set.
					listener.onItemViewClick(adapter.getData(),adapter.getData().get(wheelView.getCurrentItem()),wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});


		dialog = createBottomDialog(context,rootView);
		dialog.show();

		// setCurrentItem and scroll are called only after show.
		wheelView.setCurrentItem(2);
		wheelView.scroll(2, 0);
	}

	/**
	 * Same as the previous overload but reports through WheelTextDialogFinishListener and starts
	 * at item 0.
	 */
	public static void showTextWheelBottomDialog(Context context,String leftMenuText,String rightMenuText,List<String> adapterData,final WheelTextDialogFinishListener listener) {

		View rootView = LayoutInflater.from(context).inflate(R.layout.wheel_dialog,null);

		TextView label_tv = rootView.findViewById(R.id.dialog_label_tv);
		TextView confirm_tv = rootView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = rootView.findViewById(R.id.dialog_content_rl);
		WheelView wheelView = rootView.findViewById(R.id.dialog_wheelView);

		label_tv.setText(leftMenuText);
		confirm_tv.setText(rightMenuText);

		ViewGroup.LayoutParams lp = dialog_content_rl.getLayoutParams();
		lp.height = ScreenUtils.getWindowsHight()/3;
		dialog_content_rl.setLayoutParams(lp);

		wheelView.setVisibleItems(7);  // Number of items
		wheelView.setDrawShadows(false);
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context,adapterData);
		wheelView.setViewAdapter(adapter);

		confirm_tv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onFinish(adapter.getData(),adapter.getData().get(wheelView.getCurrentItem()),wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});


		dialog = createBottomDialog(context,rootView);
		dialog.show();

		wheelView.setCurrentItem(0);
		wheelView.scroll(0, 0);
	}

	/**
	 * Same single-wheel picker, starting at the caller-given position.
	 */
	public static void showTextWheelBottomDialog(Context context,String leftMenuText,String rightMenuText,List<String> adapterData,int checkedPsition,final WheelTextDialogFinishListener listener) {

		View rootView = LayoutInflater.from(context).inflate(R.layout.wheel_dialog,null);

		TextView label_tv = rootView.findViewById(R.id.dialog_label_tv);
		TextView confirm_tv = rootView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = rootView.findViewById(R.id.dialog_content_rl);
		WheelView wheelView = rootView.findViewById(R.id.dialog_wheelView);

		label_tv.setText(leftMenuText);
		confirm_tv.setText(rightMenuText);

		ViewGroup.LayoutParams lp = dialog_content_rl.getLayoutParams();
		lp.height = ScreenUtils.getWindowsHight()/3;
		dialog_content_rl.setLayoutParams(lp);

		wheelView.setVisibleItems(7);  // Number of items
		wheelView.setDrawShadows(false);
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context,adapterData);
		wheelView.setViewAdapter(adapter);

		confirm_tv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onFinish(adapter.getData(),adapter.getData().get(wheelView.getCurrentItem()),wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});


		dialog = createBottomDialog(context,rootView);
		dialog.show();

		// The starting position is applied after show, as in the other single-wheel builders.
		wheelView.setCurrentItem(checkedPsition);
		wheelView.scroll(checkedPsition, 0);
	}

	/**
	 * Wraps a view in a dialog with the custom style, pinned to the bottom at full window width
	 * with the popup animation.
	 */
	private static Dialog createBottomDialog(Context mContext, View dialogView){
		Dialog mDialog = new Dialog(mContext, R.style.custom_dialog);

		// A view can have only one parent, so it is detached from any earlier one before
		// addContentView.
		if (dialogView.getParent() != null) {
			ViewGroup vg = (ViewGroup) dialogView.getParent();
			vg.removeView(dialogView);
		}
		mDialog.addContentView(dialogView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = mDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mypopwindow_anim_style);
		//设置整个dialog的宽度为100%屏幕宽度
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		return mDialog;
	}


	/**
	 * The local dialog hides the static field, so confirm dismisses this dialog and the shared
	 * field is left untouched. Fixed cancel and confirm labels, half-height content, and the wheel
	 * starts at item 2.
	 */
	public static void showTextWheelBottomDialog(Context context,List<String> adapterData,final DialogItemViewClickListener listener){
		final View rootView = LayoutInflater.from(context).inflate(R.layout.wheel_dialog,null);
		final Dialog dialog = createBottomDialog(context,rootView);

		TextView label_tv = rootView.findViewById(R.id.dialog_label_tv);
		TextView confirm_tv = rootView.findViewById(R.id.dialog_confirm_tv);
		RelativeLayout dialog_content_rl = rootView.findViewById(R.id.dialog_content_rl);
		WheelView wheelView = rootView.findViewById(R.id.dialog_wheelView);

		label_tv.setText("取消");
		confirm_tv.setText("确定");

		ViewGroup.LayoutParams lp = dialog_content_rl.getLayoutParams();
		lp.height = ScreenUtils.getWindowsHight()/2;
		dialog_content_rl.setLayoutParams(lp);

		wheelView.setVisibleItems(7);  // Number of items
		wheelView.setDrawShadows(false);
		final WheelDialogAdapter adapter = new WheelDialogAdapter(context,adapterData);
		wheelView.setViewAdapter(adapter);

		confirm_tv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if(listener != null){
					listener.onItemViewClick(adapter.getData(),adapter.getData().get(wheelView.getCurrentItem()),wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});

		dialog.show();
		wheelView.setCurrentItem(2);
		wheelView.scroll(2, 0);
	}

	/**
	 * A two-column picker: the parent wheel lists dataMap's keys in the map's iteration order, and
	 * the child wheel shows that key's beans.
	 */
	public static void showTopicDialog(Context context, final Map<String,List<BBSCategoryBean>> dataMap,final OnTopicSelectListener listener){
		WheelDialogTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wheel_dialog_topic, null, false);

		List<String> parentAdapterData = set2List(dataMap.keySet());

		WheelDialogAdapter parentAdapter = new WheelDialogAdapter(context,parentAdapterData);
		// The child column starts with the first key's list.
		TopicWheelDialogAdapter childAdapter = new TopicWheelDialogAdapter(context,parentAdapterData != null ? dataMap.get(parentAdapterData.get(0)) : null);

		binding.parentWheelView.setViewAdapter(parentAdapter);
		binding.childWheelView.setViewAdapter(childAdapter);
		binding.parentWheelView.setVisibleItems(5);
		binding.parentWheelView.setDrawShadows(false);

		// Each parent change swaps the child data and resets the child wheel to its first item.
		binding.parentWheelView.addChangingListener((wheel, oldValue, newValue) -> {
			childAdapter.setData(dataMap.get(parentAdapterData.get(newValue)));
			childAdapter.notifyDataChangedEvent();
			binding.childWheelView.setCurrentItem(0);
		});


		final Dialog bottomDialog = createBottomDialog(context, binding.getRoot());
		binding.dialogConfirmTv.setText("完成");
		binding.dialogCancelTv.setText("取消");
		binding.dialogConfirmTv.setOnClickListener((View v) ->{
				if(listener != null){
					int parentPosition = binding.parentWheelView.getCurrentItem();
					int childPosition = binding.childWheelView.getCurrentItem();
					// The chosen bean is read from dataMap through the parent key and the child
					// position, not from the adapter.
					BBSCategoryBean checkChildBean = dataMap.get(parentAdapterData.get(parentPosition)).get(childPosition);
					listener.onSelected(checkChildBean.getCategoryId(),checkChildBean.getCategoryName());
				}
				bottomDialog.dismiss();
		});

		binding.dialogCancelTv.setOnClickListener((View v) ->{
            	bottomDialog.dismiss();
		});

		// Besides the cancel label, a tap outside the dialog also closes it.
		bottomDialog.setCanceledOnTouchOutside(true);
		bottomDialog.show();
	}

	/**
	 * The same two-column picker as showTopicDialog, reusing its layout, but for departments.
	 */
	public static void showDepartmentDialog(Context context, final Map<String, List<DepartmentBean>> dataMap, final OnDeptSelectListener listener){
		WheelDialogTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wheel_dialog_topic, null, false);

		List<String> parentAdapterData = set2List(dataMap.keySet());

		WheelDialogAdapter parentAdapter = new WheelDialogAdapter(context,parentAdapterData);
		DeptWheelDialogAdapter childAdapter = new DeptWheelDialogAdapter(context,parentAdapterData != null ? dataMap.get(parentAdapterData.get(0)) : null);

		binding.parentWheelView.setViewAdapter(parentAdapter);
		binding.childWheelView.setViewAdapter(childAdapter);
		binding.parentWheelView.setVisibleItems(5);
		binding.parentWheelView.setDrawShadows(false);

		binding.parentWheelView.addChangingListener((wheel, oldValue, newValue) -> {
			// Parent changes refill the child wheel and reset it to its first item.
			childAdapter.setData(dataMap.get(parentAdapterData.get(newValue)));
			childAdapter.notifyDataChangedEvent();
			binding.childWheelView.setCurrentItem(0);
		});

		final Dialog bottomDialog = createBottomDialog(context, binding.getRoot());
		binding.dialogConfirmTv.setText("完成");
		binding.dialogCancelTv.setText("取消");
		binding.dialogConfirmTv.setOnClickListener((View v) ->{
			if(listener != null){
				int parentPosition = binding.parentWheelView.getCurrentItem();
				int childPosition = binding.childWheelView.getCurrentItem();
				DepartmentBean checkChildBean = dataMap.get(parentAdapterData.get(parentPosition)).get(childPosition);
				listener.onSelected(checkChildBean.getDeptId(),checkChildBean.getDeptName());
			}
			bottomDialog.dismiss();
		});

		binding.dialogCancelTv.setOnClickListener((View v) ->{
			bottomDialog.dismiss();
		});

		bottomDialog.setCanceledOnTouchOutside(true);
		bottomDialog.show();
	}

	/**
	 * A single-wheel picker for DutiesBean with five visible rows. Its local dialog hides the
	 * static field.
	 */
	public static void showDutiesDialog(Context context,List<DutiesBean> adapterData,final OnItemCheckedListener listener){
		final WheelDialogDutiesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wheel_dialog_duties, null, false);
		final Dialog dialog = createBottomDialog(context,binding.getRoot());

		WheelView wheelView = binding.dialogWheelView;

		wheelView.setVisibleItems(5);  // Number of items
		wheelView.setDrawShadows(false);
		final WheelDialogDutiesAdapter adapter = new WheelDialogDutiesAdapter(context,adapterData);
		wheelView.setViewAdapter(adapter);

		binding.dialogConfirmTv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// Confirm does nothing unless a listener is set and the list is non-empty, so the
				// wheel's current index is only used when there is data.
				if(listener != null && adapter.getData() != null && !adapter.getData().isEmpty()){
					listener.onChecked(adapter.getData().get(wheelView.getCurrentItem()),wheelView.getCurrentItem());
					dialog.dismiss();
				}
			}
		});

		// The label acts as cancel and closes the dialog without reporting a choice.
		binding.dialogLabelTv.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

		wheelView.setCurrentItem(0);
		wheelView.scroll(0, 0);
	}

	/**
	 * Copies the set into an ArrayList in the set's iteration order. A null set gives null rather
	 * than an empty list.
	 */
	private static <T> List<T> set2List(Set<T> set){

		List<T> list = new ArrayList<>();
		if(set != null){
			for (T t : set) {
				list.add(t);
			}
		}else{
			list = null;
		}

		return list;
	}
}
