/*
 * Carries parameters in one of three shapes: an int, a string or a key-value map, chosen by which
 * constructor is used. The unused slots keep their defaults, and toString flattens all three into
 * one line of text.
 */
package com.syrinor.app.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 携带的参数，包括key，value
 * @param <K>
 * @param <V>
 */
public class KeyValueHolder<K, V> { 
	
	public KeyValueHolder() {
		super();
	}

	public String mStr;
	public int mInt; 
	private Map<K,V> mMap;
	
	
	public Map<K, V> getMap() {
		return mMap;
	}

	public void setMap(Map<K, V> map) {
		this.mMap = map;
	}

	/**
	 * Appends mInt, then mStr if non-empty, then each map entry as key:value. For example, mInt 3,
	 * mStr "a" and map {k=v} give mInt:3,mStr:a,k:v, and a fresh holder gives mInt:0,mStr:, .
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("mInt:"+mInt).append(",mStr:");
		if (!TextUtils.isEmpty(mStr)) 
			sb.append(mStr);
			sb.append(",");
		if(mMap!=null&&mMap.size()>0)
			for (Map.Entry<K, V> i: mMap.entrySet()) {
				sb.append(i.getKey()).append(":").append(i.getValue()).append(",");
			}
		return sb.toString();
	}

	public KeyValueHolder(int mInt) {
		super();
		this.mInt = mInt;
	}

	public KeyValueHolder(String mStr) {
		super();
		this.mStr = mStr;
	}
	public KeyValueHolder(K key,V value) {
		this.mMap = new HashMap<K, V>();
		this.mMap.put(key, value);
	}
	/**
	 * Keeps the caller's map reference, so later changes to that map show through getMap.
	 */
	public KeyValueHolder(Map<K,V>map) {
		super();
		this.mMap = map;
	}
}
