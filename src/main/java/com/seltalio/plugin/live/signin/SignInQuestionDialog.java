/*
 * Builds the quiz result dialog: the builder collects the question total, the map of missed
 * positions to correct answers and an optional button. create() inflates the layout, writes the
 * score line, adds one line per miss in question order with the answer in red, and wires the
 * button. setWrongAnswers must be called before create(), which reads the map's size.
 */
package com.seltalio.plugin.live.signin;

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

import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.R;

import java.util.Arrays;
import java.util.HashMap;

public class SignInQuestionDialog extends Dialog {
	public SignInQuestionDialog(Context context) {
		super(context);
	}

	/**
	 * This themed constructor, used by create(), centres the dialog window.
	 */
	public SignInQuestionDialog(Context context, int theme) {
		super(context, theme);
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
	}

	public static class Builder {
		private Context context;
		private String message;
		private int sum;
		/**
		 * Keys are zero-based question positions; values are the correct answers.
		 */
		private HashMap<Integer, String> wrongAnswers;
		private String positiveButtonText;
		private OnClickListener positiveButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setCount(int sum){
			this.sum = sum;
			return this;
		}

		public Builder setWrongAnswers(HashMap<Integer, String> wrongAnswers){
			this.wrongAnswers = wrongAnswers;
			return this;
		}

		/**
		 * Looks up the button text from a string resource id.
		 */
		public Builder setPositiveButton(int positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}


		@SuppressWarnings("deprecation")
		public SignInQuestionDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final SignInQuestionDialog dialog = new SignInQuestionDialog(context,
					 R.style.SignInQuestionDialog);
			View layout = inflater.inflate(R.layout.dialog_sign_in_question, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout ll_content = ((LinearLayout) layout
					.findViewById(R.id.ll_right_anwser));

			TextView tv_count = ((TextView) layout
					.findViewById(R.id.tv_count));
			// Score line; with sum 5 and two misses it reads 共5道  做对3道.
			tv_count.setText("共"+sum+"道  做对"+(sum-wrongAnswers.size())+"道");

			TextView everyAnswer;
			Spannable spanString;
			ForegroundColorSpan span;
			// The keys are Integers, so the sort puts the lines in ascending question order.
			Object[] objs = wrongAnswers.keySet().toArray();
			//将objs按照值从小到大的顺序排序
			Arrays.sort(objs);
			for (Object obj : objs) {
				everyAnswer = new TextView(context);
				// Adding one to the zero-based key gives the question number the user sees.
				spanString = new SpannableString("第"+((int) obj + 1) + "题正确答案 "+wrongAnswers.get(obj));
				span = new ForegroundColorSpan(Color.RED);
				// Colours characters 7 and 8; for 第3题正确答案 B those are the space and the answer
				// letter B.
				spanString.setSpan(span, 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				everyAnswer.setText(spanString);
				everyAnswer.setTextSize(16);
				ll_content.addView(everyAnswer);
			}

			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.btn_back)).setText(positiveButtonText);
				// A click passes this dialog and BUTTON_POSITIVE to the listener; without a
				// listener the button shows its text but has no click handler.
				if (positiveButtonClickListener != null) {
					((Button) layout.findViewById(R.id.btn_back)).setOnClickListener(new PerfectClickListener() {
						@Override
						protected void onNoDoubleClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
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
