/*
 * Appends a half circle to an Android Path as two cubic Bezier quarter arcs, with start and end as
 * the two ends of the diameter.
 */
package com.evribex.app.shield.util;

import android.graphics.Path;
import android.graphics.PointF;

public class DrawHelperUtils {

    /**
     * 该方法实现绘制部分圆（1/4）功能，坐标系选定和三阶贝塞尔的知识在此不做详述
     * 思路是在绘制圆的过程中将Path定点选定到坐标系中1、2象限或3、4象限以达到绘制1/4圆的目的。
     * @param start 圆弧起点
     * @param end 圆弧终点
     * @param path drawPartCircle结果返回到path变量中
     * @param clockwise 是否顺时针绘制
     */

    public static void drawPartCircle(PointF start, PointF end, Path path, boolean clockwise) {
        // The center is the midpoint of start and end, so the radius is half their distance; for
        // example, start (0,0) and end (0,100) give center (0,50) and radius 50.
        PointF center = new PointF(start.x + (end.x - start.x)/2, start.y + (end.y - start.y)/2);//圆心
        final float radius = (float) Math.sqrt(Math.pow(center.x - start.x, 2) + Math.pow(center.y - start.y, 2));
        final float c = 0.551915024494f; //因为贝塞尔不能绘制圆形曲线，用4条贝塞尔近似，系数为0.551915024494
        // Equal x means a vertical diameter, and the arc bulges sideways; any other pair, even a
        // diagonal one, takes the horizontal branch, which bulges up or down.
        if (start.x == end.x) {
            // sign flips the bulge when end lies above start; in the example sign is 1, so the
            // clockwise arc passes (50,50) and ends at (0,100).
            int sign = (end.y - start.y) > 0 ? 1 : -1;
            if (clockwise) {
                // cubicTo continues from the path's current point, so the caller must have moved
                // the path to start first.
                path.cubicTo(start.x + radius *c * sign, start.y, center.x + radius * sign, center.y - radius * c * sign, center.x + radius * sign, center.y);
                path.cubicTo((center.x + radius * sign), center.y + radius * c * sign, end.x + radius * c * sign, end.y, end.x, end.y);
            } else {
                path.cubicTo(start.x - radius *c * sign, start.y, center.x - radius * sign, center.y - radius * c * sign, center.x - radius * sign, center.y);
                path.cubicTo((center.x - radius * sign), center.y + radius * c * sign, end.x - radius * c * sign, end.y, end.x, end.y);
            }
        } else {
            int sign = (end.x - start.x) > 0 ? 1 : -1;
            if (clockwise) {
                path.cubicTo(start.x, start.y - radius * c * sign, center.x - radius * c * sign, center.y - radius * sign, center.x, center.y - radius * sign);
                path.cubicTo((center.x + radius * c * sign), center.y - radius * sign, end.x, end.y - radius * c * sign, end.x, end.y);
            } else {
                path.cubicTo(start.x, start.y + radius * c * sign, center.x - radius * c * sign, center.y + radius * sign, center.x, center.y + radius * sign);
                path.cubicTo((center.x + radius * c * sign), center.y + radius * sign, end.x, end.y + radius * c * sign, end.x, end.y);
            }
        }
    }

}
