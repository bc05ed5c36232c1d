/*
 * Builds five NewHotCourseEntity rows. Row n (n from 0 to 4) pairs the n-th one-course entity with
 * the four-course entities at indices 4n to 4n+3. Each row is filled inside its own try block, so
 * a short or null input list stops filling that row but not the others. The result always holds
 * five entries. A row whose lookup fails keeps whatever was set before the exception: either its
 * one-course item alone, or nothing.
 */
package com.evribex.app.utils;

import com.evribex.app.home.bean.MainFourCourseBean;
import com.evribex.app.home.bean.MainOneCourseBean;
import com.evribex.app.home.bean.NewHotCourseEntity;

import java.util.ArrayList;
import java.util.List;

public class CreateNewListUtils {
    /**
     * Expects at least 5 one-course entities and 20 four-course entities; entries beyond those
     * indices are never read. For example, with 5 one-course items and 18 four-course items, rows
     * 1 to 4 are complete. Row 5 gets oneCourseEntities.get(4) but no four list, because get(18)
     * throws before setFour runs.
     */
    public static List<NewHotCourseEntity> createHomePageHotCourseList(List<MainOneCourseBean.OneCourseData.OneCourseEntity> oneCourseEntities, List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> fourEntityList) {
        List<NewHotCourseEntity> list = new ArrayList<>();
        NewHotCourseEntity hotCourseEntity1 = new NewHotCourseEntity();
        try {
            hotCourseEntity1.setOne(oneCourseEntities.get(0));
            // A new list is created for each row, so rows never share a four list.
            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four = new ArrayList<>();
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity1 = fourEntityList.get(0);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity2 = fourEntityList.get(1);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity3 = fourEntityList.get(2);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity4 = fourEntityList.get(3);
            four.add(fourCourseEntity1);
            four.add(fourCourseEntity2);
            four.add(fourCourseEntity3);
            four.add(fourCourseEntity4);
            // setFour runs only after all four gets succeed, so a row never holds a partial four
            // list.
            hotCourseEntity1.setFour(four);
        } catch (Exception ignored) {
        }
        // Rows 2 to 5 repeat the same pattern, each moving the four-course window forward by 4:
        // row 2 reads 4 to 7, row 3 reads 8 to 11, row 4 reads 12 to 15, and row 5 reads 16 to 19.
        NewHotCourseEntity hotCourseEntity2 = new NewHotCourseEntity();
        try {
            hotCourseEntity2.setOne(oneCourseEntities.get(1));
            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four = new ArrayList<>();
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity1 = fourEntityList.get(4);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity2 = fourEntityList.get(5);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity3 = fourEntityList.get(6);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity4 = fourEntityList.get(7);
            four.add(fourCourseEntity1);
            four.add(fourCourseEntity2);
            four.add(fourCourseEntity3);
            four.add(fourCourseEntity4);
            hotCourseEntity2.setFour(four);
        } catch (Exception ignored) {
        }
        NewHotCourseEntity hotCourseEntity3 = new NewHotCourseEntity();
        try {
            hotCourseEntity3.setOne(oneCourseEntities.get(2));
            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four = new ArrayList<>();
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity1 = fourEntityList.get(8);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity2 = fourEntityList.get(9);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity3 = fourEntityList.get(10);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity4 = fourEntityList.get(11);
            four.add(fourCourseEntity1);
            four.add(fourCourseEntity2);
            four.add(fourCourseEntity3);
            four.add(fourCourseEntity4);
            hotCourseEntity3.setFour(four);
        } catch (Exception ignored) {

        }
        NewHotCourseEntity hotCourseEntity4 = new NewHotCourseEntity();
        try {
            hotCourseEntity4.setOne(oneCourseEntities.get(3));
            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four = new ArrayList<>();
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity1 = fourEntityList.get(12);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity2 = fourEntityList.get(13);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity3 = fourEntityList.get(14);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity4 = fourEntityList.get(15);
            four.add(fourCourseEntity1);
            four.add(fourCourseEntity2);
            four.add(fourCourseEntity3);
            four.add(fourCourseEntity4);
            hotCourseEntity4.setFour(four);
        } catch (Exception ignored) {
        }
        NewHotCourseEntity hotCourseEntity5 = new NewHotCourseEntity();
        try {
            hotCourseEntity5.setOne(oneCourseEntities.get(4));
            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four = new ArrayList<>();
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity1 = fourEntityList.get(16);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity2 = fourEntityList.get(17);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity3 = fourEntityList.get(18);
            MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity4 = fourEntityList.get(19);
            four.add(fourCourseEntity1);
            four.add(fourCourseEntity2);
            four.add(fourCourseEntity3);
            four.add(fourCourseEntity4);
            hotCourseEntity5.setFour(four);
        } catch (Exception ignored) {
        }
        // Rows are added whether or not they filled, so callers see exactly five rows in this
        // order, including any row that failed part way.
        list.add(hotCourseEntity1);
        list.add(hotCourseEntity2);
        list.add(hotCourseEntity3);
        list.add(hotCourseEntity4);
        list.add(hotCourseEntity5);
        return list;
    }

}
