package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardLimit;
import com.syrinor.app.entity.mall.PriceSummary;

import java.io.Serializable;
import java.util.List;

/**
 * init/?model=config: the app's start-up configuration. AppUtils2.saveInitInfo caches its lists in
 * the "sp_init" and "sp_mall_info" stores.
 */
public class InitInfoBean extends BaseBean {

    private InitData data;

    public InitData getData() {
        return data;
    }

    public void setData(InitData data) {
        this.data = data;
    }

    public static class InitData {
        private PointPrice baohufu;
        private List<AwardLimit> mall_order_quan;
        private List<FishCategory> fish;
        private List<FieldType> fishing_type;
        private List<ChargeGroup> price_type;
        private List<FishingMethodItem> diaofa;
        private List<FieldActType> fishing_activities;
        private List<ActTypeBean> yujudian_activities;
        private List<CategoryItem2> user_category;
        private List<HonorLevel> userlever;
        private PriceSummary mall;
        private List<HonorDiscount> mall_honor_zk;
        private LoadingImg loadingimg;

        public PointPrice getBaohufu() {
            return baohufu;
        }

        public List<AwardLimit> getMall_order_quan() {
            return mall_order_quan;
        }

        public List<FishCategory> getFish() {
            return fish;
        }

        public List<FieldType> getFishing_type() {
            return fishing_type;
        }

        public List<ChargeGroup> getPrice_type() {
            return price_type;
        }

        public List<FishingMethodItem> getDiaofa() {
            return diaofa;
        }

        public List<FieldActType> getFishing_activities() {
            return fishing_activities;
        }

        public List<ActTypeBean> getYujudian_activities() {
            return yujudian_activities;
        }

        public List<CategoryItem2> getUser_category() {
            return user_category;
        }

        public List<HonorLevel> getUserlever() {
            return userlever;
        }

        public PriceSummary getMall() {
            return mall;
        }

        public List<HonorDiscount> getMall_honor_zk() {
            return mall_honor_zk;
        }

        public LoadingImg getLoadingimg() {
            return loadingimg;
        }

        /** Splash advert, kept as JSON under LOAD_AD_BEAN in "sp_info". */
        public static class LoadingImg {
            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        /** 钓场类型 */
        public static class FieldType extends MultiContentItem {
            private int id;
            private String value;

            public FieldType(int id, String value) {
                this.id = id;
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        /** 钓法 */
        public static class FishingMethodItem extends MultiContentItem {
            private int id;
            private String value;

            public FishingMethodItem(String value) {
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        /** 鱼种 */
        public static class FishCategory implements Serializable {
            private String value;

            public FishCategory(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        /** 收费类型 with its price options. */
        public static class ChargeGroup extends MultiContentItem {
            private int id;
            private String name;
            private String tips;
            private List<ChargeOption> pricelist;

            public ChargeGroup(int id, String tips) {
                this.id = id;
                this.tips = tips;
            }

            public ChargeGroup(int id, String name, String tips) {
                this(id, tips);
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTips() {
                return tips;
            }

            public List<ChargeOption> getPricelist() {
                return pricelist;
            }

            /** Picked in SelectFieldChargeActivity, which sets id to the group's id (price_type). */
            public static class ChargeOption implements Serializable {
                private int id;
                private String name;
                private String price;

                public ChargeOption(int id, String name, String price) {
                    this.id = id;
                    this.name = name;
                    this.price = price;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /** 钓场活动类型; color is hex without "#". */
        public static class FieldActType {
            private int id;
            private String value;
            private String color;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public String getColor() {
                return color;
            }
        }

        /** 渔具店活动类型; color is hex without "#". */
        public static class ActTypeBean {
            private int id;
            private String value;
            private String color;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public String getColor() {
                return color;
            }
        }

        public static class InitShareInfo extends ShareInfo {
        }
    }
}
