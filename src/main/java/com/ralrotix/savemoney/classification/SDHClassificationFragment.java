/*
 * Shows a two-column category screen in which each of the binding's two vertical RecyclerViews
 * gets its own MultiTypeAsyncAdapter, and one CategoryItem from the view model supplies both
 * lists. onCreateView inflates the binding. onActivityCreated then fetches the activity-scoped
 * view model, hands it to the layout, subscribes to its data and builds the adapters. Each
 * CategoryItem that arrives replaces the left list and the right list in the same callback, so the
 * two columns are refreshed together.
 */
package com.ralrotix.savemoney.classification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.bean.CategoryItem;
import com.ralrotix.savemoney.databinding.SdhclassificationFragmentBinding;

import java.util.List;

public class SDHClassificationFragment extends BaseFragment {

    /**
     * Scoped to the host activity by obtainViewModel, so other fragments of the same activity that
     * ask through it receive this same instance.
     */
    private SDHClassificationViewModel mViewModel;
    public static SDHClassificationFragment newInstance() {
        return new SDHClassificationFragment();
    }
    private MultiTypeAsyncAdapter adapterLeft;
    private MultiTypeAsyncAdapter adapterRight;
    /**
     * Last lists received from the view model; they are kept only as the values handed to the two
     * adapters.
     */
    private List<MultiTypeAsyncAdapter.IItem> dataLeft;
    private List<MultiTypeAsyncAdapter.IItem> dataRight;
    private SdhclassificationFragmentBinding fragmentBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // container itself.
        fragmentBinding = DataBindingUtil.inflate(inflater,R.layout.sdhclassification_fragment,container,false);

        return fragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = obtainViewModel(getActivity());
        fragmentBinding.setData(mViewModel);
        // The observer is bound to this fragment's lifecycle and writes into adapterLeft and
        // adapterRight, which initAdapter creates just below, so both adapters must exist before
        // the first value is delivered. Calling getData also starts a new repository load.
        mViewModel.getData().observe(this, new Observer<CategoryItem>() {
            @Override
            public void onChanged(@Nullable CategoryItem categoryItem) {
                // categoryItem is used without a null check, so the view model must only post
                // non-null values.
                dataLeft = categoryItem.getCategoryLeftItem();
                dataRight = categoryItem.getCategoryRightItem();
                adapterLeft.setData(dataLeft);
                adapterRight.setData(dataRight);
            }
        });
        initAdapter();
    }

    private void initAdapter(){
        fragmentBinding.recycleViewCategoryLeft.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fragmentBinding.recycleViewCategoryRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Items are matched by equals, and because areContentsTheSame returns false, every matched
        // item is rebound each time a new list arrives.
        adapterLeft = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem iItem, MultiTypeAsyncAdapter.IItem t1) {
                return iItem.equals(t1);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem iItem, MultiTypeAsyncAdapter.IItem t1) {
                return false;
            }
        });
        adapterRight = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem iItem, MultiTypeAsyncAdapter.IItem t1) {
                return iItem.equals(t1);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem iItem, MultiTypeAsyncAdapter.IItem t1) {
                return false;
            }
        });
        // Only the right column is marked fixed-size, which tells RecyclerView that adapter
        // changes do not alter its size, so it can skip re-measuring the view.
        fragmentBinding.recycleViewCategoryRight.setHasFixedSize(true);
        fragmentBinding.recycleViewCategoryLeft.setAdapter(adapterLeft);
        fragmentBinding.recycleViewCategoryRight.setAdapter(adapterRight);
    }

    /**
     * A factory is needed because the view model's constructor takes an Application and a
     * TasksRepository, which the default provider cannot supply; the method is static so other
     * screens can reach the same activity-scoped instance.
     */
    public static SDHClassificationViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());

        return ViewModelProviders.of(activity, factory).get(SDHClassificationViewModel.class);
    }
}
