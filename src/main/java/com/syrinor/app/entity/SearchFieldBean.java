/*
 * Wraps a public list of results of any type T in info.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class SearchFieldBean <T> extends BaseBean {
    public List<T> info;
}
