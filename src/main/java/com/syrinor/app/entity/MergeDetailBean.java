/*
 * Holds a title and a location as public String fields that callers read and write directly, with
 * no accessors; both start null.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MergeDetailBean extends BaseBean {

    public String title;
    public String location;


}
