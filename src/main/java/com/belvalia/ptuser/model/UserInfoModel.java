/*
 * Holds one large record as 48 String properties, each bound by a fastjson @JSONField annotation
 * to the JSON key that equals its field name. One parse of a response fills the whole object, and
 * serializing it writes the same keys back. Each of the 48 fields has a plain getter and setter
 * pair with no checks, conversions or links between fields. Every field starts null, so a key
 * absent from the JSON stays null, and callers must handle that for each value they read.
 */
package com.belvalia.ptuser.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Instances come from the implicit public no-arg constructor, which leaves every field null until
 * fastjson or a caller sets it.
 */
public class UserInfoModel {


    /**
     * dailistate, stateqs and dstate are three distinct fields, and nothing here derives one from
     * another, so each must be read on its own.
     */
    @JSONField(name = "dailistate")
    private String dailistate;
    @JSONField(name = "paybaozhengjin")
    private String paybaozhengjin;
    @JSONField(name = "stateqs")
    private String stateqs;
    /**
     * stateqstext is stored apart from stateqs, and setting one leaves the other unchanged, so
     * they can disagree if only one is updated.
     */
    @JSONField(name = "stateqstext")
    private String stateqstext;
    /**
     * Fields with an is prefix, here isbangding and isdaoqi, are Strings rather than booleans.
     * Compare their text directly and guard against null before calling equals on the field.
     */
    @JSONField(name = "isbangding")
    private String isbangding;
    @JSONField(name = "zhenname")
    private String zhenname;
    @JSONField(name = "zhenid")
    private String zhenid;
    /**
     * baozhengjin and paybaozhengjin are separate keys, and neither value is computed from the
     * other here.
     */
    @JSONField(name = "baozhengjin")
    private String baozhengjin;
    @JSONField(name = "jifen")
    private String jifen;
    @JSONField(name = "jiaose")
    private String jiaose;
    @JSONField(name = "vipleixing")
    private String vipleixing;
    @JSONField(name = "vip")
    private String vip;
    /**
     * vipdate is kept as raw text, and no date parsing happens in this class, so any comparison
     * needs the caller to parse it first.
     */
    @JSONField(name = "vipdate")
    private String vipdate;
    @JSONField(name = "isdaoqi")
    private String isdaoqi;
    @JSONField(name = "nicheng")
    private String nicheng;
    /**
     * Like every field here, yue is a String. If the JSON carries a number, fastjson stores its
     * text, e.g. 12.5 becomes "12.5", so callers must parse it (for example with new BigDecimal)
     * before doing arithmetic.
     */
    @JSONField(name = "yue")
    private String yue;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "userpic")
    private String userpic;
    /**
     * The count-named fields qujiancount, jijiancount and messcount are also Strings.
     * Integer.parseInt("3") gives 3, but a null field from an absent key or any non-digit text
     * makes it throw NumberFormatException, so guard before parsing.
     */
    @JSONField(name = "qujiancount")
    private String qujiancount;
    @JSONField(name = "jijiancount")
    private String jijiancount;
    /**
     * kefutel, guanyu, xieyi and yinsi are kept exactly as received, and this class neither
     * validates nor trims them.
     */
    @JSONField(name = "kefutel")
    private String kefutel;
    @JSONField(name = "guanyu")
    private String guanyu;
    @JSONField(name = "xieyi")
    private String xieyi;
    @JSONField(name = "yinsi")
    private String yinsi;

    @JSONField(name = "name")
    private String name;

    /**
     * sheng, shi, qu, zhen, cun and dizhi are six separate fields. dizhi is not assembled from the
     * others here, so updating one part leaves dizhi as it was.
     */
    @JSONField(name = "sheng")
    private String sheng;
    @JSONField(name = "shi")
    private String shi;
    @JSONField(name = "qu")
    private String qu;
    @JSONField(name = "zhen")
    private String zhen;
    @JSONField(name = "cun")
    private String cun;
    @JSONField(name = "dizhi")
    private String dizhi;

    @JSONField(name = "jibie")
    private String jibie;

    /**
     * The daili-prefixed fields repeat sheng, shi, qu, zhen and dizhi by name but are an
     * independent set with no cun counterpart. Writing either group never changes the other.
     */
    @JSONField(name = "dailisheng")
    private String dailisheng;

    @JSONField(name = "dailishi")
    private String dailishi;

    @JSONField(name = "dailiqu")
    private String dailiqu;

    @JSONField(name = "dailizhen")
    private String dailizhen;

    @JSONField(name = "dailidizhi")
    private String dailidizhi;

    /**
     * zhizhao, zhengmian, beimian and quanshen, like userpic, are plain Strings with no format
     * check, so whatever text the JSON holds is stored unchanged.
     */
    @JSONField(name = "zhizhao")
    private String zhizhao;

    @JSONField(name = "zhengmian")
    private String zhengmian;

    @JSONField(name = "beimian")
    private String beimian;

    @JSONField(name = "quanshen")
    private String quanshen;

    @JSONField(name = "jijianfeiyong")
    private String jijianfeiyong;

    @JSONField(name = "dailijine")
    private String dailijine;

    /**
     * dailijine and tixianjine are separate Strings, and no total or difference between them is
     * computed in this class.
     */
    @JSONField(name = "tixianjine")
    private String tixianjine;

    @JSONField(name = "dstate")
    private String dstate;

    @JSONField(name = "messcount")
    private String messcount;

    @JSONField(name = "zhongliang")
    private String zhongliang;

    @JSONField(name = "quxiaotishi")
    private String quxiaotishi;


    /**
     * The accessors follow a different order than the field declarations. fastjson pairs them with
     * fields by property name, so their order has no effect on parsing.
     */
    public String getQuxiaotishi() {
        return quxiaotishi;
    }

    public void setQuxiaotishi(String quxiaotishi) {
        this.quxiaotishi = quxiaotishi;
    }

    public String getZhongliang() {
        return zhongliang;
    }

    public void setZhongliang(String zhongliang) {
        this.zhongliang = zhongliang;
    }

    public String getMesscount() {
        return messcount;
    }

    public void setMesscount(String messcount) {
        this.messcount = messcount;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getDailisheng() {
        return dailisheng;
    }

    public void setDailisheng(String dailisheng) {
        this.dailisheng = dailisheng;
    }

    public String getDailishi() {
        return dailishi;
    }

    public void setDailishi(String dailishi) {
        this.dailishi = dailishi;
    }

    public String getDailiqu() {
        return dailiqu;
    }

    public void setDailiqu(String dailiqu) {
        this.dailiqu = dailiqu;
    }

    public String getDailizhen() {
        return dailizhen;
    }

    public void setDailizhen(String dailizhen) {
        this.dailizhen = dailizhen;
    }

    public String getDailidizhi() {
        return dailidizhi;
    }

    public void setDailidizhi(String dailidizhi) {
        this.dailidizhi = dailidizhi;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public String getZhengmian() {
        return zhengmian;
    }

    public void setZhengmian(String zhengmian) {
        this.zhengmian = zhengmian;
    }

    public String getBeimian() {
        return beimian;
    }

    public void setBeimian(String beimian) {
        this.beimian = beimian;
    }

    public String getQuanshen() {
        return quanshen;
    }

    public void setQuanshen(String quanshen) {
        this.quanshen = quanshen;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters assign without null checks, so passing null clears a value just as a missing JSON
     * key would.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getTixianjine() {
        return tixianjine;
    }

    public void setTixianjine(String tixianjine) {
        this.tixianjine = tixianjine;
    }

    public String getDailijine() {
        return dailijine;
    }

    public void setDailijine(String dailijine) {
        this.dailijine = dailijine;
    }

    public String getDstate() {
        return dstate;
    }

    public void setDstate(String dstate) {
        this.dstate = dstate;
    }

    public String getDailistate() {
        return dailistate;
    }

    public void setDailistate(String dailistate) {
        this.dailistate = dailistate;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getCun() {
        return cun;
    }

    public void setCun(String cun) {
        this.cun = cun;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getPaybaozhengjin() {
        return paybaozhengjin;
    }

    public void setPaybaozhengjin(String paybaozhengjin) {
        this.paybaozhengjin = paybaozhengjin;
    }

    public String getJijianfeiyong() {
        return jijianfeiyong;
    }

    public void setJijianfeiyong(String jijianfeiyong) {
        this.jijianfeiyong = jijianfeiyong;
    }

    public String getStateqs() {
        return stateqs;
    }

    public void setStateqs(String stateqs) {
        this.stateqs = stateqs;
    }

    public String getStateqstext() {
        return stateqstext;
    }

    public void setStateqstext(String stateqstext) {
        this.stateqstext = stateqstext;
    }

    public String getIsbangding() {
        return isbangding;
    }

    public void setIsbangding(String isbangding) {
        this.isbangding = isbangding;
    }

    public String getZhenname() {
        return zhenname;
    }

    public void setZhenname(String zhenname) {
        this.zhenname = zhenname;
    }

    public String getZhenid() {
        return zhenid;
    }

    public void setZhenid(String zhenid) {
        this.zhenid = zhenid;
    }

    public String getBaozhengjin() {
        return baozhengjin;
    }

    public void setBaozhengjin(String baozhengjin) {
        this.baozhengjin = baozhengjin;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getJiaose() {
        return jiaose;
    }

    public void setJiaose(String jiaose) {
        this.jiaose = jiaose;
    }

    public String getVipleixing() {
        return vipleixing;
    }

    public void setVipleixing(String vipleixing) {
        this.vipleixing = vipleixing;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getIsdaoqi() {
        return isdaoqi;
    }

    public void setIsdaoqi(String isdaoqi) {
        this.isdaoqi = isdaoqi;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getQujiancount() {
        return qujiancount;
    }

    public void setQujiancount(String qujiancount) {
        this.qujiancount = qujiancount;
    }

    public String getKefutel() {
        return kefutel;
    }

    public void setKefutel(String kefutel) {
        this.kefutel = kefutel;
    }

    public String getGuanyu() {
        return guanyu;
    }

    public void setGuanyu(String guanyu) {
        this.guanyu = guanyu;
    }

    public String getXieyi() {
        return xieyi;
    }

    public void setXieyi(String xieyi) {
        this.xieyi = xieyi;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }

    public String getJijiancount() {
        return jijiancount;
    }

    public void setJijiancount(String jijiancount) {
        this.jijiancount = jijiancount;
    }
}
