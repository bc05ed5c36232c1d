/*
 * Builds a centered result dialog showing the total question count, how many were right, and one
 * line per wrong question with its correct answer. Builder setters store the values. create
 * inflates dialog_sign_in_question, fills the count and the answer list, and wires the back button
 * to the positive listener. setWrongAnswers must be called before create, which reads the map
 * without a null check.
 */
package com.evribex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;

import java.util.Arrays;
import java.util.HashMap;

public class SignInQuestionDialog extends Dialog {

	public SignInQuestionDialog(Context context) {
		super(context);
	}

	/**
	 * Only this constructor, which create uses, centers the window by setting its gravity.
	 */
	public SignInQuestionDialog(Context context, int theme) {
		super(context, theme);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	public static class Builder {
		private Context context;
		private String message;
		/**
		 * 题目总数
		 */
		private int sum;
		/**
		 * 错误的答案
		 */
		private HashMap<Integer, String> wrongAnswers;
		private String positiveButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		
		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * The right count is this total minus the map size: a total of 10 with 3 wrong answers
		 * shows 7 right.
		 */
		public Builder setCount(int sum){
			this.sum = sum;
			return this;
		}
		
		/**
		 * Keys are zero-based question indexes and values are the answer text; the map is kept by
		 * reference.
		 */
		public Builder setWrongAnswers(HashMap<Integer, String> wrongAnswers){
			this.wrongAnswers = wrongAnswers;
			return this;
		}
		
		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public SignInQuestionDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final SignInQuestionDialog dialog = new SignInQuestionDialog(context,R.style.SignInQuestionDialog);
			View layout = inflater.inflate(R.layout.dialog_sign_in_question, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout tips = (LinearLayout) layout.findViewById(R.id.ll_right_anwser);
			((TextView)layout.findViewById(R.id.tv_count)).setText("共"+sum+"道  做对"+(sum-wrongAnswers.size())+"道");
			// HashMap order is not key order, so the keys are sorted to list questions in
			// ascending order; every key must be an Integer for the sort and for the cast below.
			Object[] key_arr = wrongAnswers.keySet().toArray();
			Arrays.sort(key_arr);
			for(Object key : key_arr){
				TextView tip = new TextView(context);
				Spannable  wordtoSpan = new SpannableString("第"+(((Integer)key).intValue()+1)+"题正确答案 "+wrongAnswers.get(key));  
		        // The fixed range 7 to 9 turns red: for key 0 the text is 第1题正确答案, a space, then
		        // the answer, so the range covers the space and the answer's first character.
		        wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		        tip.setText(wordtoSpan);
				tip.setTextSize(16);
				tips.addView(tip);
			}
			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.btn_back))
						.setText(positiveButtonText);
				// With text but no listener, the button shows the label but gets no click handler
				// here.
				if (positiveButtonClickListener != null) {
					((Button) layout.findViewById(R.id.btn_back))
							.setOnClickListener(new PerfectClickListener() {
								@Override
								protected void onNoDoubleClick(View v) {
									// Passes the dialog and BUTTON_POSITIVE; dismissing the dialog
									// is left to the caller's listener.
									positiveButtonClickListener.onClick(dialog,
											BUTTON_POSITIVE);
								}
							});
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.btn_back).setVisibility(View.GONE);
			}

			dialog.setContentView(layout);
			return dialog;
		}
	}
}
