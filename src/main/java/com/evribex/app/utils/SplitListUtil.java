/*
 * Splits a flat list into pages of a fixed size, for headline entities and for control panel
 * entities, or into exactly two parts at a given index. The page methods return consecutive slices
 * in input order, with the last page holding the remainder. The inner lists are new lists that
 * hold the same element references.
 */
package com.evribex.app.utils;

import com.evribex.app.home.bean.MainControlPanelBean;
import com.evribex.app.home.bean.MainHeadLineBean;

import java.util.ArrayList;
import java.util.List;

public class SplitListUtil {

    public static List<List<MainHeadLineBean.HeadLineData.HeadLineEntity>> createList(List<MainHeadLineBean.HeadLineData.HeadLineEntity> list, int pager) {
        List<List<MainHeadLineBean.HeadLineData.HeadLineEntity>> lists = new ArrayList<>();
        int cycle = 0;
        // Ceiling division; pager must be positive, since 0 throws ArithmeticException. Ten items
        // with pager 4 give cycle 3 and pages of 4, 4 and 2; an empty list gives no pages.
        if (list.size() % pager == 0) {
            cycle = list.size() / pager;
        } else {
            cycle = list.size() / pager + 1;
        }
        for (int i = 0; i < cycle; i++) {
            List<MainHeadLineBean.HeadLineData.HeadLineEntity> collect = new ArrayList<>();
            for (int j = i * pager; j <= pager * (i + 1) - 1; j++) {
                // Skips indices past the end, which happens only on the last page.
                if (j <= list.size() - 1) {
                    collect.add(list.get(j));
                }
            }
            lists.add(collect);
        }
        return lists;
    }

    public static List<List<MainControlPanelBean.ControlPanelEntity>> createListBySize(List<MainControlPanelBean.ControlPanelEntity> list, int pager) {
        List<List<MainControlPanelBean.ControlPanelEntity>> lists = new ArrayList<>();
        int cycle = 0;
        // Same paging as createList, for control panel entities.
        if (list.size() % pager == 0) {
            cycle = list.size() / pager;
        } else {
            cycle = list.size() / pager + 1;
        }
        for (int i = 0; i < cycle; i++) {
            List<MainControlPanelBean.ControlPanelEntity> collect = new ArrayList<>();
            for (int j = i * pager; j <= pager * (i + 1) - 1; j++) {
                if (j <= list.size() - 1) {
                    collect.add(list.get(j));
                }
            }
            lists.add(collect);
        }
        return lists;
    }

    public static List<List<MainControlPanelBean.ControlPanelEntity>> createList2Child(List<MainControlPanelBean.ControlPanelEntity> list, int pager) {
        List<List<MainControlPanelBean.ControlPanelEntity>> lists = new ArrayList<>();
        List<MainControlPanelBean.ControlPanelEntity> one = new ArrayList<>();
        List<MainControlPanelBean.ControlPanelEntity> two = new ArrayList<>();
        int size = list.size();
        // Requires pager to be no greater than size, or get throws. Six items with pager 4 give
        // [0..3] and [4,5]; with pager equal to size, the second list is empty.
        for (int i = 0; i < pager; i++) {
            one.add(list.get(i));
        }
        for (int i = pager; i < size; i++) {
            two.add(list.get(i));
        }
        lists.add(one);
        lists.add(two);
        return lists;
    }
}
