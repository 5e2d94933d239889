package com.fx678.finace.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the news server's article pages and magazine subscriptions. The article pages
 * (/15/news, /15/exchange, /15/content/wen, /15/toutiao, /15/content/paper detail.php?nid=..., the URLs the app's
 * m1010.image.ImageLoader builds) are plain HTML made from the item of that id in the news lists of
 * stubs/server/data, with the page scripts the article screen calls (image list to window.jsonlistener.getJson,
 * images linked as "image:" URLs); an unknown id gives 404. /15/content/paper/rss.php records a subscription
 * (type "1") or its end (any other type) by pid; /15/content/paper/me.php answers the magazines named in its rss
 * parameter ("oid|pid,..."), or with none given the ones subscribed here, which start as me.php.json's default_str.
 */
public class NewsServer {

    private static final String[][] ARTICLE_LISTS = {
            {"/15/news/detail.php", "15/fx678/news.php.json", "15/otcbeta/news.php.json"},
            {"/15/toutiao/detail.php", "15/fx678/news.php.json"},
            {"/15/exchange/detail.php", "15/exchange/news.php.json"},
            {"/15/content/wen/detail.php", "15/content/wen/news.php.json"},
            {"/15/content/paper/detail.php", "15/content/paper/news.php.json"},
    };

    private static Set<String> subscribed;

    public static void register() {
        for (final String[] article : ARTICLE_LISTS) {
            LocalDataServer.route(article[0], exchange -> {
                JsonObject item = findArticle(Arrays.copyOfRange(article, 1, article.length),
                        LocalDataServer.params(exchange).get("nid"));
                if (item == null) {
                    LocalDataServer.send(exchange, 404, "text/plain", "no such article");
                } else {
                    LocalDataServer.send(exchange, 200, "text/html", page(item));
                }
            });
        }
        LocalDataServer.route("/15/content/paper/rss.php", exchange -> {
            Map<String, String> params = LocalDataServer.params(exchange);
            String entry = magazineEntry(params.get("pid"));
            synchronized (NewsServer.class) {
                if ("1".equals(params.get("type"))) {
                    subscribed().add(entry);
                } else {
                    subscribed().remove(entry);
                }
            }
            LocalDataServer.send(exchange, 200, "application/json", "{\"code\":\"0\",\"msg\":\"\"}");
        });
        LocalDataServer.route("/15/content/paper/me.php", exchange -> {
            String rss = LocalDataServer.params(exchange).get("rss");
            JsonObject reply = read("15/content/paper/me.php.json").getAsJsonObject();
            List<String> wanted = new ArrayList<String>();
            synchronized (NewsServer.class) {
                wanted.addAll(rss == null || rss.isEmpty() ? subscribed() : Arrays.asList(rss.split(",")));
                reply.addProperty("default_str", String.join(",", subscribed()));
            }
            JsonArray list = new JsonArray();
            for (JsonElement magazine : reply.getAsJsonArray("list")) {
                if (wanted.contains(magazine.getAsJsonObject().get("rss").getAsString())) {
                    list.add(magazine);
                }
            }
            reply.add("list", list);
            LocalDataServer.send(exchange, 200, "application/json", reply.toString());
        });
    }

    private static Set<String> subscribed() throws IOException {
        if (subscribed == null) {
            subscribed = new LinkedHashSet<String>(Arrays.asList(
                    read("15/content/paper/me.php.json").getAsJsonObject().get("default_str").getAsString().split(",")));
        }
        return subscribed;
    }

    private static String magazineEntry(String pid) throws IOException {
        for (JsonElement magazine : read("15/content/paper/list.php.json").getAsJsonObject().getAsJsonArray("list")) {
            if (magazine.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return magazine.getAsJsonObject().get("oid").getAsString() + "|" + pid;
            }
        }
        return "1|" + pid;
    }

    private static JsonObject findArticle(String[] files, String nid) throws IOException {
        for (String file : files) {
            JsonObject root = read(file).getAsJsonObject();
            for (JsonElement item : root.getAsJsonArray(root.has("news") ? "news" : "list")) {
                if (nid != null && nid.equals(field(item.getAsJsonObject(), "newsID", "nid"))) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String page(JsonObject item) {
        String title = escape(field(item, "newsTitle", "title"));
        String time = escape(field(item, "newsTime", "publish"));
        String image = field(item, "firstColImage", "picture");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<script>"
                + "function native_android_get_images(){var a=[];var m=document.getElementsByTagName('img');"
                + "for(var i=0;i<m.length;i++){a.push({url:m[i].src,title:m[i].alt});}"
                + "window.jsonlistener.getJson(JSON.stringify(a));}"
                + "function native_image_register_click(){var m=document.getElementsByTagName('img');"
                + "for(var i=0;i<m.length;i++){m[i].onclick=function(){location.href='image:'+this.src.replace(/^http:/,'');};}}"
                + "</script></head><body>"
                + "<h1>" + title + "</h1><p class=\"time\">" + time + "</p>"
                + (image == null || image.isEmpty() ? "" : "<p><img src=\"" + escape(image) + "\" alt=\"" + title + "\"></p>")
                + "<p>" + title + "。</p></body></html>";
    }

    private static String field(JsonObject item, String name, String other) {
        JsonElement value = item.has(name) ? item.get(name) : item.get(other);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(LocalDataServer.DATA, name).toPath()),
                StandardCharsets.UTF_8));
    }
}
