/*
 * Selectable gender option read from XML. initAttributeSet stores the sex string and the initial
 * checked flag, and doInitView then picks the icon and label and paints the check mark from them.
 * Because of that, doInitView depends on those two fields already being set. updateCheckStatus
 * stores the new flag and repaints the check image.
 */
package com.garrenex.ttschool.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.ttschool.common.view.base.BaseLinearLayout;
import com.garrenex.ttschool.mine.R;

public class UserSexView extends BaseLinearLayout {

    private ImageView ivSex;
    private TextView tvSex;
    private ImageView ivChoose;
    private boolean mChecked;
    private String sex;


    @Override
    public int getLayoutId() {
        return R.layout.view_user_sex;
    }

    public UserSexView(Context context) {
        super(context);
    }

    public UserSexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initAttributeSet(AttributeSet attrs) {
        super.initAttributeSet(attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserSexView);
        sex= typedArray.getString(R.styleable.UserSexView_sex);
        mChecked = typedArray.getBoolean(R.styleable.UserSexView_checked,false);
        typedArray.recycle();
    }

    @Override
    public void doInitView() {
        super.doInitView();
        ivSex = findViewById(R.id.iv_sex);
        tvSex = findViewById(R.id.tv_sex);
        ivChoose = findViewById(R.id.iv_choose);
        // Only the exact string 男 gives the boy icon and label; any other value, including a
        // missing attribute (null), shows girl.
        ivSex.setImageResource(TextUtils.equals("男",sex) ? R.mipmap.icon_boy : R.mipmap.icon_girl);
        tvSex.setText(TextUtils.equals("男",sex) ? "男生" : "女生");
        updateCheckStatus(mChecked);
    }

    public void updateCheckStatus(boolean checked){
        mChecked = checked;
        // Selected and unselected icons come from different resource types, mipmap and drawable
        // respectively.
        ivChoose.setImageResource(checked ? R.mipmap.icon_sex_selected : R.drawable.icon_sex_normal);
    }
}
