/*
 * Fetches base weather for an address and a weather index for a forecast id. Both calls go through
 * subscribeWithActivity with the activity held by BaseRequest.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.ShowApiResponse;

import io.reactivex.Observable;

public class WeatherRequest extends BaseRequest {
    public WeatherRequest(BaseActivity activity) {
        super(activity);
    }

    public void loadWeather(String address, final RequestContract.ResultCallback callback) {
        Observable<BaseEntity<ShowApiResponse>> observable = RetrofitClient.getService().
                getWeatherBase(address);


        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver<BaseEntity<ShowApiResponse>>() {
            @Override
            public void loadError(BaseEntity<ShowApiResponse> showApiResponseBaseEntity) {
                // On error the entity is dropped and onFailed receives null, so callers cannot
                // read an error message from it.
                callback.onFailed(null);
            }

            @Override
            public void loadSucessful(BaseEntity<ShowApiResponse> showApiResponseBaseEntity) {
                // Success hands over only the entity's weather field, not the whole BaseEntity. If
                // weather is null, onSuccessful receives null.
                callback.onSuccessful(showApiResponseBaseEntity.weather);
            }
        });
    }

    public void loadDetail(String weatherForecastId, final RequestContract.ResultCallback callback) {
        Observable observable = RetrofitClient.getService().
                getWeatherIndex(weatherForecastId);
        // Raw Observable and ResultObserver types mean loadDetail forwards a plain BaseBean on
        // both outcomes, unlike loadWeather, which unwraps its entity.
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
            @Override
            public void loadError(BaseBean o) {
                callback.onFailed(o);
            }

            @Override
            public void loadSucessful(BaseBean o) {
                callback.onSuccessful(o);

            }
        });
    }
}
