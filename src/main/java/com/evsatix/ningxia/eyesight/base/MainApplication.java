/*
 * Application that configures global libraries at start-up and tracks the open activities. A
 * static block sets the default pull-to-refresh header and footer before any SmartRefreshLayout
 * exists. onCreate sets the singleton and builds the OkGo client, whose TLS checks come from the
 * inner trust manager and hostname verifier. AppBaseActivity adds and removes itself in the
 * activity list, which finishAll uses to close every screen.
 */
package com.evsatix.ningxia.eyesight.base;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import okhttp3.OkHttpClient;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.https.HttpsUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.util.Logger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MainApplication extends Application {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Layouts using the default header get a white primary colour and a MaterialHeader
            // coloured with R.color.statusbar.
            layout.setPrimaryColorsId(new int[]{android.R.color.white});
            return new MaterialHeader(context).setColorSchemeResources(R.color.statusbar);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(20.0F);
        });
    }

    private static MainApplication instance;
    private List<Activity> activities = new ArrayList<>();

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are 60000 ms, that is 60 seconds.
        builder.readTimeout(60000L,TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new ValidityTrustManager());
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        builder.hostnameVerifier(new NonEmptyHostnameVerifier());

        // With a retry count of 0, OkGo itself resends nothing; repeats come from RequestHelper's
        // refresh logic.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setEnabled(false);
        // Set before initOkGo, so getInstance works from here on; before onCreate it returns null.
        instance = this;
        initOkGo();
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes one matching entry and also calls finish on the activity.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Entries stay in the list here; each is removed when its AppBaseActivity.onDestroy calls
     * removeActivity.
     */
    public void finishAll() {
        for (Activity a : activities) {
            if (a != null) {
                a.finish();
            }
        }
    }

    //信任证书，主要用于https
    private class ValidityTrustManager implements X509TrustManager {
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A certificate outside its validity window fails the whole chain, wrapped as a
            // CertificateException.
            try {
                for (X509Certificate cert : chain) {
                    cert.checkValidity(); // 检查证书是否在合适的日期范围内
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
            // the chain must also be trusted by the platform trust store
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        /**
         * Looks up the platform's default X509TrustManager on every call; a null KeyStore makes
         * the factory use the system trust store. Throws if no such manager exists.
         */
        private X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No system X509TrustManager");
        }
    }

    //校验，主要用于https
    private class NonEmptyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Empty host names are refused before the platform's default verifier checks the name
            // against the session.
            return !TextUtils.isEmpty(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
