package com.syrinor.app.entity;

/**
 * Content of the app's own QR codes, wrapped in SyrinorWrapper: {"syrinor":{"type":..,"value":..}}.
 * Type "field_pay" carries a fishing field id to pay at.
 */
public class DiaoyuPayload {
    private String type;
    private String value;

    public DiaoyuPayload(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
