/*
 * Holds the route path strings for the app's screens, one public constant per screen. Every value
 * has the form /group/Name, and each field's name equals the final segment of its value. The class
 * has only constants and no behavior.
 */
package com.belvalia.ptuser.routers;

/**
 * Each field is a compile-time constant, so its value is copied into every class that reads it
 * when that class is compiled; after editing a value, rebuild all users or they keep the old
 * string.
 */
public class ActivityUrlConstant {
    //activity/
    public static final String WebActivity = "/base/WebActivity";
    /**
     * Two screens share the base group; the fields below are grouped by first path segment, and
     * the comment above each block names the section.
     */
    public static final String PhotoActivity = "/base/PhotoActivity";
    //个人
    public static final String FeedbackListActivity = "/person/FeedbackListActivity";
    /**
     * Every path in this section shares the /person prefix, so a screen added here should use the
     * same prefix to stay in the group.
     */
    public static final String FeedbackActivity = "/person/FeedbackActivity";
    public static final String FeedbackDetailActivity = "/person/FeedbackDetailActivity";
    public static final String CancelActivity = "/person/CancelActivity";
    public static final String AgentActivity = "/person/AgentActivity";
    public static final String AgentCerActivity = "/person/AgentCerActivity";
    public static final String AgentPayActivity = "/person/AgentPayActivity";
    public static final String CommentActivity = "/person/CommentActivity";
    public static final String ComplaintActivity = "/person/ComplaintActivity";
    public static final String ComplaintDetailActivity = "/person/ComplaintDetailActivity";
    public static final String ComplaintListActivity = "/person/ComplaintListActivity";
    public static final String DeliveryActivity = "/person/DeliveryActivity";
    public static final String DeliveryDetailActivity = "/person/DeliveryDetailActivity";
    public static final String ModifyPhoneActivity = "/person/ModifyPhoneActivity";
    public static final String OpenMemberActivity = "/person/OpenMemberActivity";
    public static final String PersonInfoActivity = "/person/PersonInfoActivity";
    public static final String ReceivingActivity = "/person/ReceivingActivity";
    public static final String ReceivingDetailActivity = "/person/ReceivingDetailActivity";
    public static final String SettingActivity = "/person/SettingActivity";
    public static final String TopUpActivity = "/person/TopUpActivity";
    public static final String LogoutActivity = "/person/LogoutActivity";
    public static final String WalletActivity = "/person/WalletActivity";
    public static final String WithdrawalActivity = "/person/WithdrawalActivity";
    public static final String WithdrawalListActivity = "/person/WithdrawalListActivity";
    public static final String MyPostActivity = "/person/MyPostActivity";
    //任务
    public static final String PayActivity = "/home/PayActivity";
    public static final String PickUpActivity = "/home/PickUpActivity";
    public static final String AddAddressActivity = "/home/AddAddressActivity";
    public static final String MailActivity = "/home/MailActivity";
    public static final String ShippingAddressActivity = "/home/ShippingAddressActivity";
    /**
     * The SJ prefix is part of the screen name, so the last segment repeats it exactly.
     */
    public static final String SJShippingAddressActivity = "/home/SJShippingAddressActivity";
    public static final String SJAddAddressActivity = "/home/SJAddAddressActivity";
    //登陆
    public static final String LoginActivity = "/login/LoginActivity";
    public static final String ForgetActivity = "/login/ForgetActivity";
    public static final String RegActivity = "/login/RegActivity";

    //组队
    public static final String ClassifyActivity = "/life/ClassifyActivity";
    /**
     * The screens under this comment use the /life group.
     */
    public static final String InputActivity = "/life/InputActivity";
    public static final String ReleaseActivity = "/life/ReleaseActivity";
    public static final String PostDetailActivity = "/life/PostDetailActivity";
    public static final String PostSearchActivity = "/life/PostSearchActivity";
    public static final String PostListActivity = "/life/PostListActivity";

    /**
     * Sits alone in the message group, outside any commented section.
     */
    public static final String MessageListActivity = "/message/MessageListActivity";

    //主页
    public static final String MainActivity = "/activity/MainActivity";
}
