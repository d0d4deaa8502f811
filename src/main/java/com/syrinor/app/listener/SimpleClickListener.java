/*
 * Click callback with no arguments, declaring only onClick.
 */
package com.syrinor.app.listener;

/**
 * 简单回调,无参
 */
public interface SimpleClickListener {
    void onClick();
}
