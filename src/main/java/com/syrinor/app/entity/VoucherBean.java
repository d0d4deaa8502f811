package com.syrinor.app.entity;

public class VoucherBean {
}
