/*
 * Builds the mall's view models, all sharing one TasksRepository made from a remote and a local
 * mall data source. getInstance creates a single factory on first use, and create passes the same
 * Application and repository to every view model it makes; destroyInstance drops the singleton so
 * the next getInstance builds a new factory and repository.
 */
package com.ralrotix.mall;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.mall.data.MallLocalDataSource;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.detail.NewProductDetailViewModel;
import com.ralrotix.mall.detail.ProductDetailViewModel;
import com.ralrotix.mall.search.SearchResultViewModel;
import com.ralrotix.mall.search.SearchViewModel;

/**
 * Factory for ViewModels
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;
    private final TasksRepository mTasksRepository;

    public static ViewModelFactory getInstance(Application application) {

        // Double-checked locking: the outer check skips the lock once INSTANCE is set, volatile
        // publishes the fully built factory to other threads, and the inner check stops two
        // threads that both saw null from building two. Only the first caller's application is
        // kept; later arguments are ignored.
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application,
                            new TasksRepository(application.getApplicationContext(),
                                    new MallRemoteDataSource(),new MallLocalDataSource()));
                }
            }
        }
        return INSTANCE;
    }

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
        // isAssignableFrom is true when the requested class is the listed class or one of its
        // supertypes, so a requested type shared by several of these classes gets the first branch
        // that matches; the order of checks therefore matters.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(SearchResultViewModel.class)){
            return (T) new SearchResultViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(ProductDetailViewModel.class)){
            return (T) new ProductDetailViewModel(mApplication, mTasksRepository);
        } else if (modelClass.isAssignableFrom(NewProductDetailViewModel.class)){
            return (T) new NewProductDetailViewModel(mApplication,mTasksRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
