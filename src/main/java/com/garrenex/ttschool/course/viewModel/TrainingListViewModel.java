/*
 * Fetches pages of trainings from CourseService and publishes each result through one shared
 * LiveData. It also subscribes on the EBus to the click reports posted by TrainingItemViewModel
 * and forwards them to CourseService. Registering in the constructor is paired with unregistering
 * in onCleared, so no further reports reach this instance once it is cleared.
 */
package com.garrenex.ttschool.course.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.logic.coms.presets.ModelParams;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.beans.TrainingItem;
import com.garrenex.ttschool.appcommon.beans.TrainingList;
import com.garrenex.ttschool.appcommon.beans.TrainingResponse;

public class TrainingListViewModel extends AndroidViewModel {

    private CourseService courseService = new CourseService();


    /**
     * One LiveData reused by every getTrainingList call, so observers see each page's result in
     * turn on the same stream.
     */
    private MutableLiveData<ModelParams<TrainingList>> trainingListCall;

    public TrainingListViewModel(Application application) {
        super(application);
        EBus.getInstance().registered(this);
        trainingListCall = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        EBus.getInstance().unregister(this);
    }


    /**
     * Returns the shared LiveData at once; the value arrives later through the listener. Success
     * is true only when the response code equals the string "0", while the data is published
     * either way. On error a new ModelParams with nothing set is posted instead.
     */
    public MutableLiveData<ModelParams<TrainingList>> getTrainingList(int lastId) {
        courseService.getTrainingList(lastId, new OnSuccessfulListener<TrainingResponse>() {
            @Override
            public void onSuccessful(TrainingResponse model, DataType dataType, Object... params) {
                TrainingList trainingList = model.getData();
                ModelParams<TrainingList> modelParams = new ModelParams();
                modelParams.setSuccess(TextUtils.equals(model.getCode(), "0"));
                modelParams.setValue(trainingList);
                trainingListCall.setValue(modelParams);
            }
            @Override
            public void onError(ErrorType errorType, Object... params) {
                trainingListCall.setValue(new ModelParams<TrainingList>());
            }
        });
        return trainingListCall;
    }

    //小程序点击事件上报
    @SubscribeEBus(receiveKey = "8c34d069886830bc")
    public void onEventReportTraining(TrainingItem item) {
        courseService.reportTraining(item);
    }
}
