/*
 * Collects the endpoint address, the XML namespace and the operation names that
 * HttpUtil.networking turns into SOAP calls, plus the addresses of pages shown in a web view. Each
 * request uses its operation string twice: as the name of the request element inside the
 * namespace, and joined to the namespace as the SOAP action. A value must therefore match the
 * server's operation name exactly, case included. Only the namespace is final; the other fields
 * are public and reassignable, and HttpUtil reads them at each call.
 */
package com.belvalia.ptuser.networking;

//接口名称
public class ApiConstants {
    /**
     * Ends with a slash because HttpUtil appends the operation name directly to it to form the
     * SOAP action; without the slash the two parts would merge into a different action.
     */
    public final static String NAME_SAPCE= "http://tempuri.org/";

    /**
     * Read when each request builds its HttpTransportSE, so a new value assigned here applies from
     * the next call on.
     */
    public static String ApiUrl = "https://app.delivery-service.example/xiaoyueservice.asmx";
    //用户注册
    public static String userreg = "userreg";
    //发送验证码
    public static String sendcode = "sendcode";
    //用户登录
    public static String login = "login";
    //微信登录
    public static String loginwx = "loginwx";
    //绑定微信
    public static String bangdingwx = "bangdingwx";
    //修改密码
    public static String updatepass = "updatepass";
    //个人资料
    public static String getuserinfo = "getuserinfo";
    //修改资料
    public static String updateinfo = "updateinfo";
    //首页用户统计数据
    public static String indexuser = "indexuser";
    //账户注销
    public static String zhuxiaotel = "zhuxiaotel";
    //获取地址
    public static String getdizhilist = "getdizhilist";
    public static String addshoudizhi = "addshoudizhi";
    //添加常用地址
    public static String adddizhi = "adddizhi";
    //设置删除常用地址
    public static String delAddr = "delAddr";
    //修改电话号码
    public static String updatetel = "updatetel";
    //账户注销
    public static String zhuxiaowx = "zhuxiaowx";
    //用户反馈
    public static String addfankui = "addfankui";
    //反馈列表
    public static String getfankuilist = "getfankuilist";
    //获取反馈信息
    public static String getfankuiinfo = "getfankuiinfo";
    //获取用户资金明细
    public static String zijinlist = "zijinlist";
    //获取系统消息和系统公告
    public static String getmesscount = "getmesscount";
    //获取系统通知
    public static String messxitong = "messxitong";
    //获取系统公告
    public static String messgonggao = "messgonggao";
    /**
     * Like the other names here, this value reaches the server unchanged, and the request built
     * for it also carries the userid property that HttpUtil adds to every call.
     */
    public static String diqulist = "diqulist";
    public static String getleixing = "getleixing";
    //发布寄件
    public static String addjijian = "addjijian";
    //查询物流信息
    public static String getkuaidi = "getkuaidi";
    //收货地址详情
    public static String myAddressinfo = "myAddressinfo";
    //查询单号
    public static String getdanhaolist = "getdanhaolist";
    public static String doqujian = "doqujian";
    //发布取件
    public static String addqujian = "addqujian";
    public static String dojijian = "dojijian";
    //我的寄件
    public static String myjijianlist = "myjijianlist";
    //寄件详情
    public static String jijianinfo = "jijianinfo";
    //我的寄单订单
    public static String myaddjijian = "myaddjijian";
    public static String paychajia = "paychajia";
    //评价寄单员
    public static String pingjiajijian = "pingjiajijian";
    public static String qujianinfo = "qujianinfo";
    public static String qujianquxiao = "qujianquxiao";
    //取消取件
    public static String delqujian = "delqujian";
    //取消寄件
    public static String jijianquxiao = "jijianquxiao";
    //我的取件
    public static String myqujianlist = "myqujianlist";
    public static String payqujian = "payqujian";
    public static String payjijian = "payjijian";
    //取件评价
    public static String pingjiaqujian = "pingjiaqujian";
    public static String checknew = "checknew";
    //充值列表
    public static String chongzhilist = "chongzhilist";
    //充值
    public static String chongzhi = "chongzhi";
    public static String goAuth = "goAuth";
    public static String addtousu = "addtousu";
    public static String getuservip = "getuservip";
    public static String addvip = "addvip";
    public static String tixianlist = "tixianlist";
    public static String tixian = "tixian";
    public static String payhuiyuan = "payhuiyuan";
    public static String lingquvip = "lingquvip";
    //退货投诉列表
    public static String gettousulist = "gettousulist";
    //退货投诉详情
    public static String gettousuinfo = "gettousuinfo";
    public static String paydaili = "paydaili";
    public static String shenqingdaili = "shenqingdaili";
      //微信公众号appid
    public static String WxPayAppId = "WX_APP_ID_PLACEHOLDER";


    //webView地址设置
    public static String policyUrl = "http://app.delivery-service.example/xieyi.aspx?id=3"; //用户隐私政策
    /**
     * These pages differ only in the id query parameter, so pointing a screen at another page
     * needs only a different id on the same address.
     */
    public static String aboutUrl = "http://app.delivery-service.example/xieyi.aspx?id=1";    //关于我们
    public static String registeredUrl = "http://app.delivery-service.example/xieyi.aspx?id=2"; //注册
    public static String applyUrl = "http://app.delivery-service.example/xieyi.aspx?id=4"; // 帮助文档
}
