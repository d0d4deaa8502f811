/*
 * Groups the parts of one detail response: the DynamicInfo body, debate figures, DuItem and
 * YingyangItem lists, a viewer list, share and reward data, and an int baohufu_received. Extends
 * BaseBean, from which errcode and errmsg come; the getters and setters for those two here read
 * and write the inherited fields.
 */
package com.syrinor.app.entity.dynamic;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.ReplyPostInfoBean;
import com.syrinor.app.entity.FisherDetailBean;

import java.util.List;

/**
 * BaseBean is used here without a type argument, whereas RedPaketBean and YYYBean pass one.
 */
public class DynamicRootInfo extends BaseBean {

	private List<FisherDetailBean.ViewerItem> baohufu_user_list;

	private DebateInfo debate_info;
	private List<DuItem> du;
	private DynamicInfo info;
	private ReplyPostInfoBean re_jiangli;
	private ShareDetail share;
	private List<YingyangItem> yingyang;
	/**
	 * Separate from the baohufu_received inside DynamicInfo; setting one does not update the
	 * other.
	 */
	private int baohufu_received;
	public int getBaohufu_received() {
		return baohufu_received;
	}

	public List<FisherDetailBean.ViewerItem> getBaohufu_user_list() {
		return baohufu_user_list;
	}

	public DebateInfo getDebate_info() {
		return debate_info;
	}


	/**
	 * The list getters return the stored reference, null until set, so callers must check before
	 * iterating.
	 */
	public List<DuItem> getDu() {
		return du;
	}


	/**
	 * Reads the field inherited from BaseBean; no field of that name is declared in this class.
	 */
	public int getErrcode() {
		return errcode;
	}


	public String getErrmsg() {
		return errmsg;
	}


	public DynamicInfo getInfo() {
		return info;
	}


	public ReplyPostInfoBean getRe_jiangli() {
		return re_jiangli;
	}

	public ShareDetail getShare() {
		return share;
	}

	public List<YingyangItem> getYingyang() {
		return yingyang;
	}

	public void setBaohufu_received(int baohufu_received) {
		this.baohufu_received = baohufu_received;
	}

	public void setBaohufu_user_list(List<FisherDetailBean.ViewerItem> baohufu_user_list) {
		this.baohufu_user_list = baohufu_user_list;
	}

	public void setDebate_info(DebateInfo debate_info) {
		this.debate_info = debate_info;
	}

	public void setDu(List<DuItem> du) {
		this.du = du;
	}


	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setInfo(DynamicInfo info) {
		this.info = info;
	}

	public void setRe_jiangli(ReplyPostInfoBean re_jiangli) {
		this.re_jiangli = re_jiangli;
	}

	public void setShare(ShareDetail share) {
		this.share = share;
	}

	public void setYingyang(List<YingyangItem> yingyang) {
		this.yingyang = yingyang;
	}

}
