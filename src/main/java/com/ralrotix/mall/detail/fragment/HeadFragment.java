/*
 * Supplies a fragment that only inflates head_viewpager_item_layout, created through newInstance
 * with an empty argument bundle.
 */
package com.ralrotix.mall.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.mall.R;

public class HeadFragment extends BaseFragment {

  public static HeadFragment newInstance() {
    HeadFragment fragment = new HeadFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container.
    return inflater.inflate(R.layout.head_viewpager_item_layout, container, false);
  }

}
