/*
 * Holds one shared instance that selects a temporary storage box by tag. Only the report tag has
 * an effect: it loads TempReportBoxManager's instance into the static reportBox field. Every call
 * returns the same INSTANCE, so calls can be chained.
 */
package com.syrinor.app.tempbox;

import com.syrinor.app.entity.db.tempReportBox.TempReportBoxManager;

/*
 * @describe: 暂存箱选择
 */
public class TempBoxManager {
    private static TempBoxManager INSTANCE = new TempBoxManager();
    private static TempReportBoxManager reportBox;

    private TempBoxManager() {
    }

    /**
     * TEMP_FISHPUT_BOX 扔鱼暂存箱
     * FISHPUT_BOX_TAG = TEMP_FISHPUT_BOX
     * TEMP_REPORT_BOX 钓点上报暂存箱
     * REPORT_BOX_TAG = TEMP_REPORT_BOX
     * TEMP_DYNAMIC_BOX 动态暂存箱
     * DYNAMIC_BOX_TAG = TEMP_DYNAMIC_BOX
     */
    public static final String FISHPUT_BOX_TAG = "TEMP_FISHPUT_BOX";
    public static final String REPORT_BOX_TAG = "TEMP_REPORT_BOX";
    public static final String DYNAMIC_BOX_TAG = "TEMP_DYNAMIC_BOX";

    public TempBoxManager selectBox(String boxTag) {
        //1 选择需要使用的暂存箱
        switch (boxTag) {
            // A null boxTag makes the switch throw NullPointerException. The fishput and dynamic
            // tags, like unknown ones, leave reportBox unchanged.
            case FISHPUT_BOX_TAG:
                break;
            case REPORT_BOX_TAG:
                reportBox = TempReportBoxManager.getInstance();
                break;
            case DYNAMIC_BOX_TAG:
                break;
            default:
                break;
        }
        return INSTANCE;
    }
}
