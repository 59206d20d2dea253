/*
 * Holds one address record as strings, each tagged with fastjson's JSONField so that its JSON key
 * is spelled the same as the field. Parsing and serializing both go through those keys. A getter
 * returns only what a setter or the parser stored. Fields start as null and stay null when their
 * key is missing from the input, so a payload with only dizhi set leaves all the others null.
 */
package com.belvalia.ptuser.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressModel {

    @JSONField(name = "id")
    private String id;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "dizhi")
    private String dizhi;



    @JSONField(name = "dizhixx")
    private String dizhixx;

    public String getDizhixx() {
        return dizhixx;
    }

    public void setDizhixx(String dizhixx) {
        this.dizhixx = dizhixx;
    }

    /**
     * jingdu and weidu are kept as strings, so they reach callers as text. Any numeric use needs
     * parsing, and a null or malformed value has to be handled at that point.
     */
    @JSONField(name = "jingdu")
    private String jingdu;

    public String getJingdu() {
        return jingdu;
    }

    /**
     * setWeidu sits above the weidu field, and the jingdu setter comes further down. Java resolves
     * members regardless of where they are declared, so this ordering has no effect.
     */
    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    @JSONField(name = "weidu")
    private String weidu;

    public String getWeidu() {
        return weidu;
    }

    public void setJingdu(String jingdu) {
        this.jingdu = jingdu;
    }


    @JSONField(name = "kdname")
    private String kdname;
    @JSONField(name = "kdtel")
    private String kdtel;

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setKdname(String kdname) {
        this.kdname = kdname;
    }

    public String getKdname() {
        return kdname;
    }

    public String getKdtel() {
        return kdtel;
    }

    public void setKdtel(String kdtel) {
        this.kdtel = kdtel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @JSONField(name = "zhenid")

    private String zhenid;

    public String getZhenid() {
        return zhenid;
    }

    public void setZhenid(String zhenid) {
        this.zhenid = zhenid;
    }

    @JSONField(name = "name")

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * tel and kdtel are text, so a leading zero or a plus sign survives, where a numeric type
     * would drop it.
     */
    @JSONField(name = "tel")

    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
