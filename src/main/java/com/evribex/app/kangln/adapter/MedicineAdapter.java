/*
 * Lists Medicine items as rows with a picture, name, pack size, maker, an RX or OTC badge and
 * quantity controls. The mode set through setAction decides which of the add, delete and quantity
 * controls each row shows, and each change redraws the list. Clicks go through the ViewHolder: the
 * quantity buttons edit the item's amount in place and notify the count listener, add passes the
 * item to the cart listener, delete asks for confirmation and then posts a removal event, and a
 * row tap opens product details and records an analytics click.
 */
package com.evribex.app.kangln.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasarel.base.adapter.SmartAdapter;
import com.drasarel.xutils.util.LogUtil;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.kangln.Const;
import com.evribex.app.kangln.SensorsApi;
import com.evribex.app.kangln.SensorsSend;
import com.evribex.app.kangln.act.ProductDetailsActivity;
import com.evribex.app.kangln.bean.Medicine;
import com.evribex.app.kangln.event.DelMedicineFromPrescriptionEvent;
import com.evribex.app.kangln.util.ResourcesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MedicineAdapter extends SmartAdapter<Medicine> {
    private int action = 0;//0:add,1,delete,2:all,3:none
    private boolean common = false;
    private Boolean scut = true;
    /**
     * Every button handler except the row tap reads this flag. Because it is a boxed Boolean,
     * setting it to null makes those clicks throw on unboxing.
     */
    private Boolean APP_LOCK = true;

    public Boolean getAPP_LOCK() {
        return APP_LOCK;
    }

    public void setAPP_LOCK(Boolean APP_LOCK) {
        this.APP_LOCK = APP_LOCK;
    }

    public void setSetGoodsCountListen(MedicinAdapterSetGoodsCountListen setGoodsCountListen) {
        this.setGoodsCountListen = setGoodsCountListen;
    }

    private MedicinAdapterSetGoodsCountListen setGoodsCountListen;

    public void setAddCarListen(MedicinAdapterAddCarListen addCarListen) {
        this.addCarListen = addCarListen;
    }

    private MedicinAdapterAddCarListen addCarListen;

    public Boolean getScut() {
        return scut;
    }


    public MedicineAdapter(List<Medicine> mList) {
        super(R.layout.i_medicine, mList);
        // The field initializer for list runs after the super call but before this line, so the
        // given list replaces the empty ArrayList. getList then returns the base adapter's list
        // until setList swaps it out.
        list = mList;
    }

    public void setScut(Boolean scut) {
        this.scut = scut;
    }

    private List<Medicine> list = new ArrayList<>();

    public void setCommon(boolean common) {
        this.common = common;
    }

    public List<Medicine> getList() {
        return list;
    }

    public void setList(List<Medicine> list) {
        this.list = list;
    }

    public void setAction(int action) {
        this.action = action;
        // This redraws at once, so every visible row re-runs convert with the new mode.
        notifyDataSetChanged();
    }

    /**
     * The host implements this to receive the item and the add button view when the add control is
     * tapped.
     */
    public interface MedicinAdapterAddCarListen {
        void addCar(Medicine medicine, View view);
    }

    /**
     * This is called after each quantity change, so the host can react to the new amounts in the
     * list.
     */
    public interface MedicinAdapterSetGoodsCountListen {
        void setGoodsCount();
    }

    class ViewHolder implements View.OnClickListener {
        ImageView mImage, mAdd, mDel;
        TextView mName, mPacking, mVender, mPlus, mMinus, mAmount, image_icon;
        /**
         * The bean and mposition fields are rewritten in every convert, because row views are
         * recycled and clicks must act on the item now shown.
         */
        int mposition;
        Medicine bean;
        Context context;
        LinearLayout relativeLayout, mAmountGroup;

        void init(View v) {
            mImage = (ImageView) v.findViewById(R.id.image);
            mName = (TextView) v.findViewById(R.id.name);
            mPacking = (TextView) v.findViewById(R.id.packing);
            mVender = (TextView) v.findViewById(R.id.vender);
            mMinus = (TextView) v.findViewById(R.id.minus);
            mAmount = (TextView) v.findViewById(R.id.amount);
            mPlus = (TextView) v.findViewById(R.id.plus);
            mAmountGroup = (LinearLayout) v.findViewById(R.id.amount_group);
            mAdd = (ImageView) v.findViewById(R.id.add);
            mDel = (ImageView) v.findViewById(R.id.del);
            relativeLayout = (LinearLayout) v.findViewById(R.id.i_medicine_rl);
            image_icon = (TextView) v.findViewById(R.id.image_icon);
            v.findViewById(R.id.minus).setOnClickListener(this);
            v.findViewById(R.id.plus).setOnClickListener(this);
            v.findViewById(R.id.add).setOnClickListener(this);
            v.findViewById(R.id.del).setOnClickListener(this);
            v.findViewById(R.id.i_medicine_rl).setOnClickListener(this);
        }

        ViewHolder(View view) {
            init(view);
            context = view.getContext();
            view.setTag(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.minus:
                    if (getAPP_LOCK()) {
                        // The amount never drops below 1 here. For example, 2 becomes 1, and a tap
                        // at 1 does nothing.
                        if (bean.getAmount() > 1) {
                            bean.setAmount(bean.getAmount() - 1);
                            notifyDataSetChanged();
                            // This writes the already changed object back at its row index in
                            // getList(). That is the list field, which differs from the base
                            // adapter's data if setList replaced it.
                            getList().set(mposition, bean);
                            if (setGoodsCountListen != null) {
                                setGoodsCountListen.setGoodsCount();
                            }
                        }

                    }
                    break;
                case R.id.plus:
                    if (getAPP_LOCK()) {
                        // The amount is capped at 99: 98 becomes 99, and a tap at 99 does nothing.
                        if (bean.getAmount() < 99) {
                            bean.setAmount(bean.getAmount() + 1);
                            notifyDataSetChanged();
                            getList().set(mposition, bean);
                            if (setGoodsCountListen != null) {
                                setGoodsCountListen.setGoodsCount();
                            }
                        }
                    }
                    break;
                case R.id.add:
                    if (getAPP_LOCK()) {
                        if (addCarListen != null) {
                            addCarListen.addCar(bean, mAdd);
                        }
                    }
                    break;
                case R.id.del:
                    if (getAPP_LOCK()) {
                        // The dialog attaches to ManagerApplication's current activity rather than
                        // this row's context. Confirming only posts the event, so removing the
                        // item is left to the event's subscribers.
                        new AlertDialog.Builder(ManagerApplication.get().getCurrentActivity())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EventBus.getDefault().post(new DelMedicineFromPrescriptionEvent(bean));
                                    }
                                }).setMessage("确认从处方中删除此药品?")
                                .setNegativeButton("取消", null)
                                .show();
                    }
                    break;
                case R.id.i_medicine_rl:
                    // The row tap is not gated by APP_LOCK, and items with an id of 0 or below
                    // open nothing. The detail address is Const.getGoodsInfo() with the id
                    // appended. The same id, as a string, becomes the analytics value under the
                    // app_medicine_detail type key.
                    if (bean.getId() > 0) {
                        LogUtil.i("EyWebActivityopenActivity" + Const.getGoodsInfo() + bean.getId());
                        ProductDetailsActivity.openActivity(Const.getGoodsInfo() + bean.getId());
                        Map<String, String> map = new HashMap<String, String>();
                        map.put(SensorsApi.app_medicine_detail.getType(), bean.getId() + "");
                        SensorsSend.getInstance().trackClick(context, SensorsApi.app_medicine_detail.getName(), map);
                    }
                    break;
            }
        }
    }

    @Override
    public void convert(int position, View convertView, Medicine bean) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
        }
        holder.bean = bean;
        holder.mposition = position;
        // Modes 0 and 1 leave mAmountGroup untouched, so a recycled row keeps whatever visibility
        // an earlier mode gave it. Mode 4 behaves like mode 2, and any other value changes no
        // control.
        switch (action) {
            case 0:
                holder.mAdd.setVisibility(View.VISIBLE);
                holder.mDel.setVisibility(View.GONE);
                break;
            case 1:
                holder.mAdd.setVisibility(View.GONE);
                holder.mDel.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mAmountGroup.setVisibility(View.VISIBLE);
                holder.mAdd.setVisibility(View.GONE);
                holder.mDel.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mAmountGroup.setVisibility(View.GONE);
                holder.mAdd.setVisibility(View.GONE);
                holder.mDel.setVisibility(View.GONE);
                break;
            case 4:
                holder.mAmountGroup.setVisibility(View.VISIBLE);
                holder.mAdd.setVisibility(View.GONE);
                holder.mDel.setVisibility(View.VISIBLE);
                break;
        }
        // A null or empty code hides the badge. "chufang" shows RX in the selected state and
        // "feichufang" shows OTC unselected, so the selected flag tells the two apart.
        if (bean.getMedType1Code() != null && (!bean.getMedType1Code().equals(""))) {
            holder.image_icon.setVisibility(View.VISIBLE);
            switch (bean.getMedType1Code()) {
                case "chufang":
                    holder.image_icon.setText("RX");
                    holder.image_icon.setSelected(true);
                    break;
                case "feichufang":
                    holder.image_icon.setText("OTC");
                    holder.image_icon.setSelected(false);
                    break;
                default:
                    // Unknown codes hide the badge; a recycled row shows it again for a later
                    // RX or OTC item.
                    holder.image_icon.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.image_icon.setVisibility(View.GONE);
        }
        holder.mAmount.setText(String.valueOf(bean.getAmount()));
        // A picture that fails to load falls back to the artboard drawable.
        Glide.with(convertView.getContext())
                .asBitmap()
                .load(ManagerApplication.getPath(bean.getPic()))
                .error(R.drawable.artboard)
                .into(holder.mImage);
        holder.mName.setText(bean.getName());
        // Agency goods get a red name and all others black. Both colors are set explicitly so that
        // a recycled row loses its old color.
        holder.mName.setTextColor(bean.isAgencyGood() ? ResourcesUtil.getColor(R.color.app_red_d90002) : ResourcesUtil.getColor(R.color.black));
        holder.mPacking.setText(bean.getGuige());
        holder.mVender.setText(bean.getEnterprise());


    }

}
