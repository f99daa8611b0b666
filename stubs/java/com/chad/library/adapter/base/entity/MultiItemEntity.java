// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry here serves:
// an item of a BaseMultiItemQuickAdapter names the view type (and so the layout) it is shown with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
