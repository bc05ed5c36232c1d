/*
 * Pairs a type with an id, both kept as strings, filled either directly or through the chained
 * Builder.
 */
package com.evribex.entity.local;

public class ShareDataPointBean {
    public ShareDataPointBean(String type,String id){
        this.type = type;
        this.id = id;
    }
    public String type;
    public String id;


    public  static class  Builder {
        private String type;
        private String id;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Accepts a numeric id by string concatenation: 42 becomes "42", and a null Integer
         * becomes "null".
         */
        public Builder setId(Integer id) {
            this.id = id + "";
            return this;
        }


        public ShareDataPointBean build() {
            return new ShareDataPointBean(type, id);
        }
    }
}
