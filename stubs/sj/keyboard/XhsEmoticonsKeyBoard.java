// Stand-in for XhsEmoticonsKeyboard's XhsEmoticonsKeyBoard (sj.keyboard, not served): a chat input
// bar (the subclass's layout, holding et_chat, btn_voice_or_text, btn_voice, btn_face,
// btn_multimedia and btn_send) above a function panel that shows the subclass's function view -
// whose first ViewPager pages through the emoticon pages of the adapter - in place of the soft
// keyboard. When the soft keyboard closes, the panel takes its height.
package sj.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evribex.app.R;

import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * Abstract in this stub, so a subclass must supply the input bar, the emoticon panel, reset and
 * onFuncChange. The library's XhsEmoticonsKeyBoard is a concrete class that inflates its own bar
 * and panel layouts and has an emoticon toolbar, none of which this stub has.
 */
public abstract class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {

    /** The key of the emoticon panel. */
    public static final int FUNC_TYPE_EMOTION = -1;

    protected LayoutInflater mInflater;
    protected EmoticonsEditText mEtChat;
    protected ImageView mBtnVoiceOrText;
    protected ImageView mBtnFace;
    protected View mBtnVoice;
    protected View mBtnMultimedia;
    protected View mBtnSend;
    protected FuncLayout mLyKvml;
    private ViewPager mPager;
    private int mSoftHeight;
    private int mMaxBottom;
    private boolean mSoftOpen;

    private final ViewTreeObserver.OnGlobalLayoutListener mSoftWatcher = () -> {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        mMaxBottom = Math.max(mMaxBottom, frame.bottom);
        int covered = mMaxBottom - frame.bottom;
        if (covered > EmoticonsKeyboardUtils.dip2px(getContext(), 100)) {
            mSoftHeight = covered;
            mSoftOpen = true;
        } else if (mSoftOpen) {
            mSoftOpen = false;
            OnSoftClose();
        }
    };

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        mLyKvml = new FuncLayout(context);
        addView(mLyKvml, new LayoutParams(LayoutParams.MATCH_PARENT, EmoticonsKeyboardUtils.dip2px(context, 240)));
        initView();
        View func = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, func);
        mPager = findPager(func);
    }

    /** Inflates the input bar into this view. */
    protected abstract void inflateKeyboardBar();

    /** The view of the emoticon panel. */
    protected abstract View inflateFunc();

    /** Closes the soft keyboard and the function panel. */
    public abstract void reset();

    /** The function panel now shows the view of this key, or none (FuncLayout.NONE). */
    public abstract void onFuncChange(int key);

    protected abstract void showText();

    protected abstract void showVoice();

    protected abstract void checkVoice();

    protected void initView() {
        mEtChat = (EmoticonsEditText) findViewById(R.id.et_chat);
        mBtnVoiceOrText = (ImageView) findViewById(R.id.btn_voice_or_text);
        mBtnVoice = findViewById(R.id.btn_voice);
        mBtnFace = (ImageView) findViewById(R.id.btn_face);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        mBtnSend = findViewById(R.id.btn_send);
        mBtnVoiceOrText.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        initEditView();
    }

    /** Touching the chat field closes the function panel, so that the soft keyboard takes its place. */
    protected void initEditView() {
        mEtChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && mLyKvml.getCurrentFuncKey() != FuncLayout.NONE) {
                mLyKvml.hideAllFuncView();
                onFuncChange(FuncLayout.NONE);
            }
            return false;
        });
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    /** Shows the function view of this key in place of the soft keyboard, or hides it if it shows. */
    protected void toggleFuncView(int key) {
        if (mLyKvml.getCurrentFuncKey() == key) {
            mLyKvml.hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
        } else {
            EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
            mLyKvml.showFuncView(key);
        }
        onFuncChange(mLyKvml.getCurrentFuncKey());
    }

    public void setFuncViewHeight(int height) {
        ViewGroup.LayoutParams params = mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    /** The soft keyboard has closed: the function panel takes the height it had. */
    public void OnSoftClose() {
        if (mSoftHeight > 0) setFuncViewHeight(mSoftHeight);
    }

    /**
     * In this stub a null adapter throws once a pager has been found, and page sets add no toolbar
     * items. The library's setAdapter accepts null and adds a toolbar item for each page set.
     */
    public void setAdapter(PageSetAdapter adapter) {
        if (mPager == null) return;
        final List<EmoticonPageEntity> pages = adapter.getPages();
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position).instantiateItem(container, position);
                if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) return pager;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mSoftWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mSoftWatcher);
        super.onDetachedFromWindow();
    }
}
