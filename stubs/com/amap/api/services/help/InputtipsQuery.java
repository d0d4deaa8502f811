// Stand-in for AMap's place server (search SDK; the server can't be had): an input-tips request.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean limit) { cityLimit = limit; }
}
