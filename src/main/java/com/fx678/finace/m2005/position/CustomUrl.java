/*
 * Builds one query path, at class load, requesting five exchange|code pairs in a single
 * comma-separated list.
 */
package com.fx678.finace.m2005.position;

import com.fx678.finace.a1006.data.ServerUrls;

/**
 * 五个产品的行情地址 (接在 ServerUrls.getBaseUrl("") 后)
 */
public class CustomUrl {
    /**
     * PA_TIME and PA_KEY stay literal text; ServerUrls.getSignKey("") is called only once, when
     * the class initializes.
     */
    public static String customUrl = "custom.php?excode=custom&code=WGJS|XAU,WGJS|XAG,WH|EURUSD,WH|AUDUSD,WH|USDJPY&time=PA_TIME&token="
            + ServerUrls.getSignKey("") + "&key=PA_KEY";
}
