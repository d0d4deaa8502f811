/*
 * Shows a horizontally scrolling row of daily forecast columns and draws one line through each
 * column's day temperature point and another through the night points. setList builds one
 * WeatherItemView per DailyForecast inside a single horizontal LinearLayout, giving every item the
 * same width and the same max and min temperature scale. onDraw then reads each item's position
 * plus the offsets from its TemperatureView to place the points. Line shape, colours and width
 * live in fields and the two Paints, and each setter that changes them calls invalidate so the
 * next onDraw uses the new values.
 */
package com.syrinor.app.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.entity.DailyForecast;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WeatherView extends HorizontalScrollView {
    /**
     * Any value other than LINE_TYPE_CURVE, including this default, makes onDraw join the points
     * with straight segments.
     */
    private int lineType = LINE_TYPE_STRAIGHT;
    /**
     * Converted from 1 dp to pixels when the view is created; setLineWidth later takes pixels
     * directly.
     */
    private float lineWidth = SizeUtils.dp2px(1);
    private int dayLineColor = 0xff78ad23;
    private int nightLineColor =0xff7ecef4;
    public static final int LINE_TYPE_STRAIGHT = 2;
    public static final int LINE_TYPE_CURVE = 1;
    /**
     * Each column gets the screen width divided by this count, so 6 columns on a 1080 px screen
     * are 180 px wide each.
     */
    private int columnNumber = 6;
    /**
     * Kept so that setColumnNumber can rebuild the columns from the same data.
     */
    private List<DailyForecast> list;

    private Paint  dayPaint;
    private Paint nightPaint;
    /**
     * Both paths are reset at the start of every onDraw and rebuilt, so they hold only the current
     * frame's lines.
     */
    protected Path dayPath;
    protected Path nightPath;

    public WeatherView(Context context) {
        this(context,null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context,attrs);
    }

    /**
     * defStyleAttr is not passed on; this behaves the same as the two-argument constructor.
     */
    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context,attrs);
    }

    /**
     * Field initializers have run before the constructor body, so the paints pick up the default
     * colours and the 1 dp width.
     */
    private void initPaints(Context context, AttributeSet attrs) {
         dayPaint = new Paint();
        dayPaint.setColor(dayLineColor);
        dayPaint.setAntiAlias(true);
        dayPaint.setStrokeWidth(lineWidth);
        dayPaint.setStyle(Paint.Style.STROKE);
         nightPaint = new Paint();
        nightPaint.setColor(nightLineColor);
        nightPaint.setAntiAlias(true);
        nightPaint.setStrokeWidth(lineWidth);
        nightPaint.setStyle(Paint.Style.STROKE);
         dayPath = new Path();
         nightPath = new Path();
    }

    /**
     * A null list gives 0; otherwise Collections.max scans with the day comparator, and an empty
     * list makes it throw NoSuchElementException.
     */
    private int maxDayTemp(List<DailyForecast> list){
        if (list!=null){
            return Collections.max(list,new DayTempComparator()).getDay_air_temperature();
        }else {
            return 0;
        }
    }

    private int maxNightTemp(List<DailyForecast> list){
        if (list!=null){
            return Collections.max(list,new NightTempComparator()).getNight_air_temperature();
        }else {
            return 0;
        }
    }
    private int minDayTemp(List<DailyForecast> list){
        if (list!=null){
            return Collections.min(list, new DayTempComparator()).getDay_air_temperature();
        }else {
            return 0;
        }
    }
    private int minNightTemp(List<DailyForecast> list){
        if (list!=null){
            return Collections.min(list,new NightTempComparator()).getNight_air_temperature();
        }else {
            return 0;
        }
    }
    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth(){
        // Pixel width of the default display, used as the total width shared by columnNumber
        // columns.
        return ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
    /**
     * 获取线条类型
     * @return {@link #LINE_TYPE_CURVE}, {@link #LINE_TYPE_STRAIGHT}
     */
    public int getLineType() {
        return lineType;
    }

    /**
     * 获取线条粗细，单位：像素
     */
    public float getLineWidth() {
        return lineWidth;
    }
    public List<DailyForecast> getList() {
        return list;
    }

    /**
     * Orders forecasts by day temperature, returning -1, 0 or 1 from a direct comparison instead
     * of a subtraction, so extreme values cannot overflow.
     */
    private static class DayTempComparator implements Comparator<DailyForecast>{

        @Override
        public int compare(DailyForecast o1, DailyForecast o2) {
            if (o1.getDay_air_temperature()==o2.getDay_air_temperature()){
                return 0;
            }
            return o1.getDay_air_temperature()>o2.getDay_air_temperature()?1:-1;
        }
    }
    /**
     * Same ordering as DayTempComparator, but by night temperature.
     */
    private static class NightTempComparator implements Comparator<DailyForecast>{

        @Override
        public int compare(DailyForecast o1, DailyForecast o2) {
            if (o1.getNight_air_temperature()==o2.getNight_air_temperature()){
                return 0;
            }
            return o1.getNight_air_temperature()>o2.getNight_air_temperature()?1:-1;
        }
    }
    /**
     * Children are drawn after onDraw, so these lines appear beneath the item views. Column i is
     * placed at i times the item width, plus the item's temp offset, plus the TemperatureView
     * point offset. This holds because setList gives every item the same layout width.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x1;
        float y1;
        float x2;
        float y2;
        float x3;
        ViewGroup parent = null;
        // The only direct child is the LinearLayout added by setList; nothing is drawn until it
        // holds at least one item.
        if (getChildCount() > 0) {
            parent = (ViewGroup) getChildAt(0);
        }

        if (parent == null || parent.getChildCount() < 1) {
            return;
        }
        WeatherItemView item = (WeatherItemView) parent.getChildAt(0);
        x1 = item.getTempX();
        y1 = item.getTempY();
        x2 = item.getTempX();
        y2 = item.getTempY();
        TemperatureView temPreView = (TemperatureView) item.findViewById(R.id.ttv_day);
        x1 += temPreView.getxPointDay();
        y1 += temPreView.getyPointDay();
        x2 += temPreView.getxPointNight();
        y2 += temPreView.getyPointNight();
        // The paths persist between frames; without reset, each draw would append to the previous
        // lines.
        dayPath.reset();
        nightPath.reset();
        dayPath.moveTo(x1, y1);
        nightPath.moveTo(x2, y2);
        float dayX = Float.NaN;
        float nightX = Float.NaN;
        float dayY = Float.NaN;
        float nightY = Float.NaN;
        float nextDayX = Float.NaN;
        float nextDayY = Float.NaN;
        float nextNightX = Float.NaN;
        float nextNightY = Float.NaN;
        float prevDayX = Float.NaN;
        float prevDayY = Float.NaN;
        float prevNightX = Float.NaN;
        float prevNightY = Float.NaN;
        float prevPrevDayX = Float.NaN;
        float prevPrevDayY = Float.NaN;
        float prevPrevNightX = Float.NaN;
        float prevPrevNightY = Float.NaN;
        // Curve mode walks the columns with a sliding window of point-before-previous, previous,
        // current and next for each line, and joins previous to current with a cubic Bézier.
        if (lineType == LINE_TYPE_CURVE) {
            int length = parent.getChildCount();
            for (int i = 0; i < length; i++) {
                // NaN marks a point not yet computed. Only on the first pass is the current point
                // read directly; later passes take it from the previous pass's lookahead.
                if (Float.isNaN(dayX)) {
                    item = (WeatherItemView) parent.getChildAt(i);
                    x3 = item.getTempX() + i * item.getWidth();
                    float y3 = item.getTempY();
                    float x2t = item.getTempX() + i * item.getWidth();
                    float y2t = item.getTempY();
                    TemperatureView tem2View = (TemperatureView) item.findViewById(R.id.ttv_day);
                    dayX = x3 + tem2View.getxPointDay();
                    dayY = y3 + tem2View.getyPointDay();
                    nightX = x2t + tem2View.getxPointNight();
                    nightY = y2t + tem2View.getyPointNight();

                }

                if (Float.isNaN(prevDayX)) {
                    if (i > 0) {
                        item = (WeatherItemView) parent.getChildAt(Math.max(i - 1, 0));
                        x3 = item.getTempX() + (i - 1) * item.getWidth();
                        float y3 = item.getTempY();
                        float x2t = item.getTempX() + (i - 1) * item.getWidth();
                        float y2t = item.getTempY();
                        TemperatureView tem2View = (TemperatureView) item.findViewById(R.id.ttv_day);
                        prevDayX = x3 + tem2View.getxPointDay();
                        prevDayY = y3 + tem2View.getyPointDay();
                        prevNightX = x2t + tem2View.getxPointNight();
                        prevNightY = y2t + tem2View.getyPointNight();
                    } else {
                        // At the first column there is no earlier point, so the previous point
                        // falls back to the current one.
                        prevDayX = dayX;
                        prevDayY = dayY;
                        prevNightX = nightX;
                        prevNightY = nightY;
                    }
                }

                if (Float.isNaN(prevPrevDayX)) {
                    if (i > 1) {
                        item = (WeatherItemView) parent.getChildAt(Math.max(i - 2, 0));
                        x3 = item.getTempX() + (i - 2) * item.getWidth();
                        float y3 = item.getTempY();
                        float x2t = item.getTempX() + (i - 2) * item.getWidth();
                        float y2t = item.getTempY();
                        TemperatureView tem2View = (TemperatureView) item.findViewById(R.id.ttv_day);
                        prevPrevDayX = x3 + tem2View.getxPointDay();
                        prevPrevDayY = y3 + tem2View.getyPointDay();
                        prevPrevNightX = x2t + tem2View.getxPointNight();
                        prevPrevNightY = y2t + tem2View.getyPointNight();
                    } else {
                        // Likewise, the point before previous falls back to previous, so the first
                        // curve's leading control point lies on the chord toward the second point.
                        prevPrevDayX = prevDayX;
                        prevPrevDayY = prevDayY;
                        prevPrevNightX = prevNightX;
                        prevPrevNightY = prevNightY;
                    }
                }

                // The last column has no next point, so next keeps the value read on the previous
                // pass, which is the last point itself. This puts the final curve's trailing
                // control point on its chord.
                if (i < length - 1) {
                    item = (WeatherItemView) parent.getChildAt(Math.min(parent.getChildCount() - 1, i + 1));
                    x3 = item.getTempX() + (i + 1) * item.getWidth();
                    float y3 = item.getTempY();
                    float x2t = item.getTempX() + (i + 1) * item.getWidth();
                    float y2t = item.getTempY();
                    TemperatureView tem2View = (TemperatureView) item.findViewById(R.id.ttv_day);
                    nextDayX = x3 + tem2View.getxPointDay();
                    nextDayY = y3 + tem2View.getyPointDay();
                    nextNightX = x2t + tem2View.getxPointNight();
                    nextNightY = y2t + tem2View.getyPointNight();
                }
                // The first column only moves the pen; with a single column no segment is drawn.
                if (i == 0) {
                    dayPath.moveTo(dayX, dayY);
                    nightPath.moveTo(nightX, nightY);

                } else {
                    // ratio scales neighbour differences into control offsets. Example with day
                    // points p0=(0,100), p1=(180,50), p2=(360,80) at i=1: first control =
                    // (0+0.16*180, 100+0.16*-50) = (28.8, 92); second control = (180-0.16*360,
                    // 50-0.16*(80-100)) = (122.4, 53.2); the curve ends at (180, 50).
                    final float ratio = 0.16f;
                    dayPath.cubicTo(
                            (prevDayX + ratio * (dayX - prevPrevDayX)),
                            (prevDayY + ratio * (dayY - prevPrevDayY)),
                            (dayX - ratio * (nextDayX - prevDayX)),
                            (dayY - ratio * (nextDayY - prevDayY)),
                            dayX,
                            dayY);
                    nightPath.cubicTo(
                            (prevNightX + ratio * (nightX - prevPrevNightX)),
                            (prevNightY + ratio * (nightY - prevPrevNightY)),
                            (nightX - ratio * (nextNightX - prevNightX)),
                            (nightY - ratio * (nextNightY - prevNightY)),
                            nightX,
                            nightY);
                }
                // Shifts the window one column to the right. The order matters, since each
                // assignment reads the value that the next one overwrites.
                prevPrevDayX = prevDayX;
                prevPrevDayY = prevDayY;
                prevPrevNightX = prevNightX;
                prevPrevNightY = prevNightY;

                prevDayX = dayX;
                prevDayY = dayY;
                prevNightX = nightX;
                prevNightY = nightY;

                dayX = nextDayX;
                dayY = nextDayY;
                nightX = nextNightX;
                nightY = nextNightY;
            }
            canvas.drawPath(dayPath,dayPaint);
            canvas.drawPath(nightPath,nightPaint);
        } else {
            // Straight mode draws length-1 segments, one between each pair of adjacent columns,
            // using integer pixel positions; a single column draws nothing.
            int length = parent.getChildCount();
            for (int i = 0; i < length -1; i++) {
                WeatherItemView myWeatherView1 = (WeatherItemView) parent.getChildAt(i);
                TemperatureView temView1 = (TemperatureView) myWeatherView1.findViewById(R.id.ttv_day);
                WeatherItemView myWeatherView2 = (WeatherItemView) parent.getChildAt(i + 1);
                TemperatureView temView2 = (TemperatureView) myWeatherView2.findViewById(R.id.ttv_day);
                int x11 = myWeatherView1.getTempX() + i * myWeatherView1.getWidth();
                int y11 = myWeatherView1.getTempY();
                int x21 = myWeatherView1.getTempX() + i * myWeatherView1.getWidth();
                int y21 = myWeatherView1.getTempY();
                int x12 = myWeatherView2.getTempX() + (i + 1) * myWeatherView2.getWidth();
                int y12 = myWeatherView2.getTempY();
                int x22 = myWeatherView2.getTempX() + (i + 1) * myWeatherView2.getWidth();
                int y22 = myWeatherView2.getTempY();
                int pointX1 = x11 + temView1.getxPointDay();
                int pointY1 = y11 + temView1.getyPointDay();
                int pointX11 = x21 + temView1.getxPointNight();
                int pointY11 = y21 + temView1.getyPointNight();
                int pointX2 = x12 + temView2.getxPointDay();
                int pointY2 = y12 + temView2.getyPointDay();
                int pointX22 = x22 + temView2.getxPointNight();
                int pointY22 = y22 + temView2.getyPointNight();
                canvas.drawLine( pointX1, pointY1, pointX2, pointY2,dayPaint);//计算两点坐标，画线
                canvas.drawLine( pointX11, pointY11, pointX22, pointY22,nightPaint);//计算两点坐标，画线
            }
        }
    }

    /**
     * 设置一屏幕显示多少列
     */
    public void setColumnNumber(int columnNumber)throws Exception {
        // Two columns or fewer is rejected with a checked Exception; an accepted value rebuilds
        // all item views so that their widths use it.
        if (columnNumber<=2){
            throw new Exception("ColumnNumber should lager than 2");
        }else {
            this.columnNumber = columnNumber;
            setList(this.list);
        }
    }

    /**
     * 设置昼间线条颜色
     */
    public void setDayLineColor(int dayColor) {
        this.dayLineColor = dayColor;
        dayPaint.setColor(dayLineColor);
        invalidate();
    }

    /**
     * 设置线条类型
     * @param type {@link #LINE_TYPE_CURVE}, {@link #LINE_TYPE_STRAIGHT}
     */
    public void setLineType(int type) {
        this.lineType = type;
        invalidate();
    }

    /**
     * 设置线条粗细
     * @param lineWidth 粗细，单位：像素
     */
    public void setLineWidth(float lineWidth) {
        // The value is in pixels, unlike the 1 dp default, and applies to both lines.
        this.lineWidth = lineWidth;
        dayPaint.setStrokeWidth(lineWidth);
        nightPaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void setList(final List<DailyForecast> list) {
        this.list = list;
        // The screen width, not this view's width, is divided among the columns, so columnNumber
        // columns fill one screen and any extra columns are reached by scrolling.
        final int itemWidth = getScreenWidth();
        int maxDayTemp = maxDayTemp(list);
        int maxNightTemp = maxNightTemp(list);
        int minDayTemp = minDayTemp(list);
        int minNightTemp = minNightTemp(list);
        // One shared scale for all items: the higher of the two maxima and the lower of the two
        // minima. Day temps of 20 to 30 with night temps of 10 to 18 give max 30 and min 10.
        int maxTemp = maxDayTemp > maxNightTemp ? maxDayTemp : maxNightTemp;
        int minTemp = minDayTemp < minNightTemp ? minDayTemp : minNightTemp;
        // HorizontalScrollView accepts only one direct child, so the old row is removed before the
        // new one is added.
        this.removeAllViews();
        LinearLayout layout = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < list.size(); i++) {
            final DailyForecast weatherDayInfo = list.get(i);
            final WeatherItemView item = new WeatherItemView(getContext());
            item.setMaxTemp(maxTemp);
            item.setMinTemp(minTemp);
            String tmp = weatherDayInfo.getDay();
            // Keeps the last four characters of the day string and splits them two and two, so
            // text ending in wxyz shows as wx/yz. A string shorter than four characters throws
            // StringIndexOutOfBoundsException.
            tmp = tmp.substring(tmp.length()-4);
            item.setDate(tmp.substring(0,2)+"/"+tmp.substring(2));

            String weekStr = "";
            // Weekday 1 to 7 maps to the Monday through Sunday labels; any other value, 0
            // included, gets the today label.
            switch (weatherDayInfo.getWeekday()){
                case 1:
                    weekStr = "周一";
                    break;case 2:
                    weekStr = "周二";
                    break;case 3:
                    weekStr = "周三";
                    break;case 4:
                    weekStr = "周四";
                    break;case 5:
                    weekStr = "周五";
                    break;case 6:
                    weekStr = "周六";
                    break;case 7:
                    weekStr = "周日";
                    break;default:
                        weekStr = "今日";
                        break;
            }

            item.setWeek(weekStr);
            // Every occurrence of 钓鱼 is removed from the title before display.
            item.setcomfortStaute(weatherDayInfo.getIndex().getDy().getTitle().replace("钓鱼",""));
            item.setDayTemp(weatherDayInfo.getDay_air_temperature());
            item.setDayWeather(weatherDayInfo.getDay_weather());
            item.setDayImg(weatherDayInfo.getDay_weather_pic());
            item.setTvAirPressure(weatherDayInfo.getAir_press());
            item.setNightWeather(weatherDayInfo.getNight_weather());
            item.setNightTemp(weatherDayInfo.getNight_air_temperature());
            item.setNightImg(weatherDayInfo.getNight_weather_pic());
            item.setWindOri(weatherDayInfo.getDay_wind_direction());
            String day_wind_power = weatherDayInfo.getDay_wind_power();
            // Cuts the text just after the first 级, so a value like 3-4级 followed by anything
            // becomes 3-4级; text without 级 is kept whole.
            if (day_wind_power.contains("级")){
                day_wind_power = day_wind_power.substring(0,day_wind_power.indexOf("级")+1);
            }
            item.setWindLevel(day_wind_power);
            // Integer division, so any remainder of the screen width is left unused.
            item.setLayoutParams(new LinearLayout.LayoutParams(itemWidth / columnNumber, LayoutParams.WRAP_CONTENT));
            item.setClickable(true);
            // index and list are captured per item, and the listener field is read at click time,
            // so a listener set after setList still receives clicks.
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, index, list.get(index));
                    }
                }
            });
            layout.addView(item);
        }
        addView(layout);
        invalidate();
    }

    /**
     * 设置夜间线条颜色
     */
    public void setNightLineColor(int nightColor) {
        this.nightLineColor = nightColor;
        nightPaint.setColor(this.nightLineColor);
        invalidate();
    }
    /**
     * Null by default, and clicks are then ignored.
     */
    private OnWeatherItemClickListener itemClickListener;
    /**
     * 设置条目点击监听，每项默认没有实现点击事件，如果需要则需手动设置
     */
    public void setOnWeatherItemClickListener(OnWeatherItemClickListener listener){
        itemClickListener = listener;
    }
    public interface OnWeatherItemClickListener{
        /**
         * Receives the clicked view, its column position and the forecast that filled it.
         */
        void onItemClick(WeatherItemView itemView, int position, DailyForecast weatherDayInfo);
    }
    /**
     * Sets both colours with a single redraw instead of two.
     */
    public void setLineColors(int dayColor,int nightColor){
        dayLineColor = dayColor;
        nightLineColor = nightColor;
        dayPaint.setColor(dayLineColor);
        nightPaint.setColor(nightLineColor);
        invalidate();
    }
}
