package com.ralrotix.savemoney.classification.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coordinator behavior for a RecyclerView that reacts to changes in any sibling RecyclerView.
 */
public class CategorySmoothBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    public CategorySmoothBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, @NonNull View dependency) {
        // Any RecyclerView sibling counts as a dependency, so a second list in the same parent
        // will also trigger this behavior.
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, @NonNull View dependency) {
        // It always returns true for a RecyclerView dependency, which tells the parent the child
        // changed, even though the child is never moved here.
        if (dependency instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) dependency;
            // The cast throws ClassCastException if the dependency uses a layout manager that is
            // not a LinearLayoutManager.
            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
            int state = rv.getScrollState();

            return true;
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }
}
