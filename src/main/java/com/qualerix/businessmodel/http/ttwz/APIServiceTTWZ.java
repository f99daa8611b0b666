package com.qualerix.businessmodel.http.ttwz;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * interface for retrofit api
 */
public interface APIServiceTTWZ {
    /* common start */
    /**
     * 检查版本更新
     *
     * @param version
     * @param appType app_type=apple android=0
     * @return
     */
    @GET(Constants.CLIENT_COMMON_CHECKVERSION)
    Observable<TTWZResponse> checkVersion(@Query("version") String version, @Query("type") int appType);

    /**
     * 获取开通城市列表
     *
     * @return
     */
    @GET(Constants.GET_OPEN_CITY_LIST)
    Observable<TTWZResponse> getOpenCityList();

    /**
     * 广告列表
     *
     * @param province
     * @param city
     * @param district
     * @param type     1 关注过期商家 2 商家后台 3.启动页 4.首页
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_SYS_ADLIST)
    Observable<TTWZResponse> adList(@Field("province") String province, @Field("city") String city, @Field
            ("district") String district, @Field("type") String type);

    /**
     * 商家类型列表
     *
     * @return
     */
    @POST(Constants.GET_SHOP_TYPE)
    Observable<TTWZResponse> getShopTaglist();

    /**
     * 用户发送短信获取验证码
     *
     * @param phone
     * @param type  1. 修改密码 2. 注册 3. 找回密码
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.SEND_SMS)
    Observable<TTWZResponse> sendSMS(@Field("phone") String phone, @Field("type") String type);

    /**
     * 小程序手机验证码登录
     *
     * @param phone
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.PHONE_LOGIN)
    Observable<TTWZResponse> phoneLogin(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * 小程序手机验证码注册
     *
     * @param pwd
     * @param phone
     * @param code
     * @param scene
     * @param city
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.PHONE_REGISTER)
    Observable<TTWZResponse> phoneRegister(@Field("pwd") String pwd, @Field("phone") String phone,
                                           @Field("code") String code, @Field("scene") String scene, @Field("city") String city);

    /**
     * 找回密码
     *
     * @param phone
     * @param code
     * @param newPwd
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.FIND_PWD)
    Observable<TTWZResponse> findPwd(@Field("phone") String phone, @Field("code") String code, @Field
            ("newpwd") String newPwd);

    /**
     * 微信小程序登录（微信开放平台）
     *
     * @param code
     * @param type
     * @param scene
     * @param city
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.THIRD_LOGIN)
    Observable<TTWZResponse> thirdLogin(@Field("code") String code, @Field("type") String type, @Field("scene")
            String scene, @Field("city") String city);

    /**
     * 独立模块商家列表页
     *
     * @param uid
     * @param tag
     * @param province
     * @param city
     * @param district
     * @param lat
     * @param lng
     * @param page
     * @param limit
     * @param search   模糊搜索
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_MCH_LIST)
    Observable<TTWZResponse> getMchList(@Field("uid") String uid, @Field("tag") String tag, @Field("province")
            String province, @Field("city") String city, @Field("district") String district,
                                        @Field("lat") String lat, @Field("lng") String lng, @Field("page") int
                                                page, @Field("limit") int limit, @Field("search") String search);

    /**
     * 商家模板
     *
     * @param mchid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_MCH_TMPL)
    Observable<TTWZResponse> getMchtmpl(@Field("mchid") String mchid);

    /**
     * 用户认证闯关卡发布信息
     *
     * @param uid
     * @param province
     * @param city
     * @param district
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_SYS_GETPUBUSERLIST)
    Observable<TTWZResponse> getPubUserList(@Field("uid") String uid, @Field("province") String province,
                                            @Field("city") String city, @Field("district") String district);

    /**
     * 顶部24小时数据看板
     *
     * @param uid
     * @param province
     * @param city
     * @param district
     * @param tag
     * @param search
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_MCH_GETWZSTAT)
    Observable<TTWZResponse> getWZStat(@Field("uid") String uid, @Field("province") String province,
                                       @Field("city") String city, @Field("district") String district, @Field("tag")
                                               String tag, @Field("search") String search);

    /**
     * 查询该区域开卡券数量
     *
     * @param uid
     * @param province
     * @param city
     * @param district
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_COUPON_GETWZCOUNT)
    Observable<TTWZResponse> getDistrictWZCouponCount(@Field("uid") String uid, @Field("province")
            String province, @Field("city") String city, @Field("district") String district);

    /**
     * 获取闯关卡配置参数
     *
     * @param uid
     * @param key wzcardcount 开卡营业部数量
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_GET_PARAMS)
    Observable<TTWZResponse> getSysParma(@Field("uid") String uid, @Field("key") String key);

    /**
     * 获取闯关卡商家卡券信息
     *
     * @param uid
     * @param branchId 门店id
     * @param couponid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_COUPON_GETWZRULE)
    Observable<TTWZResponse> getBranchWZRule(@Field("uid") String uid, @Field("branchid")
            String branchId, @Field("couponid") String couponid);

    /**
     * 闯关卡建立订单
     *
     * @param uid
     * @param amount     总金额
     * @param devicetype shopwx 商城小程序
     * @return 会返回微信支付数据
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_PAY_BUYQUALICATION)
    Observable<TTWZResponse> buyQualication(@Query("access_token") String accessToken,
                                            @Field("uid") String uid, @Field("amount") String amount, @Field("devicetype")
                                                    String devicetype);

    /**
     * 佣金购买闯关卡
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_PAY_COMMISSIONBUYQUALIFICATION)
    Observable<TTWZResponse> buyQualificationWithCommission(@Query("access_token") String accessToken, @Field("uid")
            String uid);

    /**
     * 预下单取消订单
     *
     * @param uid
     * @param orderid
     * @param devicetype shopwx 商城小程序
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.REFUNDCOUPON)
    Observable<TTWZResponse> refundcoupon(@Query("access_token") String accessToken,
                                          @Field("uid") String uid, @Field("orderid") String orderid,
                                          @Field("devicetype") String devicetype);
    /**
     * 领卡确认能否领卡
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_CANSHAREFORWZ)
    Observable<TTWZResponse> canShareForWZ(@Query("access_token") String accessToken, @Field("uid") String uid);

    /**
     * 背卡
     *
     * @param uid
     * @param couponid
     * @param num      完全背卡：传“all”  1表示背一张（目前都传这个）
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_DRAWWZCOUPON)
    Observable<TTWZResponse> drawWZCoupon(@Query("access_token") String accessToken,
                                          @Field("uid") String uid, @Field("couponid") String couponid, @Field
                                                  ("num") String num, @Field("branchid") String branchid, @Field
                                                  ("validdate") String validDate);

    /**
     * 商户简介
     *
     * @param uid
     * @param branchid
     * @param lat
     * @param lng
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.MCH_INFO)
    Observable<TTWZResponse> mchInfo(@Field("uid") String uid, @Field("branchid") String branchid, @Field
            ("lat") String lat, @Field("lng") String lng);

    /**
     * 商户卡包卡券信息
     *
     * @param uid
     * @param mchid
     * @param branchid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.MCH_COUPON_LIST)
    Observable<TTWZResponse> mchCoupon(@Field("uid") String uid, @Field("mchid") String mchid, @Field
            ("branchid") String branchid, @Field("type") String type);
    /**
     * 领卡券（普通卡券）
     * @param uid
     * @param couponid
     * @param num  完全背卡：传“all” 或者1表示背一张
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.DRAW_COUPON)
    Observable<TTWZResponse> drawCoupon(@Query("access_token") String accessToken, @Field("uid") String uid,
                                        @Field("couponid") String couponid, @Field("num") String num,
                                        @Field("branchid") String branchid);

    /**
     * 背卡结果查询
     *
     * @param uid
     * @param couponid
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETDRAWRESULT)
    Observable<TTWZResponse> checkDrawCouponResult(@Query("access_token") String accessToken,
                                                   @Field("uid") String uid, @Field("couponid") String couponid,
                                                   @Field("orderid") String orderid);

    /**
     * 领卡订单结果查询
     *
     * @param uid
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETDRAWCOUPONRESULT)
    Observable<TTWZResponse> getDrawCouponResult(@Query("access_token") String accessToken,
                                                 @Field("uid") String uid, @Field("orderid") String orderid);

    /**
     * 背卡订单取消
     *
     * @param uid
     * @param couponid
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_CANCELDRAWCOUPON)
    Observable<TTWZResponse> cancelDrawCoupon(@Query("access_token") String accessToken,
                                              @Field("uid") String uid, @Field("couponid") String couponid, @Field
                                                      ("orderid") String orderid);

    /**
     * 商家提交入驻申请
     *
     * @param uid
     * @param province
     * @param city
     * @param district
     * @param address
     * @param mchname
     * @param phone
     * @param contactperson
     * @param type          类型
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.MERCHANT_SETTLE_APPLY)
    Observable<TTWZResponse> applyMerchantSettle(@Query("access_token") String accessToken,
                                                 @Field("uid") String uid, @Field("province") String province,
                                                 @Field("city") String city, @Field("district") String district,
                                                 @Field("address") String address, @Field("mchname") String mchname,
                                                 @Field("phone") String phone, @Field("contactperson") String
                                                         contactperson, @Field("type") String type);

    /**
     * 商家获取入驻申请列表
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_SYS_GETMCHAPPLYLIST)
    Observable<TTWZResponse> getMchApplyList(@Query("access_token") String accessToken, @Field("uid") String uid);

    /**
     * 商家取消入驻申请
     *
     * @param uid
     * @param applyid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_SYS_CANCELAPPLY)
    Observable<TTWZResponse> cancelMchApply(@Query("access_token") String accessToken,
                                            @Field("uid") String uid, @Field("applyid") String applyid);

    /**
     * 绑定会员分销申请
     *
     * @param uid
     * @param phone
     * @param contactperson
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.APPLY_DISTRIBUTION)
    Observable<TTWZResponse> applyDistribution(@Query("access_token") String accessToken,
                                               @Field("uid") String uid, @Field("phone") String phone, @Field
                                                       ("contactperson") String contactperson);
    /**
     * 绑定手机号
     * @param uid
     * @param phone
     * @param pwd 秘密
     * @param code 验证码
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.BIND_PHONE)
    Observable<TTWZResponse> bindPhone(@Query("access_token") String accessToken,
                                       @Field("uid") String uid, @Field("phone") String phone, @Field("pwd") String pwd, @Field("code") String code);

    /**
     * 修改密码
     * @param uid
     * @param code
     * @param newpwd
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CHANGE_PWD)
    Observable<TTWZResponse> changePwd(@Query("access_token") String accessToken, @Field("uid") String uid, @Field
            ("code") String code, @Field("newpwd") String newpwd);
    /**
     * 门店列表
     * @param uid
     * @param mchid
     * @param lat
     * @param lng
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.BRANCH_LIST)
    Observable<TTWZResponse> branchList(@Query("access_token") String accessToken, @Field("uid") String uid, @Field("mchid") String mchid, @Field
            ("lat") String lat, @Field("lng")String lng);

    /**
     * 获取会员我的券包
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETGIFTLIST)
    Observable<TTWZResponse> getGiftList(@Query("access_token") String accessToken, @Field("uid") String uid);

    /**
     * 领取礼品卡券
     * @param uid
     * @param giftid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_DRAWGIFT)
    Observable<TTWZResponse> drawGift (@Query("access_token") String accessToken, @Field("uid") String uid, @Field("giftid") String giftid);

    /**
     * 会员上次使用商家，自动弹窗
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.GET_USER_INFO)
    Observable<TTWZResponse> getUserInfo(@Query("access_token") String access_token, @Field("uid") String uid);

    /**
     * 新手嘉年华，用户点击欢迎灵动岛后消失
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_CLICKWELCOME)
    Observable<TTWZResponse> tagDismissNewArrivalWelcome(@Query("access_token") String access_token, @Field("uid") String uid);

    /**
     * 独立模块我的模块-消息
     * @param access_token
     * @param uid
     * @param id
     * @param isAll
     * @param del
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.MSG_TAG_READ)
    Observable<TTWZResponse> tagMsgRead(@Query("access_token") String access_token, @Field("uid") String uid,
                                        @Field("id") String id, @Field("isall") String isAll, @Field("del") String del);

    /**
     * 独立模块-获取消息列表
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_MSGLIST)
    Observable<TTWZResponse> getMsgList(@Query("access_token") String access_token, @Field("uid") String uid,
                                        @Field("page") String page, @Field("limit") String limit);
    /**
     * 独立模块-关注门店列表
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.GET_SUBSCRIBE_LIST)
    Observable<TTWZResponse> getSubscribList(@Query("access_token") String access_token, @Field("uid") String uid,
                                        @Field("page") String page, @Field("limit") String limit);

    /**
     * 独立模块-店铺提醒列表
     *
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.GET_NOTIFY_SHOP_LIST)
    Observable<TTWZResponse> getNotifyShopList(@Query("access_token") String access_token, @Field("uid") String uid,
                                        @Field("page") String page, @Field("limit") String limit);
    /**
     * 独立模块-关注门店店铺提醒订阅/关注操作
     * @param access_token
     * @param uid
     * @param branchId
     * @param status   status 1 关注 2订阅
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.USER_SUSCRIBE_SHOP)
    Observable<TTWZResponse> suscribemch(@Query("access_token") String access_token, @Field("uid") String uid,
                                         @Field("branchid") String branchId, @Field("status") int status);
    /**
     * 独立模块-展示关注/取消关注门店操作
     * @param access_token
     * @param uid
     * @param branchId
     * @param status   status 1关注 2订阅
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.USER_NOTIFY_MCH)
    Observable<TTWZResponse> notifymch(@Query("access_token") String access_token, @Field("uid") String uid,
                                         @Field("branchid") String branchId, @Field("status") int status);

    /**
     * 独立模块-有效卡券列表
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.USER_Valid_COUPON_LIST)
    Observable<TTWZResponse> getUserCouponList(@Query("access_token") String access_token, @Field("uid") String uid);

    /**
     * 独立模块-消费满减券
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.WZVALIDCOUPONLIST)
    Observable<TTWZResponse> getHalfCouponList(@Query("access_token") String access_token, @Field("uid") String uid);
    /**
     * 独立模块-无效卡券列表
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.NOT_VALID_COUPON_LIST)
    Observable<TTWZResponse> invalidCouponList(@Query("access_token") String access_token, @Field("uid") String uid,
                                           @Field("page") int page, @Field("limit") int limit,
                                           @Field("type") String type);

    /**
     * 独立模块-获取无效卡券列表
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.NOT_VALID_COUPON_LIST)
    Observable<TTWZResponse> notValidCouponList(@Query("access_token") String access_token, @Field("uid") String uid,
                                                @Field("page") int page, @Field("limit") int limit,
                                                @Field("type") String type);
    /**
     * 独立模块-分销会员信息列表
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.GET_SPREAD_USER_LIST)
    Observable<TTWZResponse> getSpreadUserlist(@Query("access_token") String access_token, @Field("uid") String uid,
                                               @Field("page") String page, @Field("limit") String limit);

    /**
     * 独立模块-分销会员佣金记录
     * @param access_token
     * @param uid
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETCASHORDERLIST)
    Observable<TTWZResponse> getCashOrderList(@Query("access_token") String access_token, @Field("uid") String uid,
                                               @Field("page") String page, @Field("limit") String limit);

    /**
     * 独立模块-获取卡券核销码&二维码
     * @param access_token
     * @param uid
     * @param couponid   所需获取的卡券id
     * @param usercouponid   领卡记录id
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.USER_COUPON_CODE)
    Observable<TTWZResponse> getCouponCode(@Query("access_token") String access_token, @Field("uid") String uid,
                                           @Field("couponid") String couponid, @Field("usercouponid") String usercouponid);

    /**
     * 独立模块-查询卡券使用状态
     * @param access_token
     * @param uid
     * @param couponid
     * @param usercouponid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.GET_COUPON_USED_STATUS)
    Observable<TTWZResponse> getCouponUsedStatus(@Query("access_token") String access_token, @Field("uid") String uid,
                                           @Field("couponid") String couponid, @Field("usercouponid") String usercouponid);

    /**
     * 独立模块-切换分享状态
     * @param access_token
     * @param uid
     * @param sharetype  分享状态:1昵称和头像   2昵称   3头像
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_UPDATESHARETYPE)
    Observable<TTWZResponse> updateUserShareType(@Query("access_token") String access_token,
                                                 @Field("uid") String uid, @Field("sharetype") String sharetype);

    /**
     * 独立模块-会员分销佣金结算
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_SETTLESPREADUSER)
    Observable<TTWZResponse> settleSpreadCommission(@Query("access_token") String access_token,
                                                 @Field("uid") String uid);

    /**
     * 独立模块-佣金提现规则配置接口
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.GET_WITHDRAW_RULE)
    Observable<TTWZResponse> getWithdrawRule(@Query("access_token") String access_token,
                                             @Field("uid") String uid);

    /**
     * 独立模块-提现申请
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_APPLYWITHDRAW)
    Observable<TTWZResponse> withdrawDepositApply(@Query("access_token") String access_token,
                                                  @Field("uid") String uid, @Field("code") String code,
                                                  @Field("amount") String amount);
    /**
     * 独立模块-设置打款银行账户信息
     * @param access_token
     * @param uid
     * @param code
     * @param bankType
     * @param accountName
     * @param bankCard
     * @param province
     * @param city
     * @param openBank
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_SETBANKACCOUNT)
    Observable<TTWZResponse> setBankAccount(@Query("access_token") String access_token,
                                            @Field("uid") String uid, @Field("code") String code,
                                            @Field("bankType") String bankType,
                                            @Field("accountName") String accountName,
                                            @Field("bankCard") String bankCard,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("openBank") String openBank);

    /**
     * 独立模块-佣金账户信息
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETACCOUNTINFO)
    Observable<TTWZResponse> getAccountInfo(@Query("access_token") String access_token,
                                            @Field("uid") String uid);

    /**
     * 独立模块-提现记录
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETWITHDRAWORDERLIST)
    Observable<TTWZResponse> getWithdrawOrderList(@Query("access_token") String access_token,
                                            @Field("uid") String uid, @Field("page") String page,
                                                  @Field("limit") String limit);
    /**
     * 独立模块-分享到微信聊天所需信息
     * @param access_token
     * @param uid
     * @param type  1普通卡券   2闯关卡 3满减卡   4背卡、订单分享 5红包卡
     * @param branchid
     * @param isqrcode
     * @param page 订单的形式为orderid_orderno 如00b8a0c556b3dae6_0129091c50dd679e
     * @param couponid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_SHARE)
    Observable<TTWZResponse> getShareContent(@Query("access_token") String access_token,
                                            @Field("uid") String uid, @Field("type") String type,
                                             @Field("branchid") String branchid,
                                             @Field("isqrcode") String isqrcode,
                                             @Field("page") String page,
                                             @Field("couponid") String couponid);

    /**
     * 卡包-背卡、领卡记录
     * @param access_token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETORDERLIST)
    Observable<TTWZResponse> getOrderList(@Query("access_token") String access_token,
                                             @Field("uid") String uid,
                                             @Field("type") String type,
                                             @Field("page") int page,
                                             @Field("limit") int limit);

    /**
     * 卡包-卡券明细
     * @param access_token
     * @param uid
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_USER_GETORDERINFO)
    Observable<TTWZResponse> getOrderInfo(@Query("access_token") String access_token,
                                          @Field("uid") String uid,
                                          @Field("orderid") String orderid);

    /**
     * 独立模块-优惠券使用后免单商家
     * @param uid
     * @param couponid 下单卡券ID
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.COUPON_MCH)
    Observable<TTWZResponse> couponmch(@Field("uid") String uid, @Field("couponid") String couponid);

    /**意见反馈
     * @param access_token
     * @param uid
     * @param title
     * @param phone
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.USAGE_FEEDBACK)
    Observable<TTWZResponse> usageFeedback(@Query("access_token") String access_token,
                                          @Field("uid") String uid,
                                          @Field("title") String title,
                                          @Field("phone") String phone,
                                          @Field("content") String content);

    /**
     * 独立模块-开启信息通知
     * @param access_token
     * @param uid
     * @param status 0 取消，1：开启
     * @return
     */
    @FormUrlEncoded
    @POST(Constants.CLIENT_SYS_OPENNOTIFY)
    Observable<TTWZResponse> openNotify(@Query("access_token") String access_token,
                                        @Field("uid") String uid,
                                        @Field("status") String status);

}
