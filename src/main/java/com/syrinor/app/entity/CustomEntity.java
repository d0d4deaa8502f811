package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

/**
 * Wraps a list of T as info, and extends BaseBean without a type argument.
 */
public class CustomEntity<T> extends BaseBean {
    public List<T> info;
}
