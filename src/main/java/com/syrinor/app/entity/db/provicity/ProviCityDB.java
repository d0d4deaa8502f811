package com.syrinor.app.entity.db.provicity;

import com.syrinor.app.entity.MultiContentItem;

import java.util.List;

/**
 * Gson model of assets/provicity.json: {"province":[{id, name, shortname, pinyin, city:[{...,
 * district:[{...}]}]}]}. DbCityHelper imports it into ProviDB, CityDB and DistrictDB.
 */
public class ProviCityDB {

    public static class ProvinceBean {
        private Long id;
        private String name;
        private String shortname;
        private String pinyin;
        private List<CityBean> city;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortname() {
            return shortname;
        }

        public String getPinyin() {
            return pinyin;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /** Also a row of the city list, where itemtype tells headers from cities. */
        public static class CityBean extends MultiContentItem {
            private Long id;
            private String name;
            private String shortname;
            private String pinyin;
            private List<DistrictBean> district;

            public CityBean(Long id, String name) {
                this.id = id;
                this.name = name;
            }

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShortname() {
                return shortname;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public static class DistrictBean {
                private Long id;
                private String name;
                private String shortname;
                private String pinyin;

                public Long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getShortname() {
                    return shortname;
                }

                public String getPinyin() {
                    return pinyin;
                }
            }
        }
    }
}
