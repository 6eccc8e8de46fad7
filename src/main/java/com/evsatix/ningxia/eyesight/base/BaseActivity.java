/*
 * Activity base that puts a shared title bar above each screen's layout. onCreate replaces the
 * window content with a vertical container holding activity_base, then looks up the back button,
 * title, header and right text. The setContentView overloads append the subclass layout to that
 * container, so they work only after super.onCreate.
 */
package com.evsatix.ningxia.eyesight.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;

public class BaseActivity extends AppBaseActivity {
    public ImageView backButton;
    public TextView titleText;
    public RelativeLayout titleBar;
    public TextView rightText;
    private LinearLayout contentContainer;

    private void inflateLayout(int layoutResID) {
        ViewGroup rootView = findViewById(android.R.id.content);
        // Clearing first leaves a single container even if content was set earlier.
        rootView.removeAllViews();
        contentContainer = new LinearLayout(this);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setFitsSystemWindows(true);
        rootView.addView(contentContainer);
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_base);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(view -> BaseActivity.this.onBackClick());
        titleText = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.content_header);
        rightText = findViewById(R.id.tv_right);
    }

    /**
     * Override to change what the back button does; by default it finishes the activity.
     */
    protected void onBackClick() {
        finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        contentContainer.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentContainer.addView(view, params);
    }
}
