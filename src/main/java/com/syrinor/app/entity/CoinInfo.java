/*
 * Serializable bag of public fields that are read and written directly, with no accessors or
 * checks.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class CoinInfo implements Serializable {
	public int id;

	public String title;
	public int coin;

	public int infotype;
	public int rate;
	public int times;
	public String unit;
}
