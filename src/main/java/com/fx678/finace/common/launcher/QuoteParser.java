/*
 * Turns quote data into display values. parseQuote cuts one JSON object out of pushed text and
 * parses it with QuoteClient's list parser. It then copies three extra fields from the same object
 * onto the result. The other methods format prices, indicator values and quote times, and
 * exchangeName maps an exchange code to its label through a fixed table built once in the static
 * block.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;

import com.fx678.finace.a0000.util.ActivityUtils;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.a1006.net.QuoteClient;
import com.fx678.finace.common.format.NumberFormats;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情数据的解析和格式化：UDP 推送的单条报价、价格字符串、报价时间
 */
public class QuoteParser {

    /** 交易所代码 -> 名称，与行情页的交易所标签一致 */
    private static final Map<String, String> EXCHANGE_NAMES = new HashMap<String, String>();

    static {
        // Flat code/name pairs, read two at a time below. Keep the length even, since an odd entry
        // makes names[i + 1] throw while the class is initializing. A repeated code keeps the last
        // name given for it.
        String[] names = {
                "WGJS", "黄金", "WH", "外汇", "GJZS", "股指", "LME", "LME", "NYMEX", "NYMEX",
                "COMEX", "COMEX", "IPE", "IPE", "NYBOT", "纽约期货", "SGE", "上海黄金", "SHFE", "上海期货",
                "TJPME", "津贵所", "CJMEX", "长江联合", "SHXME", "陕金所", "PMEC", "广贵所", "HBOT", "新华大宗",
                "PGOLD", "纸黄金", "TMRE", "天矿所", "JZCEC", "九州商品", "CCDPT", "甬交所", "HJ", "汇金所",
                "DLPMEC", "大交所", "BECCT", "北文青铜", "DZCE", "电交所", "HNCEC", "海南大宗", "NCCE", "东盟所",
                "DYYCE", "大圆银泰", "QILUCE", "齐鲁所", "JZMEX", "江阴周庄", "QDGJ", "青岛国金", "EHUOO", "叁点零",
                "NBDZCE", "甬商所", "ZZBCE", "浙商所", "SJCTM", "上海金山",
                "NJSCAE", "南京", "ZNYPJY", "中南", "JINMAJIA", "金马甲", "CNSCEE", "南方", "JSCAEE", "江苏",
                "WJYBK", "福丽特", "HUAXIACAE", "华夏", "HBCPRE", "华中", "LNDDWJS", "辽宁当代"};
        for (int i = 0; i < names.length; i += 2) {
            EXCHANGE_NAMES.put(names[i], names[i + 1]);
        }
    }

    /**
     * Shared parser and formatter behind toFloat, formatDateTime and parseQuote.
     */
    private final QuoteClient client = new QuoteClient();

    public QuoteParser() {
    }

    /**
     * 价格字符串转 float，无法解析时为 0
     */
    public float toFloat(String value) {
        return client.parseFloat(value);
    }

    /**
     * 指标数值，两位小数
     */
    public String format(float value) {
        return NumberFormats.twoDecimalFormat.format(value);
    }

    public String formatFloat(float value) {
        return format(value);
    }

    /**
     * 报价时间（unix 秒）显示为 HH:mm:ss
     */
    public String formatTime(String quoteTime) {
        return TimeKeyUtils.formatTimestampAlt(quoteTime, "HH:mm:ss");
    }

    /**
     * 报价时间（unix 秒）转 K 线日期 yyyy-MM-dd HH:mm
     */
    public String formatDateTime(String unixTime) {
        return client.formatTime(unixTime);
    }

    /**
     * 解析推送文本中的一条报价 {...}，字段与 list.php / custom.php 的报价相同，
     * 另有 Excode（交易所代码，缺省用 excode）、Volume（成交量）、Average（均价）。无法解析时返回 null
     */
    public PriceData parseQuote(String text, String excode) {
        try {
            // Keeps everything from the first '{' to the last '}', dropping framing text around
            // the object; text with no '{' makes substring throw, which returns null below.
            String json = text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1);
            // Wrapped in brackets so the list parser reads the single object as a one-element
            // array.
            List<PriceData> quotes = client.parseQuoteJson("[" + json + "]");
            if (quotes.isEmpty()) {
                return null;
            }
            PriceData quote = quotes.get(0);
            JSONObject obj = new JSONObject(json);
            // Example: an object with no Excode takes the excode argument, while a missing Volume
            // or Average becomes an empty string through optString.
            quote.setPriceExcode(obj.optString("Excode", excode));
            quote.setPriceAsk(obj.optString("Volume"));
            quote.setPriceAverage(obj.optString("Average"));
            return quote;
        } catch (Exception e) {
            return null;
        }
    }

    public static String exchangeName(String exCode) {
        String name = EXCHANGE_NAMES.get(exCode);
        // Unknown codes fall back to the code itself, so "XYZ" displays as "XYZ".
        return name == null ? exCode : name;
    }

    /**
     * className 为完整类名，按类名的最后一段比较
     */
    public static boolean isTopActivity(Context context, String className) {
        // Example: "a.b.MainActivity" is compared as "MainActivity"; a name with no dot is used
        // whole, because lastIndexOf returns -1 and the substring starts at 0.
        return ActivityUtils.isTopActivity(context, className.substring(className.lastIndexOf('.') + 1));
    }
}
