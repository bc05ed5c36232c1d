/*
 * A signature pad. Each touch-down starts a new stroke in one shared Path, and each move extends
 * it. The same Path is drawn on screen and, when submit is called, into a bitmap the size of the
 * view, which is written as a PNG into the app's cache directory. The listener always gets exactly
 * one callback per submit when it is set: a file path on success, or an empty string when nothing
 * was drawn or writing failed.
 */
package com.evribex.app.completeuserinfo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过处留下笔迹；提交时把笔迹存成 PNG 文件，把路径交给监听者（未写时交空串）
 */
public class SignatureView extends View {

    public interface SubImageListenr {
        void doSubmit(String path);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The only receiver of the submit result. If it is unset, submit does nothing, not even
     * render.
     */
    private SubImageListenr listenr;
    /**
     * Set only by a move event, so a simple tap that never moves does not count as a signature.
     */
    private boolean signed;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setListenr(SubImageListenr listenr) {
        this.listenr = listenr;
    }

    /**
     * Resetting the path drops every stroke at once, and resetting the flag makes a later submit
     * return an empty string until new strokes are drawn.
     */
    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    public void submit() {
        if (listenr == null) {
            return;
        }
        // Also returns empty before layout. Creating a bitmap with a width or height of 0 would
        // throw.
        if (!signed || getWidth() == 0 || getHeight() == 0) {
            listenr.doSubmit("");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so the PNG has an opaque background rather than transparent ARGB
        // pixels around the strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        // The millisecond timestamp gives each submit its own file name, so earlier signatures are
        // not overwritten.
        File file = new File(getContext().getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The listener runs inside the try block, so the output stream is closed only after
            // the callback returns.
            listenr.doSubmit(file.getAbsolutePath());
        } catch (IOException e) {
            // On a write failure the listener gets the same empty string as when no signature was
            // drawn.
            listenr.doSubmit("");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                // Stops a scrolling parent from taking over the gesture, so vertical strokes draw
                // lines instead of scrolling the page.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                signed = true;
                break;
            default:
                break;
        }
        // Every event redraws, including UP and any other action, and returns true so the rest of
        // the gesture arrives here.
        invalidate();
        return true;
    }
}
