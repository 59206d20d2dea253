/*
 * Holds five public String fields, each starting empty rather than null.
 */
package com.belvalia.ptuser.model;

public class WxPayModel {
    public String noncestr = "";
    public String partnerid = "";
    public String prepayid = "";
    public String timestamp = "";
    public String sign = "";
}
