/*
 * Underlined clickable help link on a growth task card. GrowthTaskAdapter creates one for each
 * card it marks with help text, and a click opens a help page through AppUtils2.openLink.
 */
package com.syrinor.app.ui.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.utils.AppUtils2;

class GrowthHelpSpan extends  ClickableSpan {

    final GrowthTaskAdapter growthTaskAdapter;

    GrowthHelpSpan(GrowthTaskAdapter growthTaskAdapter, int adapterIndex) {
        this.growthTaskAdapter = growthTaskAdapter;
        this.adapterIndex = adapterIndex;
    }

    private final int adapterIndex;

    @Override
    public void onClick(View view) {

        // Only list type 1 at position 3 and list type 2 at position 1 open a page, the same two
        // rows that GrowthTaskAdapter gives help text; any other pair does nothing.
        if (growthTaskAdapter.fragment.type == 1 && adapterIndex == 3) {
            AppUtils2.openLink((BaseActivity) growthTaskAdapter.fragment.activity,
                    "https://h5.app.example/help/view/?id=1396");
        } else if (growthTaskAdapter.fragment.type == 2 && adapterIndex == 1) {
            AppUtils2.openLink((BaseActivity) growthTaskAdapter.fragment.activity,
                    "https://h5.app.example/help/view/?id=1395");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so only the underline is applied and the span keeps the text's own
        // color instead of the link color.
        ds.setUnderlineText(true);
    }
}
