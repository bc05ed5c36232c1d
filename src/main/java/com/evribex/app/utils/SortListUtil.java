/*
 * Flattens grouped control panel entities into a single list. It changes the caller's last group
 * in place by appending new default-constructed entities, so the input is not left as it was
 * passed in.
 */
package com.evribex.app.utils;

import com.evribex.app.home.bean.MainControlPanelBean;

import java.util.ArrayList;
import java.util.List;

public class SortListUtil {
    // Pads the last group to 4 entries with empty entities and joins the groups in reverse order
    public static List<MainControlPanelBean.ControlPanelEntity> sortForContrlPanel(List<List<MainControlPanelBean.ControlPanelEntity>> list) {
        // The output holds references to the input's entities, not copies; the only new objects
        // are the padding entities.
        List<MainControlPanelBean.ControlPanelEntity> entityList = new ArrayList<>();
        // A single group is copied unchanged with no padding, even when it has fewer than 4
        // entries; padding only happens with two or more groups.
        if (list.size() == 1) {
            entityList.addAll(list.get(0));
        } else if (list.size() == 2) {
            // The last group goes first, so its padding sits in the middle of the output, not at
            // its end. With group sizes [4,2], the output is the 2 real entries of group 1, then 2
            // empty entities, then the 4 entries of group 0: 8 in total.
            int sub = 4 - list.get(1).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                // Appends to the caller's inner list, so that group must be mutable. A second call
                // pads nothing more, because the size is already 4.
                list.get(1).add(entity);
            }
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else if (list.size() == 3) {
            // If the last group already has 4 or more entries, sub is zero or negative and the
            // loop adds nothing; groups are never trimmed. Group sizes [4,4,1] become [4,4,4],
            // giving 12 entries.
            int sub = 4 - list.get(2).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(2).add(entity);
            }
            entityList.addAll(list.get(2));
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else if (list.size() == 4) {
            // The branches for sizes 4 to 8 repeat the same steps with last index 3 to 7, and each
            // gives the same result as the general loop in the else branch.
            int sub = 4 - list.get(3).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(3).add(entity);
            }
            entityList.addAll(list.get(3));
            entityList.addAll(list.get(2));
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else if (list.size() == 5) {
            int sub = 4 - list.get(4).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(4).add(entity);
            }
            entityList.addAll(list.get(4));
            entityList.addAll(list.get(3));
            entityList.addAll(list.get(2));
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else if (list.size() == 6) {
            int sub = 4 - list.get(5).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(5).add(entity);
            }
            entityList.addAll(list.get(5));
            entityList.addAll(list.get(4));
            entityList.addAll(list.get(3));
            entityList.addAll(list.get(2));
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else if (list.size() == 7) {
            int sub = 4 - list.get(6).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(6).add(entity);
            }
            entityList.addAll(list.get(6));
            entityList.addAll(list.get(5));
            entityList.addAll(list.get(4));
            entityList.addAll(list.get(3));
            entityList.addAll(list.get(2));
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else if (list.size() == 8) {
            int sub = 4 - list.get(7).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(7).add(entity);
            }
            entityList.addAll(list.get(7));
            entityList.addAll(list.get(6));
            entityList.addAll(list.get(5));
            entityList.addAll(list.get(4));
            entityList.addAll(list.get(3));
            entityList.addAll(list.get(2));
            entityList.addAll(list.get(1));
            entityList.addAll(list.get(0));
        } else {
            // For more than 8 groups this pads the last group and joins all groups in reverse
            // order; an empty list throws on get.
            int last = list.size() - 1;
            int sub = 4 - list.get(last).size();
            for (int i = 0; i < sub; i++) {
                MainControlPanelBean.ControlPanelEntity entity = new MainControlPanelBean.ControlPanelEntity();
                list.get(last).add(entity);
            }
            // Walks from the last group down to index 0, matching the fixed branches above for any
            // size of two or more.
            for (int i = last; i >= 0; i--) {
                entityList.addAll(list.get(i));
            }
        }
        return entityList;
    }

}
