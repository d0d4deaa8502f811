/*
 * Serializable holder of three integer counters, favorites, qiandao and views. They start at 0 and
 * change only through their setters, which accept any int, including negatives.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * 统计数据
 */
public class ArticleStats implements Serializable {
	private int favorites;
	private int qiandao;
	private int views;

	public int getFavorites() {
		return favorites;
	}

	public int getQiandao() {
		return qiandao;
	}

	public int getViews() {
		return views;
	}

	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}

	public void setQiandao(int qiandao) {
		this.qiandao = qiandao;
	}

	public void setViews(int views) {
		this.views = views;
	} 
}
