/*
 * Shows a full-width bottom-sheet style popup with two action buttons and a cancel button. Both
 * action buttons report to the caller's listener, so the caller tells them apart by view id.
 * Cancel, or a release above the inner linear layout, dismisses the popup through the two listener
 * classes in this package.
 */
package com.fx678.finace.mxxxx.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fx678.finace.R;

public class ActionPopup extends PopupWindow {
    private Button firstButton ;
    private Button secondButton ;
    private Button cancelButton ;

    /**
     * Package-visible so that OutsideTouchListener can find the inner layout and compare touch
     * positions against it.
     */
    View contentView ;

    public ActionPopup(AppCompatActivity context,View.OnClickListener actionListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_action, null);

        firstButton = (Button) contentView.findViewById(R.id.first_button);
        secondButton = (Button) contentView.findViewById(R.id.second_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_button);

        cancelButton.setOnClickListener(new DismissClickListener(this));
        secondButton.setOnClickListener(actionListener);
        // Both action buttons share actionListener, which receives the clicked View and can switch
        // on first_button or second_button.
        firstButton.setOnClickListener(actionListener);

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key input, such as Back, while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActionPopupAnimation);
        // Sets a translucent black backdrop with alpha 0xb0 out of 0xff behind the popup content.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.contentView.setOnTouchListener(new OutsideTouchListener(this));

    }
}
