/*
 * Gives every screen's ViewModel the same Application and one TasksRepository built on the main
 * remote and local sources, so all of them share one data layer. getInstance builds that pair once
 * per process, and create picks a constructor by class.
 */
package com.ralrotix.savemoney;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.savemoney.classification.SDHClassificationViewModel;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.home.SDHHomeViewModel;
import com.ralrotix.savemoney.home.classification.ClassifyViewModel;
import com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel;
import com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel;
import com.ralrotix.savemoney.main.viewholder.MainViewHolder;
import com.ralrotix.savemoney.my.MyViewModel;

/**
 * Factory for ViewModels
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds only an Application, which lives as long as the process, hence the suppressed lint
     * warning. volatile lets the double-checked lock in getInstance see a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;
    private final TasksRepository mTasksRepository;

    /**
     * Only the first call's application is used; later arguments are ignored.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application,
                            new TasksRepository(application.getApplicationContext(),
                                    new MainRemoteDataSource(), new MainLocalDataSource()));
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance then builds a fresh repository; ViewModels already handed out keep the
     * old one.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ViewModelFactory(Application application, TasksRepository repository) {
        mApplication = application;
        mTasksRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Branches are tried in order and the first match wins. create(ViewModel.class) matches
        // this first test and gets a MainViewHolder, while a subclass of a listed class matches
        // none and throws.
        if (modelClass.isAssignableFrom(MainViewHolder.class)) {
            return (T) new MainViewHolder(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(SDHHomeViewModel.class)) {
            return (T) new SDHHomeViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(MyViewModel.class)) {
            return (T) new MyViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(SubClassifyViewModel.class)) {
            return (T) new SubClassifyViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(SDHClassificationViewModel.class)) {
            return (T) new SDHClassificationViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(ClassifyViewModel.class)) {
            return (T) new ClassifyViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(SubClassifyFragmentViewModel.class)) {
            return (T) new SubClassifyFragmentViewModel(mApplication, mTasksRepository);
        }
        // Reached for any class that no branch accepts.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
