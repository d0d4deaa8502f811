package com.syrinor.app.listener;

/**
 * 根据索引过滤数据
 */
public interface IndexFilter {
    /***
     * 根据索引过滤数据
     * @param position 索引
     */
    boolean accept(int position);
}
