package com.cydafen.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Each holder is a BaseViewHolder bound with its item;
 * a tap on an item view reaches onItemClickListener. The list is also reachable as mData, dataList,
 * data and bindingRoot.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemDeleteListener onItemDeleteListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public List<T> getMData() { return items; }

    public List<T> getDataList() { return items; }

    public List<T> getBindingRoot() { return items; }

    public List<T> getData() { return items; }

    public void setData(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List<T> list) { setData(list); }

    public T getItem(int position) { return items.get(position); }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, pos);
        });
        ((BaseViewHolder) holder).bind(items.get(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    /** Holders override bind, or bindData, which bind calls. */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) { super(itemView); }

        public void bind(Object data, int position) { bindData(data, position); }

        public void bindData(Object data, int position) {}
    }
}
