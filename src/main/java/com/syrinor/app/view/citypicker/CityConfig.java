package com.syrinor.app.view.citypicker;

/**
 * What the CityPicker shows (province and city, optionally district) and which names it opens at.
 */
public class CityConfig {

    public enum WheelType {
        PRO_CITY, PRO_CITY_DIS
    }

    final WheelType wheelType;
    final String defaultProvinceName;
    final String defaultCityName;
    final String defaultDistrictName;

    private CityConfig(CityConfigBuilder builder) {
        wheelType = builder.wheelType;
        defaultProvinceName = builder.provinceName;
        defaultCityName = builder.cityName;
        defaultDistrictName = builder.districtName;
    }

    public static class CityConfigBuilder {
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private String provinceName;
        private String cityName;
        private String districtName;

        public CityConfigBuilder setShowDistrict(boolean showDistrict) {
            wheelType = showDistrict ? WheelType.PRO_CITY_DIS : WheelType.PRO_CITY;
            return this;
        }

        public CityConfigBuilder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public CityConfigBuilder setDefaultProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public CityConfigBuilder setDefaultCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public CityConfigBuilder setDefaultDistrictName(String districtName) {
            this.districtName = districtName;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
