/*
 * Title bar widget. Its constructor inflates the title layout into itself and finds the title text
 * and the right button; a screen then sets the text and hands in the button's label and click
 * handler. Both setters rely on the constructor having found both child views.
 */
package com.example.shishaolong.warehousemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shishaolong.warehousemanager.R;

//标题条：标题文字和右侧按钮
public class TitleLayout extends LinearLayout {
    private TextView titleTextView;
    private Button rightButton;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.title, this);
        titleTextView = findViewById(R.id.title_text);
        rightButton = findViewById(R.id.title_right_btn);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Replaces any earlier label and listener. The tests click this button to open add forms and
     * to save them.
     */
    public void setRightButton(ButotonEntity buttonEntity) {
        rightButton.setText(buttonEntity.text);
        rightButton.setOnClickListener(buttonEntity.listener);
    }

    //右侧按钮的文字和点击事件
    public static class ButotonEntity {
        private String text;
        private View.OnClickListener listener;

        public ButotonEntity(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
