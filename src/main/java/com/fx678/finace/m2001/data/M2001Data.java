/*
 * Holds one K-line response: a status code and message, the instrument description as an
 * M2001Kline, and the bar list as KGameData items. M2001KGameA's applyKlineData reads the
 * instrument fields and the list from it. code and msg have setters but are read back only by
 * toString.
 */
package com.fx678.finace.m2001.data;

import java.util.List;

public class M2001Data {
    private String code;
    private String msg;
    private M2001Kline kline;
    private List<KGameData> klineList;

    public M2001Data()
    {
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public M2001Kline getKline()
    {
        return kline;
    }

    public void setKline(M2001Kline kline)
    {
        this.kline = kline;
    }

    public List<KGameData> getKlineList()
    {
        return klineList;
    }

    public void setKlineList(List<KGameData> klineList)
    {
        this.klineList = klineList;
    }

    @Override
    public String toString()
    {
        return "M2001Data [code=" + code + ", msg=" + msg + ", kline=" + kline + ", klineList=" + klineList + "]";
    }
}
