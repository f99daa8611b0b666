/*
 * Wraps the TTWZ service's shop, coupon and branch endpoints in RxJava Observables that emit
 * parsed entities. Some methods call the service directly; others first check their arguments
 * inside Observable.create, emitting either a parameter map or a ResponeThrowable with code 2007
 * (so no request is sent), and then flatMap that map into the service call. Every request chain is
 * composed with ttwzRetrofit.transformer(), and all but getMchtmpl then deserialize the response's
 * data string with a new Gson into the target type. The user id comes from accountPreference, read
 * when the method is called for the direct methods and at subscription time for the create-based
 * ones.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.entity.BranchWZCouponRule;
import com.qualerix.businessmodel.http.ttwz.entity.CommonListEntity;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopData;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopApiManager {
    /**
     * Supplies the service interface and the shared transformer applied to every request chain.
     */
    private TTWZRetrofit ttwzRetrofit;
    /**
     * Source of the user id, and in branchList of the access token, sent with requests.
     */
    private TtwzAccountPreference accountPreference;

    public ShopApiManager(TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
        this.ttwzRetrofit = ttwzRetrofit;
        this.accountPreference =accountPreference;
    }

    /**
     * Requests one page of shops for a region, position, keyword and sort, passing page and
     * pageSize straight through; the uid is read here at call time, not when the Observable is
     * subscribed.
     */
    public Observable<List<ShopInfo>> getMCHList(String province, String city, String district, String lat, String lng,String keyword,int page,int pageSize,String sort) {

        return ttwzRetrofit.getService().getMchList(accountPreference.getuId(), province, city, district, lat, lng,keyword, page,pageSize,sort)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<ShopInfo>>>() {
                    @Override
                    public ObservableSource<List<ShopInfo>> apply(TTWZResponse ttwzResponse) throws Exception {
                        // Collecting into a fresh list means subscribers get an empty list, never
                        // null, when the server returns no shops.
                        List<ShopInfo> list = new ArrayList<>();
                        Gson gson = new Gson();
                        ShopData shopData = gson.fromJson(ttwzResponse.getData(), ShopData.class);
                        // Copies only when the list is non-null and non-empty; in both other cases
                        // the empty list above is emitted.
                        if(shopData.getList()!=null&&shopData.getList().size()>0)
                        list.addAll(shopData.getList());
                        return Observable.just(list);
                    }
                });
    }

    /**
     * Province and city are required, while district is put into the map unchecked, so an empty or
     * null district still reaches adList.
     */
    public Observable<List<ShopActivity>> getActivity(String province, String city, String district, int type) {
        return Observable.create(new ObservableOnSubscribe<Map<String,String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String,String>> e) throws Exception {
                // TextUtils.isEmpty treats both null and "" as empty, so either input fails before
                // any request is made.
                if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)){
                    e.onError(new ExceptionHandle.ResponeThrowable(2007,"重要参数为空"));
                }else {
                    Map<String,String> map = new HashMap<>();
                    map.put("province",province);
                    map.put("city",city);
                    map.put("district",district);
                    // The int type is turned into a string by concatenation, e.g. 3 becomes "3",
                    // because the map and adList take strings.
                    map.put("type",type+"");
                    e.onNext(map);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map){
                return ttwzRetrofit.getService().adList(map.get("province"),map.get("city"),map.get("district"),map.get("type"));
            }
        }).compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<ShopActivity>>>() {
                    @Override
                    public ObservableSource<List<ShopActivity>> apply(TTWZResponse ttwzResponse){
                        List<ShopActivity> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // The TypeToken keeps the element type that erasure would drop, so Gson
                        // builds ShopActivity objects instead of generic maps.
                        List<ShopActivity> shopActivities = gson.fromJson(ttwzResponse.getData(), new TypeToken<List<ShopActivity>>(){}.getType());
                        // A null parse result, such as from a null data string, leaves the empty
                        // list to be emitted.
                        if(shopActivities!=null)
                            list.addAll(shopActivities);
                        return Observable.just(list);
                    }
                });
    }

    /**
     * Only branchid is checked; clientLat and clientLng are captured by the inner function and
     * sent as given, even when empty.
     */
    public Observable<ShopDtl> getShopInfo(final String branchid, final String clientLat, final String clientLng) {
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                // A missing branch id ends the stream with an error of code 2007, and mchInfo is
                // never called.
                if (StringUtil.isEmpty(branchid)) {
                    e.onError(new ExceptionHandle.ResponeThrowable(2007, "本地Token丢失：门店ID"));
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("branchid", branchid);
                    e.onNext(map);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                // The uid is read here, inside the flatMap, so its value is the one current at
                // subscription.
                return ttwzRetrofit.getService().mchInfo(accountPreference.getuId(), map.get("branchid"),clientLat,clientLng);
            }
        }).compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<ShopDtl>>() {
                    @Override
                    public ObservableSource<ShopDtl> apply(TTWZResponse ttwzResponse) {
                        Gson gson = new Gson();
                        return Observable.just(gson.fromJson(ttwzResponse.getData(), ShopDtl.class));
                    }
                });
    }

    /**
     * Checks both ids together so a single error names every missing one; type is sent unchecked.
     */
    public Observable<ShopCoupon> getShopCoupon(final String mchid, final String branchid, final String type) {
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                // Accumulates the labels of missing ids: with only mchid empty s is "商户ID,", with
                // both empty it is "商户ID,门店ID", and with neither it stays empty.
                String s = "";
                if (StringUtil.isEmpty(mchid)) {
                    s += "商户ID,";
                }
                if(StringUtil.isEmpty(branchid)){
                    s+="门店ID";
                }
                // Any non-empty s means at least one id is missing, and the error text is the
                // fixed prefix followed by s.
                if (StringUtil.isNotEmpty(s)) {
                    e.onError(new ExceptionHandle.ResponeThrowable(2007, "本地Token丢失:"+s));
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    // The uid is stored in the map at subscription time and read back in the next
                    // step alongside the two ids.
                    map.put("uid",accountPreference.getuId());
                    map.put("mchid", mchid);
                    map.put("branchid", branchid);
                    e.onNext(map);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                return ttwzRetrofit.getService().mchCoupon(map.get("uid"),map.get("mchid"),map.get("branchid"),type);
            }
        }).compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<ShopCoupon>>() {
                    @Override
                    public ObservableSource<ShopCoupon> apply(TTWZResponse ttwzResponse) {
                        Gson gson = new Gson();
                        return Observable.just(gson.fromJson(ttwzResponse.getData(), ShopCoupon.class));
                    }
                });
    }

    /**
     * Takes no arguments and no uid; the data string is parsed as a JSON array of ShopType through
     * a TypeToken.
     */
    public Observable<List<ShopType>> getShopType(){
        return ttwzRetrofit.getService().getShopTaglist().compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<ShopType>>>() {
                    @Override
                    public ObservableSource<List<ShopType>> apply(TTWZResponse ttwzResponse){
                        Gson gson = new Gson();
                        return Observable.just(gson.fromJson(ttwzResponse.getData(),new TypeToken<List<ShopType>>(){}.getType()));
                    }
                });
    }

    /**
     * Fetches the shops a coupon applies to, failing with code 2007 before any request when
     * couponid is empty.
     */
    public Observable<List<CouponApplyShop>> couponmch(final String couponid){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                if (StringUtil.isEmpty(couponid)) {
                    e.onError(new ExceptionHandle.ResponeThrowable(2007, "本地Token丢失：优惠券ID"));
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("uid",accountPreference.getuId());
                    map.put("couponid", couponid);
                    e.onNext(map);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map) {
                return ttwzRetrofit.getService().couponmch(map.get("uid"),map.get("couponid"));
            }
        }).compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<CouponApplyShop>>>() {
                    @Override
                    public ObservableSource<List<CouponApplyShop>> apply(TTWZResponse ttwzResponse) {
                        String s = ttwzResponse.getData();
                        Gson gson = new Gson();
                        // Here the data is an object wrapping the list, so it is parsed as
                        // CommonListEntity and the list is taken from it.
                        CommonListEntity<CouponApplyShop> commonListEntity = gson.fromJson(s, new TypeToken<CommonListEntity<CouponApplyShop>>() {}.getType());
                        List<CouponApplyShop> list = new ArrayList<>();
                        // A null wrapper or a null inner list both result in an empty list being
                        // emitted.
                        if (commonListEntity != null && commonListEntity.getList() != null)
                            list.addAll(commonListEntity.getList());
                        return Observable.just(list);
                    }
                });
    }

    /**
     * Calls the service directly with no argument check; the uid is read at call time and the data
     * is parsed as one BranchWZCouponRule.
     */
    public Observable<BranchWZCouponRule> getBranchWZCouponRule(String mchId,String branchId){
        return ttwzRetrofit.getService().getBranchWZRule(accountPreference.getuId(),mchId,branchId)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<BranchWZCouponRule>>() {
                    @Override
                    public ObservableSource<BranchWZCouponRule> apply(TTWZResponse ttwzResponse) throws Exception {
                        String s = ttwzResponse.getData();
                        Gson gson = new Gson();
                        BranchWZCouponRule rule = gson.fromJson(s,BranchWZCouponRule.class);
                        return Observable.just(rule);
                    }
                });
    }

    /**
     * Uses the same province and city check as getActivity, without a type; district again passes
     * unchecked.
     */
    public Observable<DistrictWZAmountInfo> getDistrictWZCouponCount(String province, String city, String district){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)){
                    e.onError(new ExceptionHandle.ResponeThrowable(2007,"重要参数为空"));
                }else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("province",province);
                    map.put("city",city);
                    map.put("district",district);
                    e.onNext(map);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                // The uid is read at subscription and sent with the three region values taken from
                // the map.
                return ttwzRetrofit.getService().getDistrictWZCouponCount(accountPreference.getuId(),map.get("province"),map.get("city"),map.get("district"));
            }
        }).compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<DistrictWZAmountInfo>>() {
                    @Override
                    public ObservableSource<DistrictWZAmountInfo> apply(TTWZResponse ttwzResponse) throws Exception {
                        String s = ttwzResponse.getData();
                        Gson gson = new Gson();
                        DistrictWZAmountInfo rule = gson.fromJson(s,DistrictWZAmountInfo.class);
                        return Observable.just(rule);
                    }
                });
    }

    /**
     * Returns the response after the transformer without parsing data, leaving its interpretation
     * to the caller; TmplApiManager.getMchtmpl builds the same chain.
     */
    public Observable<TTWZResponse> getMchtmpl(String mchid){
        return ttwzRetrofit.getService().getMchtmpl(mchid)
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * Never fails on its own: the create step emits uid and access token as stored, even when
     * empty, and mchId, lat and lng are sent as given.
     */
    public Observable<BranchData> branchList(final String mchId,final  String lat, final String lng){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                String uid = accountPreference.getuId();
                // This is the only method here that reads the stored token; it is sent to
                // branchList as access_token.
                String accessToken = accountPreference.getTtwzToken();
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid",uid);
                map.put("access_token",accessToken);
                e.onNext(map);
                e.onComplete();
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> map) throws Exception {
                return ttwzRetrofit.getService().branchList(map.get("access_token"),map.get("uid"),mchId,lat,lng);
            }
        })
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<BranchData>>() {
                    @Override
                    public ObservableSource<BranchData> apply(TTWZResponse ttwzResponse) throws Exception {
                        String s = ttwzResponse.getData();
                        Gson gson = new Gson();
                        // BranchData is not generic, so this TypeToken gives the same result as
                        // passing BranchData.class.
                        BranchData branchData = gson.fromJson(s,new TypeToken<BranchData>(){}.getType());
                        return Observable.just(branchData);
                    }
                });
    }

    /**
     * mchId and branchId are annotated non-null while the date range and couponId may be null and
     * are handed to getWZStat unchanged.
     */
    public Observable<DistrictWZAmountInfo> getWZCouponStat(@NonNull String mchId, @NonNull String branchId,
                                                            @Nullable String startDate, @Nullable String endDate, @Nullable String couponId){
        return ttwzRetrofit.getService().getWZStat(accountPreference.getuId(),mchId,branchId,startDate,endDate,couponId)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<DistrictWZAmountInfo>>() {
                    @Override
                    public ObservableSource<DistrictWZAmountInfo> apply(TTWZResponse ttwzResponse) throws Exception {
                        String s = ttwzResponse.getData();
                        Gson gson = new Gson();
                        // The statistics are parsed into the same DistrictWZAmountInfo type that
                        // getDistrictWZCouponCount emits.
                        DistrictWZAmountInfo rule = gson.fromJson(s,DistrictWZAmountInfo.class);
                        return Observable.just(rule);
                    }
                });
    }


}
