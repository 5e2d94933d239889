/*
 * Holds fixed country and region lookup tables, all filled in the constructor. Three maps share
 * one set of lowercase English keys: key to Chinese display name, key to flag drawable id, and
 * Chinese name to key. A caller finds a flag by chaining the last two maps. It goes from the
 * Chinese name that arrives with the data, to the key, to the drawable id. The getters return the
 * maps themselves, so any change a caller makes is seen by every later lookup on the same
 * instance.
 */
package com.fx678.finace.m1006.data;

import java.util.HashMap;

/**
 * Carries no state beyond the three maps. Two instances hold equal but separate tables.
 */
public class CountryDictionary {
    /**
     * 英文标识（均为小写）对应中文国名
     */
    private HashMap<String, String> countryNames = new HashMap<String, String>();
    /**
     * 中文国名（传入）对应英文标识（传出）
     */
    private HashMap<String ,String> localNameToKey = new HashMap<String, String>();

    /**
     * Maps each English key to its flag drawable id. Every key matches the drawable name after the
     * ic_f_ prefix, for example indea to ic_f_indea. A new country therefore needs a matching
     * drawable and the same key in all three maps.
     */
    private HashMap<String,Integer> flagResIds = new HashMap<String, Integer>();

    /**
     * Fills all three tables eagerly, so every new instance repeats 57 + 57 + 59 puts, and the
     * fragments build one per view. HashMap.put replaces the old value, so a key repeated further
     * down would override the earlier entry without any error.
     */
    public CountryDictionary(){
        countryNames.put("angola","安哥拉");
        countryNames.put("australia","澳大利亚");
        countryNames.put("austria","奥地利");
        countryNames.put("belgium","比利时");
        countryNames.put("brazil","巴西");
        countryNames.put("canada","加拿大");
        countryNames.put("chile","智利");
        countryNames.put("china","中国");
        countryNames.put("danish","丹麦");
        // european_union and euro_union are distinct keys with their own names and flags. The
        // reverse map keeps them apart as 欧盟 and 欧元区.
        countryNames.put("european_union","欧盟");
        countryNames.put("euro_union","欧元区");
        countryNames.put("french","法国");
        countryNames.put("germany","德国");
        countryNames.put("greece","希腊");
        countryNames.put("hong_kong","香港");
        countryNames.put("indea","印度");
        countryNames.put("indonesia","印尼");
        countryNames.put("iran","伊朗");
        countryNames.put("iraq","伊拉克");
        countryNames.put("israel","以色列");
        countryNames.put("italy","意大利");
        countryNames.put("japan","日本");
        // korea_south and korea are separate keys with separate flags. The reverse map sends 韩国 to
        // korea_south and 朝鲜 to korea.
        countryNames.put("korea_south","韩国");
        countryNames.put("korea","朝鲜");
        countryNames.put("kuwait","科威特");
        countryNames.put("libya","利比亚");
        countryNames.put("new_zealand","新西兰");
        countryNames.put("norway","挪威");
        countryNames.put("oecd","经济合作与发展组织");
        countryNames.put("portugal","葡萄牙");
        countryNames.put("russia","俄罗斯");
        countryNames.put("saudi_arabia","沙特阿拉伯");
        countryNames.put("singapore","新加坡");
        countryNames.put("south_africa","南非");
        countryNames.put("spain","西班牙");
        countryNames.put("sweden","瑞典");
        countryNames.put("switzerland","瑞士");
        countryNames.put("syria","叙利亚");
        countryNames.put("taiwan","台湾");
        countryNames.put("thailand","泰国");
        countryNames.put("irish","爱尔兰");
        countryNames.put("uk","英国");
        countryNames.put("ukraine","乌克兰");
        countryNames.put("usa","美国");
        countryNames.put("venezuela","委内瑞拉");
        countryNames.put("iceland","冰岛");
        countryNames.put("mexicanos","墨西哥");
        countryNames.put("vietnam","越南");
        countryNames.put("turkey","土耳其");
        countryNames.put("slovak","斯洛伐克");
        countryNames.put("peru","秘鲁");
        countryNames.put("zimbabwe","津巴布韦");
        countryNames.put("slovenia","斯洛文尼亚");
        countryNames.put("luxembourg","卢森堡");
        countryNames.put("finland","芬兰");
        countryNames.put("arab_emirates","阿联酋");
        countryNames.put("estonia","爱沙尼亚");

        /**
         * Flag Resource Id
         */
        flagResIds.put("angola",com.fx678.finace.R.drawable.ic_f_angola);
        flagResIds.put("australia",com.fx678.finace.R.drawable.ic_f_australia);
        flagResIds.put("austria",com.fx678.finace.R.drawable.ic_f_austria);
        flagResIds.put("belgium",com.fx678.finace.R.drawable.ic_f_belgium);
        flagResIds.put("brazil",com.fx678.finace.R.drawable.ic_f_brazil);
        flagResIds.put("canada",com.fx678.finace.R.drawable.ic_f_canada);
        flagResIds.put("chile",com.fx678.finace.R.drawable.ic_f_chile);
        flagResIds.put("china",com.fx678.finace.R.drawable.ic_f_china);
        flagResIds.put("danish",com.fx678.finace.R.drawable.ic_f_danish);
        flagResIds.put("european_union",com.fx678.finace.R.drawable.ic_f_european_union);
        flagResIds.put("euro_union",com.fx678.finace.R.drawable.ic_f_euro_union);
        flagResIds.put("french",com.fx678.finace.R.drawable.ic_f_french);
        flagResIds.put("germany",com.fx678.finace.R.drawable.ic_f_germany);
        flagResIds.put("greece",com.fx678.finace.R.drawable.ic_f_greece);
        flagResIds.put("hong_kong",com.fx678.finace.R.drawable.ic_f_hong_kong);
        flagResIds.put("indea",com.fx678.finace.R.drawable.ic_f_indea);
        flagResIds.put("indonesia",com.fx678.finace.R.drawable.ic_f_indonesia);
        flagResIds.put("iran",com.fx678.finace.R.drawable.ic_f_iran);
        flagResIds.put("iraq",com.fx678.finace.R.drawable.ic_f_iraq);
        flagResIds.put("israel",com.fx678.finace.R.drawable.ic_f_israel);
        flagResIds.put("italy",com.fx678.finace.R.drawable.ic_f_italy);
        flagResIds.put("japan",com.fx678.finace.R.drawable.ic_f_japan);
        flagResIds.put("korea_south",com.fx678.finace.R.drawable.ic_f_korea_south);
        flagResIds.put("korea",com.fx678.finace.R.drawable.ic_f_korea);
        flagResIds.put("kuwait",com.fx678.finace.R.drawable.ic_f_kuwait);
        flagResIds.put("libya",com.fx678.finace.R.drawable.ic_f_libya);
        flagResIds.put("new_zealand",com.fx678.finace.R.drawable.ic_f_new_zealand);
        flagResIds.put("norway",com.fx678.finace.R.drawable.ic_f_norway);
        flagResIds.put("oecd",com.fx678.finace.R.drawable.ic_f_oecd);
        flagResIds.put("portugal",com.fx678.finace.R.drawable.ic_f_portugal);
        flagResIds.put("russia",com.fx678.finace.R.drawable.ic_f_russia);
        flagResIds.put("saudi_arabia",com.fx678.finace.R.drawable.ic_f_saudi_arabia);
        flagResIds.put("singapore",com.fx678.finace.R.drawable.ic_f_singapore);
        flagResIds.put("south_africa",com.fx678.finace.R.drawable.ic_f_south_africa);
        flagResIds.put("spain",com.fx678.finace.R.drawable.ic_f_spain);
        flagResIds.put("sweden",com.fx678.finace.R.drawable.ic_f_sweden);
        flagResIds.put("switzerland",com.fx678.finace.R.drawable.ic_f_switzerland);
        flagResIds.put("syria",com.fx678.finace.R.drawable.ic_f_syria);
        flagResIds.put("taiwan",com.fx678.finace.R.drawable.ic_f_taiwan);
        flagResIds.put("thailand",com.fx678.finace.R.drawable.ic_f_thailand);
        flagResIds.put("irish",com.fx678.finace.R.drawable.ic_f_irish);
        flagResIds.put("uk",com.fx678.finace.R.drawable.ic_f_uk);
        flagResIds.put("ukraine",com.fx678.finace.R.drawable.ic_f_ukraine);
        flagResIds.put("usa",com.fx678.finace.R.drawable.ic_f_usa);
        flagResIds.put("venezuela",com.fx678.finace.R.drawable.ic_f_venezuela);
        flagResIds.put("iceland",com.fx678.finace.R.drawable.ic_f_iceland);
        flagResIds.put("mexicanos",com.fx678.finace.R.drawable.ic_f_mexicanos);
        flagResIds.put("vietnam",com.fx678.finace.R.drawable.ic_f_vietnam);
        flagResIds.put("turkey",com.fx678.finace.R.drawable.ic_f_turkey);
        flagResIds.put("slovak",com.fx678.finace.R.drawable.ic_f_slovak);
        flagResIds.put("peru",com.fx678.finace.R.drawable.ic_f_peru);
        flagResIds.put("zimbabwe",com.fx678.finace.R.drawable.ic_f_zimbabwe);
        flagResIds.put("slovenia",com.fx678.finace.R.drawable.ic_f_slovenia);
        flagResIds.put("luxembourg",com.fx678.finace.R.drawable.ic_f_luxembourg);
        flagResIds.put("finland",com.fx678.finace.R.drawable.ic_f_finland);
        flagResIds.put("arab_emirates",com.fx678.finace.R.drawable.ic_f_arab_emirates);
        flagResIds.put("estonia",com.fx678.finace.R.drawable.ic_f_estonia);


        // The reverse map has 59 entries against 57 keys because two aliases point at existing
        // keys, 澳洲 and the Latin OECD. Names are matched exactly, so any other spelling or
        // surrounding whitespace finds no key.
        localNameToKey.put("安哥拉","angola");
        localNameToKey.put("澳大利亚","australia");
        // Alias: both 澳大利亚 and 澳洲 resolve to australia, so either name yields ic_f_australia.
        localNameToKey.put("澳洲","australia");
        localNameToKey.put("奥地利","austria");
        localNameToKey.put("比利时","belgium");
        localNameToKey.put("巴西","brazil");
        localNameToKey.put("加拿大","canada");
        localNameToKey.put("智利","chile");
        localNameToKey.put("中国","china");
        localNameToKey.put("丹麦","danish");
        localNameToKey.put("欧盟","european_union");
        localNameToKey.put("欧元区","euro_union");
        localNameToKey.put("法国","french");
        localNameToKey.put("德国","germany");
        localNameToKey.put("希腊","greece");
        localNameToKey.put("香港","hong_kong");
        localNameToKey.put("印度","indea");
        localNameToKey.put("印尼","indonesia");
        localNameToKey.put("伊朗","iran");
        localNameToKey.put("伊拉克","iraq");
        localNameToKey.put("以色列","israel");
        localNameToKey.put("意大利","italy");
        localNameToKey.put("日本","japan");
        localNameToKey.put("韩国","korea_south");
        localNameToKey.put("朝鲜","korea");
        localNameToKey.put("科威特","kuwait");
        localNameToKey.put("利比亚","libya");
        localNameToKey.put("新西兰","new_zealand");
        localNameToKey.put("挪威","norway");
        localNameToKey.put("经济合作与发展组织","oecd");
        // Upper-case OECD is accepted as well. Lookup is case-sensitive, so oecd or Oecd would not
        // match here.
        localNameToKey.put("OECD","oecd");
        localNameToKey.put("葡萄牙","portugal");
        localNameToKey.put("俄罗斯","russia");
        localNameToKey.put("沙特阿拉伯","saudi_arabia");
        localNameToKey.put("新加坡","singapore");
        localNameToKey.put("南非","south_africa");
        localNameToKey.put("西班牙","spain");
        localNameToKey.put("瑞典","sweden");
        localNameToKey.put("瑞士","switzerland");
        localNameToKey.put("叙利亚","syria");
        localNameToKey.put("台湾","taiwan");
        localNameToKey.put("泰国","thailand");
        localNameToKey.put("爱尔兰","irish");
        localNameToKey.put("英国","uk");
        localNameToKey.put("乌克兰","ukraine");
        localNameToKey.put("美国","usa");
        localNameToKey.put("委内瑞拉","venezuela");
        localNameToKey.put("冰岛","iceland");
        localNameToKey.put("墨西哥","mexicanos");
        localNameToKey.put("越南","vietnam");
        localNameToKey.put("土耳其","turkey");
        localNameToKey.put("斯洛伐克","slovak");
        localNameToKey.put("秘鲁","peru");
        localNameToKey.put("津巴布韦","zimbabwe");
        localNameToKey.put("斯洛文尼亚","slovenia");
        localNameToKey.put("卢森堡","luxembourg");
        localNameToKey.put("芬兰","finland");
        localNameToKey.put("阿联酋","arab_emirates");
        localNameToKey.put("爱沙尼亚","estonia");
    }

    /**
     * Returns the live map. A get on an unlisted key, or on null, gives null, which the caller
     * must check before using the id as a resource.
     */
    public HashMap<String, Integer> getFlagResIds() {
        return flagResIds;
    }

    /**
     * Returns the live reverse map. A miss returns null, and passing that null on to the flag map
     * also yields null because no null key is stored. The chained lookup therefore yields null
     * instead of throwing.
     */
    public HashMap<String, String> getKeysByLocalName() {
        return localNameToKey;
    }
}
