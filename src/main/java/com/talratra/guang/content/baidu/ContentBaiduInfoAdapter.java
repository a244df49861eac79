/*
 * Binds a mixed list of ContentInfo to a list view, picking one of two row views per item by its
 * runtime type and reusing a recycled row only when it is of the same class.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.TextHolder2;
import unnamed.TimedInfoWrapper;

/**
 * 百度资讯列表的适配器：资讯条目用 ContentBaiduInfoItemBaiduView，广告位用 ContentBaiduInfoItemXmView
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private List<ContentInfo> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemClickListener mItemClickListener;

    public void setData(List<ContentInfo> data) {
        // A null list becomes an empty one so getCount never fails; a non-null list is kept by
        // reference, and nothing here calls notifyDataSetChanged.
        mData = data == null ? new ArrayList<ContentInfo>() : data;
    }

    public void setItemClickListener(ContentBaiduInfoItemXmView.ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ContentInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the split in getView and stay below getViewTypeCount: TextHolder2 is
        // type 1 and everything else type 0, so recycled rows match their items.
        return getItem(position) instanceof TextHolder2 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo info = getItem(position);
        if (info instanceof TextHolder2) {
            ContentBaiduInfoItemXmView itemView = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            itemView.setClickListener(mItemClickListener);
            itemView.showItem((TextHolder2) info);
            return itemView;
        }
        // Every item that is not a TextHolder2 is cast to TimedInfoWrapper, so any other
        // ContentInfo type in the list throws ClassCastException here.
        ContentBaiduInfoItemBaiduView itemView = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        itemView.bindData((TimedInfoWrapper) info);
        return itemView;
    }
}
