/*
 * Shows a list of payment methods as rows, each with a name, a radio button that mirrors the
 * item's selected flag, and an icon chosen by pay id. Row taps go to the listener with the row's
 * position. The adapter never changes a selected flag itself, so the caller must update the flags
 * and refresh the list before a radio button changes.
 */
package com.sylatix.love.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylatix.love.R;
import com.sylatix.love.bean.result.NotifyResult;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeHolder> {
    /**
     * Used directly, not copied, so later changes to this list show after a notify call.
     */
    private List<NotifyResult.PayType> types;
    private LayoutInflater mInflater;

    private IItemClickListener listener;

    public PayTypeAdapter(Context context, List<NotifyResult.PayType> list, IItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        types = list;
        this.listener = listener;
    }

    public interface IItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public PayTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.layout_pay_type_item, parent, false);
        return new PayTypeHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PayTypeHolder holder, int position) {
        NotifyResult.PayType payType = types.get(position);
        holder.tvType.setText(payType.getPay_name());
        holder.rbCheck.setChecked(payType.isSelected());
        // The position is captured when the row is bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        // Pay id 1 gets the Google icon and id 2 the other icon; other ids set no icon here.
        switch (payType.getPay_id()) {
            case 1:
                holder.tvType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_google, 0, 0, 0);
                break;
            case 2:
                holder.tvType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_other, 0, 0, 0);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return types.size();
    }


    static class PayTypeHolder extends RecyclerView.ViewHolder {

        public TextView tvType;
        public RadioButton rbCheck;

        public PayTypeHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            rbCheck = itemView.findViewById(R.id.rb_type);
        }
    }

}
