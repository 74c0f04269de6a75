/*
 * RecyclerView adapter that binds each item of one list to a data-binding layout, and can frame
 * that list with a header item and a footer item. initialize must run first. It stores the context
 * and AdapterEntry, asks subclasses for the header and footer items, and tags them with reserved
 * view types. onCreateViewHolder picks a layout from the view type: the entry's layout ids, or a
 * fixed-height placeholder. onBindViewHolder sets the item at that position as the binding
 * variable. The add and clear methods keep the header first and the footer last.
 */
package com.garrenex.logic.coms.presets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.beans.AdapterEntry;
import com.garrenex.logic.coms.beans.BaseItem;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The parent class of adapter
 *
 * @param <T> is the type of data for adaptor;
 */
public class BaseRecycleAdapter<T extends BaseItem, BT extends ViewDataBinding> extends BaseRecyclerViewAdapter<BindingViewHolder<BT>> {

    /**
     * Holds the header at index 0, then the data items, then the footer at the last index, so
     * adapter positions index this list directly.
     */
    private List<T> dataList = new LinkedList<T>();
    private Context context;
    private AdapterEntry adapterEntry;
    /**
     * Set only when the header or footer item was actually added; the add methods and getDataCount
     * rely on these flags.
     */
    private boolean hasTopView, hasBottomView;


    /**
     * top 和 bottom view type 设置值都为非零
     **/
    private int top = 42409, bottom = 26904;

    /**
     * By default there is no header or footer; a subclass must return an item for
     * appendTopViewItem or appendBottomViewItem to add one.
     */
    protected T getTopViewItem() {
        return null;
    }

    protected T getBottomViewItem() {
        return null;
    }

    /**
     * 初始化
     *
     * @param context      context
     * @param adapterEntry adapter 入口
     */
    public void initialize(Context context, AdapterEntry adapterEntry) {
        this.context = context;
        this.adapterEntry = adapterEntry;
        // reset status
        hasTopView = false;
        // The flags are reset before appending so that they reflect only the items added by this
        // call.
        hasBottomView = false;
        appendTopViewItem();
        appendBottomViewItem();
    }

    /**
     * 尾部添加一个view
     */
    private void appendBottomViewItem() {
        // Skips the footer when the entry has neither a layout id nor a positive height. With only
        // a height, a placeholder of that height is shown.
        if (adapterEntry.getBottomLayoutId() == 0 && adapterEntry.getBottomViewHeight() <= 0) return;
        T t = getBottomViewItem();
        if (t == null) return;
        t.setViewType(bottom);
        dataList.add(t);
        hasBottomView = true;
    }

    /**
     * 添加头部view
     */
    private void appendTopViewItem() {
        // Uses the same rule as the footer; the header is inserted at index 0 so it comes before
        // any items already in the list.
        if (adapterEntry.getTopLayoutId() == 0 && adapterEntry.getTopViewHeight() <= 0) return;
        T t = getTopViewItem();
        if (t == null) return;
        t.setViewType(top);
        dataList.add(0, t);
        hasTopView = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Items tagged with a reserved type report that type. All others fall through to the
        // default adapter type 0, so every data item shares one layout; for example [header, a, b]
        // gives 42409, 0, 0.
        T t = dataList.get(position);
        if (t.getViewType() == top) return top;
        if (t.getViewType() == bottom) return bottom;
        return super.getItemViewType(position);
    }

    protected BindingViewHolder<BT> buildViewHolder(ViewGroup parent, int viewType, int itemLayoutId, int variableId) {
        // Records the layout and variable ids on the shared entry, which onCreateViewHolder and
        // onBindViewHolder read back.
        adapterEntry.setLayoutItemId(itemLayoutId);
        adapterEntry.setVariableId(variableId);
        LayoutInflater inflater = LayoutInflater.from(context);
        BT bt = DataBindingUtil.inflate(inflater, itemLayoutId, parent, false);
        BindingViewHolder<BT> bindingViewHolder = new BindingViewHolder<>(bt);
        bindingViewHolder.setViewType(viewType);
        return bindingViewHolder;
    }

    /**
     * get ViewHolder
     *
     * @param viewType        视图类型
     * @param layoutId        item布局ID
     * @param viewHeight      视图高度
     * @return BindingViewHolder<BT>
     */
    private BindingViewHolder<BT> getViewHolder(ViewGroup parent, int viewType, int layoutId, int viewHeight, int variableId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding;
        // without a layout id, a placeholder view of the given height is used
        if (layoutId == 0) {
            binding = DataBindingUtil.inflate(inflater, R.layout.cl_list_holder_view, parent, false);
            // The width fills the parent and the height is the entry's header or footer height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
            FrameLayout frameLayout = binding.getRoot().findViewById(R.id.holder_view_v);
            frameLayout.setLayoutParams(layoutParams);
        } else {
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        }
        BindingViewHolder<BT> bindingViewHolder = new BindingViewHolder<>((BT) binding);
        bindingViewHolder.setViewType(viewType);
        return bindingViewHolder;
    }

    protected void bindViewHolder(BT binding, int variableId, int position) {
        // Header and footer items are bound the same way as data items, under the same variable
        // id.
        binding.setVariable(variableId, dataList.get(position));
    }

    @Override
    public BindingViewHolder<BT> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reserved types get the header or footer layout; any other type uses the item layout from
        // the entry.
        if (viewType == top)
            return getViewHolder(parent, viewType, adapterEntry.getTopLayoutId(), adapterEntry.getTopViewHeight(), adapterEntry.getVariableId());
        if (viewType == bottom)
            return getViewHolder(parent, viewType, adapterEntry.getBottomLayoutId(), adapterEntry.getBottomViewHeight(), adapterEntry.getVariableId());
        return buildViewHolder(parent, viewType, adapterEntry.getLayoutItemId(), adapterEntry.getVariableId());
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<BT> holder, int position) {
        BT binding = holder.getBinding();
        bindViewHolder(binding, adapterEntry.getVariableId(), position);
    }

    @Override
    public int getItemCount() {
        // Returns zero for an empty list; the count includes the header and footer items.
        return ObjectJudge.isNullOrEmpty(dataList) ? 0 : dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public Context getContext() {
        return context;
    }

    public void addItems(List<T> ts) {
        if (ObjectJudge.isNullOrEmpty(ts)) return;
        // Inserts before the last element so the footer stays last; for example [header, a,
        // footer] plus [x, y] becomes [header, a, x, y, footer].
        if (hasBottomView)
            dataList.addAll(dataList.size() - 1, ts);
        else dataList.addAll(ts);
    }

    public void addItem(T t) {
        if (t == null) return;
        // Applies the same footer-last rule as addItems to a single item; null is ignored.
        if (hasBottomView) dataList.add(dataList.size() - 1, t);
        else dataList.add(t);
    }

    public int getDataCount() {
        // Subtracts the header and footer from the item count; for example 5 entries with both
        // present gives 3.
        int c = getItemCount();
        if (hasTopView) c = c - 1;
        if (hasBottomView) c = c - 1;
        return c;
    }

    public void clear() {
        Iterator<T> iterator = dataList.iterator();
        for(;iterator.hasNext();) {
            T t = iterator.next();
            int viewType = t.getViewType();
            // Header and footer items are kept, matched by their reserved type, so the list stays
            // framed after clearing.
            if (viewType == top || viewType == bottom) continue;
            iterator.remove();
        }
    }

    public AdapterEntry getAdapterEntry() {
        return adapterEntry;
    }
}
