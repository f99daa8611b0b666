// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry here serves:
// an item of a BaseSectionQuickAdapter, either a section header (with its header text) or a
// plain row holding its value t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
