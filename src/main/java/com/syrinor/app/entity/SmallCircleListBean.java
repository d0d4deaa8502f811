/*
 * Carries a list of QuestionItem entries in the list field inherited from BaseBean.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class SmallCircleListBean extends BaseBean<QuestionItem> {
    public List<QuestionItem> getList() {
        return list;
    }

    public void setList(List<QuestionItem> list) {
        this.list = list;
    }

}
