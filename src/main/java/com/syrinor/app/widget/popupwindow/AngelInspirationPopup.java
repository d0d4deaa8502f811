/*
 * Shows a dialog listing the purchasable items the server returns for a chat, lets the user pick
 * one, and after a confirmation prompt either submits a coin purchase or opens a recharge popup
 * for the missing amount. show2 builds the view once, then requests the product list on every
 * call. productListCallback fills the list and preselects the first entry. The choice is shared
 * through selectedItem, which list taps set and the close button clears. The balance is read from
 * the "coin" preference, and after a successful purchase refreshCoinBalance writes the new server
 * balance back there.
 */
package com.syrinor.app.widget.popupwindow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.entity.SelectableItem;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.adapter.ServiceDialogAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AngelInspirationPopup {
    /**
     * Created in initView; it stays null until the first show2, which uses that null to decide
     * whether the view still has to be built.
     */
    private Dialog dialog = null;
    private View contentView;
    private ListView listView;
    private TextView confirmButton;
    private ServiceDialogAdapter adapter;
    /**
     * The entry that confirm acts on. It is null before any list arrives and after close, and
     * confirm ignores taps while it is null.
     */
    private SelectableItem selectedItem = null;

    /**
     * Backing list handed to the adapter. It is cleared and refilled on each product list
     * response.
     */
    private List<SelectableItem> items = new ArrayList<>();

    private Context context;
    private String targetUserId;
    private String chatId;
    private String title;
    private String unit;

    /**
     * Built on the first shortfall and reused on later ones, so each shortfall after the first
     * calls showDialog on the same instance.
     */
    private RechargePopup rechargePopup;

    public AngelInspirationPopup(Context context, String chatId, String targetUserId) {
        this.context = context;
        this.chatId = chatId;
        this.targetUserId = targetUserId;
    }

    /**
     * Handles the purchase reply. An errcode of "200" triggers a balance refresh, and any other
     * code shows the server's errmsg. A missing key throws a JSONException, which is only logged.
     */
    DialogCallbackWrapper.DataCallback purchaseCallback = new DialogCallbackWrapper.DataCallback(){
        @Override
        public void execute(JSONObject data){
            if (data== null){
                return;
            }
            try {
                String errcode = data.get("errcode").toString();
                // The code is compared as text, so a numeric 200 or a string "200" both match
                // after toString().
                if (errcode.equals("200")){
                    String chatId = data.getString("chatid");

                    ChatActivity activity = (ChatActivity) context;
                    refreshCoinBalance();
                } else {
                    String errmsg = data.get("errmsg").toString();
                    Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex){
                LogUtils.e("MainActivity", ex.getLocalizedMessage());
            }
        }
    };

    /**
     * Saves the server balance as a string under "coin", where checkBalanceAndPurchase later reads
     * it with Float.parseFloat.
     */
    DialogCallbackWrapper.DataCallback coinBalanceCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data == null) {
                return;
            }
            LogUtils.e("PersonalCenterMoneyBag", data.toString());
            try {
                String error_code = data.get("errcode").toString();
                if (error_code.equals("200")) {
                    int coin = data.getInt("coin");
                    SPUtils.getInstance().put("coin", coin + "");
                } else {
                    String error_message = data.get("errmsg").toString();
                    Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                // ignored
            }
        }
    };

    /**
     * Reached only from checkBalanceAndPurchase, which runs only when the dialog had a selection.
     * The price, times and targetUserId come from the current state, and "2" and the empty strings
     * are passed through unchanged.
     */
    private void submitPurchase(){
        String authKey = AppUtils2.getAuthKey();
        title = selectedItem.getTitle();
        unit = selectedItem.getUnit();

        String url = ApiUrls.getInstance().getSaveCoinLogUrl(context,authKey,"2", selectedItem.getCoin(),
                targetUserId, selectedItem.getTimes(),"","");
        ApiUrls.getInstance().sendRequest(context, url,
                new DialogCallbackWrapper(context, purchaseCallback,true));
    }

    DialogCallbackWrapper.DataCallback productListCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data == null) {
                return;
            }
            LogUtils.e("MainActivity", data.toString());
            try {
                String error_code = data.get("errcode").toString();
                if (error_code.equals("200")) {
                    JSONArray array = data.getJSONArray("list");
                    // Clearing first keeps repeated show2 calls from stacking duplicate entries.
                    items.clear();

                    for (int i = 0; i < array.length(); i ++){
                        JSONObject coinSmall = array.getJSONObject(i);
                        SelectableItem item = new SelectableItem();
                        item.setCoin(coinSmall.getString("coin"));
                        item.setTitle(coinSmall.getString("title"));
                        item.setUnit(coinSmall.getString("unit"));
                        item.setTimes(coinSmall.getString("times"));
                        // Preselecting the first entry lets confirm work without a tap. An empty
                        // list adds nothing and leaves selectedItem as it was.
                        if (i == 0){
                            item.setIsSelected(true);
                            selectedItem = item;
                        } else {
                            item.setIsSelected(false);
                        }
                        items.add(item);
                    }

                    // A new adapter is made on each reply, so the item click listener always
                    // notifies the current one.
                    adapter = new ServiceDialogAdapter(context, items);
                    listView.setAdapter(adapter);
                } else {
                    String error_message = data.get("errmsg").toString();
                    Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                LogUtils.e("MainActivity", ex.getLocalizedMessage());
            }
        }
    };

    private void fetchProductList(){
        String url = ApiUrls.getInstance().getAngelPriceUrl(context, chatId);
        ApiUrls.getInstance().sendRequest(context, url,
                new DialogCallbackWrapper(context, productListCallback,true));
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialogtool_angel_inspiration, null);
        if (Build.VERSION.SDK_INT >= 11) {
            dialog = new AlertDialog.Builder(context, R.style.myDialog).create();
        }
        confirmButton = (TextView) contentView.findViewById(R.id.dialogtool_angel_inspiration_queding);
        listView = (ListView) contentView.findViewById(R.id.dialogtool_angel_inspiration_lsitview);

        ImageView closeButton = (ImageView) contentView.findViewById(R.id.dialogtool_level_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection here has no lasting effect on the next open, because the
                // next list reply selects the first entry again.
                dialog.dismiss();
                selectedItem = null;
            }
        });

        // Keeps a single selection. For example, tapping position 2 in a three-item list sets the
        // flags to false, false, true, and then the adapter redraws.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < items.size(); i ++){
                    SelectableItem item = items.get(i);
                    if (i == position){
                        item.setIsSelected(true);
                        selectedItem = item;
                    } else {
                        item.setIsSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItem == null){
                    return;
                }

                // The list dialog closes before the confirmation prompt. The balance check and
                // purchase run only if the user accepts that prompt.
                dialog.dismiss();
                DialogHelper.getInstance().showUnwrapDialog(context,
                        context.getResources().getString(R.string.purchase_order),
                        new VoidCallback() {
                            @Override
                            public void invoke() {
                                checkBalanceAndPurchase();
                            }
                        });
            }
        });
    }

    /**
     * Fetches the current balance. coinBalanceCallback stores it for the next check.
     */
    private void refreshCoinBalance() {
        String userToken = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getCoinUrl(context, userToken);
        ApiUrls.getInstance().sendRequest(context, url,
                new DialogCallbackWrapper(context, coinBalanceCallback, true));
    }

    /**
     * Compares the price with the cached balance. For example, a stored "50" and a price of "80"
     * give 80 > 50, which opens the recharge popup with 30. Either parseFloat throws if its text
     * is not a number, and nothing here catches that.
     */
    private void checkBalanceAndPurchase() {
        String coinStr = SPUtils.getInstance().getString("coin");
        String priceStr = selectedItem.getCoin();

        float coin = Float.parseFloat(coinStr);
        float price = Float.parseFloat(priceStr);

        if (price <= coin) {
            submitPurchase();
        } else {
            // The float shortfall widens to double when it is passed in, and RechargePopup
            // truncates it to a whole number for display.
            float rechargeAmount = price - coin;
            if (rechargePopup == null) {
                rechargePopup = new RechargePopup(context,chatId);
                rechargePopup.showDialog(rechargeAmount);
            } else {
                rechargePopup.showDialog(rechargeAmount);
            }

            ToastUtils.showShort(context.getResources().getString(R.string.current_silently_money_little));
        }
    }

    /**
     * Public entry point. It builds the view only once but fetches the list on every call, and the
     * list fills in when productListCallback runs.
     */
    public void show2() {
        if (dialog == null) {
            initView();
        }

        fetchProductList();

        dialog.show();
        dialog.setCancelable(true);
        // The content is set after show(), so it replaces the layout AlertDialog installs when it
        // is first shown.
        dialog.getWindow().setContentView(contentView);
    }
}
