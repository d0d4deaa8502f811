package com.syrinor.app.entity.db.provicity;

/**
 * Lock that DbCityHelper.init holds while it opens the city database.
 */
public class CityDbHelper {
    private CityDbHelper() {
    }
}
