package com.syrinor.app.entity.mall;

public class MallSubCategoryInnerListBean {
}
