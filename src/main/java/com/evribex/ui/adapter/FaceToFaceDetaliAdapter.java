/*
 * Shows a list that mixes two row kinds, chosen by each entity's isType flag. Flagged entries
 * render a web view that loads a page built from the entity id. The others bind the entity into a
 * data-bound item whose click is passed to the listener set through setListen. View type 0 maps to
 * the web layout and 1 to the item layout, both when rows are created and when they are bound.
 */
package com.evribex.ui.adapter;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.evribex.app.R;
import com.evribex.app.databinding.FaceToFaceItemBinding;
import com.evribex.app.databinding.JustWebViewBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.InitSpecialListBeanEntity;

public class FaceToFaceDetaliAdapter extends BaseRecyclerViewAdapter<InitSpecialListBeanEntity> {
    /**
     * Set through setListen and called from each item-row click with that row's entity.
     */
    private onclickFace onclickFace=null;
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType ==0){
            return new ViewHoler(viewGroup, R.layout.just_web_view);
        }else {
            return new ViewHoler(viewGroup, R.layout.face_to_face_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // isType true gives type 0 (web row) and false gives type 1 (item row); data is the list
        // inherited from the base adapter.
        return (data.get(position).isType()?0:1);
    }

    private class ViewHoler extends BaseRecyclerViewHolder<InitSpecialListBeanEntity,ViewDataBinding>{

        public ViewHoler(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void onBindViewHolder(final InitSpecialListBeanEntity object, int position) {
            // The type is recomputed from the position instead of being stored in the holder, so
            // the binding cast below matches the layout chosen in onCreateViewHolder only while
            // the entity at that position keeps its isType value.
            int t = FaceToFaceDetaliAdapter.this.getItemViewType(position);
            if (t==0){
                JustWebViewBinding binding1= (JustWebViewBinding) binding;
                // JavaScript is enabled on the web view before the page loads; the address is a
                // fixed prefix plus the entity id plus ".html".
                binding1.faceToFaceWeb.getSettings().setJavaScriptEnabled(true);
                // The mixed content mode only exists from LOLLIPOP on. Older versions keep their
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding1.faceToFaceWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                binding1.faceToFaceWeb.loadUrl("https://cdn.app.example/staticPage/cjmdm/"+object.getId()+".html");
            }else if(t==1){
                FaceToFaceItemBinding binding2= (FaceToFaceItemBinding) binding;
                binding2.setBean(object);
                // The listener captures the bound object, so a click reports the entity of this
                // row even after later rebinding of other rows.
                binding2.getRoot().setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        onclickFace.viewonclck(object);
                    }
                });

            }
        }
    }



    public void setListen(onclickFace listenerFace){
        this.onclickFace=listenerFace;
    }

    /**
     * Called only from item rows; web rows never trigger it.
     */
    public  interface onclickFace{
        void viewonclck(InitSpecialListBeanEntity object);
    }
}
