/*
 * Holds one parsed response with a two-level department tree. Each top-level entry has an id, a
 * name and its own list of second-level entries, and every second-level entry has only an id and a
 * name. The second-level entries are the items that DeptWheelDialogAdapter shows on a wheel.
 */
package com.evribex.app.completeuserinfo.bean;

import java.util.List;

/**
 * 科室列表：一级科室及其下属二级科室
 */
public class DepartmentBean {
    private List<DepartmentEntity> data;
    private String message;
    private String status;

    public List<DepartmentEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class DepartmentEntity {
        private int id;
        private String name;
        /**
         * The sub-departments of this entry. The getter returns this field as stored, so callers
         * must handle null as well as an empty list.
         */
        private List<SecondDepartmentEntity> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SecondDepartmentEntity> getList() {
            return list;
        }

        /**
         * A leaf department. Its name is the text that DeptWheelDialogAdapter shows on the wheel.
         */
        public static class SecondDepartmentEntity {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
