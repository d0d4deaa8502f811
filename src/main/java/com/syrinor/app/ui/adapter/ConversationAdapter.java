/*
 * Supplies avatars for the conversation list, where each bind either draws an avatar already known
 * locally or fetches it from the server. setUserAvatar first records which username the ImageView
 * now shows, then loads the known avatar URL through Glide; with no known user or avatar it calls
 * loadAvatar. On an errcode of "200", loadAvatar stores the nickname and head image in the UserDao
 * database and the session contact map. It draws the image only if the ImageView still belongs to
 * that username. The WeakHashMap is the state shared by both paths and keeps recycled rows from
 * showing another user's picture.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrinor.app.entity.db.HX.UserDao;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class ConversationAdapter extends EaseConversationAdapter {

    /**
     * Maps each ImageView to the last username bound to it, overwritten on every rebind; keys are
     * weakly held, so an entry goes away once its ImageView is garbage collected.
     */
    private final Map<ImageView, String> avatarOwners = new WeakHashMap<ImageView, String>();


    public ConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    /**
     * The callback runs later, possibly after the row has been rebound. It acts only when errcode
     * is "200"; any other code, or a missing nickname or headimg key that throws, leaves the view
     * as it was.
     */
    private void loadAvatar(final  Context context,final String username,final ImageView imageView){
        String signature = AppUtils2.getAuthKey();
        String uri = ApiUrls.getInstance().getStartChatUrl(context,signature,username,0);
        LogUtils.e("AVATAR",uri);
        ApiUrls.getInstance().sendRequest(context, uri, new DialogCallbackWrapper(context, new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {
                try{
                    String code = response.get("errcode").toString();
                    if (code.equals("200")){
                        String nick = response.getString("nickname");
                        String avatar = response.getString("headimg");
                        EaseUser user = new EaseUser(username);
                        user.setAvatar(avatar);
                        user.setNick(nick);
                        UserDao db = new UserDao(context);
                        db.saveContact(user);
                        UserSession.getInstance().getContactList().put(username,user);
                        // Example: view V is bound to "a" and a request goes out, then V is
                        // recycled for "b"; the map now says "b", so the reply for "a" is still
                        // cached but is not drawn into V.
                        if (username.equals(avatarOwners.get(imageView))) {
                            com.bumptech.glide.Glide.with(context).load(avatar).asBitmap().into(imageView);
                        }
                    }
                }catch (Exception e){
                }
            }
        },false));
    }
    @Override
    public void setUserAvatar(Context context, String username, ImageView imageView, int defaultRes) {
        // Recorded before any load starts, so a reply still pending for the previous username sees
        // the mismatch and skips drawing.
        avatarOwners.put(imageView, username);
        EaseUser user = EaseUserUtils.getUserInfo(username);
        // A known user whose avatar is null also takes the network path, the same as an unknown
        // user.
        if (user != null && user.getAvatar() != null) {
            try {
                com.bumptech.glide.Glide.with(context).load(user.getAvatar()).into(imageView);
            } catch (Exception e) {
                // retry with the default placeholder
                com.bumptech.glide.Glide.with(context).load(user.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(defaultRes).into(imageView);
            }
        } else {
            // defaultRes is not passed on, so this path sets no placeholder while the request is
            // in flight.
            loadAvatar(context,username,imageView);
        }
    }
}
