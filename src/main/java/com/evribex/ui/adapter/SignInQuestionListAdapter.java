/*
 * Shows a list of multiple-choice questions, each with four to six radio options, and records the
 * option the user picks for each question. setList sizes two parallel arrays, one answer letter
 * and one answered flag per question, and setList must run before any row is bound because
 * bindView indexes those arrays. getView inflates a new row on every call, and bindView fills it,
 * restores the stored letter, and attaches a listener that writes the letter and flag back.
 * Callers read the results through isAllChecked and getUserAnswers.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.ExaminationQuestions;
import com.evribex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SignInQuestionListAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * Starts empty, so getCount is 0 and no row is bound until setList has also created the
	 * arrays.
	 */
	private List<ExaminationQuestions> list = new ArrayList<ExaminationQuestions>();
	/**
	 * One letter from "A" to "F" per question, by list position; an entry stays null until that
	 * question is answered.
	 */
	private String[] userAnswers;
	/**
	 * Parallel to userAnswers; an entry becomes true once any option of that question is picked.
	 */
	private Boolean[] isChecked;
	public SignInQuestionListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	public List<ExaminationQuestions> getList() {
		return list;
	}

	/**
	 * Both arrays are replaced, so answers for the previous list are dropped. For example, a list
	 * of 3 gives userAnswers {null, null, null} and isChecked {false, false, false}.
	 */
	public void setList(List<ExaminationQuestions> list) {
		this.list = list;
		userAnswers = new String[list.size()];
		isChecked = new Boolean[list.size()];
		for (int i=0; i<isChecked.length; i++) {
			isChecked[i] = false;
		}
	}

	/**
	 * Returns true only when every flag is true. An empty list after setList gives true because
	 * the loop has nothing to check, and before any setList the result is false.
	 */
	public Boolean isAllChecked() {
		if (isChecked != null) {
			for (int i=0; i<isChecked.length; i++) {
				if (isChecked[i].booleanValue() == false) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns the adapter's own array, so later picks appear in an array a caller already holds.
	 */
	public String[] getUserAnswers() {
		return userAnswers;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// The row is built fresh for each call, so it never keeps a checked radio or a listener
		// from another position.
		view = createView(position);
		bindView(view, position);
		return view;
	}
	private View createView(int position) {
		View convertView = mInflater.inflate(R.layout.item_sign_in_question_list, null);
		final ViewHolder viewHolder = new ViewHolder(convertView);
		convertView.setTag(viewHolder);
		return convertView;
	}

	private void bindView(View v, int position) {
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		//试题实体
		ExaminationQuestions entity = list.get(position);
		// Numbering starts at 1, so position 0 shows "1." followed by the title.
		viewHolder.title.setText((position+1) + "." + entity.getTitle());
		viewHolder.optiona.setText(entity.getOptiona());
		viewHolder.optionb.setText(entity.getOptionb());
		viewHolder.optionc.setText(entity.getOptionc());
		viewHolder.optiond.setText(entity.getOptiond());
		// Options A to D are always shown, while E and F are hidden when their text is empty.
		if (StringUtil.isEmpty(entity.getOptione())) {
			viewHolder.optione.setVisibility(View.GONE);
		} else {
			viewHolder.optione.setVisibility(View.VISIBLE);
			viewHolder.optione.setText(entity.getOptione());
		}
		if (StringUtil.isEmpty(entity.getOptionf())) {
			viewHolder.optionf.setVisibility(View.GONE);
		} else {
			viewHolder.optionf.setVisibility(View.VISIBLE);
			viewHolder.optionf.setText(entity.getOptionf());
		}
		// The restored check happens before this row has a listener, so it is not recorded a
		// second time. A null or empty answer leaves every option unchecked.
		if (!TextUtils.isEmpty(userAnswers[position])) {
			switch (userAnswers[position]) {
			case "A":
				viewHolder.optiona.setChecked(true);
				break;
			case "B":
				viewHolder.optionb.setChecked(true);
				break;
			case "C":
				viewHolder.optionc.setChecked(true);
				break;
			case "D":
				viewHolder.optiond.setChecked(true);
				break;
			case "E":
				viewHolder.optione.setChecked(true);
				break;
			case "F":
				viewHolder.optionf.setChecked(true);
				break;
			}
		}

		// Any change marks the question as answered. An id that matches none of the six cases,
		// such as -1 when the group is cleared, still sets the flag but leaves the stored letter
		// as it was.
		viewHolder.options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				isChecked[position] = true;
				switch (i) {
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
	}
	/**
	 * Looked up once in createView and stored as the row's tag, where bindView retrieves it.
	 */
	public class ViewHolder {
		public final TextView title;
		public final RadioGroup options;
		public final RadioButton optiona;
		public final RadioButton optionb;
		public final RadioButton optionc;
		public final RadioButton optiond;
		public final RadioButton optione;
		public final RadioButton optionf;
		public final View root;

		public ViewHolder(View root) {
			// The title id comes from the com.drasarel.sdk R class, not the app's own R, so the row
			// layout must hold a view with that id.
			title = (TextView) root.findViewById(com.drasarel.sdk.R.id.title);
			options = (RadioGroup) root.findViewById(R.id.options);
			optiona = (RadioButton) root.findViewById(R.id.optiona);
			optionb = (RadioButton) root.findViewById(R.id.optionb);
			optionc = (RadioButton) root.findViewById(R.id.optionc);
			optiond = (RadioButton) root.findViewById(R.id.optiond);
			optione = (RadioButton) root.findViewById(R.id.optione);
			optionf = (RadioButton) root.findViewById(R.id.optionf);
			this.root = root;
		}
	}
}
