/*
 * Lists the numeric codes that the interceptors compare against, each with a display text. Several
 * constants share a value: SUCCESS and INSUCCESS are both 2000, UPDATE and TRANSFORM are both
 * 8008, and TOKENLOGIN and RELOGIN_ROUT are both 401. A comparison by value cannot tell these
 * pairs apart.
 */
package com.zalrivel.tago.api;

/**
 * 与服务程序调用的resultCode 约定返回错误值
 */

public enum  ResultCode {

    //请求失败的msg
    UNKNOWN(0, "未知错误"),
    //请求成功码
    SUCCESS(2000, "成功获取数据"),
    TOKENLOGIN(401, "网络连接失败"),
    SERVERERROR(502, "服务器异常~!"),
    WEBSITEMAINTENANCE(503, "站点维护中..."),
    TIMEOUTERROR(504, "连接超时"),
    //没有进入服务器，被阻止
    SERVER404(404, "访问被拒绝，请确认网络环境~！"),
    //resultCode统一为2000
    INSUCCESS(2000,"返回成功数据"),
    UPDATE(8008,"强制更新app"),
    //验证的错误码请求
    VALIDATEFAILED(-99999,"验证失败"),
    TRANSFORM(8008,"强制更新app"),

    RELOGIN(4003, "从新登陆"),

    RELOGIN_ROUT(401, "从新登陆"),
    RELOGIN_ROUT2(403, "从新登陆"),
    ADDRESS_NEED_CHANGE(4007, "订单的收货人姓名需与授信人姓名保持一致"),

    BINDCARD(7009, "绑定银行卡"),

    CHANGEPAYCHANNEL(1001109,"由于支付通道切换，请重新验证您的银行卡"),

    RESIGN(9001, "重新签渠道");

    private int value;
    private String des;

    ResultCode(int v, String d) {
        this.value = v;
        this.des = d;
    }

    public String getDes() {
        return des;
    }

    public int getValue() {
        return value;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * The setters change the constant for the whole process, so every later getValue comparison
     * sees the new number.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
