// Stand-in for PtrDefaultHandler2 of the load-more fork of ultra-ptr (in.srain.cube.views.ptr; the
// served ultra-ptr 1.0.11 lacks it): pull-down refresh as PtrDefaultHandler, plus onLoadMoreBegin
// once the content has been scrolled to its end. The served frame tells a handler of its content
// only when a pull starts, so load-more is watched from the first pull on; it asks again after the
// content has grown past the end it reached.
package in.srain.cube.views.ptr;

import android.view.View;
import android.view.ViewTreeObserver;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    private View mWatched;
    private boolean mAtEnd;

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, View header) {
        if (content != null && mWatched != content) {
            mWatched = content;
            content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    boolean atEnd = !content.canScrollVertically(1) && content.canScrollVertically(-1);
                    if (atEnd && !mAtEnd && !frame.isRefreshing()) onLoadMoreBegin(frame);
                    mAtEnd = atEnd;
                }
            });
        }
        return super.checkCanDoRefresh(frame, content, header);
    }
}
