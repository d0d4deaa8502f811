/*
 * Binds each brand entry to a row whose radio button mirrors the entry's tag flag and whose label
 * shows its name, and gathers the tagged entries on demand. collectSelected walks the adapter's
 * data in list order, returns the tagged beans, and as a side effect stores their ids and their
 * names as comma-joined strings, which getSelectedIds and getSelectedNames then return.
 */
package com.syrinor.app.ui.adapter.mall;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class BrandAllListAdapter extends BaseQuickAdapter<BrandInfoBean, BaseViewHolder> {
    public BrandAllListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandInfoBean item) {
        RadioButton tag_checked = helper.getView(R.id.radiobutton);
        SuperTextView stv_label = helper.getView(R.id.stv_label);
        tag_checked.setChecked(item.isTag());
        stv_label.setText(item.getName());
    }
    /**
     * Both are null until collectSelected has run, and each later call overwrites them, so call it
     * before reading either getter.
     */
    private String selectedIds,selectedNames;

    public String getSelectedIds() {
        return selectedIds;
    }

    public String getSelectedNames() {
        return selectedNames;
    }

    public List<BrandInfoBean> collectSelected() {
        List<BrandInfoBean> list = new ArrayList<>();
        List<BrandInfoBean> data = getData();
        StringBuffer names = new StringBuffer("");
        StringBuffer pids = new StringBuffer("");
        if (data!=null&&data.size()>0) {
            for (BrandInfoBean brandInfoBean : data) {
                if (brandInfoBean.isTag()) {
                    list.add(brandInfoBean);
                    // A comma goes only before the second and later entries, e.g. tagged ids 3 and
                    // 7 give "3,7"; with nothing tagged both strings end up empty, not null.
                    if(pids.length() > 0){
                        pids.append(",");
                    }
                    pids.append(brandInfoBean.getBrand_id());
                    if(names.length() > 0){
                        names.append(",");
                    }
                    names.append(brandInfoBean.getName());
                }
            }
        }
        selectedIds = pids.toString();
        selectedNames =names.toString();
        return list;
    }
}
