/*
 * Shows one message: it reads msgId from the launching intent, fetches the detail with
 * EyesightApi.getMessageDetail, and fills the title, content and date views when the response code
 * is 0. Any other code leaves the views as they are in the layout.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.entity.MessageEntity;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.util.ResponseParser;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_concent)
    TextView tvConcent;

    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("消息");
        rightText.setVisibility(View.INVISIBLE);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // No default is given, so a launch without the extra sends a null id to the request.
        msgId = getIntent().getStringExtra("msgId");

        EyesightApi.getMessageDetail(msgId, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseResult<MessageEntity> result = new ResponseParser<>(MessageEntity.class, response.body()).parseResult();

                if (result.getCode() == 0){
                    MessageEntity entity = result.getResult();
                    tv.setText(entity.getMsgTitle());
                    tvConcent.setText(entity.getMsgContent());
                    // Only the first ten characters of the time are shown, so a 19-character
                    // timestamp is cut to its date part. Null values, and values of ten characters
                    // or fewer, are set unchanged.
                    if(entity.getInputTime() != null && entity.getInputTime().length() > 10){
                        tvTime.setText(entity.getInputTime().substring(0,10));
                    }else {
                        tvTime.setText(entity.getInputTime());
                    }

                }
            }
        });

    }
}
