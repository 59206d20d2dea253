/*
 * Serves as a wide, flat JSON record: every field is a String tagged with fastjson's JSONField,
 * using a key spelled like the field, and each field has a public getter and setter. Nothing here
 * links one field to another. A payload that carries only some keys fills only those fields, and
 * the rest stay null. No logic, validation or conversion runs between the parser, the setters and
 * the getters, so values pass through exactly as given.
 */
package com.belvalia.ptuser.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No constructor is declared, so the implicit public no-argument one lets fastjson create an
 * instance before it fills the fields.
 */
public class GeneralModel {


    /**
     * This key and the next start with a capital letter, unlike the other keys. The annotation
     * gives that exact spelling as the key, which differs from the lower-case name the getter
     * alone would suggest.
     */
    @JSONField(name = "AcceptStation")
    private String AcceptStation;
    @JSONField(name = "AcceptTime")
    private String AcceptTime;
    /**
     * The id is held as text, so leading zeros and very large values are kept exactly. Compare ids
     * with equals, not numeric order, since "10" sorts before "9" as a string.
     */
    @JSONField(name = "id")
    private String id;
    /**
     * Fields whose names end in count or sum are strings too. Arithmetic needs parsing first, and
     * Integer.parseInt throws on a null, empty or non-numeric value, so check before converting.
     */
    @JSONField(name = "ggcount")
    private String ggcount;
    /**
     * Keys starting with is hold strings, not booleans, so a test must compare against the exact
     * text sent. Calling equals on a literal, with the field as the argument, handles a null
     * without throwing.
     */
    @JSONField(name = "ischengyuan")
    private String ischengyuan;
    @JSONField(name = "iskejian")
    private String iskejian;
    @JSONField(name = "neibusum")
    private String neibusum;
    @JSONField(name = "pingcount")
    private String pingcount;
    @JSONField(name = "waibusum")
    private String waibusum;
    @JSONField(name = "nicheng")
    private String nicheng;
    @JSONField(name = "touxiang")
    private String touxiang;
    /**
     * As text, an amount such as 0.10 keeps its trailing zero, which converting to double and back
     * would lose (it would print 0.1).
     */
    @JSONField(name = "zongjine")
    private String zongjine;
    @JSONField(name = "pic")
    private String pic;


    /**
     * userid, touid and touserid are three separate keys and fields. Nothing here copies one into
     * another, so each has to be set on its own.
     */
    @JSONField(name = "userid")
    private String userid;
    @JSONField(name = "isguanzhu")
    private String isguanzhu;
    @JSONField(name = "zongcount")
    private String zongcount;

    /**
     * This getter comes before the field it reads. Java resolves members regardless of declaration
     * order, so the scattered layout of this class changes neither behaviour nor the JSON mapping.
     */
    public String getShibaitext() {
        return shibaitext;
    }

    /**
     * The this qualifier is needed because the parameter shadows the field. Without it, the line
     * would assign the parameter to itself and leave the field null.
     */
    public void setShibaitext(String shibaitext) {
        this.shibaitext = shibaitext;
    }

    /**
     * By default fastjson leaves null fields out when writing, so a model with only this field set
     * serializes to {"shibaitext":"x"} and no other keys.
     */
    @JSONField(name = "shibaitext")
    private String shibaitext;
    public String getNianhuiyuan() {
        return nianhuiyuan;
    }

    public void setNianhuiyuan(String nianhuiyuan) {
        this.nianhuiyuan = nianhuiyuan;
    }

    public String getXianjianian() {
        return xianjianian;
    }

    public void setXianjianian(String xianjianian) {
        this.xianjianian = xianjianian;
    }

    public String getXianjiayue() {
        return xianjiayue;
    }

    public void setXianjiayue(String xianjiayue) {
        this.xianjiayue = xianjiayue;
    }

    public String getYuehuiyuan() {
        return yuehuiyuan;
    }

    public void setYuehuiyuan(String yuehuiyuan) {
        this.yuehuiyuan = yuehuiyuan;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }
    @JSONField(name = "nianhuiyuan")
    private String nianhuiyuan;
    @JSONField(name = "xianjianian")
    private String xianjianian;
    @JSONField(name = "xianjiayue")
    private String xianjiayue;
    @JSONField(name = "yuehuiyuan")
    private String yuehuiyuan;
    @JSONField(name = "zhekou")
    private String zhekou;
    /**
     * Date and time values are plain strings with no format check. Ordering them compares
     * characters, not instants, so "9" sorts after "10" because '9' > '1'. Mixed layouts also
     * compare wrongly.
     */
    @JSONField(name = "vipdate")
    private String vipdate;
    @JSONField(name = "ordernum")
    private String ordernum;

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }


    @JSONField(name = "touid")
    private String touid;
    @JSONField(name = "leixing")
    private String leixing;

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getDanhao() {
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }

    @JSONField(name = "danhao")
    private String danhao;
    @JSONField(name = "kid")
    private String kid;
    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getHuifudate() {
        return huifudate;
    }

    public void setHuifudate(String huifudate) {
        this.huifudate = huifudate;
    }

    @JSONField(name = "huifudate")
    private  String  huifudate;

    public String getFanid() {
        return fanid;
    }

    public void setFanid(String fanid) {
        this.fanid = fanid;
    }

    @JSONField(name = "fanid")
    private  String  fanid;
    @JSONField(name = "statetext")
    private  String  statetext;

    public String getStatetext() {
        return statetext;
    }


    public void setStatetext(String statetext) {
        this.statetext = statetext;
    }

    public String getMesstext() {
        return messtext;
    }

    public void setMesstext(String messtext) {
        this.messtext = messtext;
    }

    @JSONField(name = "messtext")
     private  String  messtext;

    public String getTonicheng() {
        return tonicheng;
    }

    public void setTonicheng(String tonicheng) {
        this.tonicheng = tonicheng;
    }

    @JSONField(name = "tonicheng")
    private  String  tonicheng;

    public String getTouserid() {
        return touserid;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    @JSONField(name = "touserid")
    private  String  touserid;
    @JSONField(name = "userpic")
    private  String  userpic;

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    @JSONField(name = "addtime")
    private  String  addtime;
    public String getShoppic() {
        return shoppic;
    }

    public void setShoppic(String shoppic) {
        this.shoppic = shoppic;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getProcount() {
        return procount;
    }

    public void setProcount(String procount) {
        this.procount = procount;
    }

    public String getFensisum() {
        return fensisum;
    }

    public void setFensisum(String fensisum) {
        this.fensisum = fensisum;
    }

    public String getGuansum() {
        return guansum;
    }

    public void setGuansum(String guansum) {
        this.guansum = guansum;
    }

    /**
     * Getters hand back the stored String. Because Strings are immutable, a caller cannot change
     * the model through the returned value, only through a setter.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIsguanzhu() {
        return isguanzhu;
    }

    public void setIsguanzhu(String isguanzhu) {
        this.isguanzhu = isguanzhu;
    }

    public String getZongcount() {
        return zongcount;
    }

    public void setZongcount(String zongcount) {
        this.zongcount = zongcount;
    }

    @JSONField(name = "shoppic")
    private  String  shoppic;
    @JSONField(name = "shopname")
    private  String  shopname;
    @JSONField(name = "qianming")
    private  String  qianming;
    @JSONField(name = "procount")
    private  String  procount;
    @JSONField(name = "fensisum")
    private  String  fensisum;
    @JSONField(name = "guansum")
    private  String  guansum;

    public String getBiaozhi() {
        return biaozhi;
    }

    public void setBiaozhi(String biaozhi) {
        this.biaozhi = biaozhi;
    }

    @JSONField(name = "biaozhi")
    private String biaozhi;

    public String getAcceptStation() {
        return AcceptStation;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment writes the
     * field without needing this. Renaming the parameter to AcceptStation would make the line
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGgcount() {
        return ggcount;
    }

    public void setGgcount(String ggcount) {
        this.ggcount = ggcount;
    }

    public String getIschengyuan() {
        return ischengyuan;
    }

    public void setIschengyuan(String ischengyuan) {
        this.ischengyuan = ischengyuan;
    }

    public String getIskejian() {
        return iskejian;
    }

    public void setIskejian(String iskejian) {
        this.iskejian = iskejian;
    }

    public String getNeibusum() {
        return neibusum;
    }

    public void setNeibusum(String neibusum) {
        this.neibusum = neibusum;
    }

    public String getPingcount() {
        return pingcount;
    }

    public void setPingcount(String pingcount) {
        this.pingcount = pingcount;
    }

    public String getWaibusum() {
        return waibusum;
    }

    public void setWaibusum(String waibusum) {
        this.waibusum = waibusum;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getZongjine() {
        return zongjine;
    }

    public void setZongjine(String zongjine) {
        this.zongjine = zongjine;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProleixing() {
        return proleixing;
    }

    public void setProleixing(String proleixing) {
        this.proleixing = proleixing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShibai() {
        return shibai;
    }

    public void setShibai(String shibai) {
        this.shibai = shibai;
    }

    @JSONField(name = "proid")
    private String proid;
    @JSONField(name = "proleixing")
    private String proleixing;

    /**
     * name also appears as a key in AddressModel and OrderDetailModel. Those are unrelated types,
     * so nothing is shared or converted between them.
     */
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "shibai")
    private String shibai;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTxstate(String txstate) {
        this.txstate = txstate;
    }

    public String getTxstate() {
        return txstate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * txstate, state and statetext are independent fields. Setting one neither updates nor checks
     * the others, so a payload can carry them out of step.
     */
    @JSONField(name = "txstate")
    private String txstate;
    @JSONField(name = "date")
    private String date;

    @JSONField(name = "time")
    private String time;

    @JSONField(name = "jine")
    private String jine;

    @JSONField(name = "type")
    private String type;

    public String getCataId() {
        return cataId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public String getCataImg() {
        return cataImg;
    }

    public void setCataImg(String cataImg) {
        this.cataImg = cataImg;
    }

    public String getCataName() {
        return cataName;
    }

    public void setCataName(String cataName) {
        this.cataName = cataName;
    }

    /**
     * These keys keep the capital letter from the camel-case field names, so cataId and cataid
     * would be different keys in the JSON text.
     */
    @JSONField(name = "cataId")
    private String cataId;

    @JSONField(name = "cataImg")
    private String cataImg;

    @JSONField(name = "cataName")
    private String cataName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @JSONField(name = "title")
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url is stored as given, with no check that it is well formed.
     */
    @JSONField(name = "url")
    private String url;

    public String getBanbenhao() {
        return banbenhao;
    }

    public void setBanbenhao(String banbenhao) {
        this.banbenhao = banbenhao;
    }

    @JSONField(name = "banbenhao")
    private String banbenhao;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHuifu() {
        return huifu;
    }

    public void setHuifu(String huifu) {
        this.huifu = huifu;
    }

    /**
     * The fields are plain and unsynchronized, so an instance filled on one thread and read on
     * another needs outside coordination.
     */
    @JSONField(name = "logo")
    private String logo;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }


    @JSONField(name = "biaoti")
    private String biaoti;

    @JSONField(name = "zhizhao")
    private String zhizhao;

    @JSONField(name = "neirong")
    private String neirong;

    @JSONField(name = "state")
    private String state;

    @JSONField(name = "huifu")
    private String huifu;

    /**
     * equals, hashCode and toString are not overridden. Two models holding the same values are
     * therefore not equal, and printing one shows only the class name and hash.
     */
    @JSONField(name = "pics")
    private String pics;

}
