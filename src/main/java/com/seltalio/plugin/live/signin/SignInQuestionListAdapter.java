/*
 * Shows the quiz questions as a list of radio groups with options A to F and records the user's
 * choice at each position. Each row is inflated once per position and kept in a map, so it keeps
 * its own radio state when scrolled back into view. getView fills the texts, re-checks any stored
 * answer and installs a listener that writes the chosen letter into userAnswers and marks the
 * position in isChecked. setList sizes and clears both arrays, and the activity reads them through
 * isAllChecked and getUserAnswers.
 */
package com.seltalio.plugin.live.signin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.StringKit;
import com.evribex.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInQuestionListAdapter extends BaseAdapter {

	private List<ExaminationQuestions> list;
	/**
	 * Row views by position; the view passed to getView is never reused, so each question keeps a
	 * dedicated row.
	 */
	private Map<Integer, View> map = new HashMap<Integer, View>();
	private Context mContext;
	/**
	 * Letter chosen at each position, null until answered; indices match the list and the
	 * activity's correct answers.
	 */
	private String[] userAnswers;
	//判断是否每一题都已经做
	private Boolean[] isChecked;

	public SignInQuestionListAdapter(Context mContext, List<ExaminationQuestions> list) {
		this.mContext = mContext;
		this.list = list;
		// An empty list leaves the answers unset, so isAllChecked stays false until questions come.
		if (list != null && !list.isEmpty()) {
			setList(list);
		}
	}

	public List<ExaminationQuestions> getList() {
		return list;
	}

	/**
	 * Both arrays are replaced, so earlier answers are dropped; the list must not be null.
	 */
	public void setList(List<ExaminationQuestions> list) {
		this.list = list;
		userAnswers = new String[list.size()];
		isChecked = new Boolean[list.size()];
		for (int i = 0; i < isChecked.length; i++) {
			isChecked[i] = false;
		}
	}

	/**
	 * Gives false before any list is set; an empty list yields a zero-length array and so gives
	 * true.
	 */
	public Boolean isAllChecked(){
		if (isChecked == null)
			return false;
		for (int i = 0; i < isChecked.length; i++) {
			if (!isChecked[i])
				return false;
		}
		return true;
	}

	/**
	 * Hands out the live array, so later choices show up in it.
	 */
	public String[] getUserAnswers() {
		return userAnswers;
	}

	public int getCount() {
		return list != null ? list.size() : 0;
	}

	public Object getItem(int i) {
		return list.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A row is looked up by position rather than taken from the view argument.
		if (map.get(position) == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext)
					.inflate(R.layout.item_sign_in_question_list, null);

			holder.ll_rootview = ((LinearLayout) view.findViewById(R.id.ll_rootview));
			holder.title = ((TextView) view.findViewById(R.id.title));
			holder.options = ((RadioGroup) view.findViewById(R.id.options));
			holder.optiona = ((RadioButton) view.findViewById(R.id.optiona));
			holder.optionb = ((RadioButton) view.findViewById(R.id.optionb));
			holder.optionc = ((RadioButton) view.findViewById(R.id.optionc));
			holder.optiond = ((RadioButton) view.findViewById(R.id.optiond));
			holder.optione = ((RadioButton) view.findViewById(R.id.optione));
			holder.optionf = ((RadioButton) view.findViewById(R.id.optionf));

			map.put(position, view);
			view.setTag(holder);
		} else {
			view = map.get(position);
			holder = (ViewHolder) view.getTag();
		}
		ExaminationQuestions questions = list.get(position);

		holder.title.setText(position + 1 + "." + questions.getTitle());
		holder.optiona.setText(questions.getOptionA());
		holder.optionb.setText(questions.getOptionB());
		holder.optionc.setText(questions.getOptionC());
		holder.optiond.setText(questions.getOptionD());
		// Options E and F are hidden when empty, so a question shows four to six choices.
		if (StringKit.isEmpty(questions.getOptionE())){
			holder.optione.setVisibility(View.GONE);
		}else{
			holder.optione.setVisibility(View.VISIBLE);
			holder.optione.setText(questions.getOptionE());
		}
		if (StringKit.isEmpty(questions.getOptionF())){
			holder.optionf.setVisibility(View.GONE);
		}else{
			holder.optionf.setVisibility(View.VISIBLE);
			holder.optionf.setText(questions.getOptionF());
		}
		// Restores a saved answer; a null or empty entry leaves the group unchanged.
		if (!TextUtils.isEmpty(userAnswers[position])) {
			switch (userAnswers[position]) {
				case "A":
					holder.optiona.setChecked(true);
					break;
				case "B":
					holder.optionb.setChecked(true);
					break;
				case "C":
					holder.optionc.setChecked(true);
					break;
				case "D":
					holder.optiond.setChecked(true);
					break;
				case "E":
					holder.optione.setChecked(true);
					break;
				case "F":
					holder.optionf.setChecked(true);
					break;
			}
		}
		// Installed on every bind and captures this call's position, so the choice is stored at
		// the right index.
		holder.options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any change counts the question as answered, whichever option was picked.
				isChecked[position] = true;
				switch (checkedId) {
					case R.id.optiona:
						userAnswers[position] = "A";
						break;
					case R.id.optionb:
						userAnswers[position] = "B";
						break;
					case R.id.optionc:
						userAnswers[position] = "C";
						break;
					case R.id.optiond:
						userAnswers[position] = "D";
						break;
					case R.id.optione:
						userAnswers[position] = "E";
						break;
					case R.id.optionf:
						userAnswers[position] = "F";
						break;
				}
			}
		});
		return view;
	}

	/**
	 * The views of one row, stored as that row's tag.
	 */
	public class ViewHolder {
		LinearLayout ll_rootview;
		TextView title;
		RadioGroup options;
		RadioButton optiona;
		RadioButton optionb;
		RadioButton optionc;
		RadioButton optiond;
		RadioButton optione;
		RadioButton optionf;
	}

}
