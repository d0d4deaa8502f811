/*
 * Runs when the exchange dialog is confirmed and submits the count captured at click time, with
 * the pay type as a string; the dialog's two input strings are ignored.
 */
package com.syrinor.app.ui.activity.award;

import com.syrinor.app.listener.DialogClickListener;

class ExchangeConfirmListener extends DialogClickListener {
    final ExchangeClickListener outer;
    final int count;

    ExchangeConfirmListener(ExchangeClickListener outer, int count) {
        this.outer = outer;
        this.count = count;
    }

    @Override
    public void onClick(String inputValue1, String inputValue2) {
        outer.activity.commitVoucherExchange(String.valueOf(outer.payType), count);
    }
}
