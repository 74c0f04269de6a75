package com.garrenex.logic.coms.presets;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * LiveData转换
 */
public class LiveDataUtils {

    /**
     * Transformations类型转换方法
     *
     * @param data     LiveData对象
     * @param function Function对象
     * @return LiveData对象
     */
    public static <T, R> LiveData<R> to(LiveData<T> data, Function<T, R> function) {
        // The function runs on the main thread for each source change, and the result updates only
        // while observed.
        return Transformations.map(data, function::apply);
    }

    /**
     * Transformations 转换为LiveData对象方法
     *
     * @param data     LiveData对象
     * @param function Function对象
     * @return LiveData对象
     */
    public static <T, R> LiveData<R> switchMap(LiveData<T> data,
                                               Function<T, LiveData<R>> function) {
        // The result follows the LiveData that the function returns for the latest source value
        // and drops the previous one.
        return Transformations.switchMap(data, function::apply);
    }


    /**
     * 绑定ViewModel
     *
     * @param storeOwner 任意的 ViewModelStoreOwner 对象，可以来自Activity或者Fragment
     * @param application 全局Application实例
     * @param clazz 要指定的ViewModel实现类
     * @return T extends ViewModel
     */
    public static <T extends ViewModel> T bindViewModel(ViewModelStoreOwner storeOwner,
                                                        Application application,
                                                        Class<T> clazz) {
        // Returns the instance of this class already in the owner's store, or creates one with the
        // Application factory.
        return new ViewModelProvider(storeOwner,
                new ViewModelProvider.AndroidViewModelFactory(application))
                .get(clazz);
    }
}
