/*
 * Sends signed form POSTs through OkGo and recovers from credential errors before the caller hears
 * about them. postRequest builds the body from parallel key/value arrays, adds a "sig" from
 * SignatureUtil, and reads the JSON "code" of each reply. Codes 40002, 40004 and 50002 send the
 * same arguments to fetchToken, fetchAppId or login. These store the new credential in PrefsUtil,
 * write it and a fresh RT into the caller's value arrays in place, and post again. Refreshed wraps
 * the caller's callback to count these rounds. Every request is tagged with the Context so they
 * can be cancelled together.
 */
package com.evsatix.ningxia.eyesight.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evsatix.ningxia.eyesight.entity.CommonBean;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.LoginActivity;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    /**
     * Convenience form with no attachments; see postRequest for how the arrays and sigCombineType
     * are used.
     */
    public static void postRequestWithoutFiles(final String url, String[] keysForRequest, String[] valuesForRequest, String[] keysForSig, String[] valuesForSig, int sigCombineType, final Context context, final ResultCallback resultCallback) {
        postRequest(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, null, sigCombineType, context, resultCallback);
    }

    /**
     * keysForRequest/valuesForRequest and keysForSig/valuesForSig are parallel pairs, and each
     * value array must be at least as long as its key array. The same array objects are passed on
     * to the refresh methods, which overwrite entries in them, so after a refresh the caller's
     * arrays hold the new values.
     */
    public static void postRequest(final String url, final String[] keysForRequest, final String[] valuesForRequest, final String[] keysForSig, final String[] valuesForSig, final String[] filePaths, final int sigCombineType, final Context context, final ResultCallback resultCallback) {
        Logger.log("url：" + url);
        HttpParams params = new HttpParams();
        PostRequest postRequest = OkGo.post(url);
        // Only the request pairs go into the body; the signature pairs feed "sig" alone, so a key
        // can be signed without being sent or sent without being signed.
        for (int i = 0; i < keysForRequest.length; i++) {
            params.put(keysForRequest[i], valuesForRequest[i]);
        }
        // The request is multipart only when at least one path is given; every non-empty path is
        // added under the same "file" key, and null or empty entries are skipped.
        if (filePaths != null && filePaths.length > 0) {
            postRequest.isMultipart(true);
            for (String filePath : filePaths) {
                Logger.log("filePath" + filePath);
                if (!TextUtils.isEmpty(filePath)) {
                    params.put("file", new File(filePath));
                }
            }
        }
        String sig;
        // Type 1 signs the signature values alone, in array order; any other value signs the keys
        // together with the values.
        if (sigCombineType == 1) {
            sig = SignatureUtil.signValues(valuesForSig);
        } else {
            sig = SignatureUtil.signQuery(keysForSig, valuesForSig);
        }
        params.put("sig", sig);
        Logger.log("sig : " + sig);
        // The tag lets AppBaseActivity.onDestroy cancel this request through OkGo.cancelTag, along
        // with the refresh requests, which use the same tag.
        postRequest.params(params)
                .tag(context)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt gives 0 when "code" is absent, so such a reply falls through
                            // to onSuccess.
                            int code = jsonObject.optInt("code");
                            // 40002: fetch a token, 40004: fetch the app id, 50002: log in again, each then retries;
                            // a request that still asks after MAX_REFRESHES retries fails
                            if ((code == 40002 || code == 40004 || code == 50002) && Refreshed.count(resultCallback) >= MAX_REFRESHES) {
                                // Example: a plain callback is wrapped as count 1 on the first
                                // refresh, and the retries wrap it as 2 and then 3; if the third
                                // retry still answers 40002, 40004 or 50002, count is 3 and the
                                // caller gets this response as an error.
                                resultCallback.onError(response);
                            } else if (code == 40002) {
                                // new Refreshed raises the count by one. fetchToken, fetchAppId
                                // and login pass it on unchanged, so only replies that reach
                                // postRequest add to the count.
                                fetchToken(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, new Refreshed(resultCallback));
                            } else if (code == 40004) {
                                fetchAppId(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, new Refreshed(resultCallback));
                            } else if (code == 50002) {
                                login(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, new Refreshed(resultCallback));
                            } else if (code == 40007) {
                                // 40007 reports an error with an empty Response, so the caller
                                // gets no body for this case.
                                resultCallback.onError(new Response<String>());
                            } else {
                                resultCallback.onSuccess(response);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            resultCallback.onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("失败信息:" + response.body() + ",异常信息:" + response.getException().getMessage());
                        resultCallback.onError(response);
                    }
                });
    }

    /**
     * Registers the device by sending its id, system name, version, model, brand and RT, all
     * signed by key and value. On code 0 it saves APPID and APPKEY. If there is a request to
     * resume, it copies both and a new RT into the caller's arrays and continues to fetchToken,
     * because the original request is posted again only after a token is fetched.
     */
    private static void fetchAppId(final String url, final String[] keysForRequest, final String[] valuesForRequest, final String[] keysForSig, final String[] valuesForSig, final String[] filePaths, final int sigCombineType, final Context context, final ResultCallback resultCallback) {
        String device = DeviceInfo.getDeviceId(context);
        String systemVersion = DeviceInfo.systemVersion;
        String model = DeviceInfo.model;
        String brand = DeviceInfo.brand;
        // RT is the current time in milliseconds as a decimal string.
        String rt = System.currentTimeMillis() + "";
        HttpParams request = new HttpParams();
        String[] keys = new String[]{"device", "systemName", "systemVersion", "model", "brand", "RT"};
        String[] values = new String[]{device, "Android", systemVersion, model, brand, rt};
        for (int i = 0; i < keys.length; i++) {
            request.put(keys[i], values[i]);
            Logger.log(keys[i] + " : " + values[i]);
        }

        String sig = SignatureUtil.signQuery(keys, values);
        request.put("sig", sig);

        OkGo.<String>post("http://203.0.113.10:80/visionHealthCtl/app/v1/client/getApp")
                .params(request)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.log("appid请求成功:" + response.body());
                        ResponseParser<CommonBean> parser = new ResponseParser<>(CommonBean.class, response.body());
                        ResponseResult<CommonBean> responseResult = parser.parseResult();
                        if (responseResult.getCode() == 0) {
                            String appid = responseResult.getResult().getAppid();
                            String appkey = responseResult.getResult().getAppkey();
                            PrefsUtil.putString(context, "APPID", appid);
                            PrefsUtil.putString(context, "APPKEY", appkey);
                            // Returns without calling any callback when there is nothing to
                            // resume, or when the request being refreshed is this app-id call
                            // itself.
                            if (url == null || keysForRequest == null || valuesForRequest == null || url.equals("http://203.0.113.10:80/visionHealthCtl/app/v1/client/getApp")) {
                                return;
                            }
                            Logger.log("appid请求成功后:");
                            // One timestamp serves both arrays, so the RT that is sent and the RT
                            // that is signed match.
                            String newRT = System.currentTimeMillis() + "";
                            // Keys match case-insensitively, so "AppId" or "rt" are patched too;
                            // absent keys are left alone and no new pair is added.
                            for (int i = 0; i < keysForSig.length; i++) {
                                if (keysForSig[i].equalsIgnoreCase("appid")) {
                                    valuesForSig[i] = appid;
                                } else if (keysForSig[i].equalsIgnoreCase("appkey")) {
                                    valuesForSig[i] = appkey;
                                } else if (keysForSig[i].equalsIgnoreCase("RT")) {
                                    valuesForSig[i] = newRT;
                                }
                            }
                            for (int i = 0; i < keysForRequest.length; i++) {
                                if (keysForRequest[i].equalsIgnoreCase("appid")) {
                                    valuesForRequest[i] = appid;
                                } else if (keysForRequest[i].equalsIgnoreCase("appkey")) {
                                    valuesForRequest[i] = appkey;
                                } else if (keysForRequest[i].equalsIgnoreCase("RT")) {
                                    valuesForRequest[i] = newRT;
                                }
                            }
                            RequestHelper.fetchToken(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, resultCallback);

                        } else {
                            // Any non-zero code is reported to the caller as an error with the raw
                            // response.
                            resultCallback.onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("失败信息:" + response.body() + ",异常信息:" + response.getException().getMessage());
                        resultCallback.onError(response);
                    }
                });
    }

    /**
     * Logs in again with the saved phone number and "wpKsd" value, sending appid and token from
     * PrefsUtil. On code 0 it stores the customer id, nickname, icon url and JWT, patches jwt and
     * a fresh RT into the caller's arrays, and posts the original request again. 40002 and 40004
     * chain to fetchToken or fetchAppId with the same arguments, 40007 reports an empty error, and
     * any other code opens LoginActivity without calling the callback.
     */
    private static void login(final String url, final String[] keysForRequest, final String[] valuesForRequest, final String[] keysForSig, final String[] valuesForSig, final String[] filePaths, final int sigCombineType, final Context context, final ResultCallback resultCallback) {
        String phoneNumber = PrefsUtil.getString(context, "phone_number", "");
        // kept encoded as the login sends it, never as typed
        String pp = PrefsUtil.getString(context, "wpKsd", "");
        // The request carries the encoded phone number, while the signature below uses the raw one
        // with pp and RT; appid and token are sent but not signed.
        String cellphone = SignatureUtil.encodePhone(phoneNumber);
        String appid = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = System.currentTimeMillis() + "";
        HttpParams request = new HttpParams();
        request.put("appid", appid);
        request.put("token", token);
        request.put("cellphone", cellphone);
        request.put("pp", pp);
        request.put("RT", rt);

        String[] keysForSig1 = new String[]{"cellphone", "pp", "RT"};
        String[] valuesForSig1 = new String[]{phoneNumber, pp, rt};
        String sig = SignatureUtil.signQuery(keysForSig1, valuesForSig1);
        request.put("sig", sig);
        OkGo.<String>post("http://203.0.113.10:80/visionHealthCtl/app/v1/client/login")
                .params(request)
                .tag(context)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseParser<CommonBean> parser = new ResponseParser<>(CommonBean.class, response.body());
                        ResponseResult<CommonBean> responseResult = parser.parseResult();
                        if (responseResult.getCode() == 0) {
                            String jwt = responseResult.getResult().getJwt();
                            PrefsUtil.putString(context, "customer_id", responseResult.getResult().getCustomerId());
                            PrefsUtil.putString(context, "nickname", responseResult.getResult().getNickname());
                            PrefsUtil.putString(context, "icon_url", responseResult.getResult().getIconUrl());
                            PrefsUtil.putString(context, "JWT", jwt);
                            // Only jwt and RT are patched here; any appid or token entries in the
                            // caller's arrays keep their earlier values.
                            String newRT = System.currentTimeMillis() + "";
                            for (int i = 0; i < keysForRequest.length; i++) {
                                if (keysForRequest[i].equalsIgnoreCase("jwt")) {
                                    valuesForRequest[i] = jwt;
                                } else if (keysForRequest[i].equalsIgnoreCase("RT")) {
                                    valuesForRequest[i] = newRT;
                                }
                            }
                            for (int i = 0; i < keysForSig.length; i++) {
                                if (keysForSig[i].equalsIgnoreCase("jwt")) {
                                    valuesForSig[i] = jwt;
                                } else if (keysForSig[i].equalsIgnoreCase("RT")) {
                                    valuesForSig[i] = newRT;
                                }
                            }

                            // The retry goes back through postRequest, so its code checks and
                            // retry counting apply again.
                            postRequest(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, resultCallback);
                        } else if (responseResult.getCode() == 40002) {
                            fetchToken(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, resultCallback);
                        } else if (responseResult.getCode() == 40004) {
                            fetchAppId(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, resultCallback);
                        } else if (responseResult.getCode() == 40007) {
                            resultCallback.onError(new Response<String>());
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("失败信息:" + response.body() + ",异常信息:" + response.getException().getMessage());
                        resultCallback.onError(response);
                    }
                });
    }

    /**
     * Requests a token with the stored APPID and APPKEY, fixed vs and vp values and an RT, signed
     * over all five pairs. On code 0 it saves TOKEN, patches token and RT into the caller's arrays
     * and posts again through postRequest. 40004 sends the call to fetchAppId, which comes back
     * here once the app id is stored.
     */
    private static void fetchToken(final String url, final String[] keysForRequest, final String[] valuesForRequest, final String[] keysForSig, final String[] valuesForSig, final String[] filePaths, final int sigCombineType, final Context context, final ResultCallback resultCallback) {
        HttpParams params = new HttpParams();
        // Empty strings are sent when nothing is stored yet; the server's reply then decides the
        // path, for example 40004 leads to fetchAppId.
        String appid = PrefsUtil.getString(context, "APPID", "");
        String appkey = PrefsUtil.getString(context, "APPKEY", "");
        String rt = System.currentTimeMillis() + "";
        String[] keys = new String[]{"appid", "appkey", "vs", "vp", "RT"};
        String[] values = new String[]{appid, appkey, "A-ZJ-V0.0", "YOUR_VP_SECRET",rt};
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }

        String sig = SignatureUtil.signQuery(keys, values);
        params.put("sig", sig);
        PostRequest postRequest = OkGo.post("http://203.0.113.10:80/visionHealthCtl/app/v1/client/getToken");
        postRequest.params(params)
                .tag(context)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.log("postTokenRequest" + response.body());
                        ResponseParser<CommonBean> parser = new ResponseParser<>(CommonBean.class, response.body());
                        ResponseResult<CommonBean> responseResult = parser.parseResult();
                        if (responseResult.getCode() == 0) {
                            String token = responseResult.getResult().getToken();
                            PrefsUtil.putString(context, "TOKEN", token);
                            // As in fetchAppId, nothing is resumed and no callback runs when there
                            // is no request, or when the token call itself is being refreshed.
                            if (url == null || keysForRequest == null || valuesForRequest == null || url.equals("http://203.0.113.10:80/visionHealthCtl/app/v1/client/getToken")) {
                                return;
                            }
                            String newRT = System.currentTimeMillis() + "";
                            for (int i = 0; i < keysForSig.length; i++) {
                                if (keysForSig[i].equalsIgnoreCase("token")) {
                                    valuesForSig[i] = token;
                                } else if (keysForSig[i].equalsIgnoreCase("RT")) {
                                    valuesForSig[i] = newRT;
                                }
                            }
                            for (int i = 0; i < keysForRequest.length; i++) {
                                if (keysForRequest[i].equalsIgnoreCase("token")) {
                                    valuesForRequest[i] = token;
                                } else if (keysForRequest[i].equalsIgnoreCase("RT")) {
                                    valuesForRequest[i] = newRT;
                                }
                            }
                            postRequest(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, resultCallback);
                        } else if (responseResult.getCode() == 40004) {
                            fetchAppId(url, keysForRequest, valuesForRequest, keysForSig, valuesForSig, filePaths, sigCombineType, context, resultCallback);
                        } else {
                            // Any other code is passed to the caller as an error.
                            resultCallback.onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("失败信息:" + response.body() + ",异常信息:" + response.getException().getMessage());
                        resultCallback.onError(response);
                    }
                });
    }

    /**
     * onSuccess receives parsed replies whose code needs no refresh. onError receives transport
     * failures, bodies that are not JSON, exhausted retries and the failure codes handled above.
     */
    public interface ResultCallback {
        void onSuccess(Response<String> response);

        void onError(Response<String> response);
    }

    /** Retries one request may take after fetching an app id, a token or a login. */
    private static final int MAX_REFRESHES = 3;

    /** The caller's callback, counting the retries its request has taken. */
    private static class Refreshed implements ResultCallback {
        /**
         * Always the caller's own callback and never another Refreshed, because the constructor
         * unwraps one level and every Refreshed is built that way.
         */
        private final ResultCallback callback;
        /**
         * Number of refresh rounds so far; the first Refreshed has 1.
         */
        private final int count;

        Refreshed(ResultCallback callback) {
            // Example: wrapping a plain callback C gives (C, 1), and wrapping that gives (C, 2)
            // rather than a nested chain.
            this.callback = callback instanceof Refreshed ? ((Refreshed) callback).callback : callback;
            this.count = count(callback) + 1;
        }

        /**
         * Returns 0 for any callback that is not a Refreshed, so a fresh request starts from zero.
         */
        static int count(ResultCallback callback) {
            return callback instanceof Refreshed ? ((Refreshed) callback).count : 0;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // Both methods forward unchanged, so the caller never sees the wrapper.
            callback.onSuccess(response);
        }

        @Override
        public void onError(Response<String> response) {
            callback.onError(response);
        }
    }
}
