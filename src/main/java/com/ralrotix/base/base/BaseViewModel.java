/*
 * AndroidViewModel base that keeps the repository passed in and a public isMember flag; the flag
 * starts false and this class never sets it.
 */
package com.ralrotix.base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.ralrotix.base.data.TasksRepository;

/**
 * View model holding the module's repository. isMember is filled in by the page (from
 * getIsMember()) before the first load, so lists can show member prices.
 */
public class BaseViewModel extends AndroidViewModel {

    protected TasksRepository mRepository;

    public boolean isMember;

    public BaseViewModel(@NonNull Application application, TasksRepository repository) {
        super(application);
        this.mRepository = repository;
    }
}
