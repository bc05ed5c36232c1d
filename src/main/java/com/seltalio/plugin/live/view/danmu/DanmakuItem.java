/*
 * Draws one comment bubble on a canvas: a StaticLayout of text over a background drawable and a
 * white rounded rect, moved by a fixed step on each frame. The constructor applies dimension
 * resources, then color and size, and measure() rebuilds the layout after text size or color
 * changes. doDraw paints and advances the item, isOut reports when it has moved past its own width
 * below zero, and willHit compares it with an earlier item. The base speed and the stroke paint
 * are static, so every instance shares them.
 */
package com.seltalio.plugin.live.view.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.seltalio.plugin.live.view.ScreenUtils;
import com.evribex.app.R;

public class DanmakuItem implements IDanmakuItem {


    private int rightOffset =10;
    private int paddingRight = 20;
    private int paddingLift = 20;
    private int paddingTop = 25;
    private int paddingBottom = 25;
    private float radius = 0;
    /**
     * Only a default; the constructor replaces it with the dimen180dp resource before measuring.
     */
    private float danmuMaxWidth = ScreenUtils.getWindowswidth()*4/5;

    private StaticLayout staticLayout;
    private Paint paint;
    /**
     * Shared by all instances, and each measure() sets its text size, so it holds the size of the
     * last measured item.
     */
    private static TextPaint strokePaint=new TextPaint();;

    static {
        strokePaint.setARGB(255, 0, 0, 0);
        strokePaint.setStyle(Paint.Style.STROKE);//设置空心
        strokePaint.setStrokeWidth(6);//描边宽度
        strokePaint.setAntiAlias(true);

    }

    private Context mContext;

    private int mCurrX;
    private int mCurrY;
    private int mContentWidth;
    private int mContentHeight;
    private int mContainerWidth;
    private int mContainerHeight;
    private float mFactor;

    private int mTextSize;
    private int mTextColor=Color.parseColor("#ff288BF2");
    private SpannableString mContent;

    /**
     * Pixels moved per frame before the item's speed factor is applied; changing it affects every
     * item's movement and willHit.
     */
    private static int sBaseSpeed = 3;
    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingLift(int paddingLift) {
        this.paddingLift = paddingLift;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public static void setsBaseSpeed(int sBaseSpeed) {
        DanmakuItem.sBaseSpeed = sBaseSpeed;
    }
    public DanmakuItem(Context context, CharSequence content, int currX) {
        this(context, new SpannableString(content), currX, 0, 0, 0, 1f);
    }
    public DanmakuItem(Context context, CharSequence content, int currX,int currY) {
        this(context, new SpannableString(content), currX, currY, 0, 0, 1f);
    }
    public DanmakuItem(Context context, SpannableString content, int currX,int currY, int textColor, int textSize, float factor) {
        mContext = context;
        mContent = content;
        mCurrX = currX;
        mCurrY = currY;
        setTextColor(Color.BLUE);
        setDanmuMaxWidth(context.getResources().getDimensionPixelOffset(R.dimen.dimen180dp));
        setRightOffset(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen40dp));
        setPaddingRight(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen10dp));
        setPaddingLift(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen0dp));
        setPaddingTop(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen5dp));
        setPaddingBottom(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen5dp));
        // textColor is read as a color resource id; the shorter constructors pass 0, which keeps
        // mTextColor's initial value.
        setTextColor(textColor);
        // A size of 0 falls back to 15dp without measuring; the measure() call below builds the
        // layout in either case.
        setTextSize(textSize);
        mFactor = factor;
        measure();
    }

    private void measure() {
        TextPaint textPaint = new TextPaint();;
        textPaint.setAntiAlias(true);
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        strokePaint.setTextSize(mTextSize);
        // Layout width is the measured text width capped at danmuMaxWidth: with a 360px cap, 300px
        // of text gives one 300px line, while 500px of text wraps at 360px.
        float width=textPaint.measureText(String.valueOf(mContent))<=danmuMaxWidth?textPaint.measureText(String.valueOf(mContent)):danmuMaxWidth;
         staticLayout = new StaticLayout(mContent,textPaint,(int)Math.ceil(width),Layout.Alignment.ALIGN_NORMAL,1.0F,0.0F,false);
         mContentWidth = staticLayout.getWidth();
        paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setTextSize(35);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void doDraw(Canvas canvas, int frameTime) {

        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // willHit compares positions against the container size recorded here, so that size stays
        // 0 until the first draw.
        if (w != mContainerWidth || h != mContainerHeight) {
            mContainerWidth = w;
            mContainerHeight = h;
        }
        canvas.save();
        //canvas.getWidth()-staticLayout.getWidth() 弹幕动画的起点x
        mCurrY =  canvas.getWidth()-staticLayout.getWidth();
        // mCurrY is set to canvas width minus layout width, so the bubble's right edge sits
        // rightOffset pixels inside the canvas; mCurrX is the vertical offset, and it drops by
        // sBaseSpeed * mFactor after each draw.
        canvas.translate(mCurrY-rightOffset,mCurrX);

        // The rect spans the text plus paddings in translated coordinates; the drawable extends
        // 50px past it on each side and 40px above and below.
        RectF rect =new RectF(-paddingLift,-paddingTop,staticLayout.getWidth()+paddingRight,staticLayout.getHeight()+paddingBottom);
        Drawable drawable = ContextCompat.getDrawable(mContext,  R.drawable.danmaback);
        int left = (int) rect.left-50;
        int top = (int) rect.top-40;
        int right = (int) rect.right+50;
        int bottom = (int) rect.bottom+40;
        drawable.setBounds(left, top, right, bottom);//这些为边的点属于canvas。
        drawable.draw(canvas);
        canvas.drawRoundRect(rect,radius,radius,paint);
        // Includes top and bottom padding; getHeight returns 0 until this has run once.
        mContentHeight = (int) (rect.bottom-rect.top);
        staticLayout.draw(canvas);
        canvas.restore();
        /*因为这里做右到左的动画，所以速度必定为-factor *sBaseSpeed*/
        mCurrX -= sBaseSpeed * mFactor;
    }



    @Override
    public void setTextSize(int textSize) {
        if (textSize > 0) {
            mTextSize = dip2px(mContext, textSize);
            measure();
        } else {
            mTextSize = dip2px(mContext, 15f);
        }
    }

    @Override
    public void setTextColor(int color) {
        if (color > 0) {
            mTextColor = mContext.getResources().getColor(color);
            measure();
        }
    }

    public void setDanmuMaxWidth(float screenMaxWidth) {
        this.danmuMaxWidth = screenMaxWidth;
    }

    public void setRightOffset(int rightOffset){
        this.rightOffset = rightOffset;
    }
    @Override
    public void setStartPosition(int currX, int currY) {
        mCurrX = currX;
        mCurrY = currY;
    }

    @Override
    public void setSpeedFactor(float factor) {
        mFactor = factor;
    }

    @Override
    public float getSpeedFactor() {
        return mFactor;
    }

    @Override
    public boolean isOut() {
        // True once mCurrX is below minus the content width, e.g. a 200px-wide item counts as out
        // at -201.
        if (mCurrX < 0 && Math.abs(mCurrX) > mContentWidth ) {
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // setTextSize, setTextColor and doDraw all read mContext, so calling them after release
        // throws a NullPointerException.
        mContext = null;
    }

    @Override
    public int getWidth() {
        return mContentWidth;
    }

    @Override
    public int getHeight() {
        return mContentHeight;
    }

    @Override
    public int getCurrX() {
        return mCurrX;
    }

    @Override
    public int getCurrY() {
        return mCurrY;
    }

    /**
     * Decides whether this item would touch item, which was launched earlier. If item's right edge
     * (currX + width) is still beyond mContainerWidth, it counts as a hit; an earlier item that is
     * equally fast or faster never counts. Otherwise, with x1 = 300, item factor 1, sBaseSpeed 3
     * and this factor 1.5, t1 = 100 and 100 * 1.5 * 3 = 450 > 300, so it returns true.
     */
    @Override
    public boolean willHit(IDanmakuItem item) {
        // 前一条弹幕尚未完全进入容器，会触碰
        if ((item.getWidth() + item.getCurrX()) >  mContainerWidth) {
            return true;
        }
        // 两个发射速度相等或后发射者>先发射者速度，则不会触碰
        if (item.getSpeedFactor() >= mFactor) {
            return false;
        }
        // 获取第一个弹幕完全进入屏幕时的x坐标
        float x1 = item.getCurrX() + item.getWidth();
        /*第一个弹幕到达屏幕右侧边缘所需时间*/
        float t1 = x1 / (item.getSpeedFactor() * sBaseSpeed);
        // 在t1时间内本弹幕移动的距离超过x1，则两条弹幕会发生接触
        return t1 * mFactor * sBaseSpeed > x1;
    }
    public static int getBaseSpeed() {
        return sBaseSpeed;
    }

    public static void setBaseSpeed(int baseSpeed) {
        sBaseSpeed = baseSpeed;
    }

    /**
     * dip2px.
     *
     * @param context the context
     * @param dp      the dp
     * @return the int
     */
    private static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 gives 22.5
        // + 0.5 = 23px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 根据Paint对象获取字符高度.
     *
     * @param paint Paint对象
     * @return 返回字符高度
     */
    private static int getFontHeight(TextPaint paint) {
        // Height from the font's top to its descent, rounded up, plus 2 pixels.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }
}
