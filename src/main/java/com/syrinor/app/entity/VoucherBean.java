package com.syrinor.app.entity;

/** An item of mall/quan/?model=list: one change of the voucher balance, read as an ActivityRecord. */
public class VoucherBean extends ActivityRecord {
}
