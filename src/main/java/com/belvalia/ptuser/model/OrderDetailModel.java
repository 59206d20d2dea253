/*
 * Maps one order detail record between JSON and Java via fastjson. Each field carries a JSONField
 * key equal to its own name and has a public getter and setter. There is no validation or logic,
 * so values pass through unchanged. Even the fields noted as times, the score and the pickup code
 * are plain text, so any comparison, arithmetic or formatting happens after a caller parses them.
 * Fields whose keys are missing from the input stay null.
 */
package com.belvalia.ptuser.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No constructor is written, so Java supplies the public no-argument one that lets fastjson create
 * the object before filling it.
 */
public class OrderDetailModel {

    /**
     * Because the score is a String, reading it as a number needs parsing. Compared as text, "4.5"
     * sorts after "10" because '4' > '1'.
     */
    @JSONField(name = "qspingfen")
    private String qspingfen;//快递员分数

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    @JSONField(name = "yuanyin")
    private String yuanyin;

    public String getQspingfen() {
        return qspingfen;
    }

    public void setQspingfen(String qspingfen) {
        this.qspingfen = qspingfen;
    }

    @JSONField(name = "tuikuan")
    private String tuikuan;

    @JSONField(name = "quxiaodate")
    private String quxiaodate;

    public String getTuikuan() {
        return tuikuan;
    }

    public void setTuikuan(String tuikuan) {
        this.tuikuan = tuikuan;
    }

    public String getQuxiaodate() {
        return quxiaodate;
    }

    public void setQuxiaodate(String quxiaodate) {
        this.quxiaodate = quxiaodate;
    }


    /**
     * yufujin, kuaidifei, orderjin, shifu and chajia are separate strings. The class computes
     * nothing from them, so any relation between these values has to be kept by whoever sets them.
     */
    @JSONField(name = "yufujin")
    private String yufujin;

    @JSONField(name = "kuaidifei")
    private String kuaidifei;

    public String getQstelsub() {
        return qstelsub;
    }

    public void setQstelsub(String qstelsub) {
        this.qstelsub = qstelsub;
    }


    public String getKuaidifei() {
        return kuaidifei;
    }

    public void setKuaidifei(String kuaidifei) {
        this.kuaidifei = kuaidifei;
    }

    public String getYufujin() {
        return yufujin;
    }

    public void setYufujin(String yufujin) {
        this.yufujin = yufujin;
    }

    public String getBohuidate() {
        return bohuidate;
    }

    public void setBohuidate(String bohuidate) {
        this.bohuidate = bohuidate;
    }

    public String getShoudizhi() {
        return shoudizhi;
    }

    public void setShoudizhi(String shoudizhi) {
        this.shoudizhi = shoudizhi;
    }

    public String getShouname() {
        return shouname;
    }

    public void setShouname(String shouname) {
        this.shouname = shouname;
    }

    public String getShoutel() {
        return shoutel;
    }

    public void setShoutel(String shoutel) {
        this.shoutel = shoutel;
    }

    @JSONField(name = "bohuidate")
    private String bohuidate;

    @JSONField(name = "shoudizhi")
    private String shoudizhi;

    @JSONField(name = "shouname")
    private String shouname;

    @JSONField(name = "shoutel")
    private String shoutel;

    /**
     * qstelsub and qstel are independent keys, and setting one leaves the other as it was.
     */
    @JSONField(name = "qstelsub")
    private String qstelsub;

    @JSONField(name = "paytype")
    private String paytype;

    public String getPingzhengpic() {
        return pingzhengpic;
    }

    public void setPingzhengpic(String pingzhengpic) {
        this.pingzhengpic = pingzhengpic;
    }

    @JSONField(name = "pingzhengpic")
    private String pingzhengpic; // 凭证

    /**
     * The value is stored exactly as received, and no format is enforced, so different producers
     * can put different layouts here.
     */
    @JSONField(name = "date")
    private String date;//下单时间
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;

    @JSONField(name = "dizhi")
    private String dizhi;

    public String getShouhuodate() {
        return shouhuodate;
    }

    public void setShouhuodate(String shouhuodate) {
        this.shouhuodate = shouhuodate;
    }

    /**
     * As text, every digit and any leading zero is kept. For example, a 20-digit number exceeds
     * the 19-digit range of long, and an int would lose leading zeros. Match order numbers with
     * equals.
     */
    @JSONField(name = "ordernum")
    private String ordernum;//订单号
    /**
     * state and statetext are set independently, and nothing here keeps the text in step with the
     * state value.
     */
    @JSONField(name = "state")
    private String state;

    @JSONField(name = "statetext")
    private String statetext;

    @JSONField(name = "shouhuodate")
    private String shouhuodate;

    /**
     * This is a string rather than a boolean, so a test must compare the exact text. Calling
     * equals on a literal, with the field as the argument, handles a null.
     */
    @JSONField(name = "iszhiding")
    private String iszhiding;

    @JSONField(name = "qujiandate")
    private String qujiandate;//取件时间

    public String getQujiandate() {
        return qujiandate;
    }

    public void setQujiandate(String qujiandate) {
        this.qujiandate = qujiandate;
    }

    /**
     * jiedandate, qujiandate, songdadate and shouhuodate are filled independently. Nothing orders
     * them or checks that one comes after another.
     */
    @JSONField(name = "jiedandate")
    private String jiedandate;//接单时间

    @JSONField(name = "songdadate")
    private String songdadate;

    public String getSongdadate() {
        return songdadate;
    }

    public void setSongdadate(String songdadate) {
        this.songdadate = songdadate;
    }

    @JSONField(name = "kdgongsi")
    private String kdgongsi;//快递公司

    @JSONField(name = "qsname")
    private String qsname;//快递员姓名

    /**
     * Held as text, so "0123" stays four characters, where an int would turn it into 123.
     */
    @JSONField(name = "qucode")
    private String qucode;//取件码

    @JSONField(name = "qstel")
    private String qstel;//快递员电话

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    @JSONField(name = "leixing")
    private String leixing;//类型

    @JSONField(name = "beizhu")
    private String beizhu;//备注

    @JSONField(name = "xingji")
    private String xingji;

    public String getXingji() {
        return xingji;
    }

    public void setXingji(String xingji) {
        this.xingji = xingji;
    }

    @JSONField(name = "pingjiadate")
    private String pingjiadate;

    @JSONField(name = "pingjiadesc")
    private String pingjiadesc;

    public String getShifu() {
        return shifu;
    }

    public void setShifu(String shifu) {
        this.shifu = shifu;
    }

    public String getIszhiding() {
        return iszhiding;
    }

    public void setIszhiding(String iszhiding) {
        this.iszhiding = iszhiding;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getPingjiadate() {
        return pingjiadate;
    }

    public void setPingjiadate(String pingjiadate) {
        this.pingjiadate = pingjiadate;
    }

    public String getPingjiadesc() {
        return pingjiadesc;
    }

    public void setPingjiadesc(String pingjiadesc) {
        this.pingjiadesc = pingjiadesc;
    }

    public String getPingjiapics() {
        return pingjiapics;
    }

    public void setPingjiapics(String pingjiapics) {
        this.pingjiapics = pingjiapics;
    }

    /**
     * The whole value is one String. The model does not split it, so if it holds several entries,
     * callers separate them.
     */
    @JSONField(name = "pingjiapics")
    private String pingjiapics;

    public String getGanxie() {
        return ganxie;
    }

    public void setGanxie(String ganxie) {
        this.ganxie = ganxie;
    }

    @JSONField(name = "ganxie")
    private String ganxie;

    @JSONField(name = "shifu")
    private String shifu;

    public String getOrderjin() {
        return orderjin;
    }

    public void setOrderjin(String orderjin) {
        this.orderjin = orderjin;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getKdname() {
        return kdname;
    }

    public void setKdname(String kdname) {
        this.kdname = kdname;
    }

    public String getKdtel() {
        return kdtel;
    }

    public void setKdtel(String kdtel) {
        this.kdtel = kdtel;
    }

    /**
     * Text keeps the amount as sent, so "5.00" keeps its zeros, where a double would print 5.0.
     */
    @JSONField(name = "orderjin")
    private String orderjin;

    @JSONField(name = "kdname")
    private String kdname;

    @JSONField(name = "kdtel")
    private String kdtel;

    public String getKdgongsi() {
        return kdgongsi;
    }

    public void setKdgongsi(String kdgongsi) {
        this.kdgongsi = kdgongsi;
    }

    public String getQucode() {
        return qucode;
    }

    public void setQucode(String qucode) {
        this.qucode = qucode;
    }

    public String getQstel() {
        return qstel;
    }

    public void setQstel(String qstel) {
        this.qstel = qstel;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * There is no equals or hashCode, so two detail objects with the same ordernum count as
     * different keys in a HashMap.
     */
    @JSONField(name = "kuaididanpic")
    private String kuaididanpic;

    public String getKuaididanpic() {
        return kuaididanpic;
    }

    public void setKuaididanpic(String kuaididanpic) {
        this.kuaididanpic = kuaididanpic;
    }

    /**
     * Like every field here, this starts as null, and fastjson omits null fields by default when
     * writing. An order without this value therefore produces JSON without the chajia key.
     */
    @JSONField(name = "chajia")
    private String chajia;

    public String getChajia() {
        return chajia;
    }

    public void setChajia(String chajia) {
        this.chajia = chajia;
    }

    @JSONField(name = "chajiapic")
    private String chajiapic;

    public String getChajiapic() {
        return chajiapic;
    }

    /**
     * A setter just stores the reference with no null check, so passing null clears a value that
     * was set earlier.
     */
    public void setChajiapic(String chajiapic) {
        this.chajiapic = chajiapic;
    }


}
