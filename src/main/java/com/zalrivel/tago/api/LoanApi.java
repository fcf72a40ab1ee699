/*
 * Declares the Retrofit endpoints for credit, loans, bank cards, contracts, repayment and
 * configuration lookups, each emitting the converted model through an Observable. GET calls add
 * their parameters to the URL through @Query or @QueryMap. Form POST calls send their map entries
 * as form fields through @FieldMap. Retrofit rejects a null key or value in a @FieldMap or
 * @QueryMap with an IllegalArgumentException, so absent parameters must be left out of the map
 * instead of being mapped to null.
 */
package com.zalrivel.tago.api;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.zalrivel.tago.model.ApplyCreditEntity;
import com.zalrivel.tago.model.BankInfoList;
import com.zalrivel.tago.model.BillEntityList;
import com.zalrivel.tago.model.ContractList;
import com.zalrivel.tago.model.CreditApplyInfo;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.model.CmbcStatus;
import com.zalrivel.tago.model.DebtLoanEntity;
import com.zalrivel.tago.model.DictInfoList;
import com.zalrivel.tago.model.EarlySettlementEntity;
import com.zalrivel.tago.model.PayChangeEntity;
import com.zalrivel.tago.model.PreviewEntity;
import com.zalrivel.tago.model.RepayCardResult;
import com.zalrivel.tago.model.RepaymentPlanEntity;
import com.zalrivel.tago.model.RepaymentPlanTermEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path is relative, so it resolves against the base URL of the Retrofit instance that
 * creates this interface.
 */
public interface LoanApi {

    /**
     * 获取用户授信信息
     */
    @GET("gouta_instalment/app/quota/v1/user/info")
    Observable<CreditUserInfo> getQuotaInfo();

    /**
     * 申请授信
     */
    @POST("gouta_instalment/app/credit/v1/apply")
    Observable<CreditApplyInfo> applyCredit();

    /**
     * 获取验证token
     */
    @GET("gouta_instalment/app/verify/v1/token")
    Observable<CreditApplyInfo> getVerifyToken(@Query("userId") int userId,
                                      @Query("applyId") int applyId);

    /**
    * 获取验证结果
    */
    @GET("gouta_instalment/app/verify/v1/result/callback")
    Observable<CreditApplyInfo> getVerifyResult(@Query("userId") int userId,
                                       @Query("applyId") int applyId);

    /**
     * 检查授信申请结果
     */
    @GET("gouta_instalment/app/credit/v1/apply/status")
    Observable<CreditApplyInfo> getCreditStatus(@Query("userId") int userId,
                                       @Query("applyId") int applyId);

    /**
     * 提交基本信息
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/credit/v1/apply/basicInfo")
    Observable<CreditApplyInfo> submitBasicInfo(@FieldMap HashMap<String, Object> param);

    /**
     * Form field values are turned into text by Retrofit's string conversion, which by default
     * calls toString. For example, a Double amount of 1000 is sent as 1000.0.
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/credit/v1/apply/submit")
    Observable<CreditApplyInfo> submitCredit(@FieldMap HashMap<String, Object> param);


    /**
     * Credit contracts need no parameters. The loan and bind-card contract lists below take their
     * filters as a query map.
     */
    @GET("gouta_instalment/app/contract/v1/credit/list")
    Observable<ContractList> getCreditContracts();

    /**
     * 获取用户借款列表
     */
    @GET("gouta_instalment/app/loan/v1/userDebt/list")
    Observable<DebtLoanEntity> getUserDebts();

    @GET("gouta_instalment/app/contract/v1/loan/list")
    Observable<ContractList> getLoanContracts(@QueryMap Map<String, Object> param);

    @GET("gouta_instalment/app/contract/v1/bind/card/list")
    Observable<ContractList> getBindCardContracts(@QueryMap Map<String, Object> param);

    /**
     * 获取账单信息列表
     */
    @GET("gouta_instalment/app/loan/v1/bill/list")
    Observable<BillEntityList> getBillList();

    /**
     * businessType goes into the query string. A null value leaves the parameter out instead of
     * sending it.
     */
    @GET("gouta_instalment/app/card/v1/bank/list")
    Observable<BankInfoList> getBankList(@Query("businessType") String businessType);

    @FormUrlEncoded
    @POST("gouta_instalment/app/card/v1/change")
    Observable<RepayCardResult> changeCard(@FieldMap Map<String, Object> param);

    /**
     * Although this is a GET, every map entry appears in the URL instead of in a body.
     */
    @GET("gouta_instalment/app/card/v1/open/cmbc")
    Observable<JsonObject> openCmbcCard(@QueryMap Map<String, Object> param);

    /**
     * 提交电子合同签名
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/sign")
    Observable<JsonObject> signLoan(@FieldMap Map<String, Object> param);

    /**
     * Emits the same RepayCardResult model that changeCard emits.
     */
    @GET("gouta_instalment/app/card/v1/withhold/card")
    Observable<RepayCardResult> getWithholdCard(@QueryMap Map<String, Object> param);

    @GET("gouta_instalment/app/card/v1/open/query")
    Observable<CmbcStatus> queryOpenCard(@QueryMap Map<String, Object> param);

    /**
     * 借款试算
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/preview")
    Observable<PreviewEntity> previewLoan(@FieldMap Map<String, Object> param);

    /**
     * 提交借款申请
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/apply")
    Observable<ApplyCreditEntity> applyLoan(@FieldMap Map<String, Object> param);

    /**
     * 查询借款申请状态
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/apply/status")
    Observable<ApplyCreditEntity> getLoanApplyStatus(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gouta_instalment/app/card/v1/rebind")
    Observable<JsonObject> rebindCard(@FieldMap Map<String, Object> param);

    /**
     * calcPrepay, getRepaymentPlan and getLoanApplyStatus accept only String values, so callers
     * must convert numbers to text before putting them in the map.
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/prepay/calc")
    Observable<EarlySettlementEntity> calcPrepay(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/repaymentPlan")
    Observable<RepaymentPlanEntity> getRepaymentPlan(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/repaymentPlan/term")
    Observable<RepaymentPlanTermEntity> getRepaymentTerm(@FieldMap Map<String, Object> param);

    /**
     * Emits a typed PayChangeEntity, while repayLoan below emits only a raw JsonObject that the
     * caller reads itself.
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/repay/sendRechargeMCode")
    Observable<PayChangeEntity> sendRechargeCode(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("gouta_instalment/app/loan/v1/repay")
    Observable<JsonObject> repayLoan(@FieldMap Map<String, Object> param);


    /**
     * Both SMS calls post forms and emit raw JsonObjects.
     */
    @FormUrlEncoded
    @POST("gouta_instalment/app/card/v1/send/sms")
    Observable<JsonObject> sendCardSms(@FieldMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("gouta_instalment/app/card/v1/rebind/sms")
    Observable<JsonObject> sendRebindSms(@FieldMap Map<String, Object> param);


    @GET("gouta_instalment/app/credit/v1/apply/cancel")
    Observable<JsonObject> cancelCredit(@QueryMap() Map<String, Object> param);


    /**
     * 分期配置字典
     */
    @GET("gouta_instalment/app/config/v1/dict/list")
    Observable<DictInfoList> getDictList(@Query("dictType") String dictType);

    /**
     * Terms and dictionaries share the DictInfoList model but use different query keys,
     * businessType and dictType.
     */
    @GET("gouta_instalment/app/config/v1/terms")
    Observable<DictInfoList> getTerms(@Query("businessType") String businessType);

    @FormUrlEncoded
    @POST("gouta_instalment/app/card/v1/bind")
    Observable<JsonObject> bindCard(@FieldMap Map<String, Object> param);

}
