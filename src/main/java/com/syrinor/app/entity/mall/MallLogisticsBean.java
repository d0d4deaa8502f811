/*
 * Wraps two nested holders under an object extending BaseBean. The first is a result holding four
 * strings, a success flag and a list of trace entries, and the second is an address holder with
 * five strings. Data only goes in through setters and comes out through getters. Nothing here
 * sorts, filters or checks the traces.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

/**
 * 商城订单物流数据
 */

public class MallLogisticsBean extends BaseBean {

    private MallLogisticsResult trace_list;
    private MallLogisticsAddress user_address;

    public MallLogisticsResult getTrace_list() {
        return trace_list;
    }

    public MallLogisticsAddress getUser_address() {
        return user_address;
    }

    public void setTrace_list(MallLogisticsResult trace_list) {
        this.trace_list = trace_list;
    }

    public void setUser_address(MallLogisticsAddress user_address) {
        this.user_address = user_address;
    }

    public static class MallLogisticsResult {

        /**
         * These fields begin with capital letters, unlike the snake_case fields elsewhere. The
         * accessor names still follow JavaBean form, so EBusinessID pairs with getEBusinessID and
         * setEBusinessID, and Success pairs with isSuccess.
         */
        private String EBusinessID;
        private String LogisticCode;
        private String ShipperCode;
        private String State;
        /**
         * A primitive boolean, so a result that never had it set reads as false rather than null.
         */
        private boolean Success;
        /**
         * The getter returns the same list reference the setter received, so a caller that
         * modifies it changes this object's contents; it is null if never set.
         */
        private List<MallLogisticsTrace> Traces;

        public String getEBusinessID() {
            return EBusinessID;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public String getState() {
            return State;
        }

        public List<MallLogisticsTrace> getTraces() {
            return Traces;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public void setState(String State) {
            this.State = State;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        public void setTraces(List<MallLogisticsTrace> Traces) {
            this.Traces = Traces;
        }

        /**
         * Holds one trace entry as two strings. AcceptTime is not parsed, so any ordering by time
         * is left to the caller.
         */
        public static class MallLogisticsTrace {

            private String AcceptStation;
            private String AcceptTime;

            public String getAcceptStation() {
                return AcceptStation;
            }

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }
        }
    }

    /**
     * Five string fields with plain accessors, each null until set.
     */
    public static class MallLogisticsAddress {

        private String accept_name;
        private String address;
        private String delivery_code;
        private String freight_name;
        private String mobile;

        public String getAccept_name() {
            return accept_name;
        }

        public String getAddress() {
            return address;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getFreight_name() {
            return freight_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDelivery_code(String delivery_code) {
            this.delivery_code = delivery_code;
        }

        public void setFreight_name(String freight_name) {
            this.freight_name = freight_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
