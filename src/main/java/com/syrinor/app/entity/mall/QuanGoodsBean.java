package com.syrinor.app.entity.mall;

/** An item of quan/?model=list_goods: a buyer's post on mall goods, read as an order comment. */
public class QuanGoodsBean extends MallOrderBean {
}
