/*
 * Handles clicks on the award fragment's publish container by starting MyAllPublishActivity from
 * the fragment's host activity and then running the fragment's smoothEntry transition, so both
 * steps depend on the fragment passed in.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.entity.aop.LoginCheck;
import com.syrinor.app.ui.activity.MyAllPublishActivity;

class PublishClickListener implements View.OnClickListener {

    final Tab2NewFishingAwardFragment fragment;

    PublishClickListener(Tab2NewFishingAwardFragment fragment) {
        this.fragment = fragment;
    }

    // 未登录时由 @LoginCheck 切面弹出登录提示并拦截
    @LoginCheck
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, MyAllPublishActivity.class);
        fragment.startActivity(intent);
        fragment.smoothEntry();
    }
}
