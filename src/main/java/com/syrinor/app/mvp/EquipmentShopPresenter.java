/*
 * Fetches a page of shop entries for a tag through a UserPresenter and passes the returned list to
 * the EquipmentShopFragment view, or null on failure. loadData does nothing, so loading starts
 * only when loadEquipmentShops is called.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.ui.fragment.EquipmentShopFragment;

import java.util.List;

public class EquipmentShopPresenter extends BasePresenter<EquipmentShopFragment> {
    private UserPresenter repository;

    public EquipmentShopPresenter(BaseFragment baseFragment) {
        // Casting getActivity() requires the fragment to be attached to a BaseActivity when this
        // presenter is built.
        repository=new UserPresenter((BaseActivity) baseFragment.getActivity());
    }
    public void loadEquipmentShops(String tagName, int pagenum){
        repository.loadByTag(tagName, pagenum, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                if(view!=null)view.showShopList(null);
            }

            @Override
            public void onSuccessful(BaseBean result) {

                List list=result.list;
                if(view!=null)view.showShopList(list);
            }
        });
    }
    @Override
    public void loadData() {

    }
}
