/*
 * Turns a task's loading-type string into one call on the Retrofit MallService, and hands the
 * outcome to a LoadDataCallback. For most types, beginTask copies values from the task object
 * (usually an Android Bundle) into a Gson JsonObject, wraps it with CustomBody.getData, and
 * subscribes on the RxJava io scheduler. Every case except the Taobao page fetch also passes the
 * reply through ResponseTransformer.handleResult typed to the payload it expects. Success forwards
 * the payload object and failure forwards the error's message text. The Retrofit instance and
 * service are built on the first call and kept in fields, and beginTask returns before any
 * response arrives.
 */
package com.ralrotix.mall.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.ZeroIdentityBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.mall.bean.CouponShowBean;
import com.ralrotix.mall.bean.DetailProductBean;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.mall.bean.PurchaseBean;
import com.ralrotix.mall.bean.SearchResultBean;
import com.ralrotix.mall.bean.SecKillRecBean;
import com.ralrotix.mall.detail.bean.DetailBannerBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class MallRemoteDataSource implements RemoteDataSource {
    /**
     * Both fields start null and are filled on the first beginTask call, then reused by later
     * calls on this instance; the Retrofit must exist first because the service is created from
     * it.
     */
    private Retrofit mRetrofit;
    private MallService loginService;
    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        if(loginService==null)
            loginService = mRetrofit.create(MallService.class);
        String loadingType = task.getLoadingType();
        // A null type fails through the callback before any request body is built or any request
        // is sent.
        if (loadingType == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        // Each case subscribes and breaks at once, so the callback is always invoked later from
        // the subscription. A type string that matches no case sends nothing and calls neither
        // callback method.
        switch (loadingType) {
            case "loading_keyword_data"://查询关键字
                JsonObject postData_keyword = new JsonObject();
                // String.valueOf accepts any task object and turns a null object into the text
                // "null", which is then sent as the word.
                postData_keyword.addProperty("word", String.valueOf(task.getObject()));
                loginService.findKeyword(CustomBody.getData(postData_keyword))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<String>>handleResult()).
                        subscribe(new Consumer<List<String>>() {
                                      @Override
                                      public void accept(List<String> list) throws Exception {
                                          callback.onLoadingSuccess(list);
                                          KLog.i("查询成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // getMessage can be null for an exception built without a
                                        // message, so the failure text passed on may be null.
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "loading_hot_keyword_data":

                // No task object is read; the request carries an empty JSON object.
                JsonObject postData_keyword_hot = new JsonObject();
                loginService.findHotKeyword(CustomBody.getData(postData_keyword_hot))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<HotKeyWordBean>>handleResult()).
                        subscribe(new Consumer<List<HotKeyWordBean>>() {
                                      @Override
                                      public void accept(List<HotKeyWordBean> list) throws Exception {
                                          callback.onLoadingSuccess(list);
                                          KLog.i("查询热门成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;

            case "loading_search_data"://通过关键字搜索
                JsonObject postData_search = new JsonObject();
                JsonObject postData_search_filed= new JsonObject();
                // The task object must be a Bundle. Bundle's typed getters return 0, false or null
                // for a missing key, so a search without "page" asks for page 0 and one without
                // "auto_substitution" sends false.
                Bundle task_object = (Bundle) task.getObject();
                postData_search.addProperty("page", task_object.getInt("page"));
                postData_search.addProperty("key", task_object.getString("key"));
                postData_search.addProperty("auto_substitution", task_object.getBoolean("auto_substitution"));
                // A field of -2 leaves out the whole nested sort object; any other value,
                // including the default 0 when the key is absent, sends it. For example, field 3
                // and sort 1 give "sort":{"field":3,"sort":1}; field -2 adds no "sort" key.
                int filed=task_object.getInt("field",0);
                if(!(filed==-2)){
                    postData_search_filed.addProperty("field",filed);
                    postData_search_filed.addProperty("sort",task_object.getInt("sort",0));
                    postData_search.add("sort",postData_search_filed);
                }
                // api_id works the same way: -2 omits it, while a missing key sends 0.
                int api_id=task_object.getInt("api_id",0);
                if(!(api_id==-2)){
                    postData_search.addProperty("api_id",api_id);

                }
                String envir=task_object.getString("environment");
                // TextUtils.isEmpty is true for both null and "", so an absent or blank
                // environment is not sent at all.
                if(!TextUtils.isEmpty(envir)){
                    postData_search.addProperty("environment",envir);
                }
                loginService.searchProduct(CustomBody.getData(postData_search))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<SearchResultBean>handleResult()).
                        subscribe(new Consumer<SearchResultBean>() {
                                      @Override
                                      public void accept(SearchResultBean searchResultBean) throws Exception {
                                          callback.onLoadingSuccess(searchResultBean);
                                          KLog.i("搜索成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "loading_similar_recommend"://相似推荐
                JsonObject postData_recommend= new JsonObject();
                // catalogue_id is read with getLong, so the Bundle entry must be stored as a long;
                // Bundle's typed getters return the default 0 when the stored value has another
                // type, such as an int.
                Bundle bundle_like= (Bundle) task.getObject();
                postData_recommend.addProperty("catalogue_id", bundle_like.getLong("catalogue_id"));
                postData_recommend.addProperty("item_id", bundle_like.getString("item_id"));
                postData_recommend.addProperty("page", bundle_like.getInt("page"));
                loginService.findSimilarProduct(CustomBody.getData(postData_recommend))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ProductBean>handleResult()).
                        subscribe(new Consumer<ProductBean>() {
                                      @Override
                                      public void accept(ProductBean bean) throws Exception {
                                          callback.onLoadingSuccess(bean);
                                          KLog.i("获取相似推荐成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "loading_product_detail"://获取详情页信息
                JsonObject postData_detail_product= new JsonObject();
                Bundle bundle_detail= (Bundle) task.getObject();
                // Most Bundle keys reach the body under the same name, except "coverCalculate",
                // which is sent as "cover_calculate".
                postData_detail_product.addProperty("platform",bundle_detail.getInt("platform"));//平台
                postData_detail_product.addProperty("cover_calculate", bundle_detail.getInt("coverCalculate"));
                postData_detail_product.addProperty("itemId", bundle_detail.getString("itemId"));
                postData_detail_product.addProperty("topicId", bundle_detail.getInt("topicId"));
                loginService.getProductDetail(CustomBody.getData(postData_detail_product))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<DetailProductBean>handleResult()).
                        subscribe(new Consumer<DetailProductBean>() {
                                      @Override
                                      public void accept(DetailProductBean bean) throws Exception {
                                          callback.onLoadingSuccess(bean);
                                          KLog.i("获取详情页成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "loading_taobao_detail"://获取淘宝详情信息
                Bundle bundle_taobao= (Bundle) task.getObject();
                // The URL string is passed to the service as is, with no JSON body and no
                // handleResult step, so the callback gets the raw ResponseBody unread. No
                // observeOn is added here, so this code does not switch the callback to the main
                // thread.
                loginService.getTaoBaoData(bundle_taobao.getString("url"))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<ResponseBody>() {

                                      @Override
                                      public void accept(ResponseBody bean) throws Exception {
                                          callback.onLoadingSuccess(bean);
                                          KLog.i("获取淘宝详细成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "uploading_taobao_detail"://上传淘宝详情
                // Sends the same four fields as the next case, taking the detail text from the
                // Bundle's "detail" key; the two cases differ only in the service method they
                // call.
                JsonObject postData_taobao= new JsonObject();
                Bundle bundle_upload_taobao= (Bundle)task.getObject();
                String detail = bundle_upload_taobao.getString("detail");
                postData_taobao.addProperty("platform", bundle_upload_taobao.getInt("platform"));
                postData_taobao.addProperty("itemId", bundle_upload_taobao.getString("itemId"));
                postData_taobao.addProperty("detail", detail);
                postData_taobao.addProperty("topicId", bundle_upload_taobao.getInt("topicId"));

                loginService.findProductBase(CustomBody.getData(postData_taobao))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<DetailProductBean>handleResult())
                        .subscribe(new Consumer<DetailProductBean>() {
                            @Override
                            public void accept(DetailProductBean o) throws Exception {
                                callback.onLoadingSuccess(o);
                                KLog.i("上传详细成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;

            case "uploading_taobao_detail_info"://上传淘宝详情图片
                // Same body shape as the case above, sent to findProductPicture instead, with the
                // reply typed as DetailProductBean.
                JsonObject postData = new JsonObject();
                Bundle bundle_upload_taobao_info= (Bundle)task.getObject();
                String details = bundle_upload_taobao_info.getString("detail");
                postData.addProperty("platform", bundle_upload_taobao_info.getInt("platform"));
                postData.addProperty("itemId", bundle_upload_taobao_info.getString("itemId"));
                postData.addProperty("detail", details);
                postData.addProperty("topicId", bundle_upload_taobao_info.getInt("topicId"));
                loginService.findProductPicture(CustomBody.getData(postData))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<DetailProductBean>handleResult())
                        .subscribe(new Consumer<DetailProductBean>() {
                            @Override
                            public void accept(DetailProductBean s) throws Exception {
                                callback.onLoadingSuccess(s);
                                KLog.i("上传图片成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;

            case "add_collection_type"://添加收藏
                // The body holds just the item id string and the platform int; the reply is handed
                // on as a String.
                JsonObject postData_add_fav = new JsonObject();
                Bundle bundle_add_fav= (Bundle) task.getObject();
                postData_add_fav.addProperty("itemId", bundle_add_fav.getString("itemId"));
                postData_add_fav.addProperty("platform", bundle_add_fav.getInt("platform"));
                loginService.addFav(CustomBody.getData(postData_add_fav))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                callback.onLoadingSuccess(s);
                                KLog.i("添加收藏成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
            case "del_collection_type"://删除收藏
                // Same two-field body as adding a favourite, sent to deleteFav.
                JsonObject postData_del_fav = new JsonObject();
                Bundle bundle_del_fav= (Bundle) task.getObject();
                postData_del_fav.addProperty("itemId", bundle_del_fav.getString("itemId"));
                postData_del_fav.addProperty("platform",  bundle_del_fav.getInt("platform"));
                loginService.deleteFav(CustomBody.getData(postData_del_fav))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String o) throws Exception {
                                callback.onLoadingSuccess(o);
                                KLog.i("删除收藏成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;


            case "loading_show_red_packet_type":
                // Sends an empty JSON object. Failures are reported with getLocalizedMessage,
                // which by default in Throwable returns the same text as getMessage.
                JsonObject red_packet = new JsonObject();

                loginService.getShowRedPacketValue(CustomBody.getData(red_packet))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<RedPacketDialogBean>handleResult())
                        .subscribe(new Consumer<RedPacketDialogBean>() {
                            @Override
                            public void accept(RedPacketDialogBean redPacketDialogBean) throws Exception {
                                KLog.i(redPacketDialogBean);
                                callback.onLoadingSuccess(redPacketDialogBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });

                break;
            case "open_red_packet_type":
                // Sends an empty JSON object and passes the String reply on after logging it.
                JsonObject open_red_json = new JsonObject();

                loginService.openRedPacket(CustomBody.getData(open_red_json))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                KLog.i(s);
                                callback.onLoadingSuccess(s);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });

                break;
            case "callback_after_buy":
                // Three values are read as strings (encrypt, order_id, product_id) and three as
                // ints (special_topic_id, topicId, order_data_type). Each must be stored in the
                // Bundle with that type, or the getter yields null or 0.
                JsonObject callback_after_buy = new JsonObject();
                Bundle bundle_call= (Bundle) task.getObject();
                callback_after_buy.addProperty("encrypt", bundle_call.getString("encrypt"));
                callback_after_buy.addProperty("order_id", bundle_call.getString("order_id"));
                callback_after_buy.addProperty("product_id", bundle_call.getString("product_id"));
                callback_after_buy.addProperty("special_topic_id", bundle_call.getInt("special_topic_id"));
                callback_after_buy.addProperty("topicId", bundle_call.getInt("topicId"));
                callback_after_buy.addProperty("order_data_type", bundle_call.getInt("order_data_type"));
                loginService.callbackBuy(CustomBody.getData(callback_after_buy))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<RedPacketDialogBean>handleResult())
                        .subscribe(new Consumer<RedPacketDialogBean>() {
                            @Override
                            public void accept(RedPacketDialogBean ref) throws Exception {
                                KLog.i(ref);
                                callback.onLoadingSuccess(ref);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "zeroIdentity":
                // Sends an empty JSON object and expects a ZeroIdentityBean.
                JsonObject zeroIdentity = new JsonObject();
                loginService.getZeroIdentity(CustomBody.getData(zeroIdentity))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<ZeroIdentityBean>handleResult())
                        .subscribe(new Consumer<ZeroIdentityBean>() {
                            @Override
                            public void accept(ZeroIdentityBean ref) throws Exception {
                                KLog.i(ref);
                                callback.onLoadingSuccess(ref);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callback.onLoadingFailed(throwable.getLocalizedMessage());
                            }
                        });
                break;
            case "get_goods_status"://获取商品状态
                JsonObject postData_goodstyatus = new JsonObject();
                // Bundle keys are renamed for the server: "topicId" becomes "topic_id", "itemId"
                // becomes "item_id" and "platform" becomes "platform_id"; the other four keep
                // their names.
                Bundle bundle_goodstyatus= (Bundle) task.getObject();
                postData_goodstyatus.addProperty("topic_id", bundle_goodstyatus.getInt("topicId"));
                postData_goodstyatus.addProperty("item_id", bundle_goodstyatus.getString("itemId"));
                postData_goodstyatus.addProperty("platform_id", bundle_goodstyatus.getInt("platform"));
                postData_goodstyatus.addProperty("buy_type", bundle_goodstyatus.getInt("buy_type"));
                postData_goodstyatus.addProperty("period", bundle_goodstyatus.getString("period"));
                postData_goodstyatus.addProperty("status", bundle_goodstyatus.getInt("status"));
                postData_goodstyatus.addProperty("trace_info", bundle_goodstyatus.getString("trace_info"));
                loginService.getGoodStatus(CustomBody.getData(postData_goodstyatus))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<PurchaseBean>handleResult()).
                        subscribe(new Consumer<PurchaseBean>() {
                                      @Override
                                      public void accept(PurchaseBean bean) throws Exception {
                                          callback.onLoadingSuccess(bean);
                                          KLog.i("获取相似推荐成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "secKillRec":
                JsonObject postData_secKill = new JsonObject();
                // The three ids are read as longs, page and size as ints, and period and
                // trace_info as strings, so the Bundle must store them with exactly these types.
                Bundle bundle_secKill= (Bundle) task.getObject();
                postData_secKill.addProperty("destination_topic_id", bundle_secKill.getLong("destination_topic_id"));
                postData_secKill.addProperty("page", bundle_secKill.getInt("page"));
                postData_secKill.addProperty("period", bundle_secKill.getString("period"));
                postData_secKill.addProperty("reference_item_id", bundle_secKill.getLong("reference_item_id"));
                postData_secKill.addProperty("reference_topic_id", bundle_secKill.getLong("reference_topic_id"));
                postData_secKill.addProperty("size", bundle_secKill.getInt("size"));
                postData_secKill.addProperty("trace_info", bundle_secKill.getString("trace_info"));
                loginService.getSecKillRecomment(CustomBody.getData(postData_secKill))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<SecKillRecBean>handleResult()).
                        subscribe(new Consumer<SecKillRecBean>() {
                                      @Override
                                      public void accept(SecKillRecBean bean) throws Exception {
                                          callback.onLoadingSuccess(bean);
                                          KLog.i("获取秒杀产品成功");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "showCoup":
                JsonObject postData_showcoup = new JsonObject();
                Bundle bundle_showcoup= (Bundle) task.getObject();
                postData_showcoup.addProperty("is_zero_purchase", bundle_showcoup.getInt("is_zero_purchase"));
                postData_showcoup.addProperty("product_id", bundle_showcoup.getLong("product_id"));
                postData_showcoup.addProperty("special_topic_id", bundle_showcoup.getInt("special_topic_id"));
                // trace_info is added only when non-empty; the other three fields are always sent,
                // so a missing id falls back to 0.
                if (!TextUtils.isEmpty(bundle_showcoup.getString("trace_info"))) {
                    postData_showcoup.addProperty("trace_info", bundle_showcoup.getString("trace_info"));

                }
                loginService.getShowCoupon(CustomBody.getData(postData_showcoup))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<CouponShowBean>handleResult()).
                        subscribe(new Consumer<CouponShowBean>() {
                                      @Override
                                      public void accept(CouponShowBean bean) throws Exception {
                                          callback.onLoadingSuccess(bean);
                                          KLog.i("获取展示优惠券");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;

            case "search_banner":
                // Needs no task data; the empty body yields a list of SdhBaseBean.
                loginService.getSearchBanner(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<List<SdhBaseBean>>handleResult()).
                        subscribe(new Consumer<List<SdhBaseBean>>() {
                                      @Override
                                      public void accept(List<SdhBaseBean> banners) throws Exception {
                                          callback.onLoadingSuccess(banners);
                                          KLog.i("过去搜索的banner数据");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
            case "detail_banner"://进入详情页的banner
                JsonObject postData_banner = new JsonObject();
                // This case reads Task getters instead of a Bundle. final_price comes from
                // getUsername, platform from getVerifyType, topic_id from getAccount_type,
                // trace_info from getCode and price_type from getNumType. The task object must be
                // a Long (or null), since it is cast for itemId; the addProperty overload used for
                // each field follows the getter's declared type.
                postData_banner.addProperty("final_price", task.getUsername());
                postData_banner.addProperty("itemId", (Long) task.getObject());
                postData_banner.addProperty("platform", task.getVerifyType());
                postData_banner.addProperty("topic_id",task.getAccount_type());
                postData_banner.addProperty("trace_info", task.getCode());
                postData_banner.addProperty("price_type", task.getNumType());
                loginService.getDetailBanner(CustomBody.getData(postData_banner))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<DetailBannerBean>handleResult()).
                        subscribe(new Consumer<DetailBannerBean>() {
                                      @Override
                                      public void accept(DetailBannerBean banners) throws Exception {
                                          callback.onLoadingSuccess(banners);
                                          KLog.i("过去详情的banner数据");
                                      }
                                  },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        callback.onLoadingFailed(throwable.getMessage());
                                    }
                                });
                break;
        }
    }
}
