package com.syrinor.app.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.entity.GoodsShowData;
import com.syrinor.app.entity.ShopListBean;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import stub.backend.Backend;

/** Shared by the goods tests: the data file, the stand-in's answers and what a list shows. */
final class Goods {
    static final String PHONE = "13900139000", PWD = "abc123"; // the data file's user 江边老陈 (8001)
    private static String base;

    private Goods() {}

    /** (Re)loads the data file; a fresh event bus, as the screens of earlier tests stay registered on the old one. */
    static void backend() throws Exception {
        base = Backend.start(new File("src/test/resources/backend/goods.json"));
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** The stand-in's answer to a request as the app sends it, e.g. "shop/?model=view&shop_id=1". */
    static JSONObject ask(String query) throws Exception {
        return new JSONObject(new String(new URL(base + query).openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The titles of the goods a list holds. */
    static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            out.add(o instanceof ShopListBean ? ((ShopListBean) o).getTitle() : ((GoodsShowData.ShopItem) o).getTitle());
        }
        return out;
    }

    /** The texts of root's descendants with this id name, in screen order. */
    static List<String> texts(View root, String id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    static List<View> views(View root, String id) {
        List<View> out = new ArrayList<>();
        collect(root, root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()), out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The view with this id name on the pager pages the user sees (the others are beside the screen). */
    static View onScreen(Phone phone, String id) {
        next:
        for (int n = 1; ; n++) {
            View v = phone.view(id + "#" + n);
            for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
                if (page.getParent() instanceof ViewPager) {
                    ViewPager pager = (ViewPager) page.getParent();
                    if (page.getLeft() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) continue next;
                }
            }
            return v;
        }
    }

    /** Taps tab n of a tab strip, as a finger does. */
    static void tab(Phone phone, String strip, int n) throws Exception {
        Phone.tap(((TabLayout) phone.view(strip)).getTabAt(n).view);
        phone.settle();
    }
}
