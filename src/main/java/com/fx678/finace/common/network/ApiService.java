package com.fx678.finace.common.network;

import com.fx678.finace.common.network.RestModel.CommonResponse;
import com.fx678.finace.common.network.RestModel.NewsModel;
import com.fx678.finace.common.network.RestModel.PriceSingleWarn;
import com.fx678.finace.common.network.RestModel.PriceWarn;
import com.fx678.finace.common.network.RestModel.RMBprice;
import com.fx678.finace.common.network.RestModel.Ranking;
import com.fx678.finace.common.network.RestModel.RestData;
import com.fx678.finace.common.network.RestModel.RestList;
import com.fx678.finace.common.network.RestModel.RestNews;
import com.fx678.finace.common.network.RestModel.RssNews;
import com.fx678.finace.common.network.RestModel.VersionInfo;
import com.fx678.finace.common.network.RestModel.WarnNotice;
import com.fx678.finace.a1003.model.GoldShopListResponse;
import com.fx678.finace.a1007.analyst.AnalystList;
import com.fx678.finace.a1007.analyst.AnalystQaList;
import com.fx678.finace.a1007.analyst.AnalystSingle;
import com.fx678.finace.a1024.data.A1024NewsResponse;
import com.fx678.finace.m1005.model.FreshNew;
import com.fx678.finace.m1006.data.BankItem;
import com.fx678.finace.m1006.data.CalendarEvent;
import com.fx678.finace.m1006.data.EconomicIndicators;
import com.fx678.finace.m1006.data.EconomicRelease;
import com.fx678.finace.m1006.data.EventNotice;
import com.fx678.finace.m1010.data.NewsResponse;
import com.fx678.finace.m1010.data.RssList;
import com.fx678.finace.m1010.data.RssOrderNews;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 接口声明
 *
 */
public interface ApiService {

    /**
     * 世界银行
     */
    @GET("/15/w/worldbank.php")
    void listBank(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<RestData<BankItem>> listener);

    /**
     * 央行
     */
    @GET("/15/w/countrydata.php")
    void listCountryData(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<RestData<EconomicIndicators>> listener);

    /**
     * 经济指标
     */
    @GET("/15/w/calendar.php")
    void calendar(@Query("s") String s, @Query("date") String date, @Query("time") String time, @Query("key") String key, Callback<RestData<CalendarEvent>> listener);

    /**
     * 重要经济数据/事件预告
     */
    @GET("/15/w/calendar_forecast.php")
    void calendarForecast(@Query("s") String s, @Query("type") String type, @Query("date") String date, @Query("time") String time, @Query("key") String key, Callback<RestData<EventNotice>> listener);

    /**
     * 美国经济
     */
    @GET("/15/w/usadata.php")
    void listUSA(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<RestData<EconomicRelease>> listener);

    /**
     * 品牌金店
     */
    @GET("/15/w/gold_brand.php")
    void listGoldShop(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<GoldShopListResponse> listener);

    /**
     * 人民币外汇牌价
     */
    @GET("/15/w/forex.php")
    void listRMBPrices(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<ArrayList<RMBprice>> listener);

    /**
     * 实时快讯
     */
    @GET("/15/w/live.php")
    void freshNews(@Query("s") String s, @Query("nid") String nid, @Query("time") String time, @Query("key") String key, Callback<ArrayList<FreshNew>> listener);




    /**
     * 版本更新
     */
    @GET("/15/app/check.php")
    void checkUpdate(@Query("s") String s, @Query("package") String packageStr, @Query("platform") String platform, @Query("version") String version, @Query("time") String time, @Query("key") String key, Callback<VersionInfo> listener);

    /**
     * 获取新闻数据
     */
    @GET("/15/fx678/news.php")
    void getNews(@Query("s") String s, @Query("oid") String oid, @Query("nc") String nc, @Query("nid") String nid, @Query("time") String time, @Query("key") String key, Callback<NewsResponse> listener);


    /**
     * 获取场内行情新闻
     */
    @GET("/15/exchange/news.php")
    void getHQNews(@Query("s") String s, @Query("excode") String excode, @Query("code") String code, @Query("nc") String nc, @Query("nid") String nid, @Query("time") String time, @Query("key") String key, Callback<NewsResponse> listener);

    /**
     * 获取场外市场行情新闻
     */
    @GET("/15/otcbeta/news.php")
    void getOTCNews(@Query("s") String s, @Query("oid") String oid, @Query("nc") String nc, @Query("nid") String nid, @Query("time") String time, @Query("key") String key, Callback<NewsResponse> listener);

    /**
     * 获取资讯频道新闻
     */
    @GET("/15/content/wen/news.php")
    void getHQNews_yb(@Query("s") String s, @Query("oid") String oid, @Query("cid") String cid, @Query("last") String last, @Query("time") String time, @Query("key") String key, Callback<NewsResponse> listener);


    /**
     * 获取实时推送
     */
    @GET("/15/w/live.php")
    void getPushNews(@Query("s") String s, @Query("nid") String nid,  @Query("time") String time, @Query("key") String key, Callback<NewsModel> listener);

    /**
     * 创建意见、建议信息
     */
    @GET("/15/m/feedback/feedback.php")
    void createSuggest(@Query("s") String s, @Query("platform") String platform, @Query("info") String info, @Query("content") String content, @Query("contact") String contact, @Query("time") String time, @Query("key") String key, Callback<CommonResponse> listener);

    /**
     * 根据专家id查看问吧信息
     */
    @GET("/15/financialplanner/expert_answer.php")
    void getAnalyst(@Query("s") String s, @Query("expertid") String expertid, @Query("page") String page, @Query("time") String time, @Query("key") String key, Callback<AnalystSingle> listener);

    /**
     * 在线专家列表
     */
    @GET("/15/financialplanner/expert_online.php")
    void getAnalystList(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<AnalystList> listener);
    /**
     * 问吧问答查询
     */
    @GET("/15/financialplanner/expert_allanswer.php")
    void getAnalyst_QA(@Query("s") String s, @Query("page") String page,  @Query("time") String time, @Query("key") String key, Callback<AnalystQaList> listener);

    /**
     * 修改用户头像
     */
    @GET("/15/m/user/modify_avatar.php")
    void modifyAvatar(@Query("s") String s, @Query("uid") String uid, @Query("avatar") String avatar, @Query("token") String token, @Query("time") String time, @Query("key") String key, Callback<CommonResponse> listener);

    /**
     * 获取杂志新闻
     */
    @GET("/15/content/paper/news.php")
    void listMagzineNews(@Query("s") String s, @Query("oid") String oid, @Query("pid") String pid, @Query("nid") String nid, @Query("time") String time, @Query("key") String key, Callback<RestNews<RssNews>> listener);

    /**
     * 订阅或取消杂志
     */
    @GET("/15/content/paper/rss.php")
    void recordOrder(@Query("s") String s, @Query("pid") String pid, @Query("type") String type, @Query("time") String time, @Query("key") String key, Callback<CommonResponse> listener);

    /**
     * 杂志列表
     */
    @GET("/15/content/paper/list.php")
    void listMagzine(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<RestList<RssList>> listener);

    /**
     * 获取已订阅过的杂志
     */
    @GET("/15/content/paper/me.php")
    void orderedMagzine(@Query("s") String s, @Query("rss") String rss, @Query("time") String time, @Query("key") String key, Callback<RssOrderNews> listener);


    /**
     * 默认订阅信息
     */
    @GET("/15/content/paper/me.php")
    void frist_default(@Query("s") String s, @Query("rss") String rss, @Query("time") String time, @Query("key") String key, Callback<RssOrderNews> listener);

    /**
     * 改价提醒列表
     */
    @GET("/15/warn/list.php")
    void listPriceAlert(@Query("s") String s, @Query("package") String pack, @Query("platform") String platform, @Query("device_token") String deviceToken, @Query("time") String time, @Query("key") String key, Callback<PriceWarn> listener);

    /**
     * 某一商品详情
     */
    @GET("/15/warn/single.php")
    void getSingleAlertInfo(@Query("s") String s, @Query("package") String pack, @Query("platform") String platform, @Query("device_token") String deviceToken, @Query("excode") String excode, @Query("code") String code, @Query("time") String time, @Query("key") String key, Callback<PriceSingleWarn> listener);

    /**
     * 修改提醒商品
     */
    @GET("/15/warn/save.php")
    void updatePriceAlert(@Query("s") String s, @Query("package") String pack, @Query("platform") String platform, @Query("device_token") String deviceToken, @Query("excode") String exCode, @Query("excode_name") String exCodeName, @Query("code") String code, @Query("code_name") String codeMame, @Query("up") String up, @Query("down") String down, @Query("rate") String rate, @Query("time") String time, @Query("key") String key, Callback<CommonResponse> listener);

    /**
     * 删除提醒商品
     */
    @GET("/15/warn/remove.php")
    void removeAlertNotice(@Query("s") String s, @Query("package") String pack, @Query("platform") String platform, @Query("device_token") String deviceToken, @Query("time") String time, @Query("key") String key, Callback<CommonResponse> listener);

    /**
     * 查改价提醒
     */
    @GET("/15/warn/notice.php")
    void listAlertNotice(@Query("s") String s, @Query("id") String id, @Query("package") String pack, @Query("platform") String platform, @Query("device_token") String deviceToken, @Query("time") String time, @Query("key") String key, Callback<WarnNotice> listener);

    /**
     * 用户查看虚拟排行榜
     */
    @GET("/15/m/simulated_trade/ranking.php")
    void listRanking(@Query("s") String s, @Query("time") String time, @Query("key") String key, Callback<RestData<Ranking>> listener);


    /**
     *  获取A1024秒拨新闻
     */
    @GET("/15/capture/stock_news_flash.php")
    void getA1024News(@Query("s") String s, @Query("id") String id, @Query("publish") String publish,@Query("more") String more, @Query("time") String time, @Query("key") String key, Callback<A1024NewsResponse> listener);

}
