/*
 * Holds final references to the eleven views of act_login_phone that code works with: ivBack,
 * tvType, tvTag, the etPhone and etCode inputs, tvCode, tvGo, the rlOther row with ivWx, and two
 * agreement texts. The subclass casts each mapped slot and passes it to the protected constructor,
 * which assigns every field exactly once. The static inflate and bind methods obtain a binding for
 * this layout with the default DataBindingComponent.
 */
package com.garrenex.ttschool.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.user.R;
import com.garrenex.ttschool.user.view.PhoneEditText;

/**
 * Binding for act_login_phone: phone and SMS-code inputs, the send and login buttons, WeChat
 * login and the agreement texts.
 */
public abstract class ActLoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTag;
    /**
     * This is the module's PhoneEditText rather than a plain EditText, so the layout must use that
     * class or the cast in the subclass fails.
     */
    @NonNull
    public final PhoneEditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final RelativeLayout rlOther;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvAgreement2;

    /**
     * Parameters follow field order, which matches slots 1 to 11 in the subclass. Adding a view
     * means extending this list, the fields and the subclass's slot table together.
     */
    protected ActLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvType
        , TextView tvTag
        , PhoneEditText etPhone
        , EditText etCode
        , TextView tvCode
        , TextView tvGo
        , RelativeLayout rlOther
        , ImageView ivWx
        , TextView tvAgreement
        , TextView tvAgreement2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvType = tvType;
        this.tvTag = tvTag;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvCode = tvCode;
        this.tvGo = tvGo;
        this.rlOther = rlOther;
        this.ivWx = ivWx;
        this.tvAgreement = tvAgreement;
        this.tvAgreement2 = tvAgreement2;
    }

    @NonNull
    public static ActLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view.
        return ViewDataBinding.<ActLoginPhoneBinding>inflateInternal(inflater, R.layout.act_login_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it has no parent layout parameters.
        return ViewDataBinding.<ActLoginPhoneBinding>inflateInternal(inflater, R.layout.act_login_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActLoginPhoneBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from act_login_phone.
        return (ActLoginPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_login_phone);
    }
}
