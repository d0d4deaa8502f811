/*
 * Holds the data for one gift: its id, text, price, drawable resource, and two further texts, plus
 * a mutable selected flag. GifticonGridAdapter matches the selection by id and clears the flag on
 * rows that don't match. JJGifticonPagerView toggles the flag on click, so several views share and
 * change this one object.
 */
package com.hyphenate.easeui.gifticon;

public class JJGifticon {

    private String emojiText;//表情文字
    private String id;//表情 id
    private String price;//价格
    private int icon;//图片id
    private boolean selected;//是否被选中
    private String aniTxt;//动画文字
    private String describTxt;//描述文字

    /**
     * Leaves every string null, icon at 0 and selected false. The grid adapter needs an id and
     * emoji text before it can draw the gift.
     */
    public JJGifticon(){
    }

    /**
     * The selected flag starts false; only setSelected changes it.
     */
    public JJGifticon(String id, int icon, String emojiText, String price, String aniTxt, String describTxt) {
        this.id = id;
        this.icon = icon;
        this.emojiText = emojiText;
        this.price = price;
        this.aniTxt = aniTxt;
        this.describTxt = describTxt;
    }

    public String getAniTxt() {
        return aniTxt;
    }

    public String getDescribTxt() {
        return describTxt;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAniTxt(String aniTxt) {
        this.aniTxt = aniTxt;
    }

    public void setDescribTxt(String describTxt) {
        this.describTxt = describTxt;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public void setIcon(int menuIconRes) {
        this.icon = menuIconRes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean checked) {
        this.selected = checked;
    }
}
