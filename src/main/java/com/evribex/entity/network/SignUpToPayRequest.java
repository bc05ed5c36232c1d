/*
 * Holds a reply whose payload, SignUpToPayEntity, describes one sign-up order: course details,
 * training dates, the user's name, phone, hospital, department and duty, prices, a pay id and an
 * invoice status. Besides plain accessors, the payload offers display helpers: pairs of fields
 * joined by tabs, a text label and three booleans derived from invoice_status, and a date-range
 * string built from the two training timestamps through TimeUntil. The helpers that take a
 * SignUpToPayEntity argument read only that argument, never the instance they are called on, so
 * the receiver's own fields are ignored unless it is passed as the argument.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.util.TimeUntil;

import java.io.Serializable;
import java.text.ParseException;

/**
 * 确认支付
 */
public class SignUpToPayRequest extends BaseResponseEntity implements Serializable {
    private long et;
    private String message;
    private long st;
    private int status;
    private SignUpToPayEntity data;

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SignUpToPayEntity getData() {
        return data;
    }

    public void setData(SignUpToPayEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class. Its Integer and Long fields stay null when absent, while
     * sign_up_price is a primitive int and reads 0 when absent.
     */
    public class SignUpToPayEntity {
        private String address;
        private String course_abstract;
        private Integer course_chapter;
        private String course_name;
        private Integer course_price;
        private String cover_pic_url;
        private String department;
        private String duty;
        /**
         * Training dates as nullable Long timestamps; getTimeon formats them only when both are
         * non-null.
         */
        private Long cultivate_end_dt;
        private Long cultivate_start_dt;
        private String hospital;
        private String real_name;
        private String user_phone;
        private Integer pay_price;
        private int sign_up_price;// 报名费用
        private String pay_id;
        /**
         * invoice_status drives getInvoiceStatusType and the boolean helpers below. Values 0, 1
         * and 2 get distinct results, and null or any other value falls back to empty text or
         * false.
         */
        private Integer invoice_status;

        public Integer getInvoice_status() {
            return invoice_status;
        }

        public void setInvoice_status(Integer invoice_status) {
            this.invoice_status = invoice_status;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getCourse_abstract() {
            return course_abstract;
        }

        public void setCourse_abstract(String course_abstract) {
            this.course_abstract = course_abstract;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getSign_up_price() {
            return sign_up_price;
        }

        public void setSign_up_price(int sign_up_price) {
            this.sign_up_price = sign_up_price;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public Integer getCourse_chapter() {
            return course_chapter;
        }

        public void setCourse_chapter(Integer course_chapter) {
            this.course_chapter = course_chapter;
        }

        public Integer getCourse_price() {
            return course_price;
        }

        public void setCourse_price(Integer course_price) {
            this.course_price = course_price;
        }

        public Integer getPay_price() {
            return pay_price;
        }

        public void setPay_price(Integer pay_price) {
            this.pay_price = pay_price;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        /**
         * Joins real_name and user_phone with three tabs and no null checks: a null data throws
         * NullPointerException, and a null field shows up as the text null, so a null name with
         * phone 123 gives "null\t\t\t123".
         */
        public String getNameAndPhone(SignUpToPayEntity data) {
            return data.real_name + "\t\t\t" + data.user_phone;
        }

        public Long getCultivate_end_dt() {
            return cultivate_end_dt;
        }

        public void setCultivate_end_dt(Long cultivate_end_dt) {
            this.cultivate_end_dt = cultivate_end_dt;
        }

        public Long getCultivate_start_dt() {
            return cultivate_start_dt;
        }

        public void setCultivate_start_dt(Long cultivate_start_dt) {
            this.cultivate_start_dt = cultivate_start_dt;
        }

        /**
         * Same three-tab join for department and duty, with the same results on null input: an
         * exception for null data and the text null for a null field.
         */
        public String getNKAndYS(SignUpToPayEntity data) {
            return data.department + "\t\t\t" + data.duty;
        }

        /**
         * Null-checked variant using six tabs: it returns empty text unless data, its real name
         * and its phone are all non-null.
         */
        public String getooName(SignUpToPayEntity data) {
            String nameAndPhone = "";
            if (data != null && data.getReal_name() != null && data.getUser_phone() != null) {

                nameAndPhone = data.getReal_name() + "\t\t\t\t\t\t" + data.getUser_phone();

            }
            return nameAndPhone;
        }

        /**
         * Six-tab join of department and duty, or empty text if data or either field is null.
         */
        public String getJob(SignUpToPayEntity data) {
            String nkysType = "";
            if (data != null && data.getDepartment() != null && data.getDuty() != null) {
                nkysType = data.getDepartment() + "\t\t\t\t\t\t" + data.getDuty();
            }
            return nkysType;

        }

        /**
         * Maps invoice_status to a display label: 0 gives the prompt to issue an invoice, 1 says
         * the invoice has been issued, and 2 says issuing is in progress. With no default branch,
         * any other value or null returns empty text.
         */
        public String getInvoiceStatusType(SignUpToPayEntity data) {
            String invoiceStatusType = "";
            if (data != null && data.getInvoice_status() != null) {
                switch (data.getInvoice_status()) {
                    case 0:
                        invoiceStatusType = "开具发票";
                        break;
                    case 1:
                        invoiceStatusType = "发票已开具";
                        break;
                    case 2:
                        invoiceStatusType = "发票开具中…";

                        break;


                }
            }
            return invoiceStatusType;
        }


        /**
         * Each branch, default included, assigns false, so the result is false for any input, null
         * included.
         */
        public Boolean getFaPiaoView(SignUpToPayEntity data) {
            Boolean s = false;
            if (data != null && data.getInvoice_status() != null) {
                switch (data.getInvoice_status()) {
                    case 0:
                        s = false;
                        break;
                    case 1:
                        s = false;
                        break;
                    case 2:
                        s = false;
                        break;
                    default:
                        s = false;
                }
            }
            return s;
        }


        /**
         * True only when invoice_status is 1; 0, 2, any other value and null all give false.
         */
        public Boolean getInvoiceStatusTypeX(SignUpToPayEntity data) {
            Boolean invoiceStatusTypeX = false;
            if (data != null && data.getInvoice_status() != null) {
                switch (data.getInvoice_status()) {
                    case 0:
                        invoiceStatusTypeX = false;
                        break;
                    case 1:
                        invoiceStatusTypeX = true;
                        break;
                    case 2:
                        invoiceStatusTypeX = false;
                        break;


                }
            }
            return invoiceStatusTypeX;
        }

        /**
         * True only when invoice_status is 2. For status 2 this gives true while
         * getInvoiceStatusTypeX and getInvoiceStatusTypeSS give false; since the three match only
         * 1, 2 and 0 respectively, at most one of them is true.
         */
        public Boolean getInvoiceStatusTypeS(SignUpToPayEntity data) {
            Boolean invoiceStatusTypeS = false;
            if (data != null && data.getInvoice_status() != null) {
                switch (data.getInvoice_status()) {
                    case 0:
                        invoiceStatusTypeS = false;
                        break;
                    case 1:
                        invoiceStatusTypeS = false;
                        break;
                    case 2:
                        invoiceStatusTypeS = true;

                        break;


                }
            }
            return invoiceStatusTypeS;
        }

        /**
         * True only when invoice_status is 0, the same case in which getInvoiceStatusType returns
         * the prompt to issue an invoice.
         */
        public Boolean getInvoiceStatusTypeSS(SignUpToPayEntity data) {
            Boolean invoiceStatusTypeSS = false;
            if (data != null && data.getInvoice_status() != null) {
                switch (data.getInvoice_status()) {
                    case 0:
                        invoiceStatusTypeSS = true;
                        break;
                    case 1:
                        invoiceStatusTypeSS = false;
                        break;
                    case 2:
                        invoiceStatusTypeSS = false;
                        break;
                }

            }
            return invoiceStatusTypeSS;
        }

        /**
         * Reads this instance's own dates, unlike the helpers above that take an argument.
         */
        public String getTimeon() {
            String Timeon = "";
            if (getCultivate_start_dt() != null && getCultivate_end_dt() != null) {


                // Formats the start with the year and the end without it, joined by a hyphen. The
                // assignment runs only after both calls return, so if either throws ParseException
                // the stack trace is printed and the result stays empty text.
                try {
                    Timeon = TimeUntil.LongToString(getCultivate_start_dt(), "yyyy.MM.dd") + "-" + TimeUntil.LongToString(getCultivate_end_dt(), "MM.dd");


                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return Timeon;
        }
    }


}
