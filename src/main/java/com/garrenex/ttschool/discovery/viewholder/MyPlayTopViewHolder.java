/*
 * Builds the header of the "my play" page with three entries (course, collection and download),
 * each of which answers a tap with a toast meaning "stay tuned". All setup happens once in
 * createView. showData only calls the base class, so nothing in the header changes from one bind
 * to the next.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;

public class MyPlayTopViewHolder extends BaseViewHolder<MyPlayTopViewHolder.ItemVO> {

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        // Inflated without a parent, so the layout params for ln are set in code below. The result
        // is stored in the inherited view field and returned.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_my_play, null);
        LinearLayout ln = view.findViewById(R.id.ln);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = PixelUtils.dip2px(16);
        // The inner ln container gets a 16 dp margin on every side and a 112 dp minimum height.
        mLayoutParams.setMargins(m, m, m, m);
        ln.setLayoutParams(mLayoutParams);
        ln.setMinimumHeight(PixelUtils.dip2px(112));

        // All three handlers are identical and use the anti-double-click listener, so rapid repeat
        // taps do not stack toasts.
        view.findViewById(R.id.tv_course).setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });
        view.findViewById(R.id.tv_collection).setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });
        view.findViewById(R.id.tv_download).setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });
        return view;
    }

    @Override
    public void showData(int position, MyPlayTopViewHolder.ItemVO bean) {
        super.showData(position, bean);
    }

    public static class ItemVO extends BaseVO {
        String title;

        public ItemVO(String title) {
            super(MyPlayTopViewHolder.class);
            this.title = title;
        }
    }
}
