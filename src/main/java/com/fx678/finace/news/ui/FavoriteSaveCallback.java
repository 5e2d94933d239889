/*
 * A Retrofit callback for saving a favorite. On success with code "0" it copies title, publish
 * time and image into the owner's current news model, inserts the model into the store and marks
 * the favorite item. Failure shows a failure toast.
 */
package com.fx678.finace.news.ui;

import android.widget.Toast;

import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FavoriteSaveCallback implements Callback {//回调中直接实现UI变化

    final PushNewsDetailFA owner;

    FavoriteSaveCallback(PushNewsDetailFA owner) {
        this.owner = owner;
    }

    @Override
    public void success(Object o, Response response) {
        // The response body is cast to RestModel.NewsModel; any other type throws
        // ClassCastException.
        handleNewsModel((RestModel.NewsModel) o, response);
    }

    public void handleNewsModel(RestModel.NewsModel restModel, Response response) {
        // A code other than "0" leaves the model, the store and the UI untouched, with no message
        // shown.
        if (restModel.code.equals("0")) {
            owner.newsModel.setNews_title(restModel.title);
            owner.newsModel.setNews_time(restModel.publish);
            owner.newsModel.setNews_image(restModel.image);

            // 更新到数据库
            owner.store.insertNews(owner.newsModel);

            // 提示信息
            owner.setFavoriteAppearance(owner.favoriteItem, true);
            Toast.makeText(owner.getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        Toast.makeText(owner.getContext(), "收藏失败", Toast.LENGTH_SHORT).show();
    }

}
