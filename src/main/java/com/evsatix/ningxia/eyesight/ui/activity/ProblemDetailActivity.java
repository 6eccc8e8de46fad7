/*
 * Shows one common-question entry, which arrives as a sticky ProblemEntity on EventBus rather than
 * through the intent. Registering in onCreate delivers the sticky event at once and fills problem
 * before the code below reads it, so the entity must be posted sticky before this activity starts.
 * Content type "1" shows the text body and hides the images. Any other type hides the text and
 * loads up to three comma-separated image URLs with Glide.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.ProblemEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemDetailActivity extends BaseActivity{

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private ProblemEntity problem;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEntity(ProblemEntity entity){
        this.problem = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("常见问题");
        rightText.setVisibility(View.INVISIBLE);
        setContentView(R.layout.activity_problem_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // An empty title hides the title view instead of leaving a blank gap.
        if(TextUtils.isEmpty(problem.getInfoTitle())){
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(problem.getInfoTitle());
        }

        // equals is called on the content type, so it must be non-null; an empty text body hides
        // the content view as well.
        if(problem.getContentType().equals("1")){//文字
            tvContent.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            if (TextUtils.isEmpty(problem.getInfoContent())){
                tvContent.setVisibility(View.GONE);
            }else {
                tvContent.setText(problem.getInfoContent());
            }
        }else {// 图片
            tvContent.setVisibility(View.GONE);
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);

            try {
                // Indexes 1 and 2 are read without a length check. With fewer than three URLs the
                // index throws, the catch logs it, and images loaded before that point stay.
                // Example: "a,b" fills iv1 and iv2 and leaves iv3 visible but empty. split drops
                // trailing empty entries, so "a,," has length 1.
                String[] pic = problem.getPic().split(",");
                if(!TextUtils.isEmpty(pic[0])){
                    Glide.with(this).load(pic[0]).into(iv1);
                }
                if (!TextUtils.isEmpty(pic[1])){
                    Glide.with(this).load(pic[1]).into(iv2);
                }
                if (!TextUtils.isEmpty(pic[2])){
                    Glide.with(this).load(pic[2]).into(iv3);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }


    }

    @Override
    protected void onDestroy() {
        // The guard skips unregistering when registration never happened; unregistering runs
        // before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
