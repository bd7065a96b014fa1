/*
 * Shared factory that builds LoginViewModel objects around one TasksRepository backed by the login
 * remote and local data sources. The first getInstance call fixes the Application and repository;
 * later calls ignore their argument until destroyInstance clears the singleton.
 */
package com.ralrotix.account;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotix.account.data.LoginLocalDataSource;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.base.data.TasksRepository;

/**
 * Factory for ViewModels
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds the Application statically, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;
    private final TasksRepository mTasksRepository;

    public static ViewModelFactory getInstance(Application application) {

        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is given the application context rather than an activity.
                    INSTANCE = new ViewModelFactory(application,
                            new TasksRepository(application.getApplicationContext(),
                                    new LoginRemoteDataSource(), new LoginLocalDataSource()));
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After clearing, the next getInstance builds a new repository.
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
        // isAssignableFrom also accepts a supertype request such as ViewModel.class; every other
        // class throws.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(mApplication, mTasksRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
