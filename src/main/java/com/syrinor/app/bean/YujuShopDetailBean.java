package com.syrinor.app.bean;

import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.FisherInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a tackle shop (yujudian): shop info, its sale activities, the first comments, the
 * publisher and the fishing fields nearby.
 */
public class YujuShopDetailBean extends BaseBean {
    private ShopInfo info;
    private List<Activity2> activities;
    private List<CommentsBean> comments;
    private FisherInfoBean publisher;
    private List<FieldListBean> nearfishing;
    private int comments_count;
    private boolean is_activities_new;

    public ShopInfo getInfo() {
        return info;
    }

    public List<Activity2> getActivities() {
        return activities;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public FisherInfoBean getPublisher() {
        return publisher;
    }

    public List<FieldListBean> getNearfishing() {
        return nearfishing;
    }

    public int getComments_count() {
        return comments_count;
    }

    public boolean is_activities_new() {
        return is_activities_new;
    }

    /** An activity label: its type (see the init config's act types) and title. */
    public static class Activity implements Serializable {
        private int act_type;
        private String title;

        public int getAct_type() {
            return act_type;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A sale activity with its review state: status 1 in review, 2 refused (reason in errmsg). */
    public static class Activity2 extends Activity {
        private int id;
        private String detail;
        private String add_time;
        private int status;
        private String errmsg;

        public int getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getStatus() {
            return status;
        }

        public String getErrmsg() {
            return errmsg;
        }
    }

    /** A comment with its score, pictures and replies; a row of the multi-type comment lists. */
    public static class CommentsBean extends BaseBean {
        private int comm_id;
        private int userid;
        private String content;
        private String add_time;
        private float score;
        private int is_privacy;
        private List<String> attach;
        private CommentUserInfo userinfo;
        private List<RelistBean> relist;

        public int getComm_id() {
            return comm_id;
        }

        public int getUserid() {
            return userid;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public float getScore() {
            return score;
        }

        public int getIs_privacy() {
            return is_privacy;
        }

        public List<String> getAttach() {
            return attach;
        }

        public CommentUserInfo getUserinfo() {
            return userinfo;
        }

        public List<RelistBean> getRelist() {
            return relist;
        }

        /** The commenter as shown on the row. */
        public static class CommentUserInfo implements Serializable {
            private String nickname;
            private String headimg;
            private String diaoling;
            private String honor;
            private int level;
            private int is_vip;
            private int chuanbo;
            private int real_cer;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getDiaoling() {
                return diaoling;
            }

            public String getHonor() {
                return honor;
            }

            public int getLevel() {
                return level;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getChuanbo() {
                return chuanbo;
            }

            public int getReal_cer() {
                return real_cer;
            }
        }

        /** A reply to a comment; lastTag and answerCommId are set locally, not sent. */
        public static class RelistBean extends BaseBean {
            private int comm_id;
            private int userid;
            private String user_name;
            private int to_userid;
            private String to_name;
            private String content;
            private String add_time;
            private boolean isLastTag;
            private int answerCommId;

            public int getComm_id() {
                return comm_id;
            }

            public int getUserid() {
                return userid;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getTo_userid() {
                return to_userid;
            }

            public String getTo_name() {
                return to_name;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public boolean isLastTag() {
                return isLastTag;
            }

            public void setLastTag(boolean lastTag) {
                isLastTag = lastTag;
            }

            public void setAnswerCommId(int answerCommId) {
                this.answerCommId = answerCommId;
            }
        }
    }

    /** The shop itself: base info, album, share texts, claim and follow state. */
    public static class ShopInfo implements Serializable {
        private ShopBaseInfo baseinfo;
        private List<String> album;
        private ShareInfo share;
        private ShareInfo share_join;
        private int is_charge;
        private int is_favorite;

        public ShopBaseInfo getBaseinfo() {
            return baseinfo;
        }

        public List<String> getAlbum() {
            return album;
        }

        public ShareInfo getShare() {
            return share;
        }

        public ShareInfo getShare_join() {
            return share_join;
        }

        public int getIs_charge() {
            return is_charge;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public static class ShareInfo implements Serializable {
            private String url;
            private String title;
            private String text;
            private String img;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }

            public String getImg() {
                return img;
            }
        }

        /** Passed to the error/claim screen as an Intent extra. */
        public static class ShopBaseInfo implements Serializable {
            private int id;
            private String name;
            private String tel;
            private String detail;
            private String product;
            private String mianji;
            private String shop_hours;
            private int is_songhuo;
            private float score;
            private String location_lat;
            private String location_lng;
            private String location_address;
            private int admin_id;
            private String admin_uname;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getDetail() {
                return detail;
            }

            public String getProduct() {
                return product;
            }

            public String getMianji() {
                return mianji;
            }

            public String getShop_hours() {
                return shop_hours;
            }

            public int getIs_songhuo() {
                return is_songhuo;
            }

            public float getScore() {
                return score;
            }

            public String getLocation_lat() {
                return location_lat;
            }

            public String getLocation_lng() {
                return location_lng;
            }

            public String getLocation_address() {
                return location_address;
            }

            public int getAdmin_id() {
                return admin_id;
            }

            public String getAdmin_uname() {
                return admin_uname;
            }
        }
    }
}
