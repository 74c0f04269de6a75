/*
 * Shows TrainingCampListFragment as a full screen. Its arguments carry a hasBackView flag set to
 * true, and it is added to the layout's training container in onCreate.
 */
package com.garrenex.ttschool.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.garrenex.basic.bases.BasicCompatActivity;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.course.fragment.TrainingCampListFragment;

public class TrainingCampActivity extends BasicCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction, because the transaction needs
        // R.id.training_container_fl to exist.
        DataBindingUtil.setContentView(this, R.layout.activity_training_view);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TrainingCampListFragment fragment = new TrainingCampListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasBackView", true);
        fragment.setArguments(bundle);
        transaction.add(R.id.training_container_fl, fragment);
        transaction.commit();
    }
}
