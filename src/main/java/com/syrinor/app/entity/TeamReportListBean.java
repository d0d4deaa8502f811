/*
 * Splits members into two FisherInfoBean lists, qiandao and no_qiandao, next to an int num;
 * nothing checks that num equals the sum of the two list sizes, so derive counts from the lists
 * where they must agree.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class TeamReportListBean extends BaseBean {

    private List<FisherInfoBean> no_qiandao;
    private int num;
    private List<FisherInfoBean> qiandao;

    public List<FisherInfoBean> getNo_qiandao() {
        return no_qiandao;
    }

    public int getNum() {
        return num;
    }

    public List<FisherInfoBean> getQiandao() {
        return qiandao;
    }

    public void setNo_qiandao(List<FisherInfoBean> no_qiandao) {
        this.no_qiandao = no_qiandao;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setQiandao(List<FisherInfoBean> qiandao) {
        this.qiandao = qiandao;
    }
}
