/*
 * Holds one page-design template as plain data: a TemplateBean with the template's own record, a
 * list of PageListBean pages and a flat list of PageItemListBean components. Each of them is only
 * fields with public getters and setters. Values go in only through the setters and come out
 * through the getters, and nothing is validated, converted, sorted or defaulted on the way. Dates
 * stay as strings, colors stay as text, and flags and codes stay as raw ints. Pages and components
 * sit in two separate lists rather than components being nested under pages, and the only ties
 * between them are the id strings each bean carries.
 */
package com.qualerix.halfoff.utils.GenarateView;

import java.util.List;

/**
 * The three references start as null and nothing fills them in a constructor, so a getter called
 * before its setter returns null; code that builds a Template piece by piece should check each
 * part before using it.
 */
public class Template {

    private TemplateBean tmpl; // 相当于模板信息
    private List<PageListBean> pages; // 相当于 一个一个界面
    private List<PageItemListBean> items; // 相当于 一个一个组件

    /**
     * The accessor names differ from the field names. Under JavaBeans naming this property is
     * template while the field is tmpl, and likewise pageList for pages and pageItemList for
     * items. Mapping by property name therefore sees different keys from mapping by field name.
     */
    public TemplateBean getTemplate() {
        return tmpl;
    }

    /**
     * Stores the given bean as it is, with no copy or check; passing null clears the template
     * info.
     */
    public void setTemplate(TemplateBean template) {
        this.tmpl = template;
    }

    /**
     * Returns null until setPageList has been called, because the list is never created lazily.
     */
    public List<PageListBean> getPageList() {
        return pages;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list made on
     * either side show up here too.
     */
    public void setPageList(List<PageListBean> pageList) {
        this.pages = pageList;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing components through it
     * changes this Template directly.
     */
    public List<PageItemListBean> getPageItemList() {
        return items;
    }

    /**
     * Like the other setters, this accepts null or an empty list without complaint, and readers
     * must handle both.
     */
    public void setPageItemList(List<PageItemListBean> pageItemList) {
        this.items = pageItemList;
    }

    /**
     * 这是一个界面的
     */
    public static class PageListBean {
        /**
         * fintNo : 排序号
         * fvchrPageCode : 页面编号
         * fvchrPageName : 页面名称
         * fintPageWidth : 页面宽度
         * fintPageHeight : 页面高度
         * fvchrPageBg : 页面背景
         * fvchrPageImg : 页面模板
         * fvchrUrl : 访问链接
         * fvchrRemark : 备注
         * fdtmCreateDate : 创建时间
         * fvchrCreator : 创建人
         * fdtmEditDate : 最后编辑时间
         * fvchrEditor : 最后编辑用户
         */

        private String FID;
        /**
         * Holds the owning template's id as a string, separately from the enclosing Template's
         * tmpl field. The two agree only if the code that fills them sets them to match.
         */
        private String funiTemplateID;
        /**
         * This is a plain int order number that reads 0 when unset. This class never sorts the
         * page list by it, so any ordering is up to whoever builds or reads the list.
         */
        private int fintNo;
        private String fvchrPageCode;
        private String fvchrPageName;
        /**
         * Width and height are bare ints with no unit and no lower bound enforced. A page whose
         * sizes were never set reports 0 by 0.
         */
        private int fintPageWidth;
        private int fintPageHeight;
        /**
         * The background and template image are stored as free text without parsing, so their
         * format is whatever the source supplied.
         */
        private String fvchrPageBg;
        private String fvchrPageImg;
        private String fvchrUrl;
        private String fvchrRemark;
        /**
         * The create and edit timestamps are kept as strings, so no parsing or time zone handling
         * happens here. Any ordering by date would first have to parse them.
         */
        private String fdtmCreateDate;
        private String fvchrCreator;
        private String fdtmEditDate;
        private String fvchrEditor;

        /**
         * Each accessor in this bean reads or writes exactly the field of the same name, so its
         * property names match its field names one to one.
         */
        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        public String getFuniTemplateID() {
            return funiTemplateID;
        }

        public void setFuniTemplateID(String funiTemplateID) {
            this.funiTemplateID = funiTemplateID;
        }

        public int getFintNo() {
            return fintNo;
        }

        public void setFintNo(int fintNo) {
            this.fintNo = fintNo;
        }

        public String getFvchrPageCode() {
            return fvchrPageCode;
        }

        public void setFvchrPageCode(String fvchrPageCode) {
            this.fvchrPageCode = fvchrPageCode;
        }

        public String getFvchrPageName() {
            return fvchrPageName;
        }

        public void setFvchrPageName(String fvchrPageName) {
            this.fvchrPageName = fvchrPageName;
        }

        public int getFintPageWidth() {
            return fintPageWidth;
        }

        public void setFintPageWidth(int fintPageWidth) {
            this.fintPageWidth = fintPageWidth;
        }

        public int getFintPageHeight() {
            return fintPageHeight;
        }

        public void setFintPageHeight(int fintPageHeight) {
            this.fintPageHeight = fintPageHeight;
        }

        public String getFvchrPageBg() {
            return fvchrPageBg;
        }

        public void setFvchrPageBg(String fvchrPageBg) {
            this.fvchrPageBg = fvchrPageBg;
        }

        public String getFvchrPageImg() {
            return fvchrPageImg;
        }

        public void setFvchrPageImg(String fvchrPageImg) {
            this.fvchrPageImg = fvchrPageImg;
        }

        public String getFvchrUrl() {
            return fvchrUrl;
        }

        public void setFvchrUrl(String fvchrUrl) {
            this.fvchrUrl = fvchrUrl;
        }

        public String getFvchrRemark() {
            return fvchrRemark;
        }

        public void setFvchrRemark(String fvchrRemark) {
            this.fvchrRemark = fvchrRemark;
        }

        public String getFdtmCreateDate() {
            return fdtmCreateDate;
        }

        public void setFdtmCreateDate(String fdtmCreateDate) {
            this.fdtmCreateDate = fdtmCreateDate;
        }

        public String getFvchrCreator() {
            return fvchrCreator;
        }

        public void setFvchrCreator(String fvchrCreator) {
            this.fvchrCreator = fvchrCreator;
        }

        public String getFdtmEditDate() {
            return fdtmEditDate;
        }

        public void setFdtmEditDate(String fdtmEditDate) {
            this.fdtmEditDate = fdtmEditDate;
        }

        public String getFvchrEditor() {
            return fvchrEditor;
        }

        public void setFvchrEditor(String fvchrEditor) {
            this.fvchrEditor = fvchrEditor;
        }
    }

    /**
     * 模板信息
     */
    public static class TemplateBean {
        private String FID;
        /**
         * funiTypeID, fvchrTypeCode and fvchrTypeName are three independent fields. They stay
         * consistent only if whoever fills the bean sets all three together.
         */
        private String funiTypeID;
        private String fvchrTemplateCode;
        private String fvchrTemplateName;
        private String fvchrTypeCode;
        private String fvchrTypeName;
        private String fvchrTemplateImg;
        /**
         * The price is held as a double, which stores binary fractions, so a value such as 0.1 is
         * kept only approximately. Any sum of prices carries that rounding with it.
         */
        private double fnumPrice;
        private String fvchrRemark;
        /**
         * The status is a raw int code whose values are not defined in this class, and an unset
         * status reads 0.
         */
        private int fintStatus;
        private String fvchrAuditor;
        private String fdtmAuditDate;
        /**
         * The disabled flag is an int stored apart from the disabling user and date below. Setting
         * one of them leaves the other two unchanged.
         */
        private int fintDisabled;
        private String fvchrDisabledUser;
        private String fdtmDisabledDate;
        private String fvchrCreator;
        private String fdtmCreateDate;
        private String fvchrEditor;
        private String fdtmEditDate;
        /**
         * This int flag is declared last but its accessors come first. Like every int field here
         * it reads 0 until set.
         */
        private int fintShowFirst;

        /**
         * Member order has no effect on behavior, so accessors can be regrouped freely as long as
         * their names stay the same.
         */
        public int getFintShowFirst() {
            return fintShowFirst;
        }

        public void setFintShowFirst(int fintShowFirst) {
            this.fintShowFirst = fintShowFirst;
        }

        /**
         * FID is kept as a string, so ids are compared as text by any code that matches them, not
         * as numbers.
         */
        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        public String getFuniTypeID() {
            return funiTypeID;
        }

        public void setFuniTypeID(String funiTypeID) {
            this.funiTypeID = funiTypeID;
        }

        public String getFvchrTemplateCode() {
            return fvchrTemplateCode;
        }

        public void setFvchrTemplateCode(String fvchrTemplateCode) {
            this.fvchrTemplateCode = fvchrTemplateCode;
        }

        public String getFvchrTemplateName() {
            return fvchrTemplateName;
        }

        public void setFvchrTemplateName(String fvchrTemplateName) {
            this.fvchrTemplateName = fvchrTemplateName;
        }

        public String getFvchrTypeCode() {
            return fvchrTypeCode;
        }

        public void setFvchrTypeCode(String fvchrTypeCode) {
            this.fvchrTypeCode = fvchrTypeCode;
        }

        public String getFvchrTypeName() {
            return fvchrTypeName;
        }

        public void setFvchrTypeName(String fvchrTypeName) {
            this.fvchrTypeName = fvchrTypeName;
        }

        public String getFvchrTemplateImg() {
            return fvchrTemplateImg;
        }

        public void setFvchrTemplateImg(String fvchrTemplateImg) {
            this.fvchrTemplateImg = fvchrTemplateImg;
        }

        public double getFnumPrice() {
            return fnumPrice;
        }

        /**
         * Stores any double as given, including negative values or NaN, because no check runs
         * here.
         */
        public void setFnumPrice(double fnumPrice) {
            this.fnumPrice = fnumPrice;
        }

        public String getFvchrRemark() {
            return fvchrRemark;
        }

        public void setFvchrRemark(String fvchrRemark) {
            this.fvchrRemark = fvchrRemark;
        }

        /**
         * Returns the stored code as it is; this class does not map it to any named state.
         */
        public int getFintStatus() {
            return fintStatus;
        }

        public void setFintStatus(int fintStatus) {
            this.fintStatus = fintStatus;
        }

        public String getFvchrAuditor() {
            return fvchrAuditor;
        }

        public void setFvchrAuditor(String fvchrAuditor) {
            this.fvchrAuditor = fvchrAuditor;
        }

        public String getFdtmAuditDate() {
            return fdtmAuditDate;
        }

        public void setFdtmAuditDate(String fdtmAuditDate) {
            this.fdtmAuditDate = fdtmAuditDate;
        }

        public int getFintDisabled() {
            return fintDisabled;
        }

        public void setFintDisabled(int fintDisabled) {
            this.fintDisabled = fintDisabled;
        }

        public String getFvchrDisabledUser() {
            return fvchrDisabledUser;
        }

        public void setFvchrDisabledUser(String fvchrDisabledUser) {
            this.fvchrDisabledUser = fvchrDisabledUser;
        }

        public String getFdtmDisabledDate() {
            return fdtmDisabledDate;
        }

        public void setFdtmDisabledDate(String fdtmDisabledDate) {
            this.fdtmDisabledDate = fdtmDisabledDate;
        }

        public String getFvchrCreator() {
            return fvchrCreator;
        }

        public void setFvchrCreator(String fvchrCreator) {
            this.fvchrCreator = fvchrCreator;
        }

        public String getFdtmCreateDate() {
            return fdtmCreateDate;
        }

        public void setFdtmCreateDate(String fdtmCreateDate) {
            this.fdtmCreateDate = fdtmCreateDate;
        }

        public String getFvchrEditor() {
            return fvchrEditor;
        }

        public void setFvchrEditor(String fvchrEditor) {
            this.fvchrEditor = fvchrEditor;
        }

        public String getFdtmEditDate() {
            return fdtmEditDate;
        }

        public void setFdtmEditDate(String fdtmEditDate) {
            this.fdtmEditDate = fdtmEditDate;
        }
    }

    /**
     * A single component on a page: identity, content, position, box styling and font styling in
     * one flat bean. It is kept in the Template's single item list rather than inside its page.
     */
    public static class PageItemListBean {

        private String FID; // 类号，字符型
        /**
         * The field is named funiUserTemplateID, but its accessors are getFuniTemplateID and
         * setFuniTemplateID. Binding by accessor therefore exposes it as funiTemplateID, the same
         * property name PageListBean uses for its own template id.
         */
        private String funiUserTemplateID; // 用户模板号，字符型
        /**
         * This is likewise exposed through its accessors as funiPageID, and it is the only value
         * in this class that ties a component to a page.
         */
        private String funiUserPageID; // 用户页面号，字符型
        private int fintNo; // 序号，数字型
        private int fintIsShow; // 能否显示，数字型
        // 哪一种类型的组件
        private int fintItemType; // 组件类型，数字型
        private String fvchrItemID; //组件编号，字符型
        private String fvchrItemName; // 组件名称，字符型
        private String fvchrItemTitle; // 组件标题，字符型
        private String fvchrItemValue; // 组件默认值，字符型
        /**
         * Despite the fvchr prefix, which every other field in this bean pairs with String, this
         * value is an int. Its accessors keep the same prefix.
         */
        private int fvchrValueLen; // 组件值长度，数字型
        /**
         * The notice, options and banner images are each a single string, stored whole and never
         * split or parsed here.
         */
        private String fvchrItemNotice;
        private String fvchrItemOptions;
        private String fvchrBannerImgs;
        private int fintButtonAction; // 按钮动作，数字型
        private String fvchrLink; //跳转链接，字符型
        // 基础样式
        private int fintLeft; //组件左侧的位置(X)，数字型
        private int fintTop; //组件顶部的位置(Y)，数字型
        private int fintHeight; //组件高度，数字型
        private int fintWidth; //组件宽度，数字型
        private String fvchrBgColor; //背景颜色，16进制颜色值
        private int fintFloatType; // 浮动方向，数字型
        /**
         * This double reads 0.0 when unset, the same as a fully transparent setting would if the
         * source uses that scale.
         */
        private double fnumOpacity; // 组件透明度，小数型
        private String fvchrBgImg; //背景图，字符型
        private int fintBorderStyle; // 边框样式，数字型
        private int fintBorderWidth; //边框宽度，数字型
        private String fvchrBorderColor; //边框颜色，16进制颜色值
        private int fintBorderRadius; //边框圆角，数字型
        private int fintShadowType; // 阴影类型，数字型
        private int fintShadowX; // 阴影X偏移量，数字型
        private int fintShadowY; // 阴影Y偏移量，数字型
        private String fvchrShadowColor; // 阴影色，16进制颜色值
        private int fintShadowMist; // 阴影模糊度，数字型
        private int fintZIndex; // 组件层级，数字型
        // font style
        private String fvchrFontFamily; // 字体，字符型
        private String fvchrFontColor; // 字体颜色，16进制颜色值
        private int fintFontSize; // 字号，数字型
        private int fintAlignment; // 横向对齐，数字型
        private int fintVerticalAlign; // 竖向对齐，数字型
        private int fintWritingMode; // 文字方向，数字型
        private int fintFontStyle; // 文字样式，数字型
        private int fintOverflow; // 文字溢出，数字型
        private int fintValueCollect; // 组件数据采集，数字型
        private int fintValueType; // 组件值类型，数字型
        private int fintCanEdit; // 值能否修改，数字型
        private String fdtmCreateDate; //建档时间，日期格式
        private String fvchrCreator; //建档人，字符型
        private String fdtmEditDate; //最后编辑时间，日期格式
        private String fvchrEditor;//最后编辑人，字符型
        /**
         * These accessors mirror their fields one to one, except for the two id pairs that follow,
         * whose names drop the User part of the field name.
         */
        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        /**
         * Returns funiUserTemplateID. Renaming only the field, or only this accessor, changes just
         * one of the two names that a mapper might bind by.
         */
        public String getFuniTemplateID() {
            return funiUserTemplateID;
        }

        public void setFuniTemplateID(String funiUserTemplateID) {
            this.funiUserTemplateID = funiUserTemplateID;
        }

        /**
         * Reads funiUserPageID under the shorter accessor name, matching the naming of
         * setFuniPageID below.
         */
        public String getFuniPageID() {
            return funiUserPageID;
        }

        public void setFuniPageID(String funiUserPageID) {
            this.funiUserPageID = funiUserPageID;
        }

        public int getFintNo() {
            return fintNo;
        }

        public void setFintNo(int fintNo) {
            this.fintNo = fintNo;
        }

        public int getFintIsShow() {
            return fintIsShow;
        }

        public void setFintIsShow(int fintIsShow) {
            this.fintIsShow = fintIsShow;
        }

        public int getFintItemType() {
            return fintItemType;
        }

        public void setFintItemType(int fintItemType) {
            this.fintItemType = fintItemType;
        }

        public String getFvchrItemID() {
            return fvchrItemID;
        }

        public void setFvchrItemID(String fvchrItemID) {
            this.fvchrItemID = fvchrItemID;
        }

        public String getFvchrItemName() {
            return fvchrItemName;
        }

        public void setFvchrItemName(String fvchrItemName) {
            this.fvchrItemName = fvchrItemName;
        }

        public String getFvchrItemTitle() {
            return fvchrItemTitle;
        }

        public void setFvchrItemTitle(String fvchrItemTitle) {
            this.fvchrItemTitle = fvchrItemTitle;
        }

        public String getFvchrItemValue() {
            return fvchrItemValue;
        }

        public void setFvchrItemValue(String fvchrItemValue) {
            this.fvchrItemValue = fvchrItemValue;
        }

        /**
         * Returns the stored int length, which reads 0 when unset; no string is involved despite
         * the name.
         */
        public int getFvchrValueLen() {
            return fvchrValueLen;
        }

        public void setFvchrValueLen(int fvchrValueLen) {
            this.fvchrValueLen = fvchrValueLen;
        }

        public String getFvchrItemNotice() {
            return fvchrItemNotice;
        }

        public void setFvchrItemNotice(String fvchrItemNotice) {
            this.fvchrItemNotice = fvchrItemNotice;
        }

        /**
         * Hands back the raw options text; splitting it into choices is left to the caller.
         */
        public String getFvchrItemOptions() {
            return fvchrItemOptions;
        }

        public void setFvchrItemOptions(String fvchrItemOptions) {
            this.fvchrItemOptions = fvchrItemOptions;
        }

        public String getFvchrBannerImgs() {
            return fvchrBannerImgs;
        }

        public void setFvchrBannerImgs(String fvchrBannerImgs) {
            this.fvchrBannerImgs = fvchrBannerImgs;
        }

        public int getFintButtonAction() {
            return fintButtonAction;
        }

        public void setFintButtonAction(int fintButtonAction) {
            this.fintButtonAction = fintButtonAction;
        }

        public String getFvchrLink() {
            return fvchrLink;
        }

        public void setFvchrLink(String fvchrLink) {
            this.fvchrLink = fvchrLink;
        }

        /**
         * Left, top, width and height are plain ints with no unit or bounds enforced, so negative
         * or zero values pass through unchanged.
         */
        public int getFintLeft() {
            return fintLeft;
        }

        public void setFintLeft(int fintLeft) {
            this.fintLeft = fintLeft;
        }

        public int getFintTop() {
            return fintTop;
        }

        public void setFintTop(int fintTop) {
            this.fintTop = fintTop;
        }

        public int getFintHeight() {
            return fintHeight;
        }

        public void setFintHeight(int fintHeight) {
            this.fintHeight = fintHeight;
        }

        public int getFintWidth() {
            return fintWidth;
        }

        public void setFintWidth(int fintWidth) {
            this.fintWidth = fintWidth;
        }

        public String getFvchrBgColor() {
            return fvchrBgColor;
        }

        public void setFvchrBgColor(String fvchrBgColor) {
            this.fvchrBgColor = fvchrBgColor;
        }

        public int getFintFloatType() {
            return fintFloatType;
        }

        public void setFintFloatType(int fintFloatType) {
            this.fintFloatType = fintFloatType;
        }

        public double getFnumOpacity() {
            return fnumOpacity;
        }

        /**
         * Stores the value as given, with no clamping to any range and no rejection of NaN.
         */
        public void setFnumOpacity(double fnumOpacity) {
            this.fnumOpacity = fnumOpacity;
        }

        public String getFvchrBgImg() {
            return fvchrBgImg;
        }

        public void setFvchrBgImg(String fvchrBgImg) {
            this.fvchrBgImg = fvchrBgImg;
        }

        public int getFintBorderStyle() {
            return fintBorderStyle;
        }

        public void setFintBorderStyle(int fintBorderStyle) {
            this.fintBorderStyle = fintBorderStyle;
        }

        public int getFintBorderWidth() {
            return fintBorderWidth;
        }

        public void setFintBorderWidth(int fintBorderWidth) {
            this.fintBorderWidth = fintBorderWidth;
        }

        public String getFvchrBorderColor() {
            return fvchrBorderColor;
        }

        public void setFvchrBorderColor(String fvchrBorderColor) {
            this.fvchrBorderColor = fvchrBorderColor;
        }

        public int getFintBorderRadius() {
            return fintBorderRadius;
        }

        public void setFintBorderRadius(int fintBorderRadius) {
            this.fintBorderRadius = fintBorderRadius;
        }

        public int getFintShadowType() {
            return fintShadowType;
        }

        public void setFintShadowType(int fintShadowType) {
            this.fintShadowType = fintShadowType;
        }

        public int getFintShadowX() {
            return fintShadowX;
        }

        public void setFintShadowX(int fintShadowX) {
            this.fintShadowX = fintShadowX;
        }

        public int getFintShadowY() {
            return fintShadowY;
        }

        public void setFintShadowY(int fintShadowY) {
            this.fintShadowY = fintShadowY;
        }

        public String getFvchrShadowColor() {
            return fvchrShadowColor;
        }

        public void setFvchrShadowColor(String fvchrShadowColor) {
            this.fvchrShadowColor = fvchrShadowColor;
        }

        public int getFintShadowMist() {
            return fintShadowMist;
        }

        public void setFintShadowMist(int fintShadowMist) {
            this.fintShadowMist = fintShadowMist;
        }

        /**
         * Returns the stored layer number; this class never compares or sorts items by it.
         */
        public int getFintZIndex() {
            return fintZIndex;
        }

        public void setFintZIndex(int fintZIndex) {
            this.fintZIndex = fintZIndex;
        }

        public String getFvchrFontFamily() {
            return fvchrFontFamily;
        }

        public void setFvchrFontFamily(String fvchrFontFamily) {
            this.fvchrFontFamily = fvchrFontFamily;
        }

        public String getFvchrFontColor() {
            return fvchrFontColor;
        }

        public void setFvchrFontColor(String fvchrFontColor) {
            this.fvchrFontColor = fvchrFontColor;
        }

        /**
         * The font size is an int with no unit attached, and an unset size reads 0.
         */
        public int getFintFontSize() {
            return fintFontSize;
        }

        public void setFintFontSize(int fintFontSize) {
            this.fintFontSize = fintFontSize;
        }

        public int getFintAlignment() {
            return fintAlignment;
        }

        public void setFintAlignment(int fintAlignment) {
            this.fintAlignment = fintAlignment;
        }

        public int getFintVerticalAlign() {
            return fintVerticalAlign;
        }

        public void setFintVerticalAlign(int fintVerticalAlign) {
            this.fintVerticalAlign = fintVerticalAlign;
        }

        public int getFintWritingMode() {
            return fintWritingMode;
        }

        public void setFintWritingMode(int fintWritingMode) {
            this.fintWritingMode = fintWritingMode;
        }

        public int getFintFontStyle() {
            return fintFontStyle;
        }

        public void setFintFontStyle(int fintFontStyle) {
            this.fintFontStyle = fintFontStyle;
        }

        public int getFintOverflow() {
            return fintOverflow;
        }

        public void setFintOverflow(int fintOverflow) {
            this.fintOverflow = fintOverflow;
        }

        public int getFintValueCollect() {
            return fintValueCollect;
        }

        public void setFintValueCollect(int fintValueCollect) {
            this.fintValueCollect = fintValueCollect;
        }

        public int getFintValueType() {
            return fintValueType;
        }

        public void setFintValueType(int fintValueType) {
            this.fintValueType = fintValueType;
        }

        /**
         * This is an int flag, not a boolean, so any value, including ones other than 0 and 1, is
         * kept as given and returned unchanged.
         */
        public int getFintCanEdit() {
            return fintCanEdit;
        }

        public void setFintCanEdit(int fintCanEdit) {
            this.fintCanEdit = fintCanEdit;
        }

        public String getFdtmCreateDate() {
            return fdtmCreateDate;
        }

        public void setFdtmCreateDate(String fdtmCreateDate) {
            this.fdtmCreateDate = fdtmCreateDate;
        }

        public String getFvchrCreator() {
            return fvchrCreator;
        }

        public void setFvchrCreator(String fvchrCreator) {
            this.fvchrCreator = fvchrCreator;
        }

        /**
         * Like the other date fields, this returns the stored text without parsing it.
         */
        public String getFdtmEditDate() {
            return fdtmEditDate;
        }

        public void setFdtmEditDate(String fdtmEditDate) {
            this.fdtmEditDate = fdtmEditDate;
        }

        public String getFvchrEditor() {
            return fvchrEditor;
        }

        /**
         * This is the last accessor pair. A new field needs its own getter and setter before
         * accessor-based tools will see it.
         */
        public void setFvchrEditor(String fvchrEditor) {
            this.fvchrEditor = fvchrEditor;
        }
    }
}
