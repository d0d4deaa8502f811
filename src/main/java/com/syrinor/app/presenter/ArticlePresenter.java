/*
 * Requests one article's data through getDianpingNotices and passes the reply to a
 * RequestContract.ResultCallback, using the activity that BaseRequest keeps from the constructor.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class ArticlePresenter extends BaseRequest{
    public ArticlePresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * articleId goes to getDianpingNotices unchanged. The raw observer hands the reply to onFailed
     * or onSuccessful as the same BaseBean it received, and nothing is checked here.
     */
    public void loadArticle(int articleId, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getDianpingNotices(articleId),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }
}
