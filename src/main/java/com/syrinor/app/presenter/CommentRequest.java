/*
 * Submits, edits and deletes scored comments for a yujudian through the RetrofitClient service and
 * hands the resulting BaseBean to a RequestContract.ResultCallback. Each method builds its
 * Observable, subscribes it with subscribeWithActivity using the activity stored by BaseRequest,
 * and the anonymous ResultObserver sends loadError to onFailed and loadSucessful to onSuccessful.
 * Calls are independent and share no state beyond that activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

public class CommentRequest extends BaseRequest {
    public CommentRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * score, is_privacy and content reach addYujuScoreReply by position, with photolist last as a
     * single String, so combining several photos into it is left to the caller.
     */
    public void submitComment(@Query("yujudian_id") int yujudian_id,
                               @Query("score") int score,
                               @Query("is_privacy") int is_privacy,
                               @Query("content") String content,
                               @Query("photolist") String photolist,
                               final RequestContract.ResultCallback callback) {
        // The @Query names above are only labels outside a Retrofit interface, and the order of
        // these five arguments decides which field gets which value.
        Observable<BaseBean> observable = RetrofitClient.getService()
                .addYujuScoreReply( yujudian_id,score,is_privacy,content,photolist);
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
     * Takes comm_id where submitComment takes score, so an edit cannot change the score through
     * this method. Argument order into addYujuReply must stay as written.
     */
    public void editComment( @Query("yujudian_id") int yujudian_id,
                               @Query("comm_id") int comm_id,
                               @Query("is_privacy") int is_privacy,
                               @Query("content") String content,
                               @Query("photolist") String photolist,
                               final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .addYujuReply(yujudian_id,comm_id,is_privacy,content,photolist);
        // It is subscribed the same way as submitComment, and on success the callback receives the
        // BaseBean unchanged.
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
     * Both ids go to deleteYujuComment; nothing is checked locally before the call.
     */
    public void deleteComment(  @Query("yujudian_id") int yujudian_id,
                               @Query("comm_id") int comm_id,
                                     final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .deleteYujuComment(yujudian_id,comm_id);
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
