package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

/**
 * Rate, reply and delete calls for comments on a fishing_id, the counterpart of CommentRequest.
 * Each one hands the BaseBean from either outcome to the callback.
 */
public class FishingCommentRequest extends BaseRequest {
    public FishingCommentRequest(BaseActivity activity) {
        super(activity);
    }

    public void publishComment(@Query("fishing_id") int fishing_id,
                               @Query("score") int score,
                               @Query("is_privacy") int is_privacy,
                               @Query("content") String content,
                               @Query("photolist") String photolist,
                               final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .addFishingScoreReply(fishing_id, score, is_privacy, content, photolist);
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    public void submitReply(@Query("fishing_id") int fishing_id,
                            @Query("comm_id") int comm_id,
                            @Query("is_privacy") int is_privacy,
                            @Query("content") String content,
                            @Query("photolist") String photolist,
                            final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .addFishingReply(fishing_id, comm_id, is_privacy, content, photolist);
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    /**
     * Deletes the comment comm_id (the callers' delete action).
     */
    public void likeComment(@Query("fishing_id") int fishing_id,
                            @Query("comm_id") int comm_id,
                            final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .deleteFishingReply(fishing_id, comm_id);
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }
}
