/*
 * Carries one product entry as a mutable bean: category names, item and picture URLs, seller data,
 * ratings, sales volume, prices and a list of small image URLs. Field names start with a capital
 * letter, so code that maps by field name must use those exact keys. JavaBean accessors, by
 * contrast, expose lower-case property names such as catLeafName. Only accessors are defined, and
 * no field is checked or derived.
 */
package com.syrinor.app.entity;

import java.util.List;

public class GoodsItem {

    private String CatLeafName;
    private String CatName;
    /**
     * The five booleans default to false, so false cannot tell an unset flag from a real false.
     */
    private boolean FreeShipment;
    private boolean HGoodRate;
    private boolean HPayRate30;
    private boolean IRfdRate;
    private boolean IsPrepay;
    private String ItemUrl;
    private String MaterialLibType;
    private String Nick;
    /**
     * NumIid is a long, whereas ItemSearchResult.SearchItem keeps num_iid as a String, so moving
     * an id between the two needs a conversion.
     */
    private long NumIid;
    private String PictUrl;
    private String Provcity;
    private int Ratesum;
    /**
     * ReservePrice and ZkFinalPrice are text, so any arithmetic or comparison must parse them
     * first and handle null or non-numeric values.
     */
    private String ReservePrice;
    /**
     * SellerId is a String, while ShopDsr, Ratesum, UserType and Volume are ints that read 0 when
     * unset.
     */
    private String SellerId;
    private int ShopDsr;
    private String Title;
    private int UserType;
    private int Volume;
    private String ZkFinalPrice;
    private List<String> SmallImages;

    public String getCatLeafName() {
        return CatLeafName;
    }

    public String getCatName() {
        return CatName;
    }

    public String getItemUrl() {
        return ItemUrl;
    }

    public String getMaterialLibType() {
        return MaterialLibType;
    }

    public String getNick() {
        return Nick;
    }

    public long getNumIid() {
        return NumIid;
    }

    public String getPictUrl() {
        return PictUrl;
    }

    public String getProvcity() {
        return Provcity;
    }

    public int getRatesum() {
        return Ratesum;
    }

    public String getReservePrice() {
        return ReservePrice;
    }

    public String getSellerId() {
        return SellerId;
    }

    public int getShopDsr() {
        return ShopDsr;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserType() {
        return UserType;
    }

    public int getVolume() {
        return Volume;
    }

    public String getZkFinalPrice() {
        return ZkFinalPrice;
    }

    public boolean isFreeShipment() {
        return FreeShipment;
    }

    public boolean isHPayRate30() {
        return HPayRate30;
    }

    /**
     * Because the getter is named isIsPrepay, JavaBean rules make the property isPrepay rather
     * than the field's IsPrepay.
     */
    public boolean isIsPrepay() {
        return IsPrepay;
    }

    public List<String> getSmallImages() {
        return SmallImages;
    }

    /**
     * isHGoodRate and isIRfdRate yield bean properties HGoodRate and IRfdRate unchanged, since
     * java.beans keeps the case of a name whose first two letters are upper case.
     */
    public boolean isHGoodRate() {
        return HGoodRate;
    }

    public boolean isIRfdRate() {
        return IRfdRate;
    }

    public void setCatLeafName(String CatLeafName) {
        this.CatLeafName = CatLeafName;
    }

    public void setCatName(String CatName) {
        this.CatName = CatName;
    }

    public void setFreeShipment(boolean FreeShipment) {
        this.FreeShipment = FreeShipment;
    }

    public void setHGoodRate(boolean HGoodRate) {
        this.HGoodRate = HGoodRate;
    }

    public void setHPayRate30(boolean HPayRate30) {
        this.HPayRate30 = HPayRate30;
    }

    public void setIRfdRate(boolean IRfdRate) {
        this.IRfdRate = IRfdRate;
    }

    public void setIsPrepay(boolean IsPrepay) {
        this.IsPrepay = IsPrepay;
    }

    public void setItemUrl(String ItemUrl) {
        this.ItemUrl = ItemUrl;
    }

    public void setMaterialLibType(String MaterialLibType) {
        this.MaterialLibType = MaterialLibType;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public void setNumIid(long NumIid) {
        this.NumIid = NumIid;
    }

    public void setPictUrl(String PictUrl) {
        this.PictUrl = PictUrl;
    }

    public void setProvcity(String Provcity) {
        this.Provcity = Provcity;
    }

    public void setRatesum(int Ratesum) {
        this.Ratesum = Ratesum;
    }

    public void setReservePrice(String ReservePrice) {
        this.ReservePrice = ReservePrice;
    }

    public void setSellerId(String SellerId) {
        this.SellerId = SellerId;
    }

    public void setShopDsr(int ShopDsr) {
        this.ShopDsr = ShopDsr;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setVolume(int Volume) {
        this.Volume = Volume;
    }

    public void setZkFinalPrice(String ZkFinalPrice) {
        this.ZkFinalPrice = ZkFinalPrice;
    }

    /**
     * The parameter's lower-case name differs from the field SmallImages, so the plain assignment
     * reaches the field, and the caller's list is kept rather than copied.
     */
    public void setSmallImages(List<String> smallImages) {
        SmallImages = smallImages;
    }
}
