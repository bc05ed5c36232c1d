/*
 * Pages through a list of multiple-choice questions. Each page inflates one layout and fills the
 * title and options with AES-decoded fields of the entry at its position. It then attaches touch
 * listeners, so pressing the option that matches the decoded correct answer calls the activity's
 * doRight with the page position, and pressing any other wired option calls doWrong. Returning
 * POSITION_NONE from getItemPosition makes the pager rebuild every page on notifyDataSetChanged.
 */
package com.evribex.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.ExtremeAnswerGetSubjectResponse;
import com.evribex.ui.activity.ExtremeAnswerActivity;
import com.evribex.util.AES;

import java.util.List;

public class ExtremeAnswerAdapter extends PagerAdapter {

    /**
     * This activity both supplies the inflater context and receives the doRight/doWrong callbacks,
     * so the adapter works only with this activity type.
     */
    private ExtremeAnswerActivity context;
    /**
     * May be null, in which case getCount reports zero pages; it is held by reference, not copied.
     */
    private List<ExtremeAnswerGetSubjectResponse.EAQuestionListEntity> list;

    public ExtremeAnswerAdapter(ExtremeAnswerActivity context,
            List<ExtremeAnswerGetSubjectResponse.EAQuestionListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated root view returned by instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with the addView call in instantiateItem; the object passed in is that same root
        // view.
        container.removeView((View) object);
    }

    @Override public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent because the view is attached to the container by hand a few
        // lines below.
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_pager__extreme_answer, null);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        Button btnA = (Button) view.findViewById(R.id.btn_option_a);
        Button btnB = (Button) view.findViewById(R.id.btn_option_b);
        Button btnC = (Button) view.findViewById(R.id.btn_option_c);
        Button btnD = (Button) view.findViewById(R.id.btn_option_d);
        Button btnE = (Button) view.findViewById(R.id.btn_option_e);

        // A PagerAdapter must attach the page to the container itself before returning it from
        // instantiateItem.
        container.addView(view);

        ExtremeAnswerGetSubjectResponse.EAQuestionListEntity bean = list.get(position);

        // Every text field arrives encoded and goes through AES.decode; the letter prefixes "A."
        // to "E." are added here, not stored in the entity.
        title.setText(AES.decode(bean.getTitle()));
        btnA.setText("A." + AES.decode(bean.getOptiona()));
        btnB.setText("B." + AES.decode(bean.getOptionb()));
        btnC.setText("C." + AES.decode(bean.getOptionc()));
        btnD.setText("D." + AES.decode(bean.getOptiond()));

        btnA.setClickable(true);
        btnB.setClickable(true);
        btnC.setClickable(true);
        btnD.setClickable(true);
        btnE.setClickable(true);

        // Option E's text is set and made visible only when its encoded value is non-empty;
        // otherwise the button keeps whatever text and visibility the layout gives it.
        if (!TextUtils.isEmpty(bean.getOptione())) {
            btnE.setText("E." + AES.decode(bean.getOptione()));
            btnE.setVisibility(View.VISIBLE);
        }

        // The decoded value is compared with the upper-case letters "A" to "E". Any other value
        // matches no branch below and leaves every button without a touch listener.
        final String correctAnswer = AES.decode(bean.getCorrectAnswer());

        // Reacts on ACTION_DOWN, so the answer registers as soon as the finger lands. performClick
        // also fires any click listener on the button, and returning false leaves the touch
        // unconsumed so the button still handles the rest of the gesture.
        View.OnTouchListener rightAnswer = new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.performClick();
                    // position is the captured page index, so the activity learns which question
                    // was answered right.
                    context.doRight(position);
                }
                return false;
            }
        };
        // Same ACTION_DOWN handling as rightAnswer, but it reports a miss without the position.
        View.OnTouchListener wrongAnswer = new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.performClick();
                    context.doWrong();
                }
                return false;
            }
        };

        // With five options, all five buttons get a listener and exactly one gets rightAnswer. For
        // example, correctAnswer "C" gives btnC rightAnswer and gives A, B, D and E wrongAnswer.
        if (!TextUtils.isEmpty(bean.getOptione())) {// E
            if ("A".equals(correctAnswer)) {// A
                btnA.setOnTouchListener(rightAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(wrongAnswer);
                btnE.setOnTouchListener(wrongAnswer);
            } else if ("B".equals(correctAnswer)) {// B
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(rightAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(wrongAnswer);
                btnE.setOnTouchListener(wrongAnswer);
            } else if ("C".equals(correctAnswer)) {// C
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(rightAnswer);
                btnD.setOnTouchListener(wrongAnswer);
                btnE.setOnTouchListener(wrongAnswer);
            } else if ("D".equals(correctAnswer)) {// D
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(rightAnswer);
                btnE.setOnTouchListener(wrongAnswer);
            } else if ("E".equals(correctAnswer)) {// E
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(wrongAnswer);
                btnE.setOnTouchListener(rightAnswer);
            }
        } else {// ABCD
            if ("A".equals(correctAnswer)) {// A
                btnA.setOnTouchListener(rightAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(wrongAnswer);
            } else if ("B".equals(correctAnswer)) {// B
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(rightAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(wrongAnswer);
            } else if ("C".equals(correctAnswer)) {// C
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(rightAnswer);
                btnD.setOnTouchListener(wrongAnswer);
            } else if ("D".equals(correctAnswer)) {// D
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(rightAnswer);
            } else if ("E".equals(correctAnswer)) {// E
                btnA.setOnTouchListener(wrongAnswer);
                btnB.setOnTouchListener(wrongAnswer);
                btnC.setOnTouchListener(wrongAnswer);
                btnD.setOnTouchListener(wrongAnswer);
                btnE.setOnTouchListener(rightAnswer);
            }
        }
        return view;
    }

    @Override public int getItemPosition(Object object) {
        // Marking every page stale means notifyDataSetChanged destroys and re-instantiates all
        // current pages instead of keeping them.
        return POSITION_NONE;
    }
}
