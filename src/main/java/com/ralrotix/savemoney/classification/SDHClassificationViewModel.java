/*
 * Holds the category screen's data as LiveData and fills it by asking the shared repository for a
 * load tagged with a loading-type string; each successful result is posted into that same
 * LiveData.
 */
package com.ralrotix.savemoney.classification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.savemoney.classification.bean.CategoryItem;

public class SDHClassificationViewModel  extends BaseViewModel {
    private MutableLiveData<CategoryItem> itemData;

    public SDHClassificationViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    /**
     * Creates the LiveData only once but issues a new repository request on every call, so each
     * caller triggers a reload and every active observer sees the result.
     */
    public MutableLiveData<CategoryItem> getData(){
        if (itemData == null){
            itemData = new MutableLiveData<>();
        }
        Task task = new Task();
        task.setLoadingType("category_fragment_loading_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The repository calls back on a worker thread, so the value is posted; data must
                // be a CategoryItem or the cast throws.
                itemData.postValue((CategoryItem) data);
            }

            // Failures are ignored, so the LiveData keeps its previous value, or has none after a
            // failed first load.
            @Override
            public void onLoadingFailed(String errorMsg) {

            }
        });

        return itemData;
    }
}
