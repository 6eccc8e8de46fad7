/*
 * Shows the user agreement and privacy policy screen: onCreate loads a text asset through
 * readAsset, puts the whole decoded text into the tv_content view, and hides the right-hand title
 * action.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class AgreementActivity extends BaseActivity {


    public static String readAsset(Context context, String fileName){
        try {
            // The ".txt" suffix is added here, so callers pass the bare name: "agreement" opens
            // agreement.txt.
            InputStream is = context.getAssets().open(fileName + ".txt");

            int size = is.available();

            byte[] buffer= new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded as GBK, so the asset must be stored in that encoding.
            return new String(buffer,"gbk");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when opening or reading throws; the error text is returned in place of the
        // content, so onCreate never receives null.
        return "读取错误，请检查文件名";

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        titleText.setText("用户协议和隐私政策");
        rightText.setVisibility(View.GONE);

        TextView textView = findViewById(R.id.tv_content);

        String text = readAsset(this,"agreement");

        textView.setText(text);
    }
}
