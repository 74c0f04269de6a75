/*
 * Fallback holder that ViewHolderCreator registers and returns for unknown types: it renders a
 * bare empty View and ignores all data.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 不正确的ViewHolder处理，这个ViewHolder占位
 */
public class CompatEmptyViewHolder extends BaseViewHolder<Object>{
    @Override
    public View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new View(inflater.getContext());
    }

    @Override
    public void showData(int position, Object data) {

    }

}
