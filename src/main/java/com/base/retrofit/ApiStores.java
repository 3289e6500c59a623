/*
 * Declares the shop server's endpoints for Retrofit: each method's path is put after the Retrofit
 * base URL, and each annotated parameter is sent under exactly the name written. The home and
 * category lookups return a raw Call of ResponseBody, which the caller enqueues and parses itself.
 * The profile, comment and points calls return Observables whose JSON is mapped straight onto
 * models such as UserSexItem and CommonModel.
 */
package com.base.retrofit;

import com.model.center.CommentGoodsListJson;
import com.model.center.IntegralDetailJson;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The shop server's calls made through Retrofit (BasePresent.apiStores), on the same service as MyHttp's.
 */
public interface ApiStores {
    @GET("GetHomeBannerList")
    Call<ResponseBody> getHomeBannerList(@Query("StationId") int StationId);

    @GET("GetHomeFunction")
    Call<ResponseBody> getHomeFunction(@Query("StationId") int StationId);

    @GET("GetHomeNoticeList")
    Call<ResponseBody> getHomeNoticeList(@Query("StationId") int StationId);

    @GET("GetHomeTemplate")
    Call<ResponseBody> getHomeTemplate(@Query("StationId") int StationId);

    /**
     * Paged search within one station and category; the query names go out as written, so pageSize
     * and pageIndex here differ in case from PageSize and PageIndex in the comment and points
     * lists.
     */
    @GET("GetCategoryGoodsList")
    Call<ResponseBody> getCategoryGoodsList(@Query("StationId") int StationId, @Query("CategoryId") int CategoryId,
                                            @Query("KeyWord") String KeyWord, @Query("pageSize") int pageSize,
                                            @Query("pageIndex") int pageIndex, @Query("SortFlag") int SortFlag);

    @GET("UserSignin")
    Observable<UserSexItem> userSignin(@Query("UserId") int UserId);

    @GET("GetUserSexItem")
    Observable<UserSexItem> getUserSexItem();

    @GET("GetUserEducationItem")
    Observable<UserSexItem> getUserEducationItem();

    @GET("GetUserOccupationItem")
    Observable<UserSexItem> getUserOccupationtem();

    /**
     * The three profile updates are plain GETs keyed by UserAccount; their reply is a CommonModel
     * whose Status tells success.
     */
    @GET("UpdateUserSex")
    Observable<CommonModel> updateUserSex(@Query("UserAccount") String UserAccount, @Query("UserSex") int UserSex);

    @GET("UpdateUserEducation")
    Observable<CommonModel> updateUserEducation(@Query("UserAccount") String UserAccount, @Query("UserEducation") int UserEducation);

    @GET("UpdateUserOccupation")
    Observable<CommonModel> updateUserOccupation(@Query("UserAccount") String UserAccount, @Query("UserOccupation") int UserOccupation);

    @GET("ResetPassword")
    Observable<CommonModel> resetPassword(@Query("UserAccount") String UserAccount, @Query("PhoneCode") String PhoneCode,
                                          @Query("UserPassword") String UserPassword);

    @FormUrlEncoded
    @POST("AddGoodsComment")
    Observable<CommonModel> addGoodsComment(@Field("UserId") int UserId, @Field("OrderNumber") String OrderNumber,
                                            @Field("GoodsId") int GoodsId, @Field("CommentLevel") int CommentLevel,
                                            @Field("CommentContent") String CommentContent, @Field("CommentImage") String CommentImage);

    @GET("GetCommentGoodsList")
    Observable<CommentGoodsListJson> getCommentGoodsList(@Query("UserId") int UserId, @Query("PageSize") int PageSize,
                                                         @Query("PageIndex") int PageIndex);

    /**
     * Same paging pair as the comment list, plus UserId and a Type filter sent as given.
     */
    @GET("GetUserIntegralRecord")
    Observable<IntegralDetailJson> getUserIntegralRecord(@Query("PageSize") int PageSize, @Query("PageIndex") int PageIndex,
                                                         @Query("UserId") int UserId, @Query("Type") int Type);
}
