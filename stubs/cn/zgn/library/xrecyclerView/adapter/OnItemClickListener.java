// Stand-in for XRecyclerView's OnItemClickListener (cn.zgn.library, not served): a click on an
// item of a BaseRecyclerViewAdapter.
package cn.zgn.library.xrecyclerView.adapter;

public interface OnItemClickListener<T> {

    void onClick(T t, int position);
}
