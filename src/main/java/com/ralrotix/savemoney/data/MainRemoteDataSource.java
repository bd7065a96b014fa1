package com.ralrotix.savemoney.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.classification.bean.CategoryItem;
import com.ralrotix.savemoney.classification.bean.CategoryLeftItem;
import com.ralrotix.savemoney.classification.bean.CategoryRightItem;
import com.ralrotix.savemoney.classification.listener.ClickHandlers;
import com.ralrotix.savemoney.data.request.HomePageService;
import com.ralrotix.savemoney.data.request.MainPageService;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomeThemeBean;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.my.bean.MinePageBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Routes each task to one remote request by its loading type and reports the result through the
 * callback.
 */
public class MainRemoteDataSource implements RemoteDataSource {
    private Retrofit mRetrofit;

    @Override
    public void beginTask(final Task task, final LoadDataCallback callback) {
        // The Retrofit instance is fetched once on first use and then reused for later tasks.
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        final String loadingType = task.getLoadingType();
        // A null type cannot be routed, so the failure is reported and nothing is sent.
        if (loadingType == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }

        // Shared empty body; cases that send no extra fields post this empty object.
        JsonObject params = new JsonObject();

        // Any type not listed here falls through the switch, so the callback is never called.
        switch (loadingType) {
            case "main_activity_get_start_adver": //获取开屏广告
                MainPageService mainPageService = mRetrofit.create(MainPageService.class);
                // The task username is sent as the ad type.
                params.addProperty("type", task.getUsername());
                mainPageService.getStartAdvertise(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<AdScreenBean>handleResult())
                        .subscribe(new Consumer<AdScreenBean>() {
                            @Override
                            public void accept(AdScreenBean adScreenBean) throws Exception {
                                callback.onLoadingSuccess(adScreenBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures pass only the message, which may be null.
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_home_adver_guide": //  首页广告位引导
                // The task object must be a JsonObject; anything else throws ClassCastException
                // before the request starts.
                params = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getAdvertiseGuide(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<AdvertiseGuideBean>handleResult())
                        .subscribe(new Consumer<AdvertiseGuideBean>() {
                            @Override
                            public void accept(AdvertiseGuideBean advertiseGuideBean) throws Exception {
                                callback.onLoadingSuccess(advertiseGuideBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_home_float":  //tab 浮动icon
                mRetrofit.create(MainPageService.class)
                        .getHomeFloat(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept(List<MainTab> mainTabList) throws Exception {
                                callback.onLoadingSuccess(mainTabList);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            // Unlike most cases, this logs the user info before passing it on and reports the
            // localized message on failure.
            case "loading_user_info":  //获取用户信息
                mRetrofit.create(MainPageService.class)
                        .getUserInfo(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<UserInfoBean>handleResult())
                        .subscribe(new Consumer<UserInfoBean>() {
                            @Override
                            public void accept(UserInfoBean userInfoBean) throws Exception {
                                KLog.i(userInfoBean);
                                callback.onLoadingSuccess(userInfoBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "main_activity_get_app_config": // 获取APP的配置
                mRetrofit.create(MainPageService.class)
                        .getConfig(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ConfigBean>handleResult())
                        .subscribe(new Consumer<ConfigBean>() {
                            @Override
                            public void accept(ConfigBean configBean) throws Exception {
                                callback.onLoadingSuccess(configBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "main_activity_get_app_version": //  获取APK更新信息
                // This request takes no body, so the params are not used.
                mRetrofit.create(MainPageService.class)
                        .getApkVersion()
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ConfigBean>handleResult())
                        .subscribe(new Consumer<ConfigBean>() {
                            @Override
                            public void accept(ConfigBean configBean) throws Exception {
                                callback.onLoadingSuccess(configBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "main_activity_get_tab_icon": //  tab的动态icon
                mRetrofit.create(MainPageService.class)
                        .getTabIcon(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept(List<MainTab> mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "loading_mine_item":  //  我的 的入口
                mRetrofit.create(MainPageService.class)
                        .getMyPageIcon(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<MainTab>>handleResult())
                        .subscribe(new Consumer<List<MainTab>>() {
                            @Override
                            public void accept(List<MainTab> mainTabs) throws Exception {
                                callback.onLoadingSuccess(mainTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "loading_my_page":  //  我的 页面数据
                // The caller supplies the whole request body as a JsonObject in the task.
                params = (JsonObject) task.getObject();
                mRetrofit.create(MainPageService.class)
                        .getMyPageNew(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<MinePageBean>handleResult())
                        .subscribe(new Consumer<MinePageBean>() {
                            @Override
                            public void accept(MinePageBean minePageBean) throws Exception {
                                callback.onLoadingSuccess(minePageBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;

            case "sdm_fragment_loading_data": // 获取顶部分类
                mRetrofit.create(HomePageService.class)
                        .getTopClassifyList(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<ClassifyBean>>handleResult())
                        .subscribe(new Consumer<List<ClassifyBean>>() {
                            @Override
                            public void accept(List<ClassifyBean> classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "sub_classify_fragment_loading_data":
                // The task object must be a Bundle; missing int keys are read as 0 and a missing
                // category_id as null.
                Bundle bundle = (Bundle) task.getObject();
                params.addProperty("category_id", bundle.getString("category_id"));
                params.addProperty("parent", bundle.getInt("parent"));
                params.addProperty("is_all", bundle.getInt("is_all"));
                mRetrofit.create(HomePageService.class)
                        .getSubClassifyList(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<ClassifyBean>>handleResult())
                        .subscribe(new Consumer<List<ClassifyBean>>() {
                            @Override
                            public void accept(List<ClassifyBean> classifyBeans) throws Exception {
                                callback.onLoadingSuccess(classifyBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "classify_fragment_loading_data":
                // A separate body is built here instead of the shared params.
                JsonObject jsonObject = new JsonObject();
                Bundle arg = (Bundle) task.getObject();
                // The category must be a numeric string; a null or non-numeric value throws
                // NumberFormatException in Integer.valueOf. For example "12" is sent as
                // catalogue_id 12.
                String category = arg.getString("category");
                int page = arg.getInt("page");
                jsonObject.addProperty("catalogue_id", Integer.valueOf(category));
                jsonObject.addProperty("page", page);
                JsonObject sort = new JsonObject();
                // Sort field and direction default to 0 when the Bundle has no value.
                sort.addProperty("field", arg.getInt("field", 0));
                sort.addProperty("sort", arg.getInt("sort", 0));
                jsonObject.add("sort", sort);

                String environmentType = arg.getString("environment");
                // Environment is added only when it is non-empty, so the server never gets an
                // empty value.
                if (!TextUtils.isEmpty(environmentType)) {
                    jsonObject.addProperty("environment", environmentType);
                }
                mRetrofit.create(HomePageService.class)
                        .getProductList(CustomBody.getData(jsonObject))
                        .subscribeOn(Schedulers.newThread())
                        .compose(ResponseTransformer.<ProductBean>handleResult())
                        .subscribe(new Consumer<ProductBean>() {
                            @Override
                            public void accept(ProductBean productBean) throws Exception {
                                callback.onLoadingSuccess(productBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "category_fragment_loading_data": // 分类页：左侧一级分类，右侧各自的子分类
                mRetrofit.create(HomePageService.class)
                        .getTopClassifyList(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<ClassifyBean>>handleResult())
                        .subscribe(new Consumer<List<ClassifyBean>>() {
                            @Override
                            public void accept(List<ClassifyBean> classifyBeans) throws Exception {
                                callback.onLoadingSuccess(toCategoryItem(classifyBeans));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "sdm_fragment_select_data": //  获取精选数据
                mRetrofit.create(MainPageService.class).getSelectList(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ProductBean>handleResult())
                        .subscribe(new Consumer<ProductBean>() {
                            @Override
                            public void accept(ProductBean productBean) throws Exception {
                                callback.onLoadingSuccess(productBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "main_activity_homeTheme": //  首页主题
                mRetrofit.create(MainPageService.class).getHomeTheme(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<HomeThemeBean>handleResult())
                        .subscribe(new Consumer<HomeThemeBean>() {
                            @Override
                            public void accept(HomeThemeBean homeThemeBean) throws Exception {
                                callback.onLoadingSuccess(homeThemeBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_SecondFloor": //  首页二层楼
                mRetrofit.create(MainPageService.class).getHomeSecondFloor(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<SdhBaseBean>>handleResult())
                        .subscribe(new Consumer<List<SdhBaseBean>>() {
                            @Override
                            public void accept(List<SdhBaseBean> sdhBaseBeans) throws Exception {
                                callback.onLoadingSuccess(sdhBaseBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_home_export": //  获取首页导出数据
                // The task code is passed to the service as its own argument, separate from the
                // body.
                mRetrofit.create(MainPageService.class).getExportData(task.getCode(),CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<SdhBaseBean>>handleResult())
                        .subscribe(new Consumer<List<SdhBaseBean>>() {
                            @Override
                            public void accept(List<SdhBaseBean> data) throws Exception {
                                callback.onLoadingSuccess(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_get_home_hotword": //获取搜索关键词
                mRetrofit.create(MainPageService.class).findHomeKeyword(CustomBody.getData(params))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<HotKeyWordBean>>handleResult())
                        .subscribe(new Consumer<List<HotKeyWordBean>>() {
                            @Override
                            public void accept(List<HotKeyWordBean> data) throws Exception {
                                callback.onLoadingSuccess(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "main_activity_up_install_app_list": //  上传已安装的app列表
                JsonObject installParams=new JsonObject();
                // The task object must already be a JsonElement; it is wrapped under install_list.
                installParams.add("install_list",(JsonElement)task.getObject());
                mRetrofit.create(MainPageService.class).upLoadingInstallAppList(CustomBody.getData(installParams))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String data) throws Exception {
                                // The server data is ignored and a fixed message is passed on
                                // success.
                                callback.onLoadingSuccess("上传成功");
                                KLog.i("上传成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
        }
    }

    /**
     * One left entry per category and one right block per category holding its sub-categories as
     * grid icons; a grid click goes to ClickHandlers.
     */
    private static CategoryItem toCategoryItem(List<ClassifyBean> classifyBeans) {
        List<MultiTypeAsyncAdapter.IItem> left = new ArrayList<>();
        List<MultiTypeAsyncAdapter.IItem> right = new ArrayList<>();
        for (ClassifyBean bean : classifyBeans) {
            CategoryLeftItem leftItem = new CategoryLeftItem();
            leftItem.setName(bean.getName());
            leftItem.setClickHandlers(ClickHandlers.get());
            left.add(leftItem);
            List<MultiTypeAsyncAdapter.IItem> grid = new ArrayList<>();
            if (bean.getChildren() != null) {
                for (int i = 0; i < bean.getChildren().size(); i++) {
                    ClassifyBean child = bean.getChildren().get(i);
                    CategoryGridItem gridItem = new CategoryGridItem();
                    gridItem.setName(child.getName());
                    gridItem.setImgUrl(child.getLogo());
                    gridItem.setAction(child.getAction());
                    gridItem.setPosition(i);
                    gridItem.setItemClickListener(item -> ClickHandlers.get().handleGridClick(null, (CategoryGridItem) item));
                    grid.add(gridItem);
                }
            }
            CategoryRightItem rightItem = new CategoryRightItem();
            rightItem.setName(bean.getName());
            rightItem.setData(grid);
            right.add(rightItem);
        }
        CategoryItem categoryItem = new CategoryItem();
        categoryItem.setCategoryLeftItem(left);
        categoryItem.setCategoryRightItem(right);
        return categoryItem;
    }
}
