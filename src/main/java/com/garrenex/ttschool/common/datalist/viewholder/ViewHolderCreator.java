/*
 * Maps holder classes to integer view types by their index in viewTypes and builds holders by
 * reflection. An adapter would call getItemViewType for a row, then createViewHolder with that
 * index. Both methods fall back to CompatEmptyViewHolder, so unknown items render as empty views
 * instead of failing. Registration skips duplicates, so each class keeps a single index.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

import com.garrenex.ttschool.common.datalist.model.BaseVO;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ViewHolderCreator {
    List<Class<?>> viewTypes = new ArrayList<Class<?>>();

    public ViewHolderCreator() {
        registerViewHolder(CompatEmptyViewHolder.class);
    }

    /**
     * With a null list the registry stays the initial empty list; otherwise the given list itself
     * becomes the registry.
     */
    public ViewHolderCreator(List<Class<?>> aTypes) {
        if (null == aTypes) {
            return;
        }
        // 需要保证定义的BaseViewHolder有一个默认的ViewHolder来处理类型不支持情况
        registerViewHolder(CompatEmptyViewHolder.class);
        viewTypes = aTypes;
    }

    private OnEventProcessor mOnEventProcessor;
    public void setOnEventProcessor(OnEventProcessor eventProcessor) {
        mOnEventProcessor = eventProcessor;
    }

    /**
     * 注册ViewHolder类型
     * @param type
     */
    public void registerViewHolder(Class<?> type) {
        // The order of first registration fixes the indexes, e.g. registering CompatEmpty then
        // Separator gives Separator type 1.
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
    }

    /**
     * 批量注册ViewHolder类型
     * @param alist
     */
    public void registerViewHolders(List alist) {
        for (Object obj: alist) {
            // Items that are not BaseVO are skipped; getItemViewType maps them to
            // CompatEmptyViewHolder.
            if (obj instanceof BaseVO) {
                registerViewHolder(((BaseVO) obj).getViewCls());
            }
        }
    }

    /**
     * 创建ViewHolder，一个Class对应一种type，不允许两个ViewType对应相同的Class
     * @param viewType
     * @param <T>
     * @return
     */
    public <T> BaseViewHolder<T> createViewHolder(int viewType){
        try {
            // 不正确的类型，这里返回EmptyViewHolder，防止消息循环、页面崩溃
            // 兼容：这里将检索相同class的下标作为viewType
            if (null == viewTypes
                    || viewType < 0 || viewType >= viewTypes.size()){
                BaseViewHolder<?> emptyViewHolder = new CompatEmptyViewHolder();
                return (BaseViewHolder<T>) (emptyViewHolder);
            }

            Class<?> vhCls = viewTypes.get(viewType);
            // 同class相同ViewHolder，必须是public的空构造函数。
            BaseViewHolder vh = (BaseViewHolder) vhCls.getConstructor().newInstance();

            if (null != vh) {
                vh.setOnEventProcessor(mOnEventProcessor);
            }

            return vh;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取itemView的Type,返回当前的ItemVO对应的ViewHolder的Type的下标
     * @param position
     * @return
     */
    public int getItemViewType(int position, Object item) {
        int type ;
        if (item instanceof BaseVO) {
            // Gives -1 when the class was never registered, which createViewHolder turns into an
            // empty holder.
            type = viewTypes.indexOf(((BaseVO) item).getViewCls());
        } else {
            type = viewTypes.indexOf(CompatEmptyViewHolder.class);
        }
        return type;
    }

    /**
     * 获取ViewHolder总类型的数量
     * @return
     */
    public int getViewTypeCount() {
        return viewTypes.size();
    }
}
