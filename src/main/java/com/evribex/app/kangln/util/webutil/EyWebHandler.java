/*
 * Builds javascript: URL strings that call functions defined in a web page; each public method
 * supplies one function name and its arguments, and getJsHead adds the prefix. For example
 * Medic_init("{a:1}") returns "javascript:MEDIC_INIT({a:1})".
 */
package com.evribex.app.kangln.util.webutil;

/**
 * 提供 给Android 通知Web 的js
 */

public class EyWebHandler {

    private String getJsHead(String funAction){

        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");

        sb.append(funAction);

        return sb.toString();

    }


    //初始化 药品  接口
    public String Medic_init(String medicJosn){
        StringBuilder sb = new StringBuilder();
        sb.append("MEDIC_INIT");
        // The text is placed unchanged inside the parentheses, so it must already be a valid
        // script expression such as a JSON object.
        sb.append("(").append(medicJosn).append(")");
        return getJsHead(sb.toString());

    }
    //没有入参。清除待保存数据 接口
    public String Medic_clear(){
        StringBuilder sb = new StringBuilder();
        sb.append("MEDIC_CLEAR");
        sb.append("(").append(")");

        return getJsHead(sb.toString());

    }

    //没有入参。android回调 正式药品保存接口，而且确定下单回调 接口
    public String Medic_seve(){
        StringBuilder sb = new StringBuilder();
        // Calls the page function ANDROID_SAVE, whose name differs from this method's.
        sb.append("ANDROID_SAVE");
        sb.append("(").append(")");
        return getJsHead(sb.toString());

    }

    //没有入参。 确认打印 接口
    public String ConfirmPrinting(){
        StringBuilder sb = new StringBuilder();
        sb.append("ConfirmPrinting");
        sb.append("(").append(")");
        return getJsHead(sb.toString());

    }

}
