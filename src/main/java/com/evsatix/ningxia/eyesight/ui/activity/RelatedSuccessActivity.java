/*
 * Confirmation screen shown after a student is bound, reading type from the intent to set its
 * button text and back-key handling. The add-data button always returns to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. The continue link restarts linking without a type extra, so that screen
 * falls back to type 1.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.Students;

import org.greenrobot.eventbus.EventBus;

public class RelatedSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_add_data)
    Button btnAddData;
    @BindView(R.id.tv_continue_related)
    TextView tvContinueRelated;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_success);
        ButterKnife.bind(this);
        titleText.setText("关联学生");
        // The title bar fields come from BaseActivity; hiding back and right leaves onKeyDown and
        // the two buttons to decide where the user goes.
        backButton.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 1);
        if (type == 2)
            btnAddData.setText("去填报数据");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Type 2 opens MainActivity, type 3 posts an empty Students event on the default
            // EventBus, and other types only finish; finish runs in every case.
            if (type == 2) {
                Intent intent = new Intent(RelatedSuccessActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (type == 3) {
                EventBus.getDefault().post(new Students());
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_add_data, R.id.tv_continue_related})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_data:
                Intent intent = new Intent(RelatedSuccessActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_continue_related:
                startActivity(new Intent(RelatedSuccessActivity.this, RelatedStudentActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

}
