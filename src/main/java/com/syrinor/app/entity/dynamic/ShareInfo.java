/*
 * Serializable share data: a link, an image, a description and an int share_type.
 */
package com.syrinor.app.entity.dynamic;

import java.io.Serializable;

public class ShareInfo implements Serializable {
	public String link;
	public String img;
	public String desc;
	public int share_type;
}
