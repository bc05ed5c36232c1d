/*
 * Renders drug messages in the chat list and opens a review dialog when one is tapped. The chat
 * kit calls newView to inflate a row and attach a holder as its tag. It then calls bindView, which
 * reads that tag, so bindView depends on newView having run for the same view. The row shows the
 * title and the message's string form, and the conversation summary shows only the title. A tap
 * lists the message's medicines with cancel, reject and approve buttons.
 */
package com.evribex.app.workstation.serveword.ext.message;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.workstation.serveword.adapter.DrugItemProviderAdapter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The tag binds this provider to DrugMessage content and asks for read state to be shown on these
 * rows.
 */
@ProviderTag(messageContent = DrugMessage.class, showReadState = true)
public class DrugItemProvider extends IContainerItemProvider.MessageProvider<DrugMessage> {


    @Override
    public void bindView(View v, int position, DrugMessage data, UIMessage message) {
        final DrugMessage drugMessage = data;
        ViewHolder holder = (ViewHolder) v.getTag();
        message.getMessageDirection();
        holder.mTitle.setText(drugMessage.getTitle());
        // Whatever DrugMessage.toString returns is shown verbatim as the row body.
        holder.mMsg.setText(drugMessage.toString());
    }

    @Override
    public Spannable getContentSummary(DrugMessage data) {
        return new SpannableString(data.getTitle());
    }

    @Override
    public void onItemClick(View view, int position, DrugMessage content, UIMessage message) {

        final DrugMessage drugMessage = content;
        // The dialog's list rows come from the same medicine list, with one row per entry showing
        // its name and count.
        DrugItemProviderAdapter adapter = new DrugItemProviderAdapter(content.getMedicineList());
        // Dialogs need a window token, so build from the clicked view's context
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        // Tapping a medicine row only reads its good id; the id is not used further.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                drugMessage.getMedicineList().get(which).getGoodId();
            }
        });
        builder.setTitle(content.getTitle());
        // A null listener means this button only dismisses the dialog.
        builder.setNeutralButton("取消", null);
        // Reject and approve buttons do nothing but let the dialog close.
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("通过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void onItemLongClick(View view, int position, DrugMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent drops the layout params declared on the root element of the
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.i_drug_message, null);
        ViewHolder holder = new ViewHolder();
        holder.mTitle = view.findViewById(R.id.title);
        holder.mMsg = view.findViewById(R.id.msg);
        view.setTag(holder);
        return view;
    }


    /**
     * Holds the two text views so that bindView avoids repeated lookups on recycled rows.
     */
    private static class ViewHolder {
        TextView mTitle;
        TextView mMsg;
    }
}
