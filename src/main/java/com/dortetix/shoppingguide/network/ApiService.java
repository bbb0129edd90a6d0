/*
 * Every endpoint is a GET to the same relative path "api"; the server tells calls apart only by
 * the encoded r value inside the query map. Callers build that map with ApiSigner.encode for r,
 * add their own fields, then pass it through ApiSigner.sign. Only the generic parameter of each
 * Observable differs, and it decides which bean Gson decodes the body into.
 */
package com.dortetix.shoppingguide.network;

import com.dortetix.shoppingguide.model.GoodsBean;
import com.dortetix.shoppingguide.model.LoginBean;
import com.dortetix.shoppingguide.model.RushBuyRoundBean;
import com.dortetix.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.dortetix.shoppingguide.page.index.home.bean.HomeData;
import com.dortetix.shoppingguide.page.index.nine.bean.NineIndexData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 接口：参数 r 为编码后的路由，其余参数由 ApiSigner.sign 签名
 */
public interface ApiService {

    /**
     * Returns the subclass ResponseCategoryProNew, which has the same shape as ApiResponse of a
     * category list.
     */
    @GET("api")
    Observable<ResponseCategoryProNew> requestCategoryList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<HomeData>> requestHomeData(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<GoodsBean>>> requestGoodsList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> requestRushBuyRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<NineIndexData>> requestNineIndex(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<LoginBean>> requestLogin(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<GoodsBean>>> requestFavoriteList(@QueryMap Map<String, String> params);

    /**
     * Object as the data type because callers of the delete call read only status and msg.
     */
    @GET("api")
    Observable<ApiResponse<Object>> requestFavoriteDelete(@QueryMap Map<String, String> params);
}
