/*
 * Extends KData with one integer game-type value for each bar of the K-game list; toString prints
 * only that value, not the inherited bar fields.
 */
package com.fx678.finace.m2001.data;

import com.fx678.finace.a1006.data.KData;

//kgame数据

public class KGameData extends KData {
    private int kgameType;

    public KGameData()
    {
    }

    public int getKgameType()
    {
        return kgameType;
    }

    public void setKgameType(int kgameType)
    {
        this.kgameType = kgameType;
    }

    @Override
    public String toString()
    {
        return "KGData [Kgame_type=" + kgameType + "]";
    }

}
