/*
 * Holds one record as thirteen String properties that fastjson fills from JSON or writes back to
 * it. Each property is bound by @JSONField to the key of the same name. Data moves only through
 * the plain getter and setter pairs. The class has no logic, validation or shared state, and a
 * fresh object has every field null until something sets it.
 */
package com.belvalia.ptuser.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderModel {


    /**
     * Every value is a String, so a JSON number or flag arrives as text and must be parsed before
     * any arithmetic. A key missing from the JSON leaves its field null.
     */
    @JSONField(name = "chajia")
    private String chajia;
    @JSONField(name = "ispingjia")
    private String ispingjia;
    @JSONField(name = "shifu")
    private String shifu;
    @JSONField(name = "qsname")
    private String qsname;
    @JSONField(name = "jiedandate")
    private String jiedandate;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "dizhi")
    private String dizhi;
    @JSONField(name = "ordernum")
    private String ordernum;
    /**
     * state and statetext are independent fields, and nothing here keeps the text in step with
     * state.
     */
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "statetext")
    private String statetext;
    @JSONField(name = "iszhiding")
    private String iszhiding;

    /**
     * The explicit key names equal the field names, so renaming a Java field keeps the JSON key
     * the same as long as the annotation stays.
     */
    @JSONField(name = "date")
    private String date;

    public String getChajia() {
        return chajia;
    }

    public void setChajia(String chajia) {
        this.chajia = chajia;
    }

    public String getIspingjia() {
        return ispingjia;
    }

    public void setIspingjia(String ispingjia) {
        this.ispingjia = ispingjia;
    }

    public String getShifu() {
        return shifu;
    }

    public void setShifu(String shifu) {
        this.shifu = shifu;
    }

    public String getQsname() {
        return qsname;
    }

    public void setQsname(String qsname) {
        this.qsname = qsname;
    }

    public String getJiedandate() {
        return jiedandate;
    }

    public void setJiedandate(String jiedandate) {
        this.jiedandate = jiedandate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatetext() {
        return statetext;
    }

    public void setStatetext(String statetext) {
        this.statetext = statetext;
    }

    public String getIszhiding() {
        return iszhiding;
    }

    public void setIszhiding(String iszhiding) {
        this.iszhiding = iszhiding;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
