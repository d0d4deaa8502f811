/*
 * Loads comment data for one info id through ArticlePresenter and passes the whole reply to
 * MsgCommentActivity.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.ArticlePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MsgCommentActivity;

public class MsgCommentPresenter extends BasePresenter<MsgCommentActivity> {
ArticlePresenter commentModel;
    public MsgCommentPresenter(MsgCommentActivity activity) {
        commentModel  = new ArticlePresenter(activity);
    }

    public void loadComments(int infoId) {
        // No progress is shown here. Success passes the full BaseBean to showData without a view
        // check, and failure is ignored.
        commentModel.loadArticle(infoId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.showData(data);
            }

            @Override
            public void onFailed(BaseBean data) {

            }
        });
    }

    @Override
    public void loadData() {

    }
}
