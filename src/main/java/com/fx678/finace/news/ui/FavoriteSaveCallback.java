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
        handleNewsModel((RestModel.NewsModel) o, response);
    }

    public void handleNewsModel(RestModel.NewsModel restModel, Response response) {
        if (restModel.code.equals("0")) {
            owner.currentModel.setNews_title(restModel.title);
            owner.currentModel.setNews_time(restModel.publish);
            owner.currentModel.setNews_image(restModel.image);

            // 更新到数据库
            owner.favoriteDao.insert(owner.currentModel);

            // 提示信息
            owner.updateFavoriteButton(owner.favoriteButton, true);
            Toast.makeText(owner.getHostContext(), "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }

}
