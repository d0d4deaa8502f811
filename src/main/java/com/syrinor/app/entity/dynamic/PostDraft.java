/*
 * Mutable draft of a post with only public fields and no methods; price, srcPrice and coin are
 * kept as String rather than numbers.
 */
package com.syrinor.app.entity.dynamic;

import com.syrinor.app.entity.FileUploadPair;

import java.util.List;

public class PostDraft {
	public int cid;
	public String cname;
	public boolean isAnonymous;
	public boolean isDebate;
	public String title;
	public String content;
	public String price;
	public String srcPrice;
	public List<String> lable;
	public String coin;
	public List<FileUploadPair> pathList;

}
