/*
 * Wraps the user-account endpoints of the TTWZ service as RxJava 2 Observables, so each call is
 * only a description of a request until someone subscribes. Most methods share one shape. An
 * Observable.create source reads the uid and access token from the shared account preference at
 * subscribe time and emits them in a map, or fails with a code-2002 ResponeThrowable when either
 * is empty. A flatMap then issues the Retrofit call with those credentials, compose applies the
 * wrapper's transformer, and an optional last flatMap turns the response's data string into
 * entities with Gson. A few methods read the preference eagerly and call the service directly, and
 * findPwd sends no credentials at all.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.businessmodel.http.ttwz.entity.CommonListEntity;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.InvalidCouponEntity;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsgListEntity;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShareContent;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSubscribeNotifyInfo;
import com.qualerix.businessmodel.http.ttwz.entity.SpreadUserResponse;
import com.qualerix.businessmodel.http.ttwz.entity.UsedCouponListEntity;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawOrder;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * describe: 用户信息的ApiManager
 */

public class UserTTWZApiManager {

    /**
     * Every method goes through this wrapper: getService() gives the request methods, and
     * transformer() supplies the step each chain composes before any parsing.
     */
    private TTWZRetrofit ttwzRetrofit;
    /**
     * Holds the uid and access token sent with authenticated requests. The create-based methods
     * read it when the Observable is subscribed, while the direct methods read it when they are
     * called. Only the former therefore see a token stored between building and subscribing.
     */
    private TtwzAccountPreference accountPreference;


    /**
     * Both collaborators are stored as given, with no null check, so a null argument only fails
     * when a method first dereferences it.
     */
    public UserTTWZApiManager(TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
        this.ttwzRetrofit = ttwzRetrofit;
        this.accountPreference = accountPreference;
    }


    /**
     * 通过用户信息接口查询
     */
    public Observable<TTWZResponse> msgUnReadCountRequest() {
        // The same uid/token check as the other methods is built with unsafeCreate here. The body
        // therefore talks to the downstream Observer directly instead of through an
        // ObservableEmitter, and must call onSubscribe first as the Observer contract requires.
        return Observable.unsafeCreate(new ObservableSource<Map<String, String>>() {
            @Override
            public void subscribe(Observer<? super Map<String, String>> observer) {
                // Disposables.empty() hands the Observer a handle whose dispose runs nothing. That
                // is enough here, because the body below is synchronous and has already emitted
                // its terminal event by the time subscribe returns.
                observer.onSubscribe(Disposables.empty());
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                // TextUtils.isEmpty treats null and "" alike, so a missing preference entry and a
                // blank one both take the error branch.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    observer.onNext(map);
                    observer.onComplete();
                } else {
                    // Failing here ends the stream before any request is built, so the flatMap
                    // below never runs and the subscriber receives the fixed code 2002 and
                    // message.
                    observer.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public Observable<TTWZResponse> apply(Map<String, String> stringStringMap) {
                // This is the same service call getUserInfo makes, but here the TTWZResponse is
                // returned after the transformer without parsing, so callers read its fields
                // themselves.
                return ttwzRetrofit.getService().getUserInfo(stringStringMap.get("access_token"), stringStringMap.get("uid"));
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取用户余额等信息
     *
     * @return 用户信息
     */
    public Observable<UserInfo> getUserInfo() {
        // Observable.create defers the credential read to subscription time. An Observable built
        // before login and subscribed after it still sends the token stored at that moment, and
        // each new subscription repeats the read.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    // Exactly one map is emitted and then the source completes, so the flatMap
                    // below makes exactly one request per subscription.
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    // The code and message are constants, which lets a subscriber tell a local
                    // missing credential apart from anything the server returns.
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public Observable<TTWZResponse> apply(Map<String, String> stringStringMap) {
                // The service takes the token first and the uid second. The map is read by key, so
                // the order of the puts above does not matter.
                return ttwzRetrofit.getService().getUserInfo(stringStringMap.get("access_token"), stringStringMap.get("uid"));
            }
        }).compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<UserInfo>>() {
            @Override
            public Observable<UserInfo> apply(TTWZResponse ttwzResponse) {
                String data = ttwzResponse.getData();
                // Gson maps the JSON text in the data string onto UserInfo by field name. A new
                // Gson instance is created for every response, so nothing is shared between
                // parses.
                UserInfo userInfo = new Gson().fromJson(data, UserInfo.class);
                return Observable.just(userInfo);
            }
        });
    }

    /**
     * 获取用户优惠券列表
     *
     * @return 用户优惠券列表
     */
    public Observable<List<UserCouponInfo>> getUserCouponList() {
        // Unlike the create-based methods, the token and uid are read now, when getUserCouponList
        // is called. They are passed without the emptiness check, so a blank credential goes to
        // the service as is instead of raising 2002.
        return ttwzRetrofit.getService().getUserCouponList(accountPreference.getTtwzToken(),
                accountPreference.getuId())
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<UserCouponInfo>>>() {
                    @Override
                    public ObservableSource<List<UserCouponInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                        // The anonymous TypeToken subclass keeps the generic element type for
                        // Gson. With a raw List, Gson would build generic maps instead of
                        // UserCouponInfo objects.
                        List<UserCouponInfo> userCouponInfoList = new Gson().fromJson(ttwzResponse.getData(),
                                new TypeToken<List<UserCouponInfo>>() {
                                }.getType());
                        return Observable.just(userCouponInfoList);
                    }
                });
    }

    /**
     * 绑定手机号
     *
     * @param phone 手机号
     * @param pwd   密码
     * @param vCode 验证码
     * @return 绑定手机号的请求结果
     */
    public Observable<TTWZResponse> bindingPhoneRequest(final String phone, final String pwd, final String vCode) {
        // Phone, password and verification code are captured as finals by the inner function, and
        // they are only sent once both stored credentials have passed the check.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                        // The service receives token, uid, phone, pwd and vCode in that order. The
                        // result is handed back as the transformed TTWZResponse with no parsing.
                        return ttwzRetrofit.getService().bindPhone(map.get("access_token"), map.get("uid"), phone, pwd, vCode);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 使用反馈
     *
     * @param title   标题
     * @param content 内容
     * @param phone   手机号
     * @return 反馈的请求结果
     */
    public Observable<TTWZResponse> usageFeedbackRequest(final String title, final String content, final String phone) {
        // The three feedback values are captured but take no part in the credential check. Empty
        // title, content or phone strings are still sent.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);

                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                        // The service's argument order is title, phone, content, which differs
                        // from this method's title, content, phone. Swapping the names here would
                        // send the phone number as the content.
                        return ttwzRetrofit.getService().usageFeedback(map.get("access_token"), map.get("uid"), title, phone, content);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * @param phone         手机号
     * @param contactperson 联系人
     * @param address       地址
     * @param mchname       店铺名称
     * @param district      区
     * @param city          市
     * @param province      省
     * @return 申请商家入驻的请求结果
     */
    public Observable<TTWZResponse> applyMerchantSettle(final String province, final String city, final String district, final String address,
                                                        final String mchname, final String phone, final String contactperson) {
        // Seven location and contact values are captured for the request. None is validated before
        // sending, so blank fields reach the server unchanged.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);

                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                        // Every location and shop field is filled, and the final literal "1" is
                        // appended. agentApply calls this same service method with "2", an empty
                        // address and an empty shop name, so that last argument and those blanks
                        // are what tell the two requests apart.
                        return ttwzRetrofit.getService().applyMerchantSettle(map.get("access_token"), map.get("uid"),
                                province, city, district, address, mchname, phone, contactperson, "1");
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * @param page  页码
     * @param limit 每页数
     * @return 已使用的优惠券
     */
    public Observable<UsedCouponListEntity> couponUsedList(final int page, final int limit) {
        // The paging values are plain ints captured by the inner function. They are passed through
        // without range checks, so zero or negative pages go to the server as given.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // This uses the invalidCouponList service call with the fixed type "used",
                        // and page and limit stay ints. For example, page 2 with limit 10 sends 2
                        // and 10 unchanged.
                        return ttwzRetrofit.getService().invalidCouponList(stringStringMap.get("access_token"), stringStringMap.get("uid"), page, limit, "used");
                    }
                })
                .compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<UsedCouponListEntity>>() {
                    @Override
                    public ObservableSource<UsedCouponListEntity> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // The whole data object is mapped onto UsedCouponListEntity, so fields
                        // beside the list are kept. notValidCouponList, by contrast, keeps only
                        // the inner list.
                        UsedCouponListEntity entity = new Gson().fromJson(data, UsedCouponListEntity.class);
                        return Observable.just(entity);
                    }
                });
    }

    /**
     * 获取优惠券码
     *
     * @param couponId 优惠券ID
     * @return 优惠券码
     */
    public Observable<TTWZResponse> getCouponCode(String couponId, String usercouponid) {
        // Credentials are read eagerly, as in getUserCouponList, and both ids are forwarded
        // untouched. The response is returned unparsed, so the caller extracts the code from it.
        return ttwzRetrofit.getService().getCouponCode(accountPreference.getTtwzToken(), accountPreference.getuId(),
                couponId, usercouponid)
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * @param type     分享类型
     * @param branchid 商家店铺id
     * @param isqrcode 是否需要二维码
     * @param couponId 优惠券id
     * @return 根据分享获取的内容
     */
    public Observable<ShareContent> getShareContent(final @NonNull String type, final @Nullable String branchid,
                                                    final @Nullable String isqrcode, final @Nullable String page,
                                                    final @Nullable String couponId) {
        // Only type is marked non-null. The four nullable values are forwarded as given, so a null
        // branchid, isqrcode, page or couponId reaches the service call as null.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // Captured arguments go to the service in this order: type, branchid,
                        // isqrcode, page, couponId. Here page is a String, unlike the int paging
                        // of the list methods.
                        return ttwzRetrofit.getService().getShareContent(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                                type, branchid, isqrcode, page, couponId);
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<ShareContent>>() {
                    @Override
                    public ObservableSource<ShareContent> apply(TTWZResponse ttwzResponse) {
                        String data = ttwzResponse.getData();
                        // One ShareContent is built from the data object of each response, and it
                        // is emitted as the single item of the inner Observable.
                        ShareContent shareContent = new Gson().fromJson(data, ShareContent.class);
                        return Observable.just(shareContent);
                    }
                });
    }

    /**
     * @param mchId  商家ID
     * @param status 关注状态
     * @return 关注/取消关注
     */
    public Observable<TTWZResponse> suscribemch(String mchId, int status) {
        // The uid and token are read at call time, and status is forwarded as an int. The reply is
        // left as a raw TTWZResponse for the caller to inspect.
        return ttwzRetrofit.getService().suscribemch(accountPreference.getTtwzToken(), accountPreference.getuId(), mchId, status)
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * 购买资质
     */
    public Observable<TTWZResponse> buyQualication(final String amount) {
        // This is the same credential gate as the other create-based methods. An empty uid or
        // token stops the purchase request from ever being built.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // The amount is sent as the caller's string without formatting, followed by the
                // fixed "2". buyQualificationWithCommission takes no amount and uses its own
                // endpoint.
                return ttwzRetrofit.getService().buyQualication(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        amount, "2");
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * 得到消息列表
     *
     * @return 消息列表
     */
    public Observable<NotifyMsgListEntity> getMsgList(final int page, final int limit) {
        // Messages are fetched page by page. page and limit are converted only inside the flatMap,
        // after the credential check has passed.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // String.valueOf converts the ints because this service method takes strings. For
                // example, page 1 and limit 20 become "1" and "20".
                return ttwzRetrofit.getService().getMsgList(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        String.valueOf(page), String.valueOf(limit));
            }
        }).compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<NotifyMsgListEntity>>() {
            @Override
            public ObservableSource<NotifyMsgListEntity> apply(TTWZResponse ttwzResponse) {
                String data = ttwzResponse.getData();
                // The data object is mapped whole onto NotifyMsgListEntity, so the caller gets any
                // paging fields along with the messages.
                NotifyMsgListEntity notifyEntity = new Gson().fromJson(data, NotifyMsgListEntity.class);
                return Observable.just(notifyEntity);
            }
        });
    }

    /**
     * 是否开启系统通知
     */
    public Observable<TTWZResponse> opennotify(final String status) {
        // The status string is captured unchanged, and no check limits it to particular values
        // before it is sent.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // This forwards the token, uid and status to openNotify and returns the
                // transformed response without parsing it.
                return ttwzRetrofit.getService().openNotify(stringStringMap.get("access_token"), stringStringMap.get("uid"), status);
            }
        }).compose(ttwzRetrofit.transformer());
    }


    /**
     * 消息已读
     */
    public Observable<TTWZResponse> tagMsgRead(final String msgId) {
        // This is the per-message variant of the message-state call. clearMsg reuses the same
        // service method for all messages at once.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // The message id is passed with "0" and "0" as the last two arguments. The only
                // differences from clearMsg are the id and the final argument.
                return ttwzRetrofit.getService().tagMsgRead(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        msgId, "0", "0");
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * 清空所有消息
     */
    public Observable<TTWZResponse> clearMsg() {
        // No message id is taken, so the request applies to the user as a whole rather than to one
        // entry.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // The empty id and the final "1" are what distinguish this call from tagMsgRead,
                // which passes a real msgId and "0" in the last position.
                return ttwzRetrofit.getService().tagMsgRead(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        "", "0", "1");
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * @param status 通知状态
     */
    public Observable<TTWZResponse> notifymch(String mchId, int status) {
        // This has the same eager shape as suscribemch: credentials are read at call time, and
        // mchId and the int status go to notifymch with no empty check.
        return ttwzRetrofit.getService().notifymch(accountPreference.getTtwzToken(), accountPreference.getuId(),
                mchId, status)
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 查看优惠券是否被使用
     *
     * @param couponid     优惠券id
     * @param usercouponid 用户优惠券id
     */
    public Observable<TTWZResponse> getCouponUsedStatus(final String couponid, final String usercouponid) {
        // Both coupon ids are captured for the request. The answer comes back as the raw
        // transformed response, so the used or unused state is read by the caller.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // The token comes first, then uid, couponid and usercouponid. The argument order
                // here matches the parameter order of this method.
                return ttwzRetrofit.getService().getCouponUsedStatus(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        couponid, usercouponid);
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取商家订阅列表
     */
    public Observable<List<ShopSubscribeNotifyInfo>> getSubscribeShopList(final int page, final int pageSize) {
        // The page values are stored in the credential map and read back by key in the flatMap.
        // This is one of three methods that carry extra values through the map; the other two are
        // getNotifyShopList and refundcoupon.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    // Concatenating with an empty string turns the ints into text. For example,
                    // page 3 with pageSize 15 puts "3" and "15" into the map.
                    map.put("page", "" + page);
                    map.put("limit", "" + pageSize);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // The stored strings are read back by key. A key that was never put would yield
                // null, so the put and get names must stay in step.
                return ttwzRetrofit.getService().getSubscribList(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        stringStringMap.get("page"), stringStringMap.get("limit"));
            }
        }).compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<List<ShopSubscribeNotifyInfo>>>() {
            @Override
            public ObservableSource<List<ShopSubscribeNotifyInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                // The data is expected to be a JSON object holding a "list" array. Only that array
                // is turned back into text and handed to Gson, so any paging fields around it are
                // dropped.
                JSONObject object = IJsonUtil.newJSONObject(ttwzResponse.getData());
                String listStr = IJsonUtil.getJSONArray("list", object).toString();
                // The TypeToken carries the ShopSubscribeNotifyInfo element type, which Gson needs
                // for a generic List.
                List<ShopSubscribeNotifyInfo> infoList = new Gson().fromJson(listStr, new TypeToken<List<ShopSubscribeNotifyInfo>>() {
                }.getType());
                return Observable.just(infoList);
            }
        });
    }

    /**
     * 获取商家推送通知列表
     */
    public Observable<List<ShopSubscribeNotifyInfo>> getNotifyShopList(final int page, final int pageSize) {
        // This mirrors getSubscribeShopList in every step except the service method. Both return
        // ShopSubscribeNotifyInfo lists taken from a "list" array.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    // The page and page size are stored as strings in the map here too, for
                    // example "1" and "20" for the first page of twenty.
                    map.put("page", "" + page);
                    map.put("limit", "" + pageSize);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // This calls getNotifyShopList with the map's token, uid, page and limit, which is
                // the only line that differs from the subscription list chain.
                return ttwzRetrofit.getService().getNotifyShopList(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        stringStringMap.get("page"), stringStringMap.get("limit"));
            }
        }).compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<List<ShopSubscribeNotifyInfo>>>() {
            @Override
            public ObservableSource<List<ShopSubscribeNotifyInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                // Again, only the "list" array inside the data object is kept, and anything beside
                // it is discarded before parsing.
                JSONObject object = IJsonUtil.newJSONObject(ttwzResponse.getData());
                String listStr = IJsonUtil.getJSONArray("list", object).toString();
                List<ShopSubscribeNotifyInfo> infoList = new Gson().fromJson(listStr, new TypeToken<List<ShopSubscribeNotifyInfo>>() {
                }.getType());
                return Observable.just(infoList);
            }
        });
    }

    /**
     * 获取半价券列表
     */
    public Observable<List<HalfCoupon>> getHalfCouponList() {
        // No paging parameters are taken, so the whole half-price coupon list comes back in one
        // request.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // Only the token and uid are sent, and the reply goes through the transformer
                // before parsing.
                return ttwzRetrofit.getService().getHalfCouponList(stringStringMap.get("access_token"), stringStringMap.get("uid"));
            }
        }).compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<List<HalfCoupon>>>() {
            @Override
            public ObservableSource<List<HalfCoupon>> apply(TTWZResponse ttwzResponse) throws Exception {
                // Here the data itself must be a JSON array, because it is parsed straight into a
                // list without looking for a "list" key.
                List<HalfCoupon> list = new Gson().fromJson(ttwzResponse.getData(), new TypeToken<List<HalfCoupon>>() {
                }.getType());
                return Observable.just(list);
            }
        });
    }

    /**
     * 半价券退款
     */
    public Observable<TTWZResponse> refundcoupon(final String orderid) {
        // The order id is carried through the map beside the credentials, and it is read back in
        // the flatMap.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    // HashMap accepts a null value, so a null orderid is stored and later read
                    // back as null rather than failing here.
                    map.put("orderid", orderid);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // The order id is passed with the fixed trailing "2", and the response is returned
                // without parsing.
                return ttwzRetrofit.getService().refundcoupon(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        stringStringMap.get("orderid"), "2");
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取失效优惠券列表
     *
     * @param type 失效类型
     */
    public Observable<List<CouponInfo>> notValidCouponList(final int page, final int limit, final String type) {
        // The type string is captured and forwarded unchanged, along with the int page and limit.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // This calls notValidCouponList with int paging values and the caller's type,
                // unlike couponUsedList, which sends invalidCouponList with a fixed "used".
                return ttwzRetrofit.getService().notValidCouponList(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                        page, limit, type);
            }
        }).compose(ttwzRetrofit.transformer()).flatMap(new Function<TTWZResponse, ObservableSource<List<CouponInfo>>>() {
            @Override
            public ObservableSource<List<CouponInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                // The result list starts empty and is filled only when the parsed entity exists
                // and has items. Subscribers therefore always get a non-null list, which is empty
                // when the data is null, empty or holds no entries.
                List<CouponInfo> list = new ArrayList<>();
                InvalidCouponEntity entity = new Gson().fromJson(ttwzResponse.getData(), InvalidCouponEntity.class);
                if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                    // addAll copies the entries into this fresh ArrayList, so the emitted list
                    // belongs to the caller and is separate from the entity's own list.
                    list.addAll(entity.getList());
                }
                return Observable.just(list);
            }
        });
    }


    /**
     * 获取新人领券列表
     */
    public Observable<List<NewComerGift>> getGiftList() {
        // Newcomer gifts need no parameters beyond the stored credentials, which are read at
        // subscribe time.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }

                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) {
                        // Only token and uid reach getGiftList, and the transformer runs on the
                        // response before it is parsed.
                        return ttwzRetrofit.getService().getGiftList(stringStringMap.get("access_token"), stringStringMap.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<NewComerGift>>>() {
                    @Override
                    public ObservableSource<List<NewComerGift>> apply(TTWZResponse ttwzResponse) {
                        String data = ttwzResponse.getData();
                        // The data must be a JSON array of gift objects, which is mapped into a
                        // typed list through the TypeToken.
                        List<NewComerGift> list = new Gson().fromJson(data, new TypeToken<List<NewComerGift>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                });
    }

    /**
     * 领取新人礼包券
     */
    public Observable<TTWZResponse> drawGiftCoupon(final String giftId) {
        // The gift id is captured and sent only after the credential check passes, together with
        // the stored token and uid.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // drawGift receives the token, uid and giftId, and the raw transformed response is
                // returned for the caller to inspect.
                return ttwzRetrofit.getService().drawGift(stringStringMap.get("access_token"), stringStringMap.get("uid"), giftId);
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /*
     * 商家申请代理
     */
    public Observable<TTWZResponse> agentApply(final String province, final String city, final String district, final String phone, final String contactperson) {
        // Only region and contact details are taken here, because the other fields of the shared
        // settle request are filled with blanks below.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                // This reuses applyMerchantSettle with an empty address and an empty shop name and
                // the final "2". The final "1" used by applyMerchantSettle is the only other
                // difference between the two calls.
                return ttwzRetrofit.getService().applyMerchantSettle(map.get("access_token"), map.get("uid"),
                        province, city, district, "", "", phone, contactperson, "2");
            }
        }).compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取我的账户信息
     */
    public Observable<AccountInfo> getAccountInfo() {
        // The account summary is fetched with the stored credentials only, and each subscription
        // performs a fresh request.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                        // getAccountInfo takes the token and uid, and the transformed reply is
                        // handed to the parsing step below.
                        return ttwzRetrofit.getService().getAccountInfo(map.get("access_token"), map.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<AccountInfo>>() {
                    @Override
                    public ObservableSource<AccountInfo> apply(TTWZResponse ttwzResponse) {
                        String data = ttwzResponse.getData();
                        // The data object becomes a single AccountInfo, and the chain emits it
                        // once and completes.
                        AccountInfo info = new Gson().fromJson(data, AccountInfo.class);
                        return Observable.just(info);
                    }
                });

    }


    /**
     * 获取资产流水列表
     */
    public Observable<List<AccountTransaction>> getAccountTransactionList(final int page, final int limit) {
        // The transaction records are paged by int page and limit, which are converted to strings
        // inside the flatMap.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                        // The records come from the getCashOrderList service method. For example,
                        // page 2 and limit 10 are sent as "2" and "10".
                        return ttwzRetrofit.getService()
                                .getCashOrderList(map.get("access_token"), map.get("uid"), String.valueOf(page), String.valueOf(limit));
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<AccountTransaction>>>() {
                    @Override
                    public ObservableSource<List<AccountTransaction>> apply(TTWZResponse ttwzResponse) {
                        String data = ttwzResponse.getData();
                        // The data must be a JSON array, and each element is mapped to an
                        // AccountTransaction.
                        List<AccountTransaction> list = new Gson().fromJson(data, new TypeToken<List<AccountTransaction>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                });
    }


    /**
     * 提现设置银行卡
     */
    public Observable<TTWZResponse> setBankAccount(final String code, final String bankType, final String accountName, final String bankCard,
                                                   final String province, final String city, final String openBank) {
        // Seven bank-account values are captured as finals. None is checked here, so empty strings
        // are sent as they are.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                        // After the token and uid, the values go to the service in the same order
                        // as this method's parameters: code, bankType, accountName, bankCard,
                        // province, city, openBank.
                        return ttwzRetrofit.getService().setBankAccount(map.get("access_token"), map.get("uid"), code, bankType,
                                accountName, bankCard, province, city, openBank);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 提交提现申请
     */
    public Observable<TTWZResponse> withdrawDepositApply(final String checkCode, final String amount) {
        // The check code and amount are both strings. The amount is not parsed or formatted before
        // it is sent.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                        // withdrawDepositApply receives the token, uid, checkCode and amount, and
                        // the result is left unparsed.
                        return ttwzRetrofit.getService().withdrawDepositApply(map.get("access_token"), map.get("uid"), checkCode, amount);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 标记已进入新人页面
     */
    public Observable<TTWZResponse> tagDismissNewArrivalWelcome() {
        // This takes no arguments: the stored credentials alone identify whose welcome flag is
        // changed on the server.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                        // The response is returned after the transformer with no parsing, so
                        // subscribers only learn whether the call went through.
                        return ttwzRetrofit.getService().tagDismissNewArrivalWelcome(map.get("access_token"), map.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 更新用户的推广分享类型
     *
     * @param shareType 分享类型
     */
    public Observable<TTWZResponse> updateUserShareType(final int shareType) {
        // The share type arrives as an int and is converted only when the request is built inside
        // the flatMap.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                        // String.valueOf turns the int into text, so a shareType of 2 is sent as
                        // "2".
                        return ttwzRetrofit.getService()
                                .updateUserShareType(map.get("access_token"), map.get("uid"), String.valueOf(shareType));
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * 购买资质（余额）
     */
    public Observable<TTWZResponse> buyQualificationWithCommission() {
        // Unlike buyQualication, no amount is taken, and only the stored credentials are sent.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // buyQualificationWithCommission receives just the token and uid, and the raw
                // transformed response goes to the caller.
                return ttwzRetrofit.getService().buyQualificationWithCommission(stringStringMap.get("access_token"),
                        stringStringMap.get("uid"));
            }
        })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取订单列表
     *
     * @param type  订单类型
     * @param page  页码
     * @param limit 每页数量
     * @return 订单列表
     */
    public Observable<List<OrderInfo>> getOrderList(final String type, final int page, final int limit) {
        // The order type is a string, while page and limit stay ints all the way into the service
        // call.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // The type, page and limit are forwarded as given after the token and uid.
                        // For example, page 1 and limit 20 are sent as the ints 1 and 20.
                        return ttwzRetrofit.getService().getOrderList(stringStringMap.get("access_token"),
                                stringStringMap.get("uid"), type, page, limit);
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<OrderInfo>>>() {
                    @Override
                    public ObservableSource<List<OrderInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // The data is parsed as a JSON array of OrderInfo, so an object-shaped
                        // reply would not map onto this list type.
                        List<OrderInfo> list = new Gson().fromJson(data, new TypeToken<List<OrderInfo>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                });
    }

    /**
     * 申请分销员
     *
     * @param phone  手机号
     * @param name   联系人姓名
     * @return 申请分销的请求结果
     */
    public Observable<TTWZResponse> applyDistribution(final String name, final String phone) {
        // Name and phone are captured as finals and are only used after both stored credentials
        // have passed the check.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);

                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                        // The service takes phone before name, which is the reverse of this
                        // method's parameter order.
                        return ttwzRetrofit.getService().applyDistribution(map.get("access_token"), map.get("uid"), phone, name);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取用户账户余额流水（推客佣金结算）
     *
     * @param page  页码
     * @param limit 每页数量
     * @return 推客佣金结算列表
     */
    public Observable<SpreadUserResponse> getSpreadUserlist(final int page, final int limit) {
        // Paging ints are captured and converted to strings inside the flatMap before being sent.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // String.valueOf turns page 1 and limit 10 into "1" and "10" for
                        // getSpreadUserlist.
                        return ttwzRetrofit.getService().getSpreadUserlist(stringStringMap.get("access_token"),
                                stringStringMap.get("uid"), String.valueOf(page), String.valueOf(limit));
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<SpreadUserResponse>>() {
                    @Override
                    public ObservableSource<SpreadUserResponse> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // The TypeToken here wraps a non-generic type, so it behaves the same as
                        // passing SpreadUserResponse.class. The whole data object is kept.
                        SpreadUserResponse response = new Gson().fromJson(data, new TypeToken<SpreadUserResponse>() {
                        }.getType());
                        return Observable.just(response);
                    }
                });
    }

    /**
     * 获取提现规则
     *
     * @return 提现规则
     */
    public Observable<TTWZResponse> getWithdrawRule() {
        // The rule text is fetched with the stored credentials and returned as the raw transformed
        // response.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // Only the token and uid are sent, and nothing in this chain parses the
                        // reply.
                        return ttwzRetrofit.getService().getWithdrawRule(stringStringMap.get("access_token"), stringStringMap.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * @param code   手机验证码
     * @param newpwd 新密码
     */
    public Observable<TTWZResponse> changePwd(final String code, final String newpwd) {
        // The verification code and new password are captured and sent only after the stored
        // credentials pass the check.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // changePwd receives the token, uid, code and newpwd in that order, and
                        // the result is returned unparsed.
                        return ttwzRetrofit.getService().changePwd(stringStringMap.get("access_token"),
                                stringStringMap.get("uid"), code, newpwd);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * 找回密码
     */
    public Observable<TTWZResponse> findPwd(String account, String code, String newpwd) {
        // No stored credential is involved: only the account, code and new password are sent, so
        // this call does not depend on the preference being filled.
        return ttwzRetrofit.getService().findPwd(account, code, newpwd)
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取可推荐发放优惠券的用户列表
     *
     * @param couponId 商家优惠券ID
     * @param shopId   商家ID
     * @return 可推荐发放优惠券用户列表
     */
    public Observable<List<ObtainWZCouponUserInfo>> getPubUserList(@NonNull String couponId,
                                                                         @NonNull String shopId,
                                                                         @Nullable String keyword) {
        // Only the uid is read, eagerly, and no token is sent. The coupon id, shop id and the
        // nullable keyword are forwarded unchanged.
        return ttwzRetrofit.getService().getPubUserList(accountPreference.getuId(),
                couponId, shopId,keyword)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<ObtainWZCouponUserInfo>>>() {
                    @Override
                    public ObservableSource<List<ObtainWZCouponUserInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // The data must be a JSON array of user entries, which is parsed into
                        // ObtainWZCouponUserInfo objects.
                        List<ObtainWZCouponUserInfo> list = new Gson().fromJson(data, new TypeToken<List<ObtainWZCouponUserInfo>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                });
    }

    /**
     * 推客佣金结算
     *
     * @return 提交结算申请的请求结果
     */
    public Observable<TTWZResponse> settleSpreadCommission() {
        // Settlement takes no parameters, so the stored credentials alone identify the account
        // being settled.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // settleSpreadCommission receives the token and uid, and the raw
                        // transformed response is returned.
                        return ttwzRetrofit.getService().settleSpreadCommission(stringStringMap.get("access_token"), stringStringMap.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 推客提现订单列表
     *
     * @param page  页码
     * @param limit 每页数量
     * @return 推客提现订单列表
     */
    public Observable<List<WithdrawOrder>> getWithdrawOrderList(final int page, final int limit) {
        // Paging ints are captured and only turned into strings when the withdrawal order request
        // is built.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // For example, page 2 and limit 20 go to getWithdrawOrderList as "2" and
                        // "20".
                        return ttwzRetrofit.getService().getWithdrawOrderList(stringStringMap.get("access_token"),
                                stringStringMap.get("uid"), String.valueOf(page), String.valueOf(limit));
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<WithdrawOrder>>>() {
                    @Override
                    public ObservableSource<List<WithdrawOrder>> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // Each element of the data array is mapped to a WithdrawOrder through the
                        // TypeToken.
                        List<WithdrawOrder> list = new Gson().fromJson(data, new TypeToken<List<WithdrawOrder>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                });
    }


    /**
     * 获取商家资质申请列表
     *
     * @return 商家资质申请列表
     */
    public Observable<List<MchApplyEntity>> getMchApplyList() {
        // The application list needs only the stored credentials, and it is fetched in a single
        // unpaged request.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        return ttwzRetrofit.getService().getMchApplyList(stringStringMap.get("access_token"), stringStringMap.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<MchApplyEntity>>>() {
                    @Override
                    public ObservableSource<List<MchApplyEntity>> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // CommonListEntity is generic, so the TypeToken must name MchApplyEntity
                        // for Gson to build typed entries inside the wrapper.
                        CommonListEntity<MchApplyEntity> entity = new Gson().fromJson(data,
                                new TypeToken<CommonListEntity<MchApplyEntity>>() {
                                }.getType());
                        // Only the wrapper's list is emitted, and any other fields of
                        // CommonListEntity are dropped here.
                        List<MchApplyEntity> list = entity.getList();
                        return Observable.just(list);
                    }
                });
    }

    /**
     * 取消商家资质申请
     *
     * @return 取消申请的请求结果
     */
    public Observable<TTWZResponse> cancelMchApply(@NonNull String applyId) {
        // applyId is not declared final, but it is never reassigned, so the inner function can
        // still capture it.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                String uid = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("access_token", token);
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                }
            }
        })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // cancelMchApply receives the token, uid and applyId, and the result is
                        // left unparsed.
                        return ttwzRetrofit.getService().cancelMchApply(stringStringMap.get("access_token"), stringStringMap.get("uid"),
                                applyId);
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取订单详情
     */
    public Observable<OrderInfo> getOrderInfo(final String orderId) {
        // The order id is captured and sent with the stored credentials to fetch a single order.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                        // getOrderInfo takes the token, uid and orderId in that order.
                        return ttwzRetrofit.getService().getOrderInfo(map.get("access_token"),
                                map.get("uid"), orderId);
                    }
                })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<OrderInfo>>() {
                    @Override
                    public ObservableSource<OrderInfo> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // The data object is mapped onto one OrderInfo, which is the same type
                        // getOrderList uses for each element of its list.
                        OrderInfo order = new Gson().fromJson(data, OrderInfo.class);
                        return Observable.just(order);
                    }
                });
    }

    /**
     * 校验用户是否可以分享
     */
    public Observable<TTWZResponse> canShareForWZ() {
        // This check needs only the stored credentials. Whether sharing is allowed is read by the
        // caller from the returned response.
        return Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        String uid = accountPreference.getuId();
                        String token = accountPreference.getTtwzToken();
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("access_token", token);
                            emitter.onNext(map);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ExceptionHandle.ResponeThrowable(2002, "本地Token丢失"));
                        }
                    }
                })
                .flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                        // canShareForWZ receives the token and uid, and the chain ends at the
                        // transformer without any parsing.
                        return ttwzRetrofit.getService().canShareForWZ(stringStringMap.get("access_token"),
                                stringStringMap.get("uid"));
                    }
                })
                .compose(ttwzRetrofit.transformer());
    }
}
