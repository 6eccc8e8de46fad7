/*
 * Builds and sends the app's form POST requests to its vision-health backend, one static method
 * per endpoint. It also gives callers a base callback that turns request failures into toasts.
 * Each method reads the stored APPID, then either TOKEN (for calls made before login) or JWT and
 * customer_id (for calls made after). It stamps a fresh RT string and passes two parallel
 * name/value array pairs to RequestHelper along with the caller's ResultCallback. Nothing is
 * returned: results arrive only through the callback. A preference key that was never written is
 * read as an empty string and sent that way.
 */
package com.evsatix.ningxia.eyesight.api;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.entity.DamageInfo;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;
import com.evsatix.ningxia.eyesight.entity.VisionHealthStrEntity;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SchoolYearUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.util.StringTransformer;
import com.evsatix.ningxia.eyesight.util.ToastUtil;

import java.net.ConnectException;

/**
 * Holds no fields, so the only state shared between these methods is what PrefsUtil returns on
 * each call. The order in which earlier screens wrote JWT, customer_id or phone_number decides
 * what later calls send.
 */
public class EyesightApi {


    /**
     * Requests a sign-up verification code, so it authenticates with TOKEN rather than JWT. The
     * posted cellphone field carries the SignatureUtil-encoded number. The second array pair keeps
     * the raw number under the same name, paired with the same rt.
     */
    public static void sendSignupAuthCode(String cellphoneNo, Context context, final RequestHelper.ResultCallback callback) {

        String cellphone = SignatureUtil.encodePhone(cellphoneNo);
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        // RT is the current epoch time in milliseconds as a decimal string. It is computed once
        // per call and placed in both array pairs, so the two pairs always describe the same
        // instant; computing it twice could make them differ.
        String rt = "" + System.currentTimeMillis();

        // The first two arrays are the posted fields and must stay index-aligned, because names[i]
        // labels values[i]. Adding a field means inserting it at the same position in both arrays.
        // The third and fourth arrays form a second aligned pair that holds a subset of the
        // fields, here with the unencoded phone. The trailing 2 is passed unchanged by every
        // method in this class.
        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcode4signup",
                new String[] {"appid", "token", "cellphone", "RT"},
                new String[] {appId, token, cellphone, rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);
    }

    /**
     * Registers an account from phone, password and the verification code the user received. Phone
     * and password are both encoded before posting. In the second pair the phone is raw but the
     * password stays encoded, so the pp string is identical in both pairs. The code is sent
     * untransformed in both.
     */
    public static void signUp(String cellphoneNo, String password, String randomCode, Context context, final RequestHelper.ResultCallback callback) {

        String cellphone = SignatureUtil.encodePhone(cellphoneNo);
        String pp = SignatureUtil.encodePassword(password);
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/signup",
                new String[] {"appid", "token", "cellphone", "password", "randomCode", "RT"},
                new String[] {appId, token, cellphone, pp, randomCode, rt},
                new String[] {"cellphone", "password", "randomCode", "RT"},
                new String[] {cellphoneNo, pp, randomCode, rt}, 2, context, callback);
    }

    /**
     * Links a student to the logged-in user. Being a post-login call, it reads JWT and the stored
     * customer_id, which is posted as UI, instead of TOKEN. The studentId goes out as SI without
     * any transform in both array pairs. checkIfBindStudents, by contrast, transforms the id
     * first.
     */
    public static void bindStudents(String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/bindStudents",
                new String[] {"appid", "jwt", "UI", "SI", "RT"},
                new String[] {appId, jwt, customerId, studentId, rt},
                new String[] {"UI", "SI", "RT"},
                new String[] {customerId, studentId, rt}, 2, context, callback);
    }

    /**
     * Fetches one message by id, which is posted raw as msgId. Unlike most post-login calls, no
     * customer_id is sent. Its second pair also repeats every posted field, including appid and
     * jwt.
     */
    public static void getMessageDetail(String id, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/general/getMessageDetail",
                new String[] {"appid", "jwt", "msgId", "RT"},
                new String[] {appId, jwt, id, rt},
                new String[] {"appid", "jwt", "msgId", "RT"},
                new String[] {appId, jwt, id, rt}, 2, context, callback);
    }

    /**
     * Password login for a phone number. It runs with TOKEN because no JWT exists yet. The
     * password field is named pp here but password in signUp. Field names are per-call string
     * literals, so a copied method must take the target endpoint's names rather than these.
     */
    public static void login(String cellphoneNo, String password, Context context, final RequestHelper.ResultCallback callback) {

        String cellphone = SignatureUtil.encodePhone(cellphoneNo);
        String pp = SignatureUtil.encodePassword(password);
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/login",
                new String[] {"appid", "token", "cellphone", "pp", "RT"},
                new String[] {appId, token, cellphone, pp, rt},
                new String[] {"cellphone", "pp", "RT"},
                new String[] {cellphoneNo, pp, rt}, 2, context, callback);
    }

    /**
     * Checks whether a student is already bound to the current user. The id is passed through
     * StringTransformer.transform once, and that transformed value, under the name NO, appears in
     * both array pairs. So unlike the phone-based calls, the second pair here does not carry the
     * raw input.
     */
    public static void checkIfBindStudents(String studentId, Context context, final RequestHelper.ResultCallback callback) {

        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String no = StringTransformer.transform(studentId);
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/ifBindStudents",
                new String[] {"appid", "jwt", "UI", "NO", "RT"},
                new String[] {appId, jwt, customerId, no, rt},
                new String[] {"UI", "NO", "RT"},
                new String[] {customerId, no, rt}, 2, context, callback);
    }

    /**
     * Lists the user's reports for a given school year in one request. schoolYear is posted
     * exactly as the caller gave it, with no transform, unlike getReportByStudentIdAndSchoolYear.
     * The second pair holds only appid, UI and RT.
     */
    public static void getReportsBySchoolYear(String schoolYear, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        // Paging is fixed at page 1 with a limit of 1000. No parameter lets a caller ask for a
        // later page, so anything beyond what the first page returns is unreachable through this
        // method.
        String page = "1";
        String limit = "1000";

        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/selectByConcats",
                new String[] {"appid", "jwt", "UI", "page", "limit",
                        "schoolYear", "RT"},
                new String[] {appId, jwt, customerId, page, limit, schoolYear, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Fetches reports for one student. The id is posted raw as stuId, and the second pair carries
     * only appid, UI and RT.
     */
    public static void getReportsByStudentId(String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");

        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/selectByStuId",
                new String[] {"appid", "jwt", "UI", "stuId", "RT"},
                new String[] {appId, jwt, customerId, studentId, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Uses exactly the same field names and arrays as bindStudents; only the endpoint differs. A
     * change to the field layout of one should be made in the other to keep the two in step.
     */
    public static void unbindStudents(String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/unbindStudents",
                new String[] {"appid", "jwt", "UI", "SI", "RT"},
                new String[] {appId, jwt, customerId, studentId, rt},
                new String[] {"UI", "SI", "RT"},
                new String[] {customerId, studentId, rt}, 2, context, callback);
    }

    /**
     * Marks a report view by id plus a caller-supplied flag. The id is transformed inline, while
     * flag goes out exactly as given. Neither value appears in the second pair.
     */
    public static void updateReportView(String id, String flag, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");

        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/updateView",
                new String[] {"appid", "jwt", "UI", "id", "flag", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(id), flag, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Loads the FAQ list with only appid, TOKEN and RT. No JWT or user id is read, so it can run
     * before anyone has logged in.
     */
    public static void getFaqList(Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/general/getFaqList",
                new String[] {"appid", "token", "RT"},
                new String[] {appId, token, rt},
                new String[] {"appid", "RT"},
                new String[] {appId, rt}, 2, context, callback);
    }


    /**
     * Lists students linked to the stored customer_id. It uses the minimal post-login shape of
     * appid, jwt, UI and RT, with no extra fields.
     */
    public static void queryRelatedStudents(Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");

        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/queryRelatedStudents",
                new String[] {"appid", "jwt", "UI", "RT"},
                new String[] {appId, jwt, customerId, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Queries the message count for the stored customer_id, which this endpoint takes under the
     * name userId rather than UI. As in getMessageDetail, the second pair repeats every posted
     * field, including jwt.
     */
    public static void getNoMessageCount(Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String userId = PrefsUtil.getString(context, "customer_id", "");

        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/general/getNoMessageCount",
                new String[] {"appid", "jwt", "userId", "RT"},
                new String[] {appId, jwt, userId, rt},
                new String[] {"appid", "jwt", "userId", "RT"},
                new String[] {appId, jwt, userId, rt}, 2, context, callback);
    }


    /**
     * Pages through messages using a caller-supplied startPage string, posted unchanged, so the
     * caller is responsible for formatting and counting pages. The page size is fixed at 10. The
     * second pair omits both startPage and pageSize and keeps only appid, jwt, userId and RT.
     */
    public static void getMessageList(String startPage, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String userId = PrefsUtil.getString(context, "customer_id", "");
        String pageSize = "10";

        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/general/getMessageList",
                new String[] {"appid", "jwt", "userId", "startPage", "pageSize", "RT"},
                new String[] {appId, jwt, userId, startPage, pageSize, rt},
                new String[] {"appid", "jwt", "userId", "RT"},
                new String[] {appId, jwt, userId, rt}, 2, context, callback);
    }


    /**
     * Fetches a student's report for the school year current at call time, not a caller-chosen
     * year. SchoolYearUtil is asked on every call, so two calls made on either side of the year
     * change it applies will request different years. flag is forwarded raw.
     */
    public static void getReportByStudentIdAndSchoolYear(String studentId,
                                                         String flag, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");

        String rt = "" + System.currentTimeMillis();
        // The year is read after rt and transformed inline in the values array. Only the
        // transformed form is sent, and it is absent from the second pair.
        String schoolYear = SchoolYearUtil.getCurrentSchoolYear();


        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/selectByStuIdAndSchoolYear",
                new String[] {"appid", "jwt", "UI", "stuId", "schoolYear", "flag", "RT"},
                new String[] {appId, jwt, customerId, studentId, StringTransformer.transform(schoolYear), flag, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Submits a new eyesight record. The Factors object is serialized to JSON, logged in full,
     * then transformed and posted as the single data field. All record content therefore travels
     * inside data, while the second pair stays appid, UI and RT.
     */
    public static void addEyesight(Factors factors, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        // Serialization runs before the transform, so the log line shows readable JSON rather than
        // the posted value. Renaming a field in Factors changes the posted JSON through
        // JsonHelper.
        String data = JsonHelper.toJson(factors);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/addEyesight",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Requests a code for the password flow. The same encoded password is sent as both ppnew1 and
     * ppnew2, so those two fields always match whatever the user typed. The phone is encoded in
     * the posted fields and raw in the second pair.
     */
    public static void sendPasswordSignupAuthCode(String cellphoneNo, String password,
                                                  Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();
        String pp = SignatureUtil.encodePassword(password);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcodePWDsignup",
                new String[] {"appid", "token", "cellphone", "ppnew1", "ppnew2", "RT"},
                new String[] {appId, token, SignatureUtil.encodePhone(cellphoneNo), pp, pp, rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);

    }

    /**
     * Same sequence as addEyesight (serialize, log, transform, post as data) on the update
     * endpoint. Keep both in step if the Factors payload handling changes.
     */
    public static void updateEyesight(Factors factors, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(factors);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/updateEyesight",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Submits a Healths record using the same serialize, log, transform and post-as-data sequence
     * as addEyesight. All record fields reach the request only through the JSON in data.
     */
    public static void addHealthInfo(Healths healths, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(healths);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/addHealthInfo",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Update counterpart of addHealthInfo, with an identical field layout; only the endpoint path
     * differs.
     */
    public static void updateHealthInfo(Healths healths, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(healths);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/updateHealthInfo",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Moves the account from oldNo to newNo and includes the password. The posted fields carry
     * both numbers encoded. The second pair repeats every name, appid and jwt included, but with
     * both numbers raw and the password encoded. That encoded password comes from a second
     * encodePassword call rather than a shared variable.
     */
    public static void changeCellphone(String oldNo, String newNo, String password,
                                       Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/changeCellphone",
                new String[] {"appid", "jwt", "cellphone",
                        "cellphoneNew", "pp", "RT"},
                new String[] {appId, jwt, SignatureUtil.encodePhone(oldNo), SignatureUtil.encodePhone(newNo),
                        SignatureUtil.encodePassword(password), rt},
                new String[] {"appid", "jwt", "cellphone", "cellphoneNew", "pp", "RT"},
                new String[] {appId, jwt, oldNo, newNo, SignatureUtil.encodePassword(password), rt}, 2, context, callback);
    }

    /**
     * Changes the password of the phone number stored under phone_number, read from preferences
     * rather than passed in. If that key was never written, an empty string is encoded and sent.
     * newPp fills both ppnew1 and ppnew2. The two array pairs are identical here, with the phone
     * encoded in each.
     */
    public static void changePassword(String oldPassword, String newPassword,
                                      Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String rt = "" + System.currentTimeMillis();
        String cellphone = PrefsUtil.getString(context, "phone_number", "");
        String oldPp = SignatureUtil.encodePassword(oldPassword);
        String newPp = SignatureUtil.encodePassword(newPassword);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/changePassword",
                new String[] {"appid", "jwt", "ppold", "ppnew1", "ppnew2", "cellphone", "RT"},
                new String[] {appId, jwt, oldPp, newPp,
                        newPp, SignatureUtil.encodePhone(cellphone), rt},
                new String[] {"appid", "jwt", "ppold", "ppnew1", "ppnew2", "cellphone", "RT"},
                new String[] {appId, jwt, oldPp, newPp,
                        newPp, SignatureUtil.encodePhone(cellphone), rt},
                2, context, callback);
    }

    /**
     * Code request that also carries a caller-supplied randomCode, transformed before posting. The
     * second pair holds only the raw phone and RT, so the code appears only in the posted fields.
     */
    public static void sendRandomCodeSignupAuthCode(String cellphoneNo, String randomCode,
                                                    Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcodeINsignup",
                new String[] {"appid", "token", "cellphone", "randomCode", "RT"},
                new String[] {appId, token, SignatureUtil.encodePhone(cellphoneNo), StringTransformer.transform(randomCode), rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);
    }

    /**
     * Same shape as sendSignupAuthCode (appid, TOKEN, encoded phone, RT; raw phone in the second
     * pair), sent to a different endpoint.
     */
    public static void sendUpSignupAuthCode(String cellphoneNo, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcodeUPsignup",
                new String[] {"appid", "token", "cellphone", "RT"},
                new String[] {appId, token, SignatureUtil.encodePhone(cellphoneNo), rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);
    }

    /**
     * The only code request here that authenticates with JWT instead of TOKEN. It therefore sends
     * an empty jwt unless a login result has been stored. The phone is encoded in the posted
     * fields and raw in the second pair.
     */
    public static void sendLogoutAuthCode(String cellphoneNo, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcode4logout",
                new String[] {"appid", "jwt", "cellphone", "RT"},
                new String[] {appId, jwt, SignatureUtil.encodePhone(cellphoneNo), rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);
    }

    /**
     * Deletes the current account given its phone and a verification code. The phone is encoded in
     * the posted fields and raw in the second pair. randomCode is posted untransformed in both
     * pairs, unlike in sendRandomCodeSignupAuthCode.
     */
    public static void deleteAccount(String cellphoneNo, String randomCode, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/user/deleteAccount",
                new String[] {"appid", "jwt", "UI", "cellphone", "randomCode", "RT"},
                new String[] {appId, jwt, customerId, SignatureUtil.encodePhone(cellphoneNo), randomCode, rt},
                new String[] {"UI", "cellphone", "randomCode", "RT"},
                new String[] {customerId, cellphoneNo, randomCode, rt}, 2, context, callback);
    }

    /**
     * Pre-login code request for a phone number, with the same layout as sendUpSignupAuthCode:
     * TOKEN, encoded phone, and the raw phone in the second pair.
     */
    public static void sendParentSms(String cellphoneNo, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcode4parent",
                new String[] {"appid", "token", "cellphone", "RT"},
                new String[] {appId, token, SignatureUtil.encodePhone(cellphoneNo), rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);
    }

    /**
     * Code request keyed by an account string instead of a phone. The account goes through
     * StringTransformer rather than encodePhone in the posted fields and stays raw in the second
     * pair.
     */
    public static void sendAccountSms(String account, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcode4account",
                new String[] {"appid", "token", "account", "RT"},
                new String[] {appId, token, StringTransformer.transform(account), rt},
                new String[] {"account", "RT"},
                new String[] {account, rt}, 2, context, callback);
    }

    /**
     * Login that sends phone, password and code together. Encoding follows signUp: phone encoded
     * only in the posted fields, password encoded in both pairs, code untouched. Here the password
     * field is named pp.
     */
    public static void loginParentByPhone(String cellphoneNo, String password, String randomCode, Context context, final RequestHelper.ResultCallback callback) {

        String cellphone = SignatureUtil.encodePhone(cellphoneNo);
        String pp = SignatureUtil.encodePassword(password);
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/loginParent",
                new String[] {"appid", "token", "cellphone", "pp", "randomCode", "RT"},
                new String[] {appId, token, cellphone, pp, randomCode, rt},
                new String[] {"cellphone", "pp", "randomCode", "RT"},
                new String[] {cellphoneNo, pp, randomCode, rt}, 2, context, callback);
    }

    /**
     * Account-name login. The account is transformed in the posted fields and raw in the second
     * pair, the password is encoded in both, and randomCode is sent as given.
     */
    public static void loginAccountByPassword(String account, String password, String randomCode, Context context, final RequestHelper.ResultCallback callback) {

        String pp = SignatureUtil.encodePassword(password);
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/loginAccount",
                new String[] {"appid", "token", "account", "pp", "randomCode", "RT"},
                new String[] {appId, token, StringTransformer.transform(account), pp, randomCode, rt},
                new String[] {"account", "pp", "randomCode", "RT"},
                new String[] {account, pp, randomCode, rt}, 2, context, callback);
    }

    /**
     * Logs in with a code obtained outside this class, sent untouched under the name code in both
     * pairs. No phone or password is involved, so only appid, TOKEN, code and RT are posted.
     */
    public static void loginByWeChat(String code, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/loginWx",
                new String[] {"appid", "token", "code", "RT"},
                new String[] {appId, token, code, rt},
                new String[] {"code", "RT"},
                new String[] {code, rt}, 2, context, callback);
    }

    /**
     * Pre-login code request with the same fields as sendSignupAuthCode, on its own endpoint:
     * encoded phone posted, raw phone in the second pair.
     */
    public static void sendVerifyCode(String cellphoneNo, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/authcode4wx",
                new String[] {"appid", "token", "cellphone", "RT"},
                new String[] {appId, token, SignatureUtil.encodePhone(cellphoneNo), rt},
                new String[] {"cellphone", "RT"},
                new String[] {cellphoneNo, rt}, 2, context, callback);
    }

    /**
     * Binds a phone number to an openid and nickname, both transformed before posting, together
     * with an encoded phone and an untouched code. The second pair keeps only the raw phone,
     * randomCode and RT, so openid and nickname appear only among the posted fields.
     */
    public static void bindWxPhone(String cellphoneNo, String openId, String nickname, String randomCode,
                                   Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String token = PrefsUtil.getString(context, "TOKEN", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/client/bindWxPhone",
                new String[] {"appid", "token", "cellphone", "openid", "nickname", "randomCode", "RT"},
                new String[] {appId, token, SignatureUtil.encodePhone(cellphoneNo), StringTransformer.transform(openId),
                        StringTransformer.transform(nickname), randomCode, rt},
                new String[] {"cellphone", "randomCode", "RT"},
                new String[] {cellphoneNo, randomCode, rt}, 2, context, callback);
    }

    /**
     * Takes customerId as a parameter instead of reading customer_id from preferences, so the
     * caller decides which user is sent as UI in both pairs. The entity is serialized and
     * transformed like the submit calls but is not logged.
     */
    public static void getVisionCheckResult(String customerId, VisionHealthStrEntity entity, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(entity);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getVisionCheckResult",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Queries by student code, which is transformed and posted as stuNo, with the standard
     * post-login fields around it.
     */
    public static void getPreventionResults(String studentCode, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getPreventionResults",
                new String[] {"appid", "jwt", "UI", "stuNo", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(studentCode), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Same fields and transform as getPreventionResults, on a different endpoint.
     */
    public static void getCommonDiseaseResults(String studentCode, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getCommonDiseaseResults",
                new String[] {"appid", "jwt", "UI", "stuNo", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(studentCode), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Third endpoint using the stuNo layout. studentCode is transformed before posting, as in the
     * two methods above.
     */
    public static void getMedicalList(String studentCode, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getMedicalList",
                new String[] {"appid", "jwt", "UI", "stuNo", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(studentCode), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Detail lookup by id, with the id transformed inline. getDiseaseDetail uses the identical
     * layout on a different path.
     */
    public static void getJudgmentDetail(String id, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getJudgmentDetail",
                new String[] {"appid", "jwt", "UI", "id", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(id), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Same layout as getJudgmentDetail: transformed id plus the standard appid, jwt, UI and RT.
     */
    public static void getDiseaseDetail(String id, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getDiseaseDetail",
                new String[] {"appid", "jwt", "UI", "id", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(id), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Requests the report identified by healthId, transformed inline, from the getMedicalReport
     * endpoint. The second pair is the usual appid, UI and RT.
     */
    public static void requestReport(String healthId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/report/getMedicalReport",
                new String[] {"appid", "jwt", "UI", "healthId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(healthId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * type is posted raw. Its permitted values are decided by callers and are not checked here.
     */
    public static void getStudyData(String type, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/health/getStudyData",
                new String[] {"appid", "jwt", "UI", "type", "RT"},
                new String[] {appId, jwt, customerId, type, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Sends healthyId transformed, under the same field name, to the mark-read endpoint.
     */
    public static void markHealthyRead(String healthyId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/health/markRead",
                new String[] {"appid", "jwt", "UI", "healthyId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(healthyId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Fetches data with only the minimal post-login fields: appid, jwt, UI and RT.
     */
    public static void getZeroReportInfo(Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/school/getZeroReport",
                new String[] {"appid", "jwt", "UI", "RT"},
                new String[] {appId, jwt, customerId, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * type and flag are forwarded unchanged, with no transform or validation here. Whatever the
     * caller passes, empty strings included, reaches RequestHelper as is.
     */
    public static void submitZeroReport(String type, String flag, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/school/zeroReport",
                new String[] {"appid", "jwt", "UI", "type", "flag", "RT"},
                new String[] {appId, jwt, customerId, type, flag, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Serializes DamageInfo, logs it, and posts it transformed as data, following the same
     * sequence as addEyesight.
     */
    public static void saveDamageInfo(DamageInfo damageInfo, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(damageInfo);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/school/addDamage",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Fetches symptom data using only the minimal post-login fields; no student or record id is
     * sent.
     */
    public static void getSymptomsAndIllness(Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/getSymptoms",
                new String[] {"appid", "jwt", "UI", "RT"},
                new String[] {appId, jwt, customerId, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Pages the holiday list with a caller-supplied page string and a fixed limit of 10. It
     * returns a list, whereas getHolidayInfo fetches a single entry.
     */
    public static void fetchHolidayInfo(String page, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String limit = "10";
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/getHolidayList",
                new String[] {"appid", "jwt", "UI", "page", "limit", "RT"},
                new String[] {appId, jwt, customerId, page, limit, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Fetches one entry keyed by abId and student id, both transformed before posting and absent
     * from the second pair.
     */
    public static void getHolidayInfo(String abId, String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/getHolidayInfo",
                new String[] {"appid", "jwt", "UI", "abId", "stuId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(abId), StringTransformer.transform(studentId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Creates an entry with attachments. It calls postRequest instead of postRequestWithoutFiles
     * and passes filePaths between the second pair and the constant 2. The entry itself travels as
     * transformed JSON in data.
     */
    public static void addHoliday(HolidayInfo holidayInfo, String[] filePaths, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(holidayInfo);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequest("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/addHoliday",
                new String[] {"appid", "jwt", "UI", "data", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, filePaths, 2, context, callback);
    }

    /**
     * Edits an entry, with filePaths for newly added files and proves as a separate caller-built
     * string. A null proves is replaced by an empty string, so that slot in the values array never
     * holds null.
     */
    public static void updateHoliday(HolidayInfo holidayInfo, String[] filePaths, String proves,
                                     Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();
        String data = JsonHelper.toJson(holidayInfo);
        Logger.log("填报数据:" + data);

        RequestHelper.postRequest("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/updateHoliday",
                new String[] {"appid", "jwt", "UI", "data", "proves", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(data), proves == null ? "" : proves, rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, filePaths, 2, context, callback);
    }

    /**
     * Same abId and student id fields as getHolidayInfo, both transformed, sent to the delete
     * endpoint.
     */
    public static void deleteHoliday(String abId, String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/deleteHoliday",
                new String[] {"appid", "jwt", "UI", "abId", "stuId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(abId), StringTransformer.transform(studentId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * absenceStart goes out raw while the student id is transformed, so callers must supply
     * absenceStart already in the form the endpoint expects.
     */
    public static void checkExtendHoliday(String absenceStart, String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/checkExtend",
                new String[] {"appid", "jwt", "UI", "absenceStart", "stuId", "RT"},
                new String[] {appId, jwt, customerId, absenceStart, StringTransformer.transform(studentId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * dayNum is posted untransformed as a string; abId and the student id are transformed. None of
     * the three appears in the second pair.
     */
    public static void applyExtendLeave(String abId, String dayNum, String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/extendHoliday",
                new String[] {"appid", "jwt", "UI", "abId", "dayNum", "stuId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(abId), dayNum, StringTransformer.transform(studentId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Same field layout as deleteHoliday, with transformed abId and student id, on the cancel
     * endpoint.
     */
    public static void cancelLeave(String abId, String studentId, Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequestWithoutFiles("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/cancelHoliday",
                new String[] {"appid", "jwt", "UI", "abId", "stuId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(abId), StringTransformer.transform(studentId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, 2, context, callback);
    }

    /**
     * Multipart like addHoliday: new files go through filePaths, while images is a caller-built
     * string and a null becomes empty. backTime is posted raw, and abId and the student id are
     * transformed.
     */
    public static void applyResume(String abId, String backTime, String[] filePaths, String images, String studentId,
                                   Context context, final RequestHelper.ResultCallback callback) {
        String appId = PrefsUtil.getString(context, "APPID", "");
        String jwt = PrefsUtil.getString(context, "JWT", "");
        String customerId = PrefsUtil.getString(context, "customer_id", "");
        String rt = "" + System.currentTimeMillis();

        RequestHelper.postRequest("http://203.0.113.1:80/visionHealthCtl/app/v1/holiday/applyResume",
                new String[] {"appid", "jwt", "UI", "abId", "backTime", "images", "stuId", "RT"},
                new String[] {appId, jwt, customerId, StringTransformer.transform(abId), backTime, images == null ? "" : images,
                        StringTransformer.transform(studentId), rt},
                new String[] {"appid", "UI", "RT"},
                new String[] {appId, customerId, rt}, filePaths, 2, context, callback);
    }

    /**
     * Partial ResultCallback that supplies only onError, leaving the other interface methods to
     * subclasses. It keeps the Context given at construction for as long as the callback lives and
     * uses it only to show toasts.
     */
    public static abstract class ErrorHandlingCallback implements RequestHelper.ResultCallback {
        private Context context;

        public ErrorHandlingCallback(Context context) {
            this.context = context;
        }

        /**
         * Chooses the toast from the exception type. A ConnectException shows the network-error
         * toast. Any other type, including a null exception, shows the timeout toast, because
         * instanceof is false for null.
         */
        @Override
        public void onError(Response<String> response) {
            if (response.getException() instanceof ConnectException) {
                ToastUtil.showNetworkError(context);
            } else {
                ToastUtil.showTimeout(context);
            }
        }
    }

}
