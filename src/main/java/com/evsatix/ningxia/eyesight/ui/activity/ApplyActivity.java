/*
 * Loads one student's leave record, identified by the abId and studentId intent extras, and
 * renders it according to leave reason, holiday type and back state. From that record the parent
 * can cancel a pending request, apply to extend the leave, or submit a resume-class application
 * with up to three photos. onCreate binds the views and creates the shared photos list and grid
 * adapter, then calls loadHolidayInfo; its success handler stores holidayInfo, fills photos and
 * calls showLeaveInfo. The photos list mixes server images and local album picks: album results
 * replace only the local entries. The tv_sure click uses the same pending-state test as
 * showLeaveInfo to decide between cancelling and submitting.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.PhotoGridAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.util.ImageUtil;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.PathUtil;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;
import com.evsatix.ningxia.eyesight.entity.NewPhoto;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveInfoActivity;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import org.greenrobot.eventbus.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the grid adapter's action listener so that delete and add taps on the photo grid
 * arrive in onPhotoGridClick.
 */
@SuppressLint("NonConstantResourceId")
public class ApplyActivity extends BaseActivity implements PhotoGridAdapter.OnPhotoActionListener {

    /**
     * Bound to the iv_name id even though it is a TextView; it shows the student's name.
     */
    @BindView(R.id.iv_name)
    TextView tvName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.label_days)
    TextView labelDays;
    @BindView(R.id.label_symptoms)
    TextView labelSymptoms;
    @BindView(R.id.label_situation)
    TextView labelSituation;
    @BindView(R.id.label_hospital)
    TextView labelHospital;
    @BindView(R.id.tv_symptoms)
    TextView tvSymptoms;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.label_not_pass)
    TextView labelNotPass;
    @BindView(R.id.tv_not)
    TextView tvNot;

    /**
     * When checked, the resume submission must carry at least one photo and sends the photo list;
     * when unchecked, no photos are sent.
     */
    @BindView(R.id.rb_yse)
    RadioButton rbYse;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    /**
     * The yes/no choice about attaching resume photos; each back state sets it visible or hidden.
     */
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Shows the photos list through photoAdapter; the radio buttons and the back-state branches
     * toggle its visibility.
     */
    @BindView(R.id.photo_grid)
    NoScrollGridView photoGrid;
    /**
     * Content container that showLeaveInfo makes visible once a record has been rendered.
     */
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.tv_new_leave)
    TextView tvNewLeave;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.label_body_temp)
    TextView labelBodyTemp;
    @BindView(R.id.label_disease)
    TextView labelDisease;
    @BindView(R.id.label_state)
    TextView labelState;
    @BindView(R.id.label_resume_time)
    TextView labelResumeTime;
    @BindView(R.id.tv_resume_date)
    TextView tvResumeDate;
    @BindView(R.id.label_resume_hint)
    TextView labelResumeHint;
    /**
     * Row of up to three proof images; showLeaveInfo shows it only when the record has proves.
     */
    @BindView(R.id.layout_proves)
    LinearLayout layoutProves;
    @BindView(R.id.prove_image1)
    ImageView proveImage1;
    @BindView(R.id.prove_image2)
    ImageView proveImage2;
    @BindView(R.id.prove_image3)
    ImageView proveImage3;


    /**
     * The same list instance is handed to photoAdapter in onCreate and is later re-set on it; it
     * holds server images (isNetImg) and local album photos together.
     */
    private ArrayList<NewPhoto> photos;
    private PhotoGridAdapter photoAdapter;
    /**
     * Stays null until loadHolidayInfo succeeds with code 0; the click handlers read it directly.
     */
    private HolidayInfo holidayInfo;
    /**
     * Read from the launching intent in onCreate and used only for the initial fetch; later calls
     * use the ids inside holidayInfo.
     */
    private String abId, studentId;
    /**
     * This limit is given to the adapter, caps countNetPhotos and bounds the album's choice.
     */
    private final int maxPhotos = 3;

    /**
     * Shows the loading dialog and fetches the record. A code of 0 stores it, converts any server
     * image paths into network NewPhoto entries and renders the screen; any other code only shows
     * the server message. Both handlers hide the loading dialog, so it never stays up after a
     * reply.
     */
    private void loadHolidayInfo() {
        initLoadingDialog();
        showLoading();
        EyesightApi.getHolidayInfo(abId, studentId, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Parses the JSON body into a result wrapper whose code decides success.
                ResponseResult<HolidayInfo> r = new ResponseParser<>(HolidayInfo.class, response.body()).parseResult();
                if (r.getCode() == 0) {
                    holidayInfo = r.getResult();
                    // The list is cleared only when the server sent images, so a record with no
                    // images leaves photos as it was.
                    if (holidayInfo.getImages() != null && holidayInfo.getImages().length > 0) {
                        photos.clear();
                        for (String image : holidayInfo.getImages()) {
                            photos.add(new NewPhoto(image));
                        }
                    }
                    Logger.log("图片集合:" + JsonHelper.toJson(photos));
                    // Pushes the list to the adapter before rendering, because the back-state "3"
                    // branch reads photos to pick the checked radio.
                    photoAdapter.setPhotos(photos);
                    showLeaveInfo();
                } else {
                    ToastUtil.showToast(ApplyActivity.this, r.getMessage());
                }
                hideLoading();
            }
        });

    }

    /**
     * Listener for the "no" radio; it hides the grid but keeps the photos, which submission then
     * ignores because rbYse is unchecked.
     */
    private void hidePhotoGrid(View v) {
        photoGrid.setVisibility(View.GONE);
    }

    /**
     * Counts entries that came from the server, for example two network photos and one local gives
     * 2, so the album then allows 3 - 2 = 1 pick.
     */
    private int countNetPhotos(List<NewPhoto> items) {
        int count = 0;
        if (items == null || items.size() == 0) return count;
        for (NewPhoto photo : items) {
            if (photo.isNetImg())
                count++;
        }
        // The count is capped at maxPhotos so that maxPhotos minus this count, used when opening
        // the album, never goes below zero.
        return Math.min(count, maxPhotos);
    }

    /**
     * Wraps each album Photo as a local NewPhoto; null or empty input gives a new empty list.
     */
    private List<NewPhoto> toNewPhotos(List<Photo> source) {
        if (source == null || source.size() == 0) return new ArrayList<>();
        List<NewPhoto> list = new ArrayList<>();
        for (Photo photo : source) {
            list.add(new NewPhoto(photo));
        }
        return list;
    }

    /**
     * Reverse of toNewPhotos: keeps only local entries, so [network, A, B] gives [A, B]. Used both
     * to preselect the album and to collect files for encoding.
     */
    private ArrayList<Photo> toLocalPhotos(List<NewPhoto> source) {
        if (source == null || source.size() == 0) return new ArrayList<>();
        ArrayList<Photo> list = new ArrayList<>();
        for (NewPhoto photo : source) {
            if (photo.isNetImg()) continue;
            list.add(photo.getPhoto());
        }
        return list;
    }


    /**
     * Fills every field from holidayInfo and sets row visibility and button text in three stages:
     * leave reason, then end date and day labels, then the back-state switch; proof images come
     * last.
     */
    private void showLeaveInfo() {
        if (holidayInfo == null) {
            ToastUtil.showToast(this, "请假信息获取失败");
            return;
        }
        layout.setVisibility(View.VISIBLE);
        tvName.setText(holidayInfo.getStname());
        tvStartDate.setText(DateUtils.dateOnly(holidayInfo.getAbsenceStart()));
        // Holiday types "0" and "1" show the extension day count, others the absence day count,
        // formatted as for example "3天".
        tvDays.setText(MessageFormat.format("{0}天", "0".equals(holidayInfo.getHolidayType()) || "1".equals(holidayInfo.getHolidayType()) ? holidayInfo.getAbsenceExtendNum() : holidayInfo.getAbsenceDayNum()));
        // Reason type "2" is personal leave: its description replaces symptoms and all medical
        // rows and the radio group are hidden. Every other value is rendered as sick leave.
        if (holidayInfo.getAbsenceReasonType().equals("2")) //事假
        {
            tvReason.setText("事假");
            tvSymptoms.setText(holidayInfo.getAbsencePersonalLeaveReason());
            labelSymptoms.setText("事假描述");
            labelBodyTemp.setVisibility(View.GONE);
            tvBody.setVisibility(View.GONE);
            labelDisease.setVisibility(View.GONE);
            tvDisease.setVisibility(View.GONE);
            labelSituation.setVisibility(View.GONE);
            tvSituation.setVisibility(View.GONE);
            labelHospital.setVisibility(View.GONE);
            tvHospital.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        } else {
            labelSymptoms.setText("症状");
            tvSymptoms.setText(holidayInfo.getSymptom());
            tvReason.setText("病假");
            // Body temperature is shown only when the symptom text contains 发热 (fever).
            if (holidayInfo.getSymptom().contains("发热")) {
                tvBody.setText(holidayInfo.getBodyTemperature());
            } else {
                labelBodyTemp.setVisibility(View.GONE);
                tvBody.setVisibility(View.GONE);
            }
        }
        // Types "0" and "1" take the end date from the audit-extend field and label it as the
        // extension end; others use the absence end.
        if ("0".equals(holidayInfo.getHolidayType()) || "1".equals(holidayInfo.getHolidayType())) {
            tvEnd.setText("续假结束日期");
            tvEndDate.setText(DateUtils.dateOnly(holidayInfo.getAuditExtend()));
        } else {
            tvEnd.setText("请假结束日期");
            tvEndDate.setText(DateUtils.dateOnly(holidayInfo.getAbsenceEnd()));
        }

        labelDays.setText("0".equals(holidayInfo.getHolidayType()) ? "预请假天数" : "请假天数");
        // Branches on back state: "2", "3" and "4" have their own layouts, and any other value
        // falls to the default, read-only "resumed" layout.
        switch (holidayInfo.getBackState()) {
            case "2":
                // The record counts as still pending when audit state is empty or "0", or holiday
                // type is "0"; then tv_sure becomes a cancel button. The tv_sure click repeats
                // this exact test, so both must change together.
                if (TextUtils.isEmpty(holidayInfo.getAuditState()) || holidayInfo.getAuditState().equals("0") || "0".equals(holidayInfo.getHolidayType())) {
                    tvDisease.setText(holidayInfo.getIllness());
                    // Cure type empty or "1" means at home and hides the hospital row; "2" means
                    // outpatient; any other value means hospital.
                    if (TextUtils.isEmpty(holidayInfo.getAbsenceCureType()) || holidayInfo.getAbsenceCureType().equals("1")) {
                        tvSituation.setText("在家");
                        labelHospital.setVisibility(View.GONE);
                        tvHospital.setVisibility(View.GONE);
                    } else if (TextUtils.isEmpty(holidayInfo.getAbsenceCureType()) || holidayInfo.getAbsenceCureType().equals("2")) {
                        tvSituation.setText("门诊");
                    } else {
                        tvSituation.setText("医院");
                    }
                    radioGroup.setVisibility(View.GONE);
                    tvHospital.setText(holidayInfo.getHospital());
                    // Type "0" marks a pending extension, so the state and button text refer to
                    // the extension rather than the original request.
                    if ("0".equals(holidayInfo.getHolidayType())) {
                        tvState.setText("续假申请待审核");
                        tvSure.setText("撤销续假申请");
                    } else {
                        tvState.setText("请假申请暂未确认");
                        tvSure.setText("撤销请假申请");
                    }
                    labelResumeTime.setVisibility(View.GONE);
                    tvResumeDate.setVisibility(View.GONE);
                    labelResumeHint.setVisibility(View.GONE);
                    labelNotPass.setVisibility(View.GONE);
                    tvNot.setVisibility(View.GONE);
                    photoGrid.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.GONE);
                    tvNewLeave.setVisibility(View.GONE);
                    tvHint.setVisibility(View.GONE);
                } else {
                    // Audited leave: the parent may now submit the resume-class application
                    tvNewLeave.setVisibility("1".equals(holidayInfo.getHolidayType()) ? View.GONE : View.VISIBLE);
                    tvHint.setVisibility("1".equals(holidayInfo.getHolidayType()) ? View.GONE : View.VISIBLE);
                    labelDisease.setVisibility(View.GONE);
                    tvDisease.setVisibility(View.GONE);
                    labelSituation.setVisibility(View.GONE);
                    tvSituation.setVisibility(View.GONE);
                    labelHospital.setVisibility(View.GONE);
                    tvHospital.setVisibility(View.GONE);
                    labelState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    tvSure.setText("提交复课申请");
                    // Type "2" shows why the extension was rejected; other types hide the
                    // rejection row.
                    if ("2".equals(holidayInfo.getHolidayType())) {
                        labelNotPass.setVisibility(View.VISIBLE);
                        labelNotPass.setText("续假申请未通过原因");
                        tvNot.setVisibility(View.VISIBLE);
                        tvNot.setText(holidayInfo.getExtendNotPassReason());
                    } else {
                        labelNotPass.setVisibility(View.GONE);
                        tvNot.setVisibility(View.GONE);
                    }
                    photoGrid.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.VISIBLE);
                }
                break;
            // Read-only view while the resume application awaits confirmation: both radios are
            // locked and the submit button is made invisible while keeping its space.
            case "3": //待复学确认
                labelDisease.setVisibility(View.GONE);
                tvDisease.setVisibility(View.GONE);
                labelSituation.setVisibility(View.GONE);
                tvSituation.setVisibility(View.GONE);
                labelHospital.setVisibility(View.GONE);
                tvHospital.setVisibility(View.GONE);
                // A back time longer than 16 characters is cut to its first 16, so a 19-character
                // value shows 16; shorter or empty values are shown unchanged.
                if (!TextUtils.isEmpty(holidayInfo.getBackTime())) {
                    if (holidayInfo.getBackTime().length() > 16) {
                        tvResumeDate.setText(holidayInfo.getBackTime().substring(0, 16));
                    } else {
                        tvResumeDate.setText(holidayInfo.getBackTime());
                    }
                } else {
                    tvResumeDate.setText(holidayInfo.getBackTime());
                }
                tvResumeDate.setClickable(false);
                radioGroup.setVisibility(View.VISIBLE);
                tvState.setText("复课待确认");
                labelNotPass.setVisibility(View.GONE);
                tvNot.setVisibility(View.GONE);
                tvSure.setVisibility(View.INVISIBLE);
                // Yes is checked when photos holds any entry, which here came from the server
                // images loaded just before, and the grid is reset with the list and its size.
                if (photos != null && photos.size() > 0) {
                    rbYse.setChecked(true);
                    rbYse.setClickable(false);
                    rbNo.setClickable(false);
                    photoGrid.setVisibility(View.VISIBLE);
                    photoAdapter.resetPhotos(false, photos, photos.size());
                } else {
                    rbNo.setChecked(true);
                    rbNo.setClickable(false);
                    rbYse.setClickable(false);
                    photoGrid.setVisibility(View.GONE);
                }
                tvNewLeave.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                break;
            // Rejected resume application: shows the reason and a resubmit button. Unlike state
            // "3", the radios stay clickable, and the initial choice follows the server images
            // rather than the photos list.
            case "4": //复学申请不通过
                labelDisease.setVisibility(View.GONE);
                tvDisease.setVisibility(View.GONE);
                labelSituation.setVisibility(View.GONE);
                tvSituation.setVisibility(View.GONE);
                labelHospital.setVisibility(View.GONE);
                tvHospital.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(holidayInfo.getBackTime())) {
                    if (holidayInfo.getBackTime().length() > 16) {
                        tvResumeDate.setText(holidayInfo.getBackTime().substring(0, 16));
                    } else {
                        tvResumeDate.setText(holidayInfo.getBackTime());
                    }
                } else {
                    tvResumeDate.setText(holidayInfo.getBackTime());
                }
                tvState.setText("复课申请未通过");
                tvNot.setText(holidayInfo.getBackNotPassReason());
                tvSure.setText("重新提交复课申请");
                radioGroup.setVisibility(View.VISIBLE);
                if (holidayInfo.getImages() != null && holidayInfo.getImages().length > 0) {
                    rbYse.setChecked(true);
                    photoGrid.setVisibility(View.VISIBLE);
                } else {
                    rbNo.setChecked(true);
                    photoGrid.setVisibility(View.GONE);
                }
                tvNewLeave.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                break;
            // Any other back state is shown as resumed: all details are filled in, and the editing
            // controls and submit button are hidden.
            default:
                tvDisease.setText(holidayInfo.getIllness());
                if (TextUtils.isEmpty(holidayInfo.getAbsenceCureType()) || holidayInfo.getAbsenceCureType().equals("1")) {
                    tvSituation.setText("在家");
                } else if (TextUtils.isEmpty(holidayInfo.getAbsenceCureType()) || holidayInfo.getAbsenceCureType().equals("2")) {
                    tvSituation.setText("门诊");
                } else {
                    tvSituation.setText("医院");
                }
                tvHospital.setText(holidayInfo.getHospital());
                labelResumeTime.setText("复课时间");
                if (!TextUtils.isEmpty(holidayInfo.getBackTime())) {
                    if (holidayInfo.getBackTime().length() > 16) {
                        tvResumeDate.setText(holidayInfo.getBackTime().substring(0, 16));
                    } else {
                        tvResumeDate.setText(holidayInfo.getBackTime());
                    }
                } else {
                    tvResumeDate.setText(holidayInfo.getBackTime());
                }
                // Clearing the hint and disabling clicks keeps the resume date display-only in
                // this state.
                tvResumeDate.setHint("");
                tvResumeDate.setClickable(false);
                labelResumeHint.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
                labelNotPass.setVisibility(View.GONE);
                tvNot.setVisibility(View.GONE);
                photoGrid.setVisibility(View.GONE);
                tvState.setText("已复课");
                tvSure.setVisibility(View.INVISIBLE);
                tvNewLeave.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                break;

        }
        // Loads up to three proof paths, each appended to a fixed server base address, into the
        // three image views in order. Entries beyond the third are not shown.
        if (holidayInfo.getProves() != null && holidayInfo.getProves().length > 0) {
            layoutProves.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://vision-health.example/visionHealthCtlCS" + holidayInfo.getProves()[0]).into(proveImage1);
            if (holidayInfo.getProves().length > 1) {
                Glide.with(this).load("https://vision-health.example/visionHealthCtlCS" + holidayInfo.getProves()[1]).into(proveImage2);
            }
            if (holidayInfo.getProves().length > 2) {
                Glide.with(this).load("https://vision-health.example/visionHealthCtlCS" + holidayInfo.getProves()[2]).into(proveImage3);
            }
        } else {
            layoutProves.setVisibility(View.GONE);
        }
    }

    /**
     * Picker callback for the resume time; it formats both date and time, matching the picker's
     * minute precision.
     */
    private void onResumeDatePicked(Date date, View v) {
        tvResumeDate.setText(DateUtils.formatDateTime(date));
    }

    /**
     * Picker callback for the end date; it formats the date only.
     */
    private void onEndDatePicked(Date date, View v) {
        tvEndDate.setText(DateUtils.formatDate(date));
    }

    /**
     * Listener for the "yes" radio; it only shows the grid.
     */
    private void showPhotoGrid(View v) {
        photoGrid.setVisibility(View.VISIBLE);
    }

    /**
     * img_delete removes the entry at the tapped position from the shared list and re-sets it on
     * the adapter. img_photo opens the album for adding.
     */
    @Override
    public void onPhotoGridClick(View childView, int parentPosition) {
        switch (childView.getId()) {
            case R.id.img_delete:
                // The position indexes photos directly, so the adapter's order must match the
                // list.
                photos.remove(parentPosition);
                photoAdapter.setPhotos(photos);
                break;
            case R.id.img_photo:
                // The album opens only for position -1. Any other position on img_photo does
                // nothing.
                if (parentPosition == -1) { //选择图片
                    EasyPhotos.createAlbum(this, true, false, PathUtil.getImageEngine())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高将在Java层计算需要一定时间），图片加载引擎
                            .setFileProviderAuthority("com.evsatix.ningxia.eyesight.fileprovider")//参数说明：7.0及以上FileProvider问题
                            .setCount(maxPhotos - countNetPhotos(photos))//参数说明：最大可选中照片数量
                            .setGif(false)
                            .setSelectedPhotos(toLocalPhotos(photos))//参数说明：当前已选中的照片
                            .start(new SelectCallback() {//参数说明：注册一个回调，用于接收用户选择结果
                                @Override
                                public void onResult(ArrayList<Photo> selectedPhotos, boolean selectedOriginal) {
                                    // Drops every local entry, then appends the new selection, so
                                    // network photos stay first and reselecting does not
                                    // duplicate. For example, [net, A] with A and B picked becomes
                                    // [net, A, B].
                                    Iterator<NewPhoto> iter = photos.iterator();
                                    while (iter.hasNext()) {
                                        NewPhoto photo = iter.next();
                                        if (!photo.isNetImg()) {
                                            iter.remove();
                                        }
                                    }
                                    photos.addAll(toNewPhotos(selectedPhotos));
                                    Logger.log("selImageList" + photos.toString());
                                    photoAdapter.setPhotos(photos);
                                    photoAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    //取消
                                }
                            });
                }
                break;
        }
    }

    /**
     * Only request code 13 is handled: the static Result.photos replaces the local entries,
     * following the same drop-then-append rule as the album callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResult");
        if (requestCode == 13) {
            ArrayList<Photo> resultPhotos = Result.photos;
            Logger.log(resultPhotos.toString());
            Iterator<NewPhoto> iter = photos.iterator();
            while (iter.hasNext()) {
                NewPhoto photo = iter.next();
                if (!photo.isNetImg()) {
                    iter.remove();
                }
            }
            photos.addAll(toNewPhotos(resultPhotos));
            photoAdapter.setPhotos(photos);
        }

    }

    /**
     * Handles the resume-date and end-date pickers, the extension request and the main button.
     * Each branch reads holidayInfo, so they rely on the load having succeeded.
     */
    @OnClick({R.id.tv_resume_date, R.id.tv_end_date, R.id.tv_sure, R.id.tv_new_leave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_resume_date: //选择复学日期
                // The resume picker's earliest day is the absence start, or "2010-01-01" when the
                // start has no date part. It has no upper bound and shows year through minute.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(DateUtils.parseDate(TextUtils.isEmpty(DateUtils.dateOnly(holidayInfo.getAbsenceStart())) ? "2010-01-01" : DateUtils.dateOnly(holidayInfo.getAbsenceStart())));
                new TimePickerBuilder(this, (date, view) -> onResumeDatePicked(date, view))
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleText("复课日期选择")
                        .setSubmitColor(0xFF000000)
                        .setRangDate(selectedDate, null)
                        .setCancelColor(0xFF000000)
                        .setContentTextSize(18)
                        .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                        .build()
                        .show();
                break;
            case R.id.tv_end_date:
                Calendar selectedDate2 = Calendar.getInstance();
                // The end picker opens on the stored absence end and is bounded from that date up
                // to the pickers' last day. When the absence end is blank, it opens on the current time.
                if (!TextUtils.isEmpty(holidayInfo.getAbsenceEnd())) {
                    selectedDate2.setTime(DateUtils.parseDate(holidayInfo.getAbsenceEnd()));
                }
                // Date-only picker for the new end date of an extension.
                new TimePickerBuilder(this, (date, view) -> onEndDatePicked(date, view))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("请假日期选择")
                        .setSubmitColor(0xFF000000)
                        .setDate(selectedDate2)//选中时间
                        .setRangDate(selectedDate2, DateUtils.getEndCalendar())//起始时间，结束时间
                        .setCancelColor(0xFF000000)
                        .setContentTextSize(18)
                        .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                        .build()
                        .show();
                break;
            case R.id.tv_new_leave: //续假
                // An extension needs a changed end date. If the stored absence end still starts
                // with the shown date, the request is refused.
                if (holidayInfo.getAbsenceEnd().startsWith(tvEndDate.getText().toString())) {
                    ToastUtil.showToast(this, "续假请修改请假结束时间");
                    return;
                }
                initLoadingDialog();
                showLoading();
                // Counts both ends of the range: daysBetween returns the difference as a string,
                // so a difference of 2 gives dayNum 3.
                int dayNum = Integer.parseInt(DateUtils.daysBetween(DateUtils.dateOnly(holidayInfo.getAbsenceStart()), DateUtils.dateOnly(tvEndDate.getText().toString()))) + 1;
                Logger.log("1111111=========" + dayNum);
                EyesightApi.applyExtendLeave(holidayInfo.getAbId(), dayNum + "", holidayInfo.getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseResult<String> r = new ResponseParser<>(String.class, response.body()).parseResult();
                        if (r.getCode() == 0) {
                            ToastUtil.showToast(ApplyActivity.this, "续假申请提交成功");
                            // CLEAR_TOP with SINGLE_TOP returns to an existing leave-info screen
                            // and closes the screens above it; this screen then finishes.
                            startActivity(new Intent(ApplyActivity.this, StudentLeaveInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            finish();
                        } else {
                            ToastUtil.showToast(ApplyActivity.this, r.getMessage());
                        }
                        hideLoading();
                    }
                });
                break;
            case R.id.tv_sure:
                // Same pending test as back state "2" in showLeaveInfo; when true, the button
                // cancels the leave, otherwise it submits the resume application.
                if ("2".equals(holidayInfo.getBackState()) && (TextUtils.isEmpty(holidayInfo.getAuditState()) || holidayInfo.getAuditState().equals("0") || "0".equals(holidayInfo.getHolidayType()))) {
                    initLoadingDialog();
                    showLoading();
                    EyesightApi.cancelLeave(holidayInfo.getAbId(), holidayInfo.getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            ResponseResult<String> r = new ResponseParser<>(String.class, response.body()).parseResult();
                            if (r.getCode() == 0) {
                                ToastUtil.showToast(ApplyActivity.this, "请假申请信息已撤销");
                                finish();
                            } else {
                                ToastUtil.showToast(ApplyActivity.this, r.getMessage());
                            }
                            hideLoading();
                        }
                    });
                } else {
                    if (holidayInfo == null) {
                        ToastUtil.showToast(this, "复课信息为空");
                        return;
                    }
                    // A resume time must be present, whether it was picked or came from the
                    // record.
                    if (TextUtils.isEmpty(tvResumeDate.getText().toString())) {
                        ToastUtil.showToast(this, "请选择复课时间");
                        return;
                    }
                    // Choosing yes without any photo stops the submission before the loading
                    // dialog appears.
                    if (rbYse.isChecked()) {
                        if (photos == null || photos.size() == 0) {
                            ToastUtil.showToast(this, "请选择复课资料");
                            return;
                        }
                    }
                    initLoadingDialog();
                    showLoading();
                    // Server photos go as their paths joined by commas with the trailing comma
                    // removed ("a,b,"→"a,b"), or null when there are none. Local photos are
                    // encoded one per array slot by ImageUtil.encode. With no checked, both stay
                    // null.
                    StringBuilder images = new StringBuilder();
                    String[] files = null;
                    if (rbYse.isChecked()) {
                        for (NewPhoto photo : photos) {
                            if (photo.isNetImg()) {
                                images.append(photo.getNetImgPath()).append(",");
                            }
                        }
                        final ArrayList<Photo> photoList = toLocalPhotos(photos);
                        files = new String[photoList.size()];
                        for (int i = 0; i < photoList.size(); i++) {
                            files[i] = ImageUtil.encode(photoList.get(i).path, this);
                            Logger.log("图片大小：" + photoList.get(i).size);
                        }
                    }
                    Logger.log(JsonHelper.toJson(files));
                    EyesightApi.applyResume(holidayInfo.getAbId(), tvResumeDate.getText().toString(), files, images.length() == 0 ? null : images.substring(0, images.length() - 1), holidayInfo.getStudentId(), this, new EyesightApi.ErrorHandlingCallback(this) {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            ResponseResult<String> r = new ResponseParser<>(String.class, response.body()).parseResult();
                            if (r.getCode() == 0) {
                                ToastUtil.showToast(ApplyActivity.this, "提交申请成功");
                                finish();
                            } else {
                                ToastUtil.showToast(ApplyActivity.this, r.getMessage());
                            }
                            hideLoading();
                        }
                    });

                }
                break;
        }
    }

    /**
     * Views are bound before any use, and photos and photoAdapter are created before
     * loadHolidayInfo, because its callback writes to both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        titleText.setText("请假信息");
        rightText.setVisibility(View.GONE);
        abId = getIntent().getStringExtra("abId");
        studentId = getIntent().getStringExtra("studentId");
        // Warms up the photo library before the album can be opened from the grid.
        EasyPhotos.preLoad(this);
        photos = new ArrayList<>();
        photoAdapter = new PhotoGridAdapter(this, photos, maxPhotos, R.dimen.photo_size_apply);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);
        // The radio buttons only toggle grid visibility; whether photos are sent is read from
        // rbYse at submit time.
        rbNo.setOnClickListener(v -> hidePhotoGrid(v));
        rbYse.setOnClickListener(v -> showPhotoGrid(v));
        loadHolidayInfo();
    }

    /**
     * Unregisters from the default EventBus only when registered, avoiding an unregister call for
     * an instance that was never subscribed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
