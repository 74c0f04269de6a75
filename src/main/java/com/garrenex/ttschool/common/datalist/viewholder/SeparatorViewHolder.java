/*
 * Draws a divider row: SeparatorVO holds a height, a color and four margins in dip, and showData
 * converts each through PixelUtils.dip2px onto the line inside the inflated layout. The VO
 * constructors chain down to the six-argument one, filling defaults of 0.5 dip height, the default
 * color, 15 dip side margins and no vertical margins.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.datalist.model.BaseVO;

public class SeparatorViewHolder extends BaseViewHolder<SeparatorViewHolder.SeparatorVO> {

    View line;

    @Override
    public View createView(ViewGroup parent) {
        // Called for its side effect of storing the context.
        super.createView(parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.viewholder_seperator, null);
        line = view.findViewById(R.id.separator_line);
        return view;
    }

    @Override
    public void showData(int position, SeparatorVO data) {
        super.showData(position, data);
        // A color of 0 means unset and falls back to the default; any non-zero int is applied as
        // given.
        if (data.getColor() != 0) {
            line.setBackgroundColor(data.getColor());
        } else {
            // 默认色
            line.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        }
        // The cast relies on the line sitting directly inside a FrameLayout in the layout; the
        // params are edited in place.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = PixelUtils.dip2px(data.getLeftMargin());
        layoutParams.rightMargin = PixelUtils.dip2px(data.getRightMargin());
        layoutParams.topMargin = PixelUtils.dip2px(data.getTopMarginDip());
        layoutParams.bottomMargin = PixelUtils.dip2px(data.getButtomMarginDip());
        layoutParams.height = PixelUtils.dip2px(data.getHeight());
        // Editing params in place does not by itself start a new layout pass, so one is requested
        // here.
        view.requestLayout();
    }

    public static class SeparatorVO extends BaseVO{
        /**
         * 分隔线样式
         */
        protected float heightDip;
        protected int color;
        protected float leftMarginDip;
        protected float rightMarginDip;
        protected float topMarginDip;
        protected float buttomMarginDip;

        /**
         * E.g. new SeparatorVO() resolves to height 0.5, the default color and margins 15, 15, 0,
         * 0.
         */
        public SeparatorVO() {
            this(0.5f);
        }

        public SeparatorVO(float heightDip) {
            this(heightDip, Color.parseColor("#FFF5F5F5"));
        }

        public SeparatorVO(float heightDip, int color) {
            this(heightDip, color, 15, 15);
        }

        public SeparatorVO(float heightDip, int color, float leftMarginDip, float rightMarginDip) {
            this(heightDip, color, leftMarginDip, rightMarginDip, 0, 0);
        }

        public SeparatorVO(float heightDip, int color, float leftMarginDip, float rightMarginDip, float topMargin, float buttomMargin) {
            super(SeparatorViewHolder.class);
            this.heightDip = heightDip;
            this.color = color;
            this.leftMarginDip = leftMarginDip;
            this.rightMarginDip = rightMarginDip;
            this.topMarginDip = topMargin;
            this.buttomMarginDip = buttomMargin;
        }

        public int getColor() {
            return color;
        }

        public SeparatorVO setColor(int color) {
            this.color = color;
            return this;
        }

        public float getHeight() {
            return heightDip;
        }

        /**
         * Takes whole dip only; the constructors accept fractional heights.
         */
        public SeparatorVO setHeight(int height) {
            this.heightDip = height;
            return this;
        }

        public float getLeftMargin() {
            return leftMarginDip;
        }

        public float getRightMargin() {
            return rightMarginDip;
        }

        public float getTopMarginDip() {
            return topMarginDip;
        }

        public float getButtomMarginDip() {
            return buttomMarginDip;
        }
    }
}
