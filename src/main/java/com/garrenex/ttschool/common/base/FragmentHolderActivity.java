/*
 * Hosts a single fragment chosen by manifest meta-data. initView reads the class name stored under
 * META_DATA_KEY_FRAGMENT_CLS from this activity's own meta-data. It creates the fragment
 * reflectively with the no-argument constructor and places it into the container view. Subclasses
 * may override the container id.
 */
package com.garrenex.ttschool.common.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.databinding.ActivityFragmentHolderBinding;

public class FragmentHolderActivity extends BaseActivity<ActivityFragmentHolderBinding> {

    //metadata key for target fragment.
    public final static String META_DATA_KEY_FRAGMENT_CLS = "fragcls";

    protected int getContainerResId(){
        return R.id.fragment_container;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if(activityInfo != null && activityInfo.metaData != null){
                String fragClsName = activityInfo.metaData.getString(META_DATA_KEY_FRAGMENT_CLS);
                // This runs only on a fresh start. After recreation the fragment manager restores
                // the existing fragment, and adding another would duplicate it.
                if(fragClsName != null && savedInstanceState == null){
                    try {
                        Class cls = Class.forName(fragClsName);
                        // This needs an accessible no-argument constructor. Without one, the
                        // caught exceptions are printed and the container stays empty.
                        Object tt = cls.newInstance();
                        // A class that is not a Fragment is created but silently discarded.
                        if(tt instanceof Fragment && mBinding instanceof ActivityFragmentHolderBinding){
                            // Allowing state loss avoids an exception if the state has already
                            // been saved when the commit runs.
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(getContainerResId(), (Fragment)tt)
                                    .commitAllowingStateLoss();
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed component lookup is only printed, and the activity shows an empty
            // container.
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }
}
