package com.chad.library.adapter.base.entity;

/** Stand-in for the multi-type item of BaseRecyclerViewAdapterHelper 2.x (com.chad.library); see BaseViewHolder. */
public interface MultiItemEntity {
    int getItemType();
}
