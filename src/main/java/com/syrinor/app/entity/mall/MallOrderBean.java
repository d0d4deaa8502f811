package com.syrinor.app.entity.mall;

/**
 * A buyer's comment on a mall order, as scrolled on the today's-sale page.
 */
public class MallOrderBean {
    private String headimg;
    private String nickname;
    private String content;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
